/*
 * Builds a full-width bottom sheet that shows one league's details. The constructor reads the
 * league, the season and the entry times from the model. It fills each text view, using a
 * placeholder when data is missing, then loads the emblem and sets size, focus and animation.
 * showPopupWindow works as a toggle, and the dismiss listener undoes the dim on every close path.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.model.LeagueInfoModel;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;

/**
 * Bottom sheet that shows one league's details from a LeagueInfoModel. It dims the host activity
 * to 0.7 alpha when shown and puts it back to 1 on dismiss.
 */
public class LeagueInfoPopWindow extends PopupWindow {

    private final Activity activity;

    /**
     * The model and its league must be non-null; season may be null. Dimming happens when the
     * window is shown, not here in the constructor.
     */
    public LeagueInfoPopWindow(final Activity activity,LeagueInfoModel competitionModel) {
        this.activity = activity;
        LeagueInfoModel leagueInfoModel = competitionModel;
        League league = leagueInfoModel.getLeague();
        Season season  = leagueInfoModel.getSeason();
        String entryStartTime = leagueInfoModel.getEntryStartTime();
        String entryEndTime = leagueInfoModel.getEntryEndTime();

        //设置contentView
        LayoutInflater inflater = (LayoutInflater) (activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are ignored. The popup's size
        // comes only from setWidth and setHeight below.
        final View contentView = inflater.inflate(R.layout.league_info_dialog, null);
        final int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);

        CircleImageView icon =  contentView.findViewById(R.id.league_icon);
        TextView leagueName = contentView.findViewById(R.id.league_name);
        TextView scheduleTime = contentView.findViewById(R.id.league_schedule_time);
        TextView signUpTime = contentView.findViewById(R.id.league_sign_up_time);
        TextView place = contentView.findViewById(R.id.league_place);
        TextView format = contentView.findViewById(R.id.league_format);
        TextView sponsor = contentView.findViewById(R.id.league_sponsor);
        TextView tip = contentView.findViewById(R.id.league_tips);
        leagueName.setText(league.getLeagueShortName());
        // Only the exact string 5VS5 maps to 5v5. Any other non-empty format, such as 3VS3 or
        // 5vs5, shows 3v3, and a null or empty format shows the placeholder.
        format.setText(!TextUtils.isEmpty(league.getLeagueFormat()) ? league.getLeagueFormat().equals("5VS5") ? "5v5" : "3v3" : "暂无");
        tip.setText(!TextUtils.isEmpty(league.getIntroduction()) ? league.getIntroduction() : "暂无简介");
        // Season may be null. A null season and an empty sponsor both fall back to the unset
        // placeholder.
        if (season != null && !TextUtils.isEmpty(season.getZhubanfang())) {
            sponsor.setText(season.getZhubanfang());
        } else {
            sponsor.setText("未设置");
        }
        // Joins at most two of province, city and district. When province equals city, city plus
        // district is shown: A, A, B gives "A B". When they differ, the district is dropped: P, C,
        // D gives "P C". These checks test only for null, so an empty province still takes this
        // branch.
        if (league.getProvince() != null) {
            if (league.getCity() != null) {
                if (league.getProvince().equals(league.getCity())) {
                    place.setText(league.getCity() + " " + (TextUtils.isEmpty(league.getDistrict()) ? "" : league.getDistrict()));
                }
                else {
                    place.setText( league.getProvince() + " "  + league.getCity());
                }
            }
            else if(league.getDistrict() != null) {
                place.setText( league.getProvince() + " "  + league.getDistrict());
            }
            else {
                place.setText(league.getProvince());
            }
        }
        else if (league.getCity() != null) {
            if (league.getDistrict() != null) {
                place.setText(league.getCity() + " "  + league.getDistrict());
            }
            else {
                place.setText(league.getCity());
            }

        }
        else {
            // With neither province nor city, the district alone is shown, or the placeholder when
            // it is null.
            place.setText(league.getDistrict() != null ? league.getDistrict() : "未设置");
        }

        String scheduleStartTime = league.getScheduleStartTime();
        String scheduleEndTime = league.getScheduleEndTime();

        // Both ends must be non-empty; otherwise the placeholder replaces the whole range rather
        // than showing half of one.
        if (TextUtils.isEmpty(scheduleStartTime) || TextUtils.isEmpty(scheduleEndTime)) {
            scheduleTime.setText("暂无");
        }
        else {
            // Both strings go through ymdDianFormat only when each contains a dash. If either
            // lacks one, both go through ymdEngFormat, so the two ends always share one formatter.
            if (scheduleStartTime.contains("-") && scheduleEndTime.contains("-")) {
                scheduleTime.setText(AppUtils.ymdDianFormat(scheduleStartTime) + " - " + AppUtils.ymdDianFormat(scheduleEndTime));
            }
            else {
                scheduleTime.setText(AppUtils.ymdEngFormat(scheduleStartTime) + " - " + AppUtils.ymdEngFormat(scheduleEndTime));
            }
        }

        // Same rules as the schedule range, applied to the entry times taken from the model.
        if (TextUtils.isEmpty(entryStartTime) || TextUtils.isEmpty(entryEndTime)) {
            signUpTime.setText("暂无");
        }
        else {
            if (entryStartTime.contains("-") && entryEndTime.contains("-")) {
                signUpTime.setText(AppUtils.ymdDianFormat(entryStartTime) + " - " + AppUtils.ymdDianFormat(entryEndTime));
            }
            else {
                signUpTime.setText(AppUtils.ymdEngFormat(entryStartTime) + " - " + AppUtils.ymdEngFormat(entryEndTime));
            }
        }

        LogoGlide.league(league.getEmblemUrl()).into(icon);
        //设置弹出窗体的宽
        this.setWidth(screenWidth);
        // Height is 70 percent of the app height from XPopupUtils; for example, 2000 px gives 1400
        // px.
        this.setHeight((int) (XPopupUtils.getAppHeight(activity) * 0.7));
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable, this lets a tap outside or the back key dismiss the sheet,
        // which fires the alpha restore.
        this.setOutsideTouchable(true);

        //关闭时恢复背景透明度
        this.setOnDismissListener(() -> setWindowAlpha(activity, 1f));
        this.update();
        // PopupWindow relies on a non-null background for outside-touch dismissal on some platform
        // releases. An empty BitmapDrawable supplies one that draws nothing.
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow的进入动画
        this.setAnimationStyle(R.style.PopInFromBottom);
    }

    /**
     * Alpha applies to the whole activity window, 0.0 to 1.0. It is 0.7 while this popup is shown
     * and 1 to restore.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Calling this while the sheet is shown dismisses it instead. The view supplies only the
     * window token. The dim is applied before showAtLocation.
     */
    public void showPopupWindow(View view) {
        //判断是否显示
        if (!this.isShowing()) {
            //背景变暗
            setWindowAlpha(activity, 0.7f);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }




}
