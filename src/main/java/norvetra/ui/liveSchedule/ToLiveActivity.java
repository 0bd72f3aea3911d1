/*
 * Shows a scheduled match with its start time and team names, lets the user share a link to it,
 * and binds a room number to the schedule on the server. onCreate reads the match details from the
 * launching intent, builds the share title, text and link, wires four share buttons to one Umeng
 * listener, then fetches either league or team data depending on the isLeangue extra. The league
 * and team responses are written to the local database and kept in the league and teamInfo fields,
 * which canLive reads. The two room buttons run the same validation and bind request and differ
 * only on success: one launches another app, the other closes the screen. The progress dialog made
 * in onCreate is handed to the Umeng Config and released again in onDestroy.
 */
package norvetra.ui.liveSchedule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import cz.msebera.android.httpclient.Header;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.db.TeamModel;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class ToLiveActivity extends BaseActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they stay null until that
     * call, which must come after setContentView.
     */
    @BindView(R.id.match_time)
    TextView matchText;
    @BindView(R.id.home_team_name)
    TextView homeText;
    @BindView(R.id.away_team_name)
    TextView awayText;
    @BindView(R.id.start_live)
    Button startLive;
    @BindView(R.id.save_to_live)
    Button save_to_live;
    @BindView(R.id.open_qie)
    Button open_qie;
    @BindView(R.id.qq_live_edit)
    EditText qq_live_edit;
    @BindView(R.id.to_qq_qun)
    Button to_qq_qun;
    /**
     * Taken from the intent; sent with every room bind request and appended to the share link as
     * its scid query parameter.
     */
    private String scheduleId;
    private String homeTeamName;
    private String awayTeamName;
    /**
     * Only tested for null: when present, the share link is built under the leaguePurl path
     * segment, otherwise under the generic battle path.
     */
    private String leagueName;
    private String leaguePurl;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    /**
     * Share thumbnail built once from a drawable and reused by all four share buttons.
     */
    private UMImage localImage;
    private UMShareListener umShareListener;
    /**
     * Defaults to true when the extra is missing, so without it infoId is sent as a league id.
     */
    private boolean isLeangue;
    /**
     * Read from the "id" extra; treated as a league id or a team id according to isLeangue.
     */
    private String infoId;
    /**
     * Progress dialog for the league or team load; created anew on each load with needProgress
     * true and dismissed from the response callbacks.
     */
    private CustomProgressDialog syncFreeCountDialog;
    /**
     * Created not cancelable and installed as the Umeng Config dialog; onDestroy clears it there
     * only if it is still this instance.
     */
    private CustomProgressDialog dialog;
    /**
     * Both are filled asynchronously by the load callbacks and stay null until a successful
     * response arrives, so anything reading them must wait for the matching load.
     */
    private League league;
    private TeamModel teamInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.to_live));
        setContentView(R.layout.activity_to_live);
        // Shows the up arrow, which onOptionsItemSelected handles by finishing.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        dialog = CustomProgressDialog.createDialog(this, false);//umeng 分享用到的
        // Overwrites whatever dialog another screen set globally; onDestroy only resets it if this
        // dialog is still the one set.
        Config.dialog = dialog;
        String matchtime = getIntent().getStringExtra("matchtime");
        homeTeamName = getIntent().getStringExtra("homeTeamName");
        awayTeamName = getIntent().getStringExtra("awayTeamName");
        leagueName = getIntent().getStringExtra("leagueName");
        leaguePurl = getIntent().getStringExtra("leaguePurl");
        isLeangue = getIntent().getBooleanExtra("isLeangue", true);
        infoId = getIntent().getStringExtra("id");
        scheduleId = getIntent().getStringExtra("scheduleId");

        // A room number saved by an earlier open or save action pre-fills the field; null or empty
        // leaves it blank.
        String roomId = SharedPreferencesUtil.getRoomId(this);
        if (roomId != null && !roomId.equals("")){
            qq_live_edit.setText(roomId);
        }
        //为分享做准备
        shareContent = "点击进入，观看比赛视频、数据，参与评论~";
        // With home "A" and away "B" the title starts "A vs B - "; a missing extra is concatenated
        // as the text null.
        shareTitle = (homeTeamName + " vs " + awayTeamName + " - 星辰体育正在直播");
        // For example, leaguePurl "cup" and scheduleId "42" give a link ending in
        // /cup/wx/matchResult?scid=42.
        if (leagueName == null) {
            shareLink = "http://www.liveapp.example/battle/matchResult?scid=" + scheduleId;
        } else {
            shareLink = "http://www.liveapp.example/" + leaguePurl + "/wx/matchResult?scid=" + scheduleId;
        }

        localImage = new UMImage(this, R.drawable.logo_share);
        // Declared final so the click handlers below can capture it; success shows a toast and
        // calls FileUtils.deleteShorDir, error shows a toast, cancel does nothing.
        final UMShareListener testListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(ToLiveActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
                FileUtils.deleteShorDir();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ToLiveActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        umShareListener = testListener;
        View towxFriend = findViewById(R.id.to_wx_friend);
        towxFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new ShareAction(ToLiveActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(testListener).withText(shareContent).withTitle(shareTitle).withMedia(localImage).withTargetUrl(shareLink).share();

            }
        });

        View towxCircle = findViewById(R.id.to_wx_circle);
        towxCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new ShareAction(ToLiveActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(testListener).withText(shareContent).withTitle(shareTitle).withMedia(localImage).withTargetUrl(shareLink).share();

            }
        });

        View toQQ = findViewById(R.id.to_qq);
        toQQ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new ShareAction(ToLiveActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(testListener).withText(shareContent).withTitle(shareTitle).withMedia(localImage).withTargetUrl(shareLink).share();

            }
        });

        View toWb = findViewById(R.id.to_wb);
        toWb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The SINA share differs from the others: title, link and a tag are packed into
                // the text itself and no separate title or target URL is set.
                new ShareAction(ToLiveActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(testListener).withText(shareTitle + " " + shareLink + " @星辰体育").withMedia(localImage).share();
            }
        });
        // A missing matchtime shows a fixed placeholder instead of a formatted time.
        matchText.setText(matchtime != null ? AppUtils.ymdHmTimeFormat(matchtime) : "未设置");
        homeText.setText(homeTeamName);
        awayText.setText(awayTeamName);
        // Only one loader runs, chosen by isLeangue; both are asked to show a progress dialog.
        if (isLeangue) {
            LoadLeagueFreeCount(true);
        } else {
            LoadTeamFreeCount(true);
        }
    }

    @OnClick(R.id.start_live)
    void toLive() {
    }

    @OnClick(R.id.to_qq_qun)
    void toQQ() {
        AppUtils.copyQQnum(this);
    }

    @OnClick(R.id.open_qie)
    void openQie() {
        // The entered text is saved before validation, so even an empty or too short value
        // overwrites the stored room id.
        String mRoomId = qq_live_edit.getText().toString();
        SharedPreferencesUtil.setRoomId(this,mRoomId);

        if (mRoomId == null || mRoomId.length() == 0) {
            ToastUtil.makeShortText(this, "请输入企鹅房间号");
            return;
        }
        // Values shorter than 8 characters are refused; for example "1234567" shows the second
        // toast and sends no request.
        if (mRoomId.length() < 8) {
            ToastUtil.makeShortText(this, "请输入正确的企鹅房间号");
            return;
        }
        RequestParams params = new RequestParams();
        // Urls.wrapRequestWithCode adds its own fields to params before roomId and scheduleId are
        // put.
        Urls.wrapRequestWithCode(params);
        params.put("roomId", mRoomId);
        params.put("scheduleId", scheduleId);

        AsyncHttpUtil.post("https://www.liveapp.example/m/schedule/live/bindRoom", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(ToLiveActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    // Status 1 is the only success value; any other status, or a body that fails
                    // to parse, shows the unknown-error toast.
                    if (data.getStatus() == 1) {
                        try {
                            // getLaunchIntentForPackage returns null when the package has no
                            // launch activity; any exception from starting it is caught below and
                            // shown as the install prompt.
                            startActivity(getPackageManager().getLaunchIntentForPackage("com.qie.live"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.makeShortText(ToLiveActivity.this, "您还没有安装企鹅直播，请先安装");
                        }
                    } else {
                        ToastUtil.unKnowError(ToLiveActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.unKnowError(ToLiveActivity.this);
                }
            }

        });

    }

    @OnClick(R.id.save_to_live)
    void qieLive() {
        // Same saving, validation and bind request as openQie; on status 1 it confirms with a
        // toast and finishes instead of launching another app.
        String mRoomId = qq_live_edit.getText().toString();
        SharedPreferencesUtil.setRoomId(this,mRoomId);
        if (mRoomId == null || mRoomId.length() == 0) {
            ToastUtil.makeShortText(this, "请输入企鹅房间号");
            return;
        }
        if (mRoomId.length() < 8) {
            ToastUtil.makeShortText(this, "请输入正确的企鹅房间号");
            return;
        }
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("roomId", mRoomId);
        params.put("scheduleId", scheduleId);
        AsyncHttpUtil.post("https://www.liveapp.example/m/schedule/live/bindRoom", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(ToLiveActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        ToastUtil.makeShortText(ToLiveActivity.this, getString(R.string.setting_success));
                        finish();
                    } else {
                        ToastUtil.unKnowError(ToLiveActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.unKnowError(ToLiveActivity.this);
                }
            }

        });

    }

    /**
     * Posts infoId as teamId. Parse errors are only logged, with no toast, and the dialog is
     * dismissed in both onSuccess and onFinish; the null checks cover the case where no dialog was
     * ever created.
     */
    private void LoadTeamFreeCount(boolean needProgress) {
        if (needProgress) {
            syncFreeCountDialog = CustomProgressDialog.createDialog(this, true);
            syncFreeCountDialog.setCanceledOnTouchOutside(false);
            syncFreeCountDialog.show();
        }
        RequestParams parms = new RequestParams();
        Urls.wrapRequestWithCode(parms);
        parms.put("teamId", infoId);
        AsyncHttpUtil.post("http://www.liveapp.example/m/team/setting", parms, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        // The message field is itself a JSON string, so it is parsed a second time
                        // and its "team" entry becomes teamInfo before being saved with
                        // insertOrReplace.
                        JSONObject messageObj = JSON.parseObject(data.getMessage());
                        teamInfo = JSON.parseObject(messageObj.getString("team"), TeamModel.class);
                        LeagueBiz.teamModelDao.insertOrReplace(teamInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (syncFreeCountDialog != null)
                    syncFreeCountDialog.dismiss();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(ToLiveActivity.this);
            }

            @Override
            public void onFinish() {
                if (syncFreeCountDialog != null)
                    syncFreeCountDialog.dismiss();
            }

        });
    }

    /**
     * Posts infoId as leagueId. The dialog is dismissed in onSuccess and onFailure only, as this
     * handler defines no onFinish.
     */
    private void LoadLeagueFreeCount(boolean needProgress) {
        if (needProgress) {
            syncFreeCountDialog = CustomProgressDialog.createDialog(this, true);
            syncFreeCountDialog.setCanceledOnTouchOutside(false);
            syncFreeCountDialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("leagueId", infoId);
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("http://www.liveapp.example/m/league", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            // The message is a JSON array and only its first element is used; an
                            // empty array throws here and lands in the catch, which shows the
                            // unknown-error toast.
                            league = JSON.parseObject(JSON.parseArray(message).get(0).toString(), League.class);
                            // Stamps the local save time in milliseconds before the league is
                            // stored.
                            league.setUpdateTime(System.currentTimeMillis());
                            updateLeagues(league);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.unKnowError(ToLiveActivity.this);
                }
                if (syncFreeCountDialog != null)
                    syncFreeCountDialog.dismiss();
            }

            // Failure only dismisses the dialog, with no network toast, unlike the team loader.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (syncFreeCountDialog != null)
                    syncFreeCountDialog.dismiss();
            }
        });
    }

    /**
     * A count of -1 or any positive count passes; null, 0 or any other negative value fails. For
     * example 3 gives true, -1 gives true, 0 gives false. The object read is the one chosen by
     * isLeangue.
     */
    private boolean canLive() {
        boolean canLive = false;
        if (isLeangue) {
            if (league.getFreeDetailScheduleCount() != null && (league.getFreeDetailScheduleCount() > 0 || league.getFreeDetailScheduleCount() == -1)) {
                canLive = true;
            }
        } else {
            if (teamInfo.getFreeDetailScheduleCount() != null && (teamInfo.getFreeDetailScheduleCount() > 0 || teamInfo.getFreeDetailScheduleCount() == -1)) {
                canLive = true;
            }
        }
        return canLive;
    }

    // Keeps the init flag of an already stored league when saving the fresh one
    private void updateLeagues(League league) {
        // The old row is read before insertOrReplace writes the new league, so the flag comes from
        // what was stored before this refresh; with no stored row the flag is false.
        League leagueOld = LeagueBiz.queryLeagueById(league.getLeagueId());
        if (leagueOld != null && leagueOld.getIsInit()) {
            league.setIsInit(true);
        } else {
            league.setIsInit(false);
        }
        LeagueBiz.insertOrReplace(league);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items of its own to
        // the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String itemTitle = item.getTitle().toString();
        // The up arrow finishes the activity; every selection returns true, marking it as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (getString(R.string.tx_share).equals(itemTitle)) {
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // Compares against the instance set in onCreate, so a dialog installed by another screen
        // in the meantime is left in place.
        if (Config.dialog == dialog) {
            Config.dialog = null;
        }
        super.onDestroy();
    }
}
