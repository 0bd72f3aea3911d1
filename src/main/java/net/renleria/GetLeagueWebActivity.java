/*
 * Shows a league's official-website status and lets the user buy or renew it through Alipay.
 * onCreate binds the views, reads the league id from the intent, loads the cached League row and
 * then calls fetchLeagueInfo. On success that method updates the cached row and calls
 * showOfficialWebInfo, which fills the expiry text, the URL row and the renewal hint. Tapping the
 * year_pay row runs startPayment, whose success callback returns RESULT_OK and closes the screen.
 * getResources and onConfigurationChanged hold the font scale at 1.
 */
package net.renleria;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import net.renleria.browser.WebBrowserActivity;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.manager.AlipayManager;
import net.renleria.mvp.customInteface.DoubleCallBackListener;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class GetLeagueWebActivity extends AppCompatActivity {

    public static final String payTypeWx="wx";
    public static final String payTypeAlipay="alipay";
    /**
     * Order type string taken from the enum constant's toString and passed to the payment request
     * by onClick.
     */
    public static final String orderTypeLeaguePcshow = AppUtils.OrderType.LEAGUE_PCSHOW.toString();

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.league_personurl)
    public TextView leaguePersonurl;
    @BindView(R.id.league_personurl_lay)
    public RelativeLayout leaguePersonurlLay;

    @BindView(R.id.web_state)
    public TextView mWebState;
    @BindView(R.id.year_pay)
    public LinearLayout mYearPay;
    @BindView(R.id.url_diver)
    public View mUrlDiver;
    @BindView(R.id.pay_text)
    public TextView mPayText;
    /**
     * Read from the "LeagueId" extra in onCreate, so it is 0 when the extra is absent. It is sent
     * as a string both to the league service and to the payment request.
     */
    public Long leagueId;

    /**
     * Starts as the local database copy loaded in onCreate and is replaced by the network result.
     * showOfficialWebInfo and the URL click listener read it.
     */
    public League league;

    public int pageMode=1;

    @Override
    public Resources getResources() {
        Resources res=super.getResources();
        Configuration config=res.getConfiguration();
        // Any scale other than 1, for example 1.3, is set back to 1 and written back with
        // updateConfiguration. Text therefore ignores the system font size setting, and the check
        // repeats on every call.
        if (config.fontScale!=1){//非默认值
            config.fontScale=1;
            res.updateConfiguration(config,res.getDisplayMetrics());
        }
        return res;
    }

    @OnClick(R.id.year_pay)
    public void onClick(){
        // Starts an Alipay payment with the web_subject title, the fixed price string, the
        // official-site order type and a buy count of "1".
        startPayment(payTypeAlipay,getString(R.string.web_subject),"499900",
              orderTypeLeaguePcshow,"1");
    }

    private void fetchLeagueInfo() {
        // The id is turned into a string, so a missing intent extra requests league "0".
        LeagueService.getInstance().loadLeagueInfo("" + leagueId)
                .subscribe(
                league -> {
                    // A null result skips the database update but still calls showOfficialWebInfo,
                    // which then works from the copy loaded in onCreate.
                    if (league != null) {
                        this.league = league;
                        // The fields below are copied onto the cached row only when that row
                        // exists. isManage is forced to true and updateTime is set to the current
                        // time.
                        net.renleria.live.db.League leagueDb = MatchBiz.leagueDao.load(leagueId);
                        if (null != leagueDb) {
                            leagueDb.setLeagueId(league.getLeagueId());
                            leagueDb.setIsManage(true);
                            leagueDb.setUpdateTime(System.currentTimeMillis());
                            leagueDb.setFreeDetailScheduleCount(league.getFreeDetailScheduleCount());
                            leagueDb.setFreeSimpleScheduleCount(league.getFreeSimpleScheduleCount());
                            leagueDb.setTeamCount(league.getTeamCount());
                            leagueDb.setLimitTeamCount(league.getLimitTeamCount());
                            leagueDb.setOfficialWebSiteDeadlines(league.getOfficialWebSiteDeadlines());
                        }
                        LeagueBiz.insertOrReplace(leagueDb);
                    }
                    showOfficialWebInfo();
                },
                throwable -> {
                    // On failure the views are left as they are and only a toast is shown, chosen
                    // by whether the network is reachable.
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ToastUtil.tryAgainError(this);
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                });
    }

    private void showOfficialWebInfo() {
        // Both conditions must hold. Otherwise the URL row, the divider and the pay text keep
        // their layout state.
        if (null!=league&& league.getOpenOfficialWebSite()){
            // The deadline is formatted as year-month-day, followed by the expiry suffix.
            mWebState.setText(AppUtils.ymdTimeFormat(league.getOfficialWebSiteDeadlines())+"到期");
            leaguePersonurlLay.setVisibility(View.VISIBLE);
            mUrlDiver.setVisibility(View.VISIBLE);
            leaguePersonurl.setText(getString(R.string.league_personalUrl_first)+league.getPersonalUrl());
            // The listener reads league.getPersonalUrl when tapped, so it uses whatever league
            // object the field holds at that moment.
            leaguePersonurlLay.setOnClickListener(v -> {
                startActivity(WebBrowserActivity.newIntent(GetLeagueWebActivity.this, "https://gateway.sports-app.example/official/"+league.getPersonalUrl(), 0, StringUtil.getStringId(R.string.title_activity_blog_detail)));
            });
            mPayText.setText(getString(R.string.renewal_web_hint));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the font scale before super
        // handles the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_league_web);
        ButterKnife.bind(this);
         toolbarTitle.setText(R.string.league_personalUrl);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        leagueId=getIntent().getLongExtra("LeagueId",0L);
        // This cached copy is displayed only if the network call later returns a null league.
        league = MatchBiz.leagueDao.load(leagueId);
        fetchLeagueInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // start and end events pair up.
        MobclickAgent.onPageEnd("联赛官网");
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛官网");
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    public CustomProgressDialog progressDialog;
    private void startPayment(String wake,String subject,String price,
                              String orderType,String buyCount) {
        // The dialog is kept in a field so that both payment callbacks can dismiss it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        // Passes the subject, the web_subject title again, the order type, the league id as a
        // string, the buy count and this activity as context.
        AlipayManager
                .getInstance()
                .checkPayStatisc(subject,
                       getString(R.string.web_subject),
                        orderType, ""+leagueId,buyCount,GetLeagueWebActivity.this);
        // The callbacks are registered on the AlipayManager instance after the check starts.
        // Success dismisses the dialog, returns RESULT_OK with an empty intent and finishes.
        // Failure only dismisses the dialog, so the screen stays open.
        AlipayManager.getInstance().setBackListener(new DoubleCallBackListener() {
            @Override
            public void onSucceed() {
                if (progressDialog != null)progressDialog.dismiss();
                Intent intent2=new Intent();
                setResult(RESULT_OK,intent2);
                finish();
            }
            @Override
            public void onFail() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
    }
}
