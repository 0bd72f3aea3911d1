/*
 * Draws one round of a playoff bracket as encounter views, each with two team names, logos and a
 * score from one group's bound schedules. configure turns the item type into a group count, text
 * and logo sizes, and a mode that sends encounters to the top row, the bottom row or one centered
 * view. The set-data methods then inflate one view per group through the add methods, which size
 * it with applyEncounterLayout and fill it with bindEncounter. configure runs first on each bind
 * because those sizes and modes are shared fields, and the team view fields end up pointing at the
 * last encounter added.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.manager.EncounterManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.view.CircleImageView;

public class MoreTeamViewHolder extends BaseViewHolder {

    /**
     * Sizes and modes written by configure for the current item type; logoSize and maxNameWidth
     * are in pixels, textSize in sp.
     */
    public int logoSize;
    public int textSize;
    public int maxNameWidth;
    public int groupCount;
    public int itemType;
    /**
     * splitMode picks the top row (true) over the bottom row (false) for multi-group rounds;
     * singleMode overrides both and uses the centered layout with the first group.
     */
    public boolean splitMode;
    public boolean singleMode;
    public LinearLayout scoreLayout;
    public LinearLayout topLayout;
    public LinearLayout centerLayout;
    public LinearLayout bottomLayout;

    /**
     * Point at the views of the most recently inflated encounter; each add method overwrites them.
     */
    public TextView homeTeamName;
    public TextView awayTeamName;
    public CircleImageView homeTeamLogo;
    public CircleImageView awayTeamLogo;

    public MoreTeamViewHolder(View view) {
        super(view);
        topLayout = (LinearLayout) view.findViewById(R.id.ll_encounter_top_layout);
        centerLayout = (LinearLayout) view.findViewById(R.id.ll_encounter_center_layout);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_encounter_bottom_layout);
    }

    /**
     * Binds a round and makes each encounter clickable, opening its schedules through
     * EncounterManager with the group's id plus the given playoff index, plan id, playoff number
     * and team count. Only the container for the chosen mode is cleared, so the other containers
     * keep whatever views they held.
     */
    public void moreTeamSetData(Context context, int playOffIndex, AgainistPlanModel plan,
                                String againistPlanId, String playoffNum, String teamCount) {
        itemType = plan.getItemType();

        // Must come before the branches, which read the modes, groupCount and sizes it sets.
        configure(context);

        if (splitMode && !singleMode) {

            topLayout.removeAllViews();

            // One weight-1 params object is shared by every encounter so they take equal shares of
            // the container; one logo params object sizes both logos of every encounter and
            // centers them horizontally.
            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.weight = 1;

            RelativeLayout.LayoutParams logoParams =
                    new RelativeLayout.LayoutParams(logoSize, logoSize);
            logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (!CollectionUtil.isEmpty(plan.getAgGroupList())) {
                // Expects at least groupCount groups, since get(i) is not bounds-checked; null
                // groups are skipped, so the row then holds fewer encounters.
                for (int i = 0; i < groupCount; i++) {
                    if (plan.getAgGroupList().get(i) == null)
                        continue;
                    final List<Schedule> items = plan.getAgGroupList().get(i).getBindSchedules();
                    // Held in final locals so this encounter's click lambda keeps its own group's
                    // schedules and id.
                    final String groupId =
                            plan.getAgGroupList().get(i).getAgainstGroupId() + "";

                    View view1 = addUpEncounter(context, containerParams, logoParams, items);

                    view1.setOnClickListener(v -> {
                        EncounterManager.getInstance().startAtActivity(items,playOffIndex,groupId,againistPlanId,playoffNum,teamCount,context);
                    });
                }
            }

        } else if (!splitMode && !singleMode) {

            // Item types 5, 6 and 7 land here and fill the bottom row with 1, 2 and 4 encounters.
            bottomLayout.removeAllViews();

            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.weight = 1;

            RelativeLayout.LayoutParams logoParams =
                    new RelativeLayout.LayoutParams(logoSize, logoSize);
            logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (!CollectionUtil.isEmpty(plan.getAgGroupList())) {
                for (int i = 0; i < groupCount; i++) {
                    if (plan.getAgGroupList().get(i) == null)
                        continue;
                    final List<Schedule> items = plan.getAgGroupList().get(i).getBindSchedules();
                    final String groupId =
                            plan.getAgGroupList().get(i).getAgainstGroupId() + "";

                    View view1 = addDownEncounter(context, containerParams, logoParams, items);

                    view1.setOnClickListener(v -> {
                        EncounterManager.getInstance().startAtActivity(items,playOffIndex,groupId,againistPlanId,playoffNum,teamCount,context);
                    });
                }
            }

        } else if (!CollectionUtil.isEmpty(plan.getAgGroupList())
                && plan.getAgGroupList() != null) {
            // Reached when singleMode is set (item type 8) and groups exist; groupCount is then 0,
            // so the first group is shown, and the click listener goes on the whole item view.
            List<Schedule> items = plan.getAgGroupList().get(groupCount).getBindSchedules();
            String groupId = plan.getAgGroupList().get(groupCount).getAgainstGroupId() + "";

            centerLayout.removeAllViews();
            addCenterEncounter(context, items);
            itemView.setOnClickListener(v -> {
                EncounterManager.getInstance().startAtActivity(items,playOffIndex,groupId,againistPlanId,playoffNum,teamCount,context);
            });
        }
    }

    /**
     * Same layouts as moreTeamSetData but without click listeners, and it clears all three
     * containers first so a change of mode leaves no stale encounters.
     */
    public void moreTeamTreeSetData(Context context, ShowAgainstPlanModel plan) {
        itemType = plan.getItemType();

        configure(context);

        bottomLayout.removeAllViews();
        topLayout.removeAllViews();
        centerLayout.removeAllViews();

        if (splitMode && !singleMode) {

            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.weight = 1;

            RelativeLayout.LayoutParams logoParams =
                    new RelativeLayout.LayoutParams(logoSize, logoSize);
            logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (!CollectionUtil.isEmpty(plan.getAgGroupList())) {
                for (int i = 0; i < groupCount; i++) {
                    if (plan.getAgGroupList().get(i) == null)
                        continue;
                    final List<Schedule> items = plan.getAgGroupList().get(i).getBindSchedules();
                    addUpEncounter(context, containerParams, logoParams, items);
                }
            }

        } else if (!splitMode && !singleMode) {

            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.weight = 1;

            RelativeLayout.LayoutParams logoParams =
                    new RelativeLayout.LayoutParams(logoSize, logoSize);
            logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Every one of the first groupCount groups must be present and non-null here, as none
            // is skipped.
            for (int i = 0; i < groupCount; i++) {
                final List<Schedule> items = plan.getAgGroupList().get(i).getBindSchedules();
                addDownEncounter(context, containerParams, logoParams, items);
            }

        } else {
            // Covers item type 8, where groupCount is 0 and the first group is shown; the group
            // list must not be empty.
            List<Schedule> items = plan.getAgGroupList().get(groupCount).getBindSchedules();
            addCenterEncounter(context, items);
        }
    }

    @NonNull
    private View addDownEncounter(Context context, LinearLayout.LayoutParams containerParams, RelativeLayout.LayoutParams logoParams,
                                  List<Schedule> items) {
        // Inflated with no parent, so the layout's own root layout params are dropped and
        // containerParams set below decide its size.
        View view1 = LayoutInflater.from(context)
                .inflate(R.layout.down_encounter_item, null);

        homeTeamLogo = (CircleImageView) view1.findViewById(R.id.down_home_encounter_team_logo);
        homeTeamName = (TextView) view1.findViewById(R.id.down_home_encounter_team_name);
        awayTeamLogo = (CircleImageView) view1.findViewById(R.id.down_away_encounter_team_logo);
        awayTeamName = (TextView) view1.findViewById(R.id.down_away_encounter_team_name);
        scoreLayout = (LinearLayout) view1.findViewById(R.id.more_team_encounter_score);

        applyEncounterLayout(textSize, maxNameWidth, logoParams, homeTeamLogo, homeTeamName, awayTeamLogo, awayTeamName);

        bindEncounter(itemType, homeTeamLogo, homeTeamName, awayTeamLogo, awayTeamName, scoreLayout, items);

        view1.setLayoutParams(containerParams);
        // Added to the bottom row; the returned view lets the caller attach a click listener.
        bottomLayout.addView(view1);
        return view1;
    }

    @NonNull
    private View addUpEncounter(Context context, LinearLayout.LayoutParams containerParams, RelativeLayout.LayoutParams logoParams,
                                List<Schedule> items) {
        // Mirrors addDownEncounter but inflates the up layout, with its own view ids, and adds the
        // view to the top row.
        View view1 = LayoutInflater.from(context)
                .inflate(R.layout.up_encounter_item, null);

        homeTeamLogo = (CircleImageView) view1.findViewById(R.id.up_home_encounter_team_logo);
        awayTeamLogo = (CircleImageView) view1.findViewById(R.id.up_away_encounter_team_logo);
        homeTeamName = (TextView) view1.findViewById(R.id.up_home_encounter_team_name);
        awayTeamName = (TextView) view1.findViewById(R.id.up_away_encounter_team_name);
        scoreLayout = (LinearLayout) view1.findViewById(R.id.more_team_encounter_score);

        applyEncounterLayout(textSize, maxNameWidth, logoParams, homeTeamLogo, homeTeamName, awayTeamLogo, awayTeamName);

        bindEncounter(itemType, homeTeamLogo, homeTeamName, awayTeamLogo, awayTeamName, scoreLayout, items);

        view1.setLayoutParams(containerParams);
        topLayout.addView(view1);
        return view1;
    }

    private void addCenterEncounter(Context context, List<Schedule> items) {
        // Clears the center container itself, so only one centered encounter exists at a time.
        centerLayout.removeAllViews();
        LinearLayout.LayoutParams containerParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
        // The centered encounter spans the full screen width in pixels rather than matching its
        // parent.
        containerParams.width = context.getResources().getDisplayMetrics().widthPixels;

        // Logo params here are LinearLayout params centered by gravity, where the row encounters
        // use a RelativeLayout centering rule.
        LinearLayout.LayoutParams logoParams =
                new LinearLayout.LayoutParams(logoSize, logoSize);
        logoParams.gravity = Gravity.CENTER_HORIZONTAL;

        View view1 = LayoutInflater.from(context)
                .inflate(R.layout.center_encounter_item, null);

        homeTeamLogo = (CircleImageView) view1.findViewById(R.id.center_encounter_home_team_logo);
        homeTeamName = (TextView) view1.findViewById(R.id.center_encounter_home_team_name);
        awayTeamLogo = (CircleImageView) view1.findViewById(R.id.center_encounter_away_team_logo);
        awayTeamName = (TextView) view1.findViewById(R.id.center_encounter_away_team_name);
        scoreLayout = (LinearLayout) view1.findViewById(R.id.center_encounter_score);

        homeTeamName.setTextSize(textSize);
        awayTeamName.setTextSize(textSize);
        homeTeamName.setMaxWidth(maxNameWidth);
        awayTeamName.setMaxWidth(maxNameWidth);
        homeTeamLogo.setLayoutParams(logoParams);
        awayTeamLogo.setLayoutParams(logoParams);

        bindEncounter(itemType, homeTeamLogo, homeTeamName, awayTeamLogo, awayTeamName, scoreLayout, items);

        view1.setLayoutParams(containerParams);
        centerLayout.addView(view1);
    }

    // Picks group count, text size and logo size for the round given by itemType
    private void configure(Context context) {
        // Resets everything except splitMode; an item type with no case keeps the previous
        // splitMode, gets groupCount 0 and so adds no encounters.
        singleMode = false;
        groupCount = 0;
        textSize = 0;
        logoSize = 0;
        TextPaint textPaint = new TextPaint();
        // Types 0 to 2 and 7 to 5 mirror each other and differ only in row: e.g. type 1 and type 6
        // both give 2 groups, 10 sp text and 24 dp logos.
        switch (itemType) {
            case 0:
                splitMode = true;
                groupCount = 4;
                textSize = 7;
                logoSize = DisplayUtil.dip2px(context, 20f);
                break;

            case 1:
                splitMode = true;
                groupCount = 2;
                textSize = 10;
                logoSize = DisplayUtil.dip2px(context, 24f);
                break;

            case 2:
                splitMode = true;
                groupCount = 1;
                textSize = 12;
                logoSize = DisplayUtil.dip2px(context, 31f);
                break;

            case 5:
                splitMode = false;
                groupCount = 1;
                textSize = 12;
                logoSize = DisplayUtil.dip2px(context, 31f);
                break;

            case 6:
                splitMode = false;
                groupCount = 2;
                textSize = 10;
                logoSize = DisplayUtil.dip2px(context, 24f);

                break;

            case 7:
                splitMode = false;
                groupCount = 4;
                textSize = 7;
                logoSize = DisplayUtil.dip2px(context, 20f);
                break;

            case 8:
                splitMode = false;
                groupCount = 0;
                textSize = 14;
                logoSize = DisplayUtil.dip2px(context, 36f);
                // Type 8 is the only one that sets singleMode, which routes binding to the
                // centered layout.
                singleMode = true;
                break;
        }
        // maxNameWidth is the pixel width of a fixed sample string at the chosen text size, so
        // name views are never wider than that; the sp value is converted because TextPaint
        // measures in pixels.
        textPaint.setTextSize(DisplayUtil.sp2px(context, textSize));
        maxNameWidth = (int) textPaint.measureText("最长五个字");
    }

    /**
     * Sets both names to the round's text size in sp, caps their width, then gives both logos the
     * shared square params.
     */
    private void applyEncounterLayout(int textSize, int maxNameWidth, RelativeLayout.LayoutParams logoParams, CircleImageView homeTeamLogo, TextView homeTeamName, CircleImageView awayTeamLogo, TextView awayTeamName) {
        homeTeamName.setTextSize(textSize);
        homeTeamName.setMaxWidth(maxNameWidth);
        awayTeamName.setMaxWidth(maxNameWidth);
        awayTeamName.setTextSize(textSize);
        homeTeamLogo.setLayoutParams(logoParams);
        awayTeamLogo.setLayoutParams(logoParams);
    }


    /**
     * Names and logos come from the first schedule only, while EncounterManager draws the score
     * from the whole list. With no schedules, or a null first one, both names are blanked and null
     * logo URLs are still passed to loadBitmap.
     */
    private void bindEncounter(int itemType, CircleImageView homeTeamLogo, TextView homeTeamName, CircleImageView awayTeamLogo,
                               TextView awayTeamName, LinearLayout scoreLayout, List<Schedule> schedules) {
        String homeTeamLogoUrl = null;
        String awayTeamLogoUrl = null;
        if (!CollectionUtil.isEmpty(schedules)) {
            Schedule schedule = schedules.get(0);
            if (schedule != null) {
                homeTeamName.setText(schedule.getHomeTeamName());
                awayTeamName.setText(schedule.getAwayTeamName());

                // Each logo URL is a fixed prefix joined to the schedule's logo path.
                homeTeamLogoUrl = "https://api.example/official/140_" + schedule.getHomeTeamLogoUrl();

                awayTeamLogoUrl = "https://api.example/official/140_" + schedule.getAwayTeamLogoUrl();
            } else {
                homeTeamName.setText("");
                awayTeamName.setText("");
            }
            EncounterManager.getInstance().showScheduleScore(itemType, schedules, scoreLayout);
        } else {
            homeTeamName.setText("");
            awayTeamName.setText("");
        }
        EncounterManager.getInstance().loadBitmap(homeTeamLogoUrl, awayTeamLogoUrl, homeTeamLogo, awayTeamLogo);
    }
}
