/*
 * Shows a bottom popup describing one league from a LeagueInfoModel: emblem, name, format,
 * introduction, sponsor, location and the schedule and entry date ranges. Any empty value shows a
 * fixed placeholder text instead. A topic row appears only when both subjectId and subjectName are
 * set; tapping it closes the popup and then opens a web page for that subject. Each date range is
 * formatted with one of two AppUtils formats, chosen by whether both ends contain a hyphen.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.model.LeagueInfoModel;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.RenleriaNameFormatUtil;

public class LeagueInfoPop extends BottomPopupView {
    public LeagueInfoModel model;
    public Context context;
    public String subjectId;//专题id
    public String subjectName;//专题名称

    public LeagueInfoPop(@NonNull Context context, LeagueInfoModel model, String subjectId, String subjectName) {
        super(context);
        this.context = context;
        this.model = model;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CircleImageView leagueIcon = findViewById(R.id.league_icon);
        TextView leagueName = findViewById(R.id.league_name);
        TextView leagueScheduleTime = findViewById(R.id.league_schedule_time);
        TextView leagueSignUpTime = findViewById(R.id.league_sign_up_time);
        TextView leagueAddress = findViewById(R.id.league_place);
        TextView leagueFormat = findViewById(R.id.league_format);
        TextView leagueSponsor = findViewById(R.id.league_sponsor);
        TextView leagueTips = findViewById(R.id.league_tips);

        LinearLayout llSubjectName = findViewById(R.id.league_dialog_ll_subjectName);
        TextView tvSubjectName = findViewById(R.id.league_dialog_tv_subjectName);
        View line = findViewById(R.id.league_dialog_line);

        // Either value missing hides the row and its divider line together.
        if (TextUtils.isEmpty(subjectId) || TextUtils.isEmpty(subjectName)) {
            llSubjectName.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            tvSubjectName.setText(subjectName);
            llSubjectName.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        // dismissWith runs the page launch after the popup finishes closing; the subjectId goes
        // into the query string. A hidden row receives no taps, so the listener matters only when
        // both values are set.
        llSubjectName.setOnClickListener(v -> dismissWith(() -> WebBrowserStaticActivity.startWeb(context, "https://h5.sports.example?subjectId=" + subjectId)));

        // model.getLeague() must be non-null since it is dereferenced unchecked below; season may
        // be null and is checked before use.
        League league = model.getLeague();
        Season season = model.getSeason();
        LogoGlide.league(league.getEmblemUrl()).into(leagueIcon);
        leagueName.setText(league.getLeagueShortName());
        // Only the exact value 5VS5 shows 5v5; any other non-empty value shows 3v3, and an empty
        // one shows the placeholder.
        leagueFormat.setText(TextUtils.isEmpty(league.getLeagueFormat()) ? "暂无" : league.getLeagueFormat().equals("5VS5") ? "5v5" : "3v3");
        leagueTips.setText(!TextUtils.isEmpty(league.getIntroduction()) ? league.getIntroduction() : "暂无简介");
        // Lets a long introduction scroll inside its TextView instead of being clipped.
        leagueTips.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (season != null && !TextUtils.isEmpty(season.getZhubanfang())) {
            leagueSponsor.setText(season.getZhubanfang());
        } else {
            leagueSponsor.setText("未设置");
        }
        String location = RenleriaNameFormatUtil.locationFormat(league.getProvince(), league.getCity(), league.getDistrict());
        leagueAddress.setText(!TextUtils.isEmpty(location) ? location : "未设置");

        // Both ends are required; if either is empty the whole range shows the placeholder.
        if (!TextUtils.isEmpty(league.getScheduleStartTime()) &&
                !TextUtils.isEmpty(league.getScheduleEndTime())) {
            // ymdDianFormat is used only when both ends contain a hyphen; if either lacks one,
            // both ends go through ymdEngFormat so the range uses a single style.
            if (league.getScheduleStartTime().contains("-") &&
                    league.getScheduleEndTime().contains("-")) {
                leagueScheduleTime.setText(AppUtils.ymdDianFormat(league.getScheduleStartTime()) + " - " +
                        AppUtils.ymdDianFormat(league.getScheduleEndTime()));
            } else {
                leagueScheduleTime.setText(AppUtils.ymdEngFormat(league.getScheduleStartTime()) + " - " +
                        AppUtils.ymdEngFormat(league.getScheduleEndTime()));
            }
        } else {
            leagueScheduleTime.setText("暂无");
        }

        // Same rules as the schedule range, but the entry times come from the model rather than
        // from the league.
        if (!TextUtils.isEmpty(model.getEntryStartTime()) && !TextUtils.isEmpty(model.getEntryEndTime())) {
            if (model.getEntryStartTime().contains("-") && model.getEntryEndTime().contains("-")) {
                leagueSignUpTime.setText(AppUtils.ymdDianFormat(model.getEntryStartTime()) + " - " +
                        AppUtils.ymdDianFormat(model.getEntryEndTime()));
            } else {
                leagueSignUpTime.setText(AppUtils.ymdEngFormat(model.getEntryStartTime()) + " - " +
                        AppUtils.ymdEngFormat(model.getEntryEndTime()));
            }
        } else {
            leagueSignUpTime.setText("暂无");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.league_info_dialog;
    }
}
