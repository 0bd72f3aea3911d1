/*
 * Shows one user row with an avatar and a display name. newInstance inflates the row, ButterKnife
 * binds its three views, and bindData loads the avatar, sets the name and makes the row open that
 * user's home page.
 */
package net.renleria.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.model.UserBaseInfo;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.util.LogoGlide;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class BaseUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    public CircleImageView mIcon;
    @BindView(R.id.name)
    public TextView mName;
    @BindView(R.id.layout)
    public LinearLayout mLayout;

    public BaseUserViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindUserInfo(UserBaseInfo userInfo) {
        Context context = itemView.getContext();
        LogoGlide.user(userInfo.getHeadPath())
                .into(mIcon);
        // userNickFormat builds the shown name from the nickname and the account name. The click
        // handler computes it again with the same arguments, so the name passed on matches the row
        // text.
        mName.setText(RenleriaNameFormatUtil.userNickFormat(userInfo
                .getUserNickName(), userInfo.getUserName()));

        // The lambda captures this bind's userInfo, and setting a new listener when the holder is
        // reused replaces the old one.
        mLayout.setOnClickListener(view -> context.startActivity(
                UserHomePageActivity.newIntent(context, userInfo.getUserId(), RenleriaNameFormatUtil
                .userNickFormat(userInfo.getUserNickName(), userInfo.getUserName()), true)));
    }

    public static BaseUserViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.base_user_item, parent, false);
        return new BaseUserViewHolder(itemView);
    }

    public void bindData(UserBaseInfo cell) {
        bindUserInfo(cell);
    }
}
