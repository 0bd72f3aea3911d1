/*
 * Asks the user to confirm an unfollow and, on confirm, sends the unfollow request and updates the
 * calling screen. Each constructor stores the context, progress dialog and target id plus the
 * views and model objects of one screen: a league, a team, a user, a live pop window or a poster.
 * showCancelDialog goes through AttentionManager and updates whichever of these fields are
 * non-null, while showCancelDialogInPoster goes through FocusService and needs userInfo and
 * countView set. Both show the progress dialog while the request runs and hide it on every
 * outcome.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import net.renleria.R;
import net.renleria.db.UserInfo;
import net.renleria.db.MyTeam;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoginManager;
import net.renleria.model.LeagueInfoModel;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.FocusService;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.LiveUserInfoPopWindow;

public class cancelAttentionDialog {
    public Context context;
    public Dialog dialog;
    @SuppressWarnings("FieldCanBeLocal")
    public LeagueInfoModel league;
    @SuppressWarnings("FieldCanBeLocal")
    public MyTeam team;
    public ImageView followIcon;
    /**
     * In showCancelDialog it holds a follower count whose text must parse as an integer; in
     * showCancelDialogInPoster it receives a follow label instead.
     */
    public TextView countView;
    public TextView followButton;
    public UserNewInfo userInfo;
    /** The user of the old user page; its relation drops to 0 after the unfollow. */
    public UserInfo user;
    public String targetId;
    public CustomProgressDialog progressDialog;
    public LiveUserInfoPopWindow popWindow;
    public String label;
    /**
     * Set through isold; it only picks the follow button background after a successful unfollow.
     */
    public Boolean isOld = false;
    public cancelClickListener clickListener = null;

    public cancelAttentionDialog(Context context, String label, TextView followButton, LeagueInfoModel league, TextView countView, CustomProgressDialog progressDialog, String targetId) {
        this.context = context;
        this.label = label;
        this.followButton = followButton;
        this.league = league;
        this.countView = countView;
        this.progressDialog = progressDialog;
        this.targetId = targetId;
    }

    public cancelAttentionDialog(Context context, String label, TextView followButton, MyTeam team, TextView countView, CustomProgressDialog progressDialog, String targetId) {
        this.context = context;
        this.label = label;
        this.followButton = followButton;
        this.team = team;
        this.countView = countView;
        this.progressDialog = progressDialog;
        this.targetId = targetId;
    };

    /**
     * Live pop window case: no label, button or count view, so success only swaps followIcon and
     * dismisses the pop window.
     */
    public cancelAttentionDialog(Context context, CustomProgressDialog progressDialog, ImageView followIcon, String targetId, LiveUserInfoPopWindow popWindow) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.followIcon = followIcon;
        this.popWindow = popWindow;
        this.targetId = targetId;
    }

    public cancelAttentionDialog(Context context, String label, TextView followButton, UserNewInfo userInfo, TextView countView, CustomProgressDialog progressDialog, String targetId) {
        this.context = context;
        this.label = label;
        this.followButton = followButton;
        this.userInfo = userInfo;
        this.countView = countView;
        this.progressDialog = progressDialog;
        this.targetId = targetId;
    }

    /**
     * From the old user page, which also holds the request parameters of its follow call; the
     * user to unfollow is the one shown.
     */
    public cancelAttentionDialog(Context context, String label, TextView followButton, UserInfo user, TextView countView, CustomProgressDialog progressDialog, RequestParams params) {
        this.context = context;
        this.label = label;
        this.followButton = followButton;
        this.user = user;
        this.countView = countView;
        this.progressDialog = progressDialog;
        // The target is the shown user's id as text, for example user id 42 gives "42"; user must
        // not be null.
        this.targetId = String.valueOf(user.getUserId());
    }

    /**
     * Sets no follow button, so this suits showCancelDialogInPoster, which needs only userInfo and
     * countView.
     */
    public cancelAttentionDialog(Context context, TextView countView, UserNewInfo userInfo, CustomProgressDialog progressDialog, String targetId) {
        this.context = context;
        this.userInfo = userInfo;
        this.countView = countView;
        this.progressDialog = progressDialog;
        this.targetId = targetId;
    }


    public interface cancelClickListener {
        void cancel(Boolean isOld);
    }

    public void isold(Boolean isOld) {
        this.isOld = isOld;
    }


    public void setOnCancelClckListener(cancelClickListener listener) {
        clickListener = listener;
    }

    @SuppressLint("NewApi")
    public void showCancelDialog() {
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialog -> {
            cancelAttentionDialog.this.dialog.dismiss();
            cancelAttentionDialog.this.dialog = null;
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        lp.width = AppUtils.getWindowsW(context);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.cancel_attention_dialog);
        TextView cancel_follow = (TextView) window.findViewById(R.id.cancel_follow);
        // Team is checked after league, so the team prompt wins if both are set; with neither, the
        // layout's default text stays.
        if (league != null)
            cancel_follow.setText(context.getString(R.string.sure_to_cancel_league));
        if (team != null)
            cancel_follow.setText(context.getString(R.string.sure_to_cancel_team));
        Button okButton = (Button) window.findViewById(R.id.cancel_id_ok);
        Button cacnelButton = (Button) window.findViewById(R.id.id_cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes before the request starts, so only the progress dialog
                // shows while waiting.
                dialog.dismiss();
                progressDialog.setMessage(context.getString(R.string.removefriend_dialog));
                progressDialog.show();
                // The listener is set before removeFriend starts the request, so the result
                // reaches these callbacks.
                AttentionManager.getInstance().setListener(new AttentionInterface() {
                    @Override
                    public void success() {
                        progressDialog.dismiss();
                        if (followIcon != null)
                            followIcon.setImageResource(R.drawable.ic_follow);
                        if (followButton != null) {
                            followButton.setText(context.getString(R.string.follow_button));
                            // isOld true gives legue_fans_btn, otherwise shape_fd6b3c_9; either
                            // way the text becomes the follow label in white.
                            if (isOld) {
                                followButton.setBackgroundResource(R.drawable.legue_fans_btn);
                            } else {
                                followButton.setBackgroundResource(R.drawable.shape_fd6b3c_9);
                            }

                            followButton.setTextColor(AppUtils.getColor(R.color.colorWhite));
                        }
                        if (league != null) {
                            league.setIsLeagueFans(0);
                        }
                        if (team != null) {
                            team.setIsTeamFans(0);
                        }
                        if (user != null) {
                            user.setRelation(0);
                        }
                        if (userInfo != null) {
                            userInfo.setFollowed(false);
                        }
                        if (countView != null) {
                            // Example: "128" becomes "127"; text that is not an integer makes
                            // parseInt throw NumberFormatException.
                            countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                        }
                        if (popWindow != null) {
                            popWindow.dismiss();
                        }

                    }

                    @Override
                    public void error(String message) {
                        progressDialog.dismiss();
                        ToastUtil.makeShortText(context, message);
                    }

                    @Override
                    public void noLogin(String message) {
                        progressDialog.dismiss();
                        // A lost login also logs the user out through LoginManager before the
                        // message is shown.
                        LoginManager.getInstance().loginOut(context);
                        ToastUtil.makeShortText(context, message);
                    }

                    @Override
                    public void exception(Throwable e) {
                        progressDialog.dismiss();
                        ErrorUtil.toast(e);
                    }
                });
                AttentionManager.getInstance().removeFriend(targetId);
            }
        });

        cacnelButton.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Passes null, so the poster label falls back to the follow_button string.
     */
    public void showCancelDialogInPoster() {
        showCancelDialogInPoster(null);
    }

    @SuppressLint("NewApi")
    public void showCancelDialogInPoster(String text) {
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialog -> {
            cancelAttentionDialog.this.dialog.dismiss();
            cancelAttentionDialog.this.dialog = null;
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        lp.width = AppUtils.getWindowsW(context);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.cancel_attention_dialog);

        Button okButton = (Button) window.findViewById(R.id.cancel_id_ok);
        Button cacnelButton = (Button) window.findViewById(R.id.id_cancel);

        okButton.setOnClickListener(view -> {
            dialog.dismiss();
            progressDialog.setMessage(context.getString(R.string.removefriend_dialog));
            progressDialog.show();
            // A status above zero counts as success; zero, a negative status or a thrown error all
            // hide the progress dialog and show removefriend_fail.
            FocusService.getInstance().cancleFocusOn(targetId).subscribe(data -> {
                if (data.getStatus() > 0) {
                    progressDialog.dismiss();
                    userInfo.setFollowed(false);
                    // countView here receives a label: the given text, or follow_button when the
                    // text is null or empty.
                    if (TextUtils.isEmpty(text)) {
                        countView.setText(context.getString(R.string.follow_button));
                    } else {
                        countView.setText(text);
                    }
                } else {
                    progressDialog.dismiss();
                    ToastUtil.makeShortText(context, context.getString(R.string.removefriend_fail));
                }

            }, throwable -> {
                progressDialog.dismiss();
                ToastUtil.makeShortText(context, context.getString(R.string.removefriend_fail));
            });
        });

        // Cancel only closes the dialog; no request is sent and nothing on the screen changes.
        cacnelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
