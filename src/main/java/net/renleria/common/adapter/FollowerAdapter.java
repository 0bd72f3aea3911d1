/*
 * Shows the users, teams, leagues and subjects a person follows or is followed by, one per row,
 * with an optional follow toggle. setData swaps in the list, and onBindViewHolder fills in the
 * name, introduction and avatar and wires two click handlers. The toggle calls setAttention, which
 * sets a listener on the shared AttentionManager and then starts the add or remove request. On
 * success the listener flips the row's relation flag, reports the change through the callback and
 * redraws. Tapping a row opens a page chosen by the follower's type; for users it first asks the
 * server whether a career record exists.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.db.UserFollower;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.UserService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

public class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<UserFollower> followers;
    public Context context;

    public LayoutInflater inflater;
    /**
     * Kept on the adapter so the asynchronous response handlers can dismiss it; a newer tap
     * replaces it.
     */
    public CustomProgressDialog progressDialog;
    /**
     * When false, the follow toggle is hidden on every row.
     */
    public boolean showAddFriend;
    /**
     * May be null, which is why setAttention checks it before calling.
     */
    public FollowersNumCallBack callBack;

    public FollowerAdapter(Context context, FollowersNumCallBack caLBack, boolean showAddFriend) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.callBack = caLBack;
        this.showAddFriend = showAddFriend;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (!CollectionUtil.isEmpty(followers)) {
            return followers.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UserFollower follower = followers.get(position);
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        // The last row hides its divider, so the list does not end with a line.
        if (position == followers.size() - 1) {
            contentViewHolder.diverLine.setVisibility(View.GONE);
        } else {
            contentViewHolder.diverLine.setVisibility(View.VISIBLE);

        }
        if (follower != null) {
            contentViewHolder.userName.setText(RenleriaNameFormatUtil.userNickFormat(follower.getUserNickName(),follower.getUserName()));
            if (showAddFriend) {
                contentViewHolder.addFriendLl.setVisibility(View.VISIBLE);

                // A followed row shows gray already-added text and offers cancel; an unfollowed
                // row shows orange add text and offers follow. Both branches set the text, color,
                // icon and listener, so a recycled holder keeps nothing from its earlier row.
                if (follower.isRelation()) {
                    contentViewHolder.staticImage.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                    contentViewHolder.staticImage.setText(R.string.already_added);
                    contentViewHolder.mAttention.setImageResource(R.drawable.ic_follow_s);
                    contentViewHolder.addFriendLl.setOnClickListener(v -> cancelAttention(follower.getUserId() + "", follower));
                } else {
                    contentViewHolder.addFriendLl.setOnClickListener(v -> addAttention(follower.getUserId() + "", follower));
                    contentViewHolder.staticImage.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                    contentViewHolder.staticImage.setText(R.string.add_attention);
                    contentViewHolder.mAttention.setImageResource(R.drawable.ic_follow_no);
                }
            }else {
                contentViewHolder.addFriendLl.setVisibility(View.GONE);
            }

            contentViewHolder.itemView.setOnClickListener(v -> {
                // Tapping your own row does nothing. The stored current user id must parse as a
                // long, or this line throws.
                if (follower.getUserId() == Long.parseLong(AccountBiz.queryCurrentUserId())) {
                    return;
                }
                switch (follower.userType(follower.getUserType())) {
                    case USER: {

                        Intent uIntent = new Intent(context, UserHomePageActivity.class);
                        uIntent.putExtra("userId", follower.getUserId());
                        uIntent.putExtra("userName", follower.getUserNickName());
                        uIntent.putExtra("userIcon", follower.getHeadPath());
                        // The dialog blocks touches outside it until the career lookup answers.
                        progressDialog = CustomProgressDialog.createDialog(context, true);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        UserService.getInstance().hasCareer(follower.getUserId() + "")
                                .subscribe(response -> {
                                    // A status of 1 means the user has a career record; any other
                                    // reply, or a null one, sends false.
                                    if (response != null && response.getStatus() == 1) {
                                        uIntent.putExtra("have", true);
                                    } else {
                                        uIntent.putExtra("have", false);

                                    }
                                    context.startActivity(uIntent);
                                    progressDialog.dismiss();
                                }, throwable -> {
                                    uIntent.putExtra("have", false);
                                    context.startActivity(uIntent);
                                    progressDialog.dismiss();
                                });
                        break;
                    }
                    case BASKETBALL_TEAM: {

                        // Team rows open the team page with the team id passed as a string.
                        Intent teamIntent = new Intent();
                        teamIntent.putExtra("teamId", follower.getTeamId() + "");
                        teamIntent.setClass(context, MyTeamActivity.class);
                        context.startActivity(teamIntent);
                        break;
                    }
                    case BASKETBALL: {
                        context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(follower.getLeagueId())));
                        break;
                    }
                    case SUBJECT: {
                        // Subject rows open a web page whose address is built from the follower's
                        // subject value.
                        WebBrowserStaticActivity.startWeb(context, "", "https://subject.example/?subjectId=" + follower.getSubject(), true);
                        break;
                    }
                    default:
                        break;
                }
            });

            // Starts from the person placeholder. Teams and leagues switch to their own
            // placeholder, and any other type, such as a subject, keeps the person one.
            int icon = R.drawable.head_default_circle;

            switch (follower.userType(follower.getUserType())) {
                case USER: {
                    icon = R.drawable.head_default_circle;
                    break;
                }
                case BASKETBALL_TEAM: {
                    icon = R.drawable.team_default_circle;

                    break;
                }
                case BASKETBALL: {
                    icon = R.drawable.league_default_circle;
                    break;
                }
                default:
                    break;
            }
            if (!TextUtils.isEmpty(follower.getIntroduction())) {
                contentViewHolder.userTips.setText(follower.getIntroduction());
            } else {
                // Rows without an introduction show a fixed placeholder text.
                contentViewHolder.userTips.setText("暂无简介");
            }
            // The type-based placeholder drawable is passed along with the head path when the
            // avatar is loaded.
            LogoGlide.image(follower.getHeadPath(), icon).into(contentViewHolder.userIcon);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot set to false, so the
        // RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.user_fan_item, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Replaces any listener the shared manager held before, so only the most recent toggle's
     * callbacks run. The listener is set before the request starts, so the reply finds it.
     */
    public void setAttention(String mUserId, UserFollower mFans, boolean isFriend) {
        AttentionManager.getInstance().setListener(new AttentionInterface() {
            @Override
            public void success() {
                // The local flag changes only on success, so a failure leaves the row as it was.
                mFans.setRelation(isFriend);
                if (callBack != null) {
                    // isFriend true tells the host that one follow was added; false means one was
                    // removed.
                    callBack.changeFollowerNum(isFriend);
                }
                notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                ToastUtil.makeLongText(context, msg);
            }

            @Override
            public void exception(Throwable error) {
                ErrorUtil.toast(error);
            }

            @Override
            public void noLogin(String msg) {
                // A not-logged-in reply signs the user out before showing the message.
                LoginManager.getInstance().loginOut(context);
                ToastUtil.makeLongText(context, msg);
            }
        });


        // true sends an add request and false sends a remove request for the same user id.
        if (isFriend) {
            AttentionManager.getInstance().addFriend(mUserId);
        } else {
            AttentionManager.getInstance().removeFriend(mUserId);
        }
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.user_ff_lay)
        public LinearLayout userFfLay;
        @BindView(R.id.diver_line)
        public View diverLine;
        @BindView(R.id.attention_icon)
        public ImageView mAttention;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the host adjust a displayed follower count after each successful toggle.
     */
    public interface FollowersNumCallBack {
        void changeFollowerNum(boolean isAdd);
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setData(List<UserFollower> follower) {
        this.followers = follower;
        this.notifyDataSetChanged();
    }

    private void addAttention(String userId, UserFollower mFans) {
        setAttention(userId, mFans, true);
    }

    private void cancelAttention(String userId, UserFollower mFans) {
        setAttention(userId, mFans, false);
    }

}
