/*
 * Holds one row showing a role's avatar and name. Clicking the row opens that user's home page
 * unless the user is the current account. instance inflates the row layout, and the constructor
 * binds the views. setInfo then fills the text, starts the image load and replaces the click
 * listener on each bind.
 */
package net.renleria.mvp.scheduleIntro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.view.CircleImageView;

public class RoleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.role_icon)
    public CircleImageView mCircleImageView;

    @BindView(R.id.role_name)
    public TextView mName;

    public Context context;


    public RoleViewHolder(View itemView,Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
    }

    public static RoleViewHolder instance(ViewGroup parent) {
        return new RoleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_role_item_layout, parent, false),parent.getContext());
    }

    public void setInfo(Role role,int roleType){
        String name="";
        // When roleType is 4, the role name is appended in full-width brackets: user "A" with role
        // "B" shows "A（B）". Other types show the user name alone; a null user name shows an empty
        // string.
        if (roleType==4){
            if (role.getUserName()!=null){
                name=(role.getUserName()+"（"+role.getRoleName()+"）");
            }
        }else {
            if (role.getUserName()!=null){
                name=role.getUserName();
            }
        }
        mName.setText(name);
        String headPath =role.getHeadPath();
        // The avatar skips both memory and disk caches, so it is fetched again on every bind; the
        // default circle image is shown on error.
        Glide.with(RenleriaApplication.context())
                .load(headPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.head_default_circle)
                .dontAnimate()
                .into(mCircleImageView);

        itemView.setOnClickListener(view -> {
            // The user id is turned into a string to compare with the current account id, so
            // tapping your own entry does nothing.
            if (TextUtils.equals(""+role.getUserId(), AccountBiz.queryCurrentUserId())) {
                return;
            }
            context.startActivity(UserHomePageActivity.newIntent(context, role.getUserId(), role.getUserName(),true));
        });
    }


}
