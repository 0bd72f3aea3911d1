/*
 * Lets the user set a league's registration window, team and player limits, remark and open or
 * closed state, and share a join link. onCreate binds the views and reads the league id.
 * loadLeagueData then waits for both the league info and the existing entry, and either fills the
 * form or falls back to defaults. Picker dialogs and the remark editor write into plain string
 * fields, and submitRegistration sends all of them in one request. That request is silent when the
 * user leaves the screen or opens the QR row. Turning the switch off calls closeRegistration only
 * when an entry already exists.
 */
package net.renleria.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.renleria.AppCompatBaseActivity;
import net.renleria.EditRemarkActivity;
import net.renleria.R;
import net.renleria.common.Constants;
import net.renleria.leaguepage.QRCodeActivity;
import net.renleria.model.LeagueEntry;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.LeagueService;
import net.renleria.timepicker.DataTime;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.dialog.CutomTimePickerDialog;
import net.renleria.view.dialog.JoinLeagueDialog;
import net.renleria.view.dialog.LeagueApplyPcountDialog;

import rx.Observable;

public class JoinLeagueAty extends AppCompatBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindString(R.string.tx_joinLeague)
    public String joinLeague;
    @BindView(R.id.switch_status)
    public SwitchButton applyStatus;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.palyer_count_lay)
    public LinearLayout entryAccount;
    @BindView(R.id.share_lay)
    public LinearLayout wxShare;
    @BindString(R.string.tx_share)
    public String tx_share;
    @BindView(R.id.entry_start_time)
    public LinearLayout entryStartTime;
    @BindView(R.id.enrtry_end_time)
    public LinearLayout entryEndTime;
    @BindView(R.id.team_count_lay)
    public LinearLayout teamLay;
    @BindView(R.id.team_count)
    public TextView teamCount;
    @BindView(R.id.apply_status_lay)
    public RelativeLayout entryStatus;
    @BindView(R.id.team_player_count)
    public TextView playerCount;
    @BindView(R.id.join_share_lay)
    public LinearLayout joinShareLay;
    @BindView(R.id.team_apply_remark)
    public TextView specialRemark;
    @BindView(R.id.remark_lay)
    public LinearLayout remark;

    /**
     * Created on the first showProgress call and reused afterwards.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Set by the QR row so that the next successful submitRegistration opens the QR screen;
     * onResume clears it again.
     */
    public boolean isSharingQR;

    /**
     * After a pick, the start and end values hold the picked text plus ":00". The pickers parse
     * only the leading date and minute part, so the seconds are ignored when comparing.
     */
    public String startTimeValue;
    public Long leagueId;
    public String endTimeValue;
    /**
     * The three limits stay as strings until they are loaded or picked. They are parsed to int
     * only when a dialog opens, and they are sent unchanged in the register request.
     */
    public String maxTeamCount = "1";
    public String maxTeamPlayerCount = "2";
    public String minTeamPlayerCount = "1";
    /**
     * Holds "on" or "off". It is set by the switch listener, fillLeagueEntry or setDefaultValues,
     * and is sent as the requested registration state.
     */
    public String applyState;
    public String remarkText = "";
    public LeagueInfo leagueInfo;
    /**
     * Holds the entry returned by the server. A non-null getLeagueEntryId means registration was
     * already set up, which decides whether turning the switch off sends a close request.
     */
    public LeagueEntry leagueEntry;

    /**
     * Request code passed to startActivityForResult for the remark editor and matched again in
     * onActivityResult.
     */
    public final int REQUEST_EDIT_REMARK = 0;

    public Bitmap defaultShareBitmap;
    private Activity getThisActivity() {
        return this;
    }

    /**
     * Puts the league id under the "leagueId" extra, which readLeagueIdFromIntent reads back.
     */
    public static Intent newIntent(Context context, Long leagueId) {
        return new Intent(context, JoinLeagueAty.class)
                .putExtra("leagueId", leagueId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_league_new);
        ButterKnife.bind(this);
        readLeagueIdFromIntent();
        ToolbarStyle.unify(toolbar, joinLeague, this);
        // Leaving by the toolbar saves the current form silently (setting true hides the success
        // toasts) before finishing.
        toolbar.setNavigationOnClickListener(view -> {
            submitRegistration(true);
            finish();
        });
        applyStatus.setOnCheckedChangeListener((view, isChecked) -> {
            // Checking the switch submits the whole form with state "on". With no network only a
            // toast appears, and applyState stays "on" for the next save.
            if (isChecked) {
                applyState = "on";
                if (NetWorkAvaliable.isNetworkAvailable(this)) {
                    submitRegistration(false);
                } else {
                    Toast.makeText(getThisActivity(),
                            StringUtil.getStringId(R.string.pull_to_refresh_network_error),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                applyState = "off";
                // Unchecking sends a close request only when an entry exists; otherwise only the
                // local state changes to "off" for the next save.
                if (leagueEntry != null && leagueEntry.getLeagueEntryId() != null) {
                    if (NetWorkAvaliable.isNetworkAvailable(this))
                        closeRegistration(leagueEntry);
                    else
                        Toast.makeText(getThisActivity(),
                                StringUtil.getStringId(R.string.pull_to_refresh_network_error),
                                Toast.LENGTH_SHORT).show();
                }
            }

        });
        loadLeagueData();
    }

    private void readLeagueIdFromIntent() {
        // A missing extra yields the default 0, which is treated as invalid data.
        leagueId = getIntent().getLongExtra("leagueId", 0);
        if (leagueId.equals(0L)) {
            ToastUtil.makeShortText(this, getString(R.string.hint_invalid_data));
            finish();
        }

    }

    private void loadLeagueData() {
        Observable<LeagueInfo> leagueInfoOb =  LeagueService.getInstance().leagueInfo(leagueId);
        Observable<LeagueEntry> leagueEntryOb =LeagueService.getInstance().leagueEntry(leagueId+ "");
        showProgress();
        // zip emits once, after both requests have emitted, pairing the league info with the
        // entry. An error from either request goes to the error branch, which fills the default
        // times and state.
        Observable.zip(leagueInfoOb, leagueEntryOb, Pair::create)
                .subscribe(leagueInfoPair -> {
                    dismissProgress();
                    leagueInfo = leagueInfoPair.first;
                    leagueEntry = leagueInfoPair.second;
                    fillLeagueEntry(leagueInfoPair);
                }, throwable -> {
                    throwable.printStackTrace();
                    dismissProgress();
                    setDefaultValues();
                    ToastUtil.makeLongText(getThisActivity(), R.string.time_out);
                });
    }

    /**
     * The QR row and the end-time row share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.join_sq_lay, R.id.enrtry_end_time})
    public void enitEndTime(View view) {
        switch (view.getId()) {
            case R.id.join_sq_lay:
                // The flag is set before the silent save so that its success callback opens the QR
                // screen.
                isSharingQR = true;
                submitRegistration(true);
                break;
            case R.id.enrtry_end_time:

                final JoinLeagueDialog dialog = new JoinLeagueDialog(getThisActivity());
                // The picker opens at the stored end time, split into year, month, day, hour and
                // minute.
                dialog.setPath(AppUtils.srtGetYear(endTimeValue), AppUtils.srtGetMonth(endTimeValue), AppUtils.srtGetDay(endTimeValue), AppUtils.srtGetHour(endTimeValue), AppUtils.srtGetMinute(endTimeValue));
                dialog.showTimeDialog();
                dialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick(String dateTime) {
                        // If parsing fails or Constants.pastTime throws, the pick is rejected with
                        // an end-time error toast.
                        try {
                            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date = sdf.parse(dateTime);
                            Constants.pastTime(date);
                        } catch (Exception e) {
                            ToastUtil.makeShortText(getThisActivity(), R.string.end_time_wrong);
                            return;
                        }
                        try {
                            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date = sdf.parse(dateTime);
                            Date sdfTime = sdf.parse(startTimeValue);
                            // The picked end is passed first and the stored start second. A result
                            // of 0 or -1 rejects the pick with the matching toast, and any other
                            // result accepts it. A ParseException here also falls through and
                            // accepts the pick.
                            int i = Constants.starTimeAndEndTime(date, sdfTime);
                            if (i == 0) {
                                ToastUtil.makeShortText(getThisActivity(), R.string.end_eq_start);
                                return;
                            } else if (i == -1) {
                                ToastUtil.makeShortText(getThisActivity(), R.string.end_le_start);
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        endTime.setText(dateTime);
                        // Seconds are appended to the stored value, so a pick ending in "18:30" is
                        // stored ending in "18:30:00".
                        endTimeValue = dateTime + ":00";
                    }

                    @Override
                    public void negativeClick() {

                    }
                });
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.entry_start_time)
    public void enitStartTime() {
        final JoinLeagueDialog dialog = new JoinLeagueDialog(getThisActivity());
        dialog.setPath(AppUtils.srtGetYear(startTimeValue), AppUtils.srtGetMonth(startTimeValue), AppUtils.srtGetDay(startTimeValue), AppUtils.srtGetHour(startTimeValue), AppUtils.srtGetMinute(startTimeValue));
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String dateTime) {
                // Unlike the end picker, any exception from parsing or Constants.pastTime is
                // ignored here, so a past start time is still accepted.
                try {
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = sdf.parse(dateTime);
                    Constants.pastTime(date);
                } catch (Exception e) {
                }
                try {
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date sdfTime = sdf.parse(endTimeValue);
                    Date date = sdf.parse(dateTime);
                    // This is the same check as for the end time: the stored end is the first
                    // argument and the picked start the second, so 0 or -1 rejects the new start.
                    int i = Constants.starTimeAndEndTime(sdfTime, date);
                    if (i == 0) {
                        ToastUtil.makeShortText(getThisActivity(), R.string.end_eq_start);
                        return;
                    } else if (i == -1) {
                        ToastUtil.makeShortText(getThisActivity(), R.string.end_le_start);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startTime.setText(dateTime);
                startTimeValue = dateTime + ":00";
            }

            @Override
            public void negativeClick() {

            }
        });
    }


    @OnClick(R.id.palyer_count_lay)
    public void entryPlayerCount() {
        // The dialog opens with the current limits parsed to int, so both strings must hold plain
        // integers.
        LeagueApplyPcountDialog dialog = new LeagueApplyPcountDialog(getThisActivity(), Integer.parseInt(minTeamPlayerCount), Integer.parseInt(maxTeamPlayerCount));
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new LeagueApplyPcountDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String min, String max) {

                // Equal bounds show one count, such as "3人". Otherwise a range is shown, so min
                // "3" and max "5" show "3 - 5人".
                if (min.equals(max)) {
                    playerCount.setText(min + "人");
                } else {
                    playerCount.setText(min + " - " + max + "人");
                }

                maxTeamPlayerCount = max;
                minTeamPlayerCount = min;

            }

            @Override
            public void negativeClick() {

            }
        });
    }

    @OnClick(R.id.team_count_lay)
    public void entryTeamCount() {
        // One-picker mode shows a single value; the second string passed to the callback is not
        // used.
        LeagueApplyPcountDialog dialog = new LeagueApplyPcountDialog(getThisActivity(), Integer.valueOf(maxTeamCount), "onePicker");
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new LeagueApplyPcountDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String max, String s) {
                teamCount.setText(max + "支");
                maxTeamCount = max;

            }

            @Override
            public void negativeClick() {
            }

        });
    }

    @OnClick(R.id.remark_lay)
    public void entryRemark() {
        Intent intent = new Intent();
        // A null remark is passed to the editor as an empty string.
        intent.putExtra("remark", remarkText == null ? "" : remarkText);
        intent.setClass(getThisActivity(), EditRemarkActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_REMARK);

    }

    @OnClick(R.id.join_share_lay)
    public void shareSQ() {
        // Without league info the share is refused before any image is built.
        String url = buildOauthUrl(leagueId);
        String imageUrl;
        UMImage image;
        Bitmap bitmap = null;
        if (leagueInfo == null) {
            ToastUtil.makeLongText(getThisActivity(), R.string.time_out);
            return;
        }
        // With no emblem, the bundled share logo is used as the thumbnail. Otherwise the image
        // comes from a URL made of a fixed host, "140_" and the emblem path, and it falls back to
        // the logo if UMImage throws a RuntimeException.
        if(leagueInfo.getEmblemUrl() == null){
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            image = new UMImage(getThisActivity(), bitmap);
        }else{
            imageUrl = "https://gateway.example/official" + "/" + "140_" + leagueInfo.getEmblemUrl();
            try{
                image = new UMImage(getThisActivity(), imageUrl);
            }catch (RuntimeException e){
                e.printStackTrace();
                bitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                image = new UMImage(getThisActivity(), bitmap);
            }
        }
        UMWeb web = new UMWeb(url);
        // The title puts the league name in corner brackets between the join text and a fixed
        // suffix.
        web.setTitle(getString(R.string.click_join) + "「" + leagueInfo.getLeagueName() + "」" + " - " + "示例应用");
        web.setDescription(getString(R.string.click_content));//描述
        web.setThumb(image);  //缩略图
        // The share result reaches shareListener, which shows a toast for success, failure or
        // cancel.
        new ShareAction(getThisActivity()).
                setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(getThisActivity(), true);
            progressDialog.setCanceledOnTouchOutside(false);
            // Touching outside cannot dismiss the loading dialog, but cancelling it closes the
            // whole screen.
            progressDialog.setOnCancelListener(dialog -> finish());
        }
        // The dialog is shown only when it is hidden, so repeated calls do not show it again.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the remark editor updates the label and remarkText; a cancelled
        // edit leaves both unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_REMARK:
                    String text = data.getStringExtra("remark");
                    specialRemark.setText(text);
                    remarkText = text;
                    break;
            }
        }

    }

    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getThisActivity(), " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getThisActivity(), " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getThisActivity(), " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onBackPressed() {
        // Back also saves the form silently before the normal back handling runs.
        submitRegistration(true);
        super.onBackPressed();
    }

    private void setDefaultValues() {
        // The defaults are the current system time for the start and DataTime.tomorrow for the
        // end, with registration turned on.
        startTime.setText(DataTime.getSystemTime());
        startTimeValue = DataTime.getSystemTime();
        endTime.setText(DataTime.tomorrow());
        endTimeValue = DataTime.tomorrow();
        applyState = "on";
        applyStatus.setChecked(true);
    }

    private void fillLeagueEntry(Pair<LeagueInfo, LeagueEntry> leagueInfoPair) {
        // This local variable shadows the field; loadLeagueData has already stored the same entry
        // in the field.
        LeagueEntry leagueEntry = leagueInfoPair.second;
        if (leagueEntry != null && leagueEntry.getLeagueEntryId() != null) {
            String state = leagueEntry.getState();
            // Any state other than "on" is treated as "off".
            if (state.equals("on")) {
                applyState = "on";
            } else {
                applyState = "off";
            }
            startTime.setText(AppUtils.ymdHmTimeFormat(leagueEntry.getStartTime()));
            endTime.setText(AppUtils.ymdHmTimeFormat(leagueEntry.getEndTime()));
            startTimeValue = leagueEntry.getStartTime();
            endTimeValue = leagueEntry.getEndTime();
            teamCount.setText(leagueEntry.getMaxTeamCount() + "支");

            if (leagueEntry.getMinTeamPlayerCount().equals(leagueEntry.getMaxTeamPlayerCount())) {
                playerCount.setText(leagueEntry.getMinTeamPlayerCount() + "人");
            } else {
                playerCount.setText(leagueEntry.getMinTeamPlayerCount() + " - " + leagueEntry.getMaxTeamPlayerCount() + "人");
            }
            maxTeamCount = leagueEntry.getMaxTeamCount();
            minTeamPlayerCount = leagueEntry.getMinTeamPlayerCount();
            maxTeamPlayerCount = leagueEntry.getMaxTeamPlayerCount();
            specialRemark.setText(leagueEntry.getRemark());
            remarkText = leagueEntry.getRemark();
            // The switch is set last, once every field already holds the loaded values.
            applyStatus.setChecked(applyState.equals("on"));

        } else {
            setDefaultValues();
        }
    }

    private void submitRegistration(final boolean setting) {
        // Sends every form field as a string, together with the league id. setting true marks a
        // silent save from leaving the screen or from the QR row, and it hides the success toasts.
        LeagueService.getInstance().registerLeague(leagueId +
                "", startTimeValue, endTimeValue, maxTeamCount,
                minTeamPlayerCount, maxTeamPlayerCount,
                applyState, remarkText).subscribe(response -> {
            // Status 1 means success; a null response or any other status shows the timeout toast.
            if (response != null && response.getStatus() == 1) {
                if (applyState.equals("on")) {
                    if (!setting)
                        ToastUtil.makeLongText(getThisActivity(), "设置成功,报名开始");

                } else {
                    if (!setting)
                        ToastUtil.makeLongText(getThisActivity(), "设置成功");
                }
                if (isSharingQR) {
                    // The QR screen receives the league id and path 2. The flag is then cleared,
                    // so each request opens the screen only once.
                    Intent intent = new Intent(this, QRCodeActivity.class);
                    intent.putExtra("leagueId", leagueId);
                    intent.putExtra("path", 2);
                    startActivity(intent);
                    isSharingQR = false;
                }
            } else {
                ToastUtil.makeLongText(getThisActivity(), R.string.time_out);

            }
        }, throwable -> {
            // On a request error, the switch is set back to unchecked when no entry exists yet.
            if (leagueEntry == null || leagueEntry.getLeagueEntryId() == null)
                applyStatus.setChecked(false);
            ToastUtil.makeLongText(getThisActivity(), R.string.time_out);

        });

    }

    private void closeRegistration(LeagueEntry leagueEntry) {
        // Sends the entry id, or an empty string if it is missing. A response with status 1 shows
        // the closed toast.
        LeagueService.getInstance().closeLeague(leagueId +
                "", leagueEntry.getLeagueEntryId() != null ? leagueEntry.getLeagueEntryId() : "")
                .subscribe(response -> {
                    if (response != null && response.getStatus() == 1) {
                        ToastUtil.makeShortText(getThisActivity(), "报名已关闭");
                    } else {
                        ToastUtil.makeLongText(getThisActivity(), R.string.time_out);
                    }

                }, throwable -> {
                    // Request errors show the generic bad-network toast.
                    ToastUtil.badNetWork(getThisActivity());
                });


    }

    private String buildOauthUrl(Long leagueId) {
        // The template tokens are replaced in this order. Replacing TARGET_URL brings in the
        // ##LEAGUEID## token, so the id replacement must come after it. For league id 42, the
        // redirect path ends in "__selectTeam__42/0".
        String WECHAT_OAUTH_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE" +
                "&response_type=code&scope=snsapi_userinfo&state=appState#wechat_redirect";
        WECHAT_OAUTH_URL = WECHAT_OAUTH_URL.replace("APPID", "YOUR_WX_APP_ID");
        WECHAT_OAUTH_URL = WECHAT_OAUTH_URL.replace("WEB_ROOT", "www.web.example");
        WECHAT_OAUTH_URL = WECHAT_OAUTH_URL.replace("INFO_TYPE", 0 + "");
        WECHAT_OAUTH_URL = WECHAT_OAUTH_URL.replace("TARGET_URL", "__wx__applyInLeague__player__selectTeam__##LEAGUEID##");
        WECHAT_OAUTH_URL = WECHAT_OAUTH_URL.replace("##LEAGUEID##", leagueId + "");
        return WECHAT_OAUTH_URL;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause pair with the page start and resume calls in onResume for analytics
        // tracking.
        MobclickAgent.onPageEnd("联赛报名");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛报名");
        MobclickAgent.onResume(this);
        // Returning to the screen clears any QR request left over from a save that did not
        // succeed.
        isSharingQR = false;
    }

}
