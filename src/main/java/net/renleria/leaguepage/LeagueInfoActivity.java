/*
 * Shows one league's details on a screen that is opened through startLeagueInfoActivity with a
 * LeagueDetailEntry stored in the intent extra "leagueDetail". initViews sets up the toolbar,
 * reads that extra into leagueDetail and calls fillLeagueDetail, which fills the logo, name,
 * format, intro, location and schedule. When the entry carries page data, fillLeagueDetail also
 * stores it in enrollInfo and calls fillEnrollInfo, which shows or hides six rows of enroll
 * information. A tap on the subject row opens a web page built from the league's subject. Views
 * are assigned to the public fields by LeagueInfoActivity_ViewBinding.
 */
package net.renleria.leaguepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.model.LeagueDetailEntry;
import net.renleria.model.LeagueEnrollInfoEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.LogoGlide;
import app.core.util.LocationUtils;

public class LeagueInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_info;
    }

    /**
     * Each field pair is a value TextView and its LinearLayout row; only the subject row and the
     * six enroll-info rows have their visibility changed in code, while the time, intro, location
     * and format rows keep the layout's visibility.
     */
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;

    @BindView(R.id.leagueInfo_iv_leagueLogo)
    public CircleImageView leagueInfoIvLeagueLogo;
    @BindView(R.id.leagueInfo_tv_leagueName)
    public TextView leagueInfoTvLeagueName;
    @BindView(R.id.leagueInfo_tv_subjectName)
    public TextView leagueInfoTvSubjectName;
    @BindView(R.id.leagueInfo_ll_subjectName)
    public LinearLayout leagueInfoLlSubjectName;
    @BindView(R.id.leagueInfo_tv_time)
    public TextView leagueInfoTvTime;
    @BindView(R.id.leagueInfo_ll_time)
    public LinearLayout leagueInfoLlTime;
    @BindView(R.id.leagueInfo_tv_intro)
    public TextView leagueInfoTvIntro;
    @BindView(R.id.leagueInfo_ll_intro)
    public LinearLayout leagueInfoLlIntro;
    @BindView(R.id.leagueInfo_tv_location)
    public TextView leagueInfoTvLocation;
    @BindView(R.id.leagueInfo_ll_location)
    public LinearLayout leagueInfoLlLocation;
    @BindView(R.id.leagueInfo_tv_format)
    public TextView leagueInfoTvFormat;
    @BindView(R.id.leagueInfo_ll_format)
    public LinearLayout leagueInfoLlFormat;
    @BindView(R.id.leagueInfo_tv_sponsor)
    public TextView leagueInfoTvSponsor;
    @BindView(R.id.leagueInfo_ll_sponsor)
    public LinearLayout leagueInfoLlSponsor;
    @BindView(R.id.leagueInfo_tv_contractor)
    public TextView leagueInfoTvContractor;
    @BindView(R.id.leagueInfo_ll_contractor)
    public LinearLayout leagueInfoLlContractor;
    @BindView(R.id.leagueInfo_tv_organizer)
    public TextView leagueInfoTvOrganizer;
    @BindView(R.id.leagueInfo_ll_organizer)
    public LinearLayout leagueInfoLlOrganizer;
    @BindView(R.id.leagueInfo_tv_executableUnit)
    public TextView leagueInfoTvExecutableUnit;
    @BindView(R.id.leagueInfo_ll_executableUnit)
    public LinearLayout leagueInfoLlExecutableUnit;
    @BindView(R.id.leagueInfo_tv_officialOperator)
    public TextView leagueInfoTvOfficialOperator;
    @BindView(R.id.leagueInfo_ll_officialOperator)
    public LinearLayout leagueInfoLlOfficialOperator;
    @BindView(R.id.leagueInfo_tv_patron)
    public TextView leagueInfoTvPatron;
    @BindView(R.id.leagueInfo_ll_patron)
    public LinearLayout leagueInfoLlPatron;

    /**
     * Assigned only in initViews from the "leagueDetail" extra; fillLeagueDetail and onViewClicked
     * read it.
     */
    private LeagueDetailEntry leagueDetail;

    /**
     * Assigned only from a non-null leagueDetail.getLeaguePageData(), right before fillEnrollInfo
     * runs, so fillEnrollInfo always sees a non-null value.
     */
    private LeagueEnrollInfoEntry enrollInfo;

    private void initToolbar(){
        // The visible title comes from the custom TextView, passed through LanguageUtils, while
        // the Toolbar's own title is set to empty.
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText("赛事详情"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // The back arrow closes this screen.
        baseToolbar.setNavigationOnClickListener(v -> closeOnNavigation(v));
    }

    private void closeOnNavigation(View view) {
        finish();
    }

    /**
     * No Handler is supplied for this screen.
     */
    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * The key "leagueDetail" must match the one initViews reads with getSerializableExtra, so the
     * entry is read back as a Serializable.
     */
    public static void startLeagueInfoActivity(Context mContext, LeagueDetailEntry leagueDetail){
        Intent intent = new Intent(mContext, LeagueInfoActivity.class);
        intent.putExtra("leagueDetail", leagueDetail);
        mContext.startActivity(intent);
    }

    /**
     * For each of the six fields, non-empty text is written and its row made VISIBLE; null or
     * empty text sets the row to GONE. For example, an empty sponsor hides the sponsor row while
     * the other five are decided on their own.
     */
    private void fillEnrollInfo(){
        if(!TextUtils.isEmpty(enrollInfo.getSponsor())){
            leagueInfoTvSponsor.setText(enrollInfo.getSponsor());
            leagueInfoLlSponsor.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlSponsor.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(enrollInfo.getContractor())){
            leagueInfoTvContractor.setText(enrollInfo.getContractor());
            leagueInfoLlContractor.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlContractor.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(enrollInfo.getOrganizer())){
            leagueInfoTvOrganizer.setText(enrollInfo.getOrganizer());
            leagueInfoLlOrganizer.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlOrganizer.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(enrollInfo.getExecutableUnit())){
            leagueInfoTvExecutableUnit.setText(enrollInfo.getExecutableUnit());
            leagueInfoLlExecutableUnit.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlExecutableUnit.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(enrollInfo.getOfficialOperator())){
            leagueInfoTvOfficialOperator.setText(enrollInfo.getOfficialOperator());
            leagueInfoLlOfficialOperator.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlOfficialOperator.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(enrollInfo.getPatron())){
            leagueInfoTvPatron.setText(enrollInfo.getPatron());
            leagueInfoLlPatron.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlPatron.setVisibility(View.GONE);
        }

    }

    /**
     * Requires leagueDetail to be set; the subject row is hidden when the subject name is empty.
     */
    private void fillLeagueDetail(){
        if(!TextUtils.isEmpty(leagueDetail.getSubjectName())){
            leagueInfoTvSubjectName.setText(leagueDetail.getSubjectName());
            leagueInfoLlSubjectName.setVisibility(View.VISIBLE);
        }else {
            leagueInfoLlSubjectName.setVisibility(View.GONE);
        }

        LogoGlide.league(leagueDetail.getEmblemUrl()).into(leagueInfoIvLeagueLogo);
        leagueInfoTvLeagueName.setText(leagueDetail.getLeagueName());
        // Only the exact, case-sensitive value "5VS5" becomes "5v5"; any other non-empty value,
        // such as "5vs5", becomes "3v3", and null or empty gives the fallback text.
        leagueInfoTvFormat.setText(!TextUtils.isEmpty(leagueDetail.getLeagueFormat()) ? leagueDetail.getLeagueFormat().equals("5VS5") ? "5v5" : "3v3" : "暂无");
        leagueInfoTvIntro.setText(!TextUtils.isEmpty(leagueDetail.getIntroduction()) ? leagueDetail.getIntroduction() : "暂无简介");
        // The location is formatted from province, city and district, and an empty result falls
        // back to placeholder text.
        String location = LocationUtils.locationFormat(leagueDetail.getProvince(), leagueDetail.getCity(), leagueDetail.getDistrict());
        leagueInfoTvLocation.setText(TextUtils.isEmpty(location) ? "未设置" : location);

        // Both ends of the schedule must be non-empty, or else the fallback text is shown.
        if(!TextUtils.isEmpty(leagueDetail.getScheduleStartTime()) && !TextUtils.isEmpty(leagueDetail.getScheduleEndTime())){
            // The formatter is chosen for both ends together: only when both strings contain "-"
            // is ymdDianFormat used, so a start with "-" and an end without one sends both through
            // ymdEngFormat.
            if(leagueDetail.getScheduleStartTime().contains("-") && leagueDetail.getScheduleEndTime().contains("-")){
                leagueInfoTvTime.setText(AppUtils.ymdDianFormat(leagueDetail.getScheduleStartTime()) + " - " + AppUtils.ymdDianFormat(leagueDetail.getScheduleEndTime()));
            }else {
                leagueInfoTvTime.setText(AppUtils.ymdEngFormat(leagueDetail.getScheduleStartTime()) + " - " + AppUtils.ymdEngFormat(leagueDetail.getScheduleEndTime()));
            }
        }else {
            leagueInfoTvTime.setText("暂无");
        }

        // Without page data fillEnrollInfo is skipped and the six enroll rows keep their layout
        // visibility.
        if(leagueDetail.getLeaguePageData() != null){
            enrollInfo = leagueDetail.getLeaguePageData();
            fillEnrollInfo();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initToolbar();
        // Even with a non-null intent the extra can be missing, in which case leagueDetail is null
        // when fillLeagueDetail runs.
        if(getIntent() != null){
            leagueDetail = (LeagueDetailEntry) getIntent().getSerializableExtra("leagueDetail");
            fillLeagueDetail();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The status bar is colored white to match the white toolbar background set in
        // initToolbar.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Reached through the binding's debouncing listener; the AppUtils.isFastDoubleClick check
     * below drops rapid repeated taps on top of that.
     */
    @OnClick(R.id.leagueInfo_ll_subjectName)
    public void onViewClicked() {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        // When there is no subject, tapping the row does nothing.
        if(TextUtils.isEmpty(leagueDetail.getSubject())){
            return;
        }

        // The page URL is the subject appended to UrlConstants.SUBJECT_URL_PREFIX.
        WebBrowserStaticActivity.startWeb(this, UrlConstants.SUBJECT_URL_PREFIX + leagueDetail.getSubject(), 2);
    }
}
