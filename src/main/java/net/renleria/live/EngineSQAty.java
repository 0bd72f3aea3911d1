/*
 * Shows a QR code that encodes a WeChat invite link for one match schedule, with a caption above
 * it. onCreate loads the schedule and its league from the local Daos stores using the "scheduleId"
 * extra. showQrPage then sets the title, hides the save button, shows the share button and draws
 * the code. buildInviteUrl and buildShareHtml fill the same OAuth template with the league, season
 * and server schedule ids. If the schedule has no server id yet, either one shows a toast,
 * finishes the activity and returns an empty string.
 */
package net.renleria.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.schedulelive.db.Daos;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.EncodingHandler;
import net.renleria.util.ToastUtil;

public class EngineSQAty extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.btnSave)
    public Button mSaveBtn;
    @BindView(R.id.btnShare)
    public Button mShareBtn;
    @BindView(R.id.ivSQ)
    public LinearLayout ivSQ;
    public Bitmap qrBitmap;
    public Schedule schedule;
    public LeagueInfo league;
    public Long scheduleId;
    /**
     * Holds the save button and then the share button, in that order. showQrPage appends both each
     * time it runs, and its index lookups rely on that order.
     */
    public List<Button> buttons = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_league_aty);
        ButterKnife.bind(this);

        this.setTitle(getString(R.string.tx_add_stuff));
        // The up arrow enabled here is handled in onOptionsItemSelected, where android.R.id.home
        // finishes the activity.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Precondition: the id must name a schedule that the scoring set-up has kept, with its
        // league (Daos).
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        schedule = Daos.scd.load(scheduleId);
        league = Daos.leagueInfoDao.load(schedule.getLeagueId());

        showQrPage();
    }

    public static Intent newIntent(Context parent, Long scheduleId) {
        Intent i = new Intent(parent, EngineSQAty.class);
        i.putExtra("scheduleId", scheduleId);
        return i;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds an anchor tag that links to the invite URL, with the quoted short league name as its
     * text. TARGET_URL is replaced before LEAGUE_ID, SEASON_ID and SCHEDULE_ID so that the
     * placeholders it brings in are filled afterwards.
     */
    private String buildShareHtml() {
        String partHtml = "<a href=\"https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=exampleState#wechat_redirect\">LEAGUE_NAME联赛工作人员入口</a>";//APPID/WEB_ROOT/INFO_TYPE

        String needHref = partHtml.replace("APPID", "YOUR_WECHAT_APP_ID")
                .replace("WEB_ROOT", "www.sports-league.example")
                .replace("INFO_TYPE", "1")
                .replace("TARGET_URL", "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID")
                .replace("LEAGUE_ID", "" + schedule.getLeagueId())
                .replace("SEASON_ID", "" + schedule.getSeasonId());

        // Maps the local schedule id to the server's id; null means the schedule has not been
        // synced with the server.
        Long tempId = MatchBiz.getServerScheduleId(scheduleId);
        if (null == tempId) {
            ToastUtil.makeShortText(this, this.getString(R.string.tx_schedule_out_of_sync));
            finish();
            return "";
        }
        String middle = needHref.replace("SCHEDULE_ID", "" + tempId);

        // The double quotes end up inside the link text, not inside the href attribute.
        String leagueNAme = "\"" + league.getLeagueShortName() + "\"";
        return middle.replace("LEAGUE_NAME", leagueNAme);
    }

    /**
     * Example: league 5, season 2 and server schedule 88 give the redirect segment
     * __wx__inviteEngine__5__2__88.
     */
    private String buildInviteUrl() {

        String partStr = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=exampleState#wechat_redirect";//APPID/WEB_ROOT/INFO_TYPE

        partStr = partStr.replace("APPID", "YOUR_WECHAT_APP_ID")
                .replace("WEB_ROOT", "www.sports-league.example")
                .replace("INFO_TYPE", "1")
                .replace("TARGET_URL", "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID")
                .replace("LEAGUE_ID", "" + schedule.getLeagueId())
                .replace("SEASON_ID", "" + schedule.getSeasonId());
        Long tempId = MatchBiz.getServerScheduleId(scheduleId);
        if (null == tempId) {
            ToastUtil.makeShortText(this, EngineSQAty.this.getString(R.string.tx_schedule_out_of_sync));
            finish();
            return "";
        }
        return partStr.replace("SCHEDULE_ID", "" + tempId);


    }

    /**
     * The caption is added before the image so that it appears above the code in ivSQ. Both adds
     * come after the encode, so a WriterException is only logged and ivSQ stays empty.
     */
    private void showQrCode() {
        int view_length = 600;

        try {
            qrBitmap = EncodingHandler.createQRCode(buildInviteUrl(), view_length);
            ImageView imageView = new ImageView(this);
            imageView.setPadding(40, 20, 40, 20);
            imageView.setImageBitmap(qrBitmap);


            TextView textView = new TextView(this);

            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            textView.setPadding(0, 30, 0, 0);
            textView.setTextSize(14);
            textView.setTextColor(this.getResources().getColor(R.color.text_gray));
            textView.setText(this.getString(R.string.tx_SQ_joinLeague));
            ivSQ.addView(textView);
            ivSQ.addView(imageView);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void showQrPage() {
        tvTitle.setText(R.string.tx_wx_scan_to_join);
        buttons.add(mSaveBtn);
        buttons.add(mShareBtn);
        buttons.get(0).setVisibility(View.GONE);
        buttons.get(1).setVisibility(View.VISIBLE);
        showQrCode();

    }


    @OnClick(R.id.btnShare)
    public void shareSQ() {
        buildShareHtml();
    }

}
