/*
 * Full-screen menu dialog offering four actions: create a league, create a team, create a
 * schedule, and start a live match. showOneMessageDialog shows the dialog and applies the window
 * animation, dim and transparent background. It then inflates activity_creates and passes the
 * window to initView, which binds the close button and the four action views. League and team
 * creation check the network and then open either the creation screen or the phone input screen,
 * depending on whether a phone number was given. Schedule creation checks only the network, and
 * live match checks neither.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.DatinMatchActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

import norvetra.ui.liveSchedule.ChoseLeagueOrTeamActivity;

public class CreateDialog {

    private Context context;
    /**
     * May be null; null sends league and team creation through the phone input screen first.
     */
    private String phoneNum;
    /**
     * Recreated by each showOneMessageDialog call and set to null again on dismissal.
     */
    private Dialog cancelDialog;
    dialogClickListener mOnDialoglListening = null;
    private LinearLayout closeButton;
    private Animation clostAni;
    private TextView leagueCreate;
    private TextView teamCreate;
    private TextView scheduleCreate;
    private TextView liveMatch;

    public CreateDialog(Context context, String phoneNum) {
        this.context = context;
        this.phoneNum = phoneNum;
    }

    public void setOnDialogClckListener(dialogClickListener mOnDialoglListening) {
        this.mOnDialoglListening = mOnDialoglListening;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {
        // Dialog_Fullscreen supplies the full-screen style. Touching outside does not close the
        // dialog, but the back key still cancels it because it stays cancelable.
        cancelDialog = new Dialog(context,R.style.Dialog_Fullscreen);
        cancelDialog.setCanceledOnTouchOutside(false);
        // Clears the field on dismissal. The click handlers only dismiss while the dialog is
        // showing, so they never see null.
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
        });
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        // The enter and exit animation comes from the dialogWindowAnim style and is set after
        // show() on the live window.
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.8f; // 黑暗度
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        // Content is set after show() and the attribute changes. initView then looks up views in
        // this layout, so it must run after this line.
        window.setContentView(R.layout.activity_creates);
        initView(window);
        return cancelDialog;
    }

    private void initView(Window window) {
        // Attached with setAnimation rather than started, so the rotation plays when the close
        // button is first drawn.
        clostAni = AnimationUtils.loadAnimation(context,R.anim.close_rotete);
        closeButton= (LinearLayout) window.findViewById(R.id.close_button);
        closeButton.setAnimation(clostAni);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        leagueCreate = window.findViewById(R.id.create_league);
        teamCreate = window.findViewById(R.id.create_team);
        scheduleCreate= window.findViewById(R.id.create_schedule);
        liveMatch=window.findViewById(R.id.start_live);
        window.findViewById(R.id.create_layout);

        leagueCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection, a toast is shown and the dialog stays open.
                if (NetWorkAvaliable.isNetworkAvailable(context)){
                    // A known phone number is passed to the creation screen as "phone", and
                    // needResume is set to true.
                    if (phoneNum != null) {
                        Intent intent = new Intent(context, LeagueCreateActivity.class);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("needResume",true);
                        context.startActivity(intent);
                        cancelDialog.dismiss();
                    } else {
                        // Without a phone number, the phone input screen opens in MODE 1.
                        // createItem "league" tells it which creation to continue with.
                        Intent i = new Intent(context, PhoneNumInputAty.class);
                        i.putExtra("MODE", 1);
                        i.putExtra("leaguesCreate", true);
                        i.putExtra("createItem", "league");
                        context.startActivity(i);
                        cancelDialog.dismiss();
                    }
                }else {
                    ToastUtil.badNetWork(context);
                }

            }
        });

        scheduleCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedule creation needs no phone number, only a network connection.
                if (NetWorkAvaliable.isNetworkAvailable(context)){
                    Intent intent= new Intent(context, DatinMatchActivity.class);
                    context.startActivity(intent);
                    cancelDialog.dismiss();
                }else {
                    ToastUtil.badNetWork(context);
                }

            }
        });

        teamCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkAvaliable.isNetworkAvailable(context)){
                    // Same routing as league creation, except the target screen is
                    // TeamCreateActivity.
                    if (phoneNum != null) {
                        Intent intent = new Intent(context, TeamCreateActivity.class);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("needResume", true);
                        context.startActivity(intent);
                        cancelDialog.dismiss();
                    } else {
                        Intent i = new Intent(context, PhoneNumInputAty.class);
                        i.putExtra("MODE", 1);
                        i.putExtra("leaguesCreate", true);
                        // leaguesCreate is also true on the team path; only createItem ("team")
                        // tells the two apart.
                        i.putExtra("createItem", "team");
                        context.startActivity(i);
                        cancelDialog.dismiss();
                    }
                }else {
                    ToastUtil.badNetWork(context);
                }

            }
        });
        liveMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Live match opens ChoseLeagueOrTeamActivity with no network or phone check, then
                // closes the menu.
                Intent intent=new Intent();
                intent.setClass(context, ChoseLeagueOrTeamActivity.class);
                context.startActivity(intent);
                cancelDialog.dismiss();
            }
        });
    }

    /**
     * Two-button callback contract; the stored listener is not called from any click handler in
     * this class.
     */
    public interface dialogClickListener {
        void sureBtnClick();
        void negativeClick();
    }
}
