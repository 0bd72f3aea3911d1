/*
 * Shows a list of UserFan entries as RecyclerView rows, each with an avatar, a display name, an
 * introduction and, when showAttention is set, a follow toggle. setUserFans replaces the backing
 * list and redraws everything. onCreateViewHolder inflates a row whose views UserFanHolder binds,
 * and onBindViewHolder fills it from the entry at that position. A tap on the toggle goes through
 * follow or unfollow to updateAttention, which asks AttentionManager to change the relation and
 * then flips the entry's flag on success. A tap on a row asks UserService whether that user has a
 * career before opening their home page, with a progress dialog shown meanwhile.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.db.UserFan;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.Account;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.UserService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

public class UserFanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed in the constructor; when false, the follow toggle is hidden on every row.
     */
    public boolean showAttention;

    public Context context;
    /**
     * Set only through setUserFans and null until then, which getItemCount treats as an empty
     * list.
     */
    public List<UserFan> fans;

    /**
     * Holds the dialog of the latest row tap; each tap replaces it, and the hasCareer callbacks
     * dismiss it.
     */
    public CustomProgressDialog progressDialog;

    public UserFanAdapter(Context context,boolean showAttention){
        this.context = context;
        this.showAttention = showAttention;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never asked for a position.
        if(CollectionUtil.isEmpty(fans)){
            return 0;
        }
        return fans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserFanHolder userHolder = (UserFanHolder)holder;
        UserFan fan = fans.get(position);
        // Hides the divider only under the last row; for example, with 3 fans only position 2
        // loses its line. Both branches are needed because a recycled holder keeps the visibility
        // set for its earlier position.
        if(position == fans.size()-1){
            userHolder.diverLine.setVisibility(View.GONE);
        }else{
            userHolder.diverLine.setVisibility(View.VISIBLE);
        }
        // A null entry skips all of the filling below, so the row keeps whatever a previous
        // binding put there.
        if(null != fan){
            LogoGlide.user(fan.getHeadPath()).into(userHolder.userIcon);
            userHolder.userName.setText(
                    RenleriaNameFormatUtil.userNickFormat(fan.getUserNickName(),fan.getUserName()));
            // A null or empty introduction falls back to the no_user_tip_hint string.
            if(!TextUtils.isEmpty(fan.getIntroduction())){
                userHolder.userTips.setText(fan.getIntroduction());
            }else{
                userHolder.userTips.setText(StringUtil.getStringId(R.string.no_user_tip_hint));
            }
            //加好友
            if (showAttention) {
                userHolder.addFriendLl.setVisibility(View.VISIBLE);
                // Each bind installs a fresh click listener for the relation as it is now, so the
                // toggle acts on the state drawn at the last bind.
                if (fan.isRelation()) {
                    //关注
                    //点击取关
                    userHolder.addFriendLl.setOnClickListener(view -> unfollow(fan.getUserId() + "", fan));
                    //关注
                    userHolder.staticImage.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                    userHolder.staticImage.setText(R.string.already_added);
                    userHolder.mAttention.setImageResource(R.drawable.ic_follow_s);

                } else {

                    //点击关注
                    userHolder.addFriendLl.setOnClickListener(view -> follow(fan.getUserId() + "", fan));
                    //取消关注
                    userHolder.staticImage.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                    userHolder.staticImage.setText(R.string.add_attention);
                    userHolder.mAttention.setImageResource(R.drawable.ic_follow_no);
                }
            } else {
                userHolder.addFriendLl.setVisibility(View.GONE);
            }
            // A tap on the signed-in user's own row, where the ids match Account.uid(), does
            // nothing.
            userHolder.itemView.setOnClickListener(view -> {
                if (fan.getUserId() == Account.uid()) {
                    return;
                }
                Intent intent = new Intent(context, UserHomePageActivity.class);
                intent.putExtra("userId", fan.getUserId());
                intent.putExtra("userName",fan.getUserNickName());
                intent.putExtra("userIcon",fan.getHeadPath());
                // Touching outside cannot close the dialog, so it stays up until the hasCareer
                // request answers either way.
                progressDialog = CustomProgressDialog.createDialog(context, true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                UserService.getInstance().hasCareer(fan.getUserId()+"").subscribe(responseData -> {
                    // "have" is true only when a response exists and its status is 1; a null
                    // response or any other status opens the page with false.
                    if (responseData != null && responseData.getStatus() == 1) {
                        intent.putExtra("have", true);
                    } else {
                        intent.putExtra("have", false);
                    }
                    context.startActivity(intent);
                    progressDialog.dismiss();
                }, throwable -> {
                    // The error path still opens the page, so a failed check never blocks
                    // navigation.
                    intent.putExtra("have", false);
                    context.startActivity(intent);
                    progressDialog.dismiss();
                });
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent here.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_fan_item,parent,false);
        return new UserFanHolder(itemView);
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show only after another
     * notify call.
     */
    public void setUserFans(List<UserFan> fans){
        this.fans = fans;
        notifyDataSetChanged();
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor through
     * UserFanAdapter$UserFanHolder_ViewBinding.
     */
    public class UserFanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        public CircleImageView userIcon;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.user_tips)
        public TextView userTips;
        @BindView(R.id.static_image)
        public TextView staticImage;
        @BindView(R.id.add_friend_ll)
        public LinearLayout addFriendLl;
        @BindView(R.id.diver_line)
        public View diverLine;
        @BindView(R.id.attention_icon)
        public ImageView mAttention;
        public UserFanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    private void unfollow(String userId, UserFan friendItemModel) {
        updateAttention(userId, friendItemModel, false);
    }


    private void follow(String userId, UserFan friendItemModel) {
        updateAttention(userId, friendItemModel, true);
    }


    /**
     * b is the wanted relation: true follows and false unfollows. The listener is set before the
     * request, so its callbacks are in place when addFriend or removeFriend reports back.
     */
    private void updateAttention(String userId, UserFan friendItemModel, boolean b) {
        AttentionManager.getInstance().setListener(new AttentionInterface() {
            @Override
            public void error(String msg) {
                ToastUtil.makeLongText(RenleriaApplication.context(), msg);
            }

            @Override
            public void exception(Throwable e) {
                ErrorUtil.toast(e);
            }

            @Override
            public void noLogin(String msg) {
                ToastUtil.makeLongText(RenleriaApplication.context(), msg);
                // A noLogin answer shows the message and also logs the user out.
                LoginManager.getInstance().loginOut(RenleriaApplication.context());
            }

            @Override
            public void success() {
                // The in-memory entry changes only after success, and every row is redrawn so the
                // toggle binds again with the new state.
                friendItemModel.setRelation(b);
                notifyDataSetChanged();
            }
        });
        if (b) {

            AttentionManager.getInstance().addFriend(userId);
        } else {
            AttentionManager.getInstance().removeFriend(userId);
        }

    }
}
