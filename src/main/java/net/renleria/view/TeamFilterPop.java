/*
 * Drop-down filter panel for a team that lets the user pick either a competition, with an optional
 * season and stage, or a mini match, and hands the result to abstract callbacks. onCreate binds
 * the views and wires the taps. Picking a competition in ChooseCompPop sends a TeamService request
 * whose reply fills the season row, and a season tap fills the stage row from that season. The
 * selected* fields hold the state that onConfirmClick reads after the panel closes, and selectType
 * decides which of the two selections is checked and which callback runs.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.teampage.dapter.FilterSeasonItemAdapter;
import net.renleria.teampage.dapter.FilterStageItemAdapter;
import net.renleria.teampage.entry.TeamFilterItemEntry;
import net.renleria.teampage.entry.TeamFilterSeasonEntry;
import net.renleria.teampage.entry.TeamFilterStageEntry;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.teampage.entry.TeamMiniMatchEntry;
import net.renleria.util.AppUtils;

import app.common.api.service.TeamService;
import app.common.language.LanguageUtils;
import net.renleria.util.CollectionUtil;

public abstract class TeamFilterPop extends PartShadowPopupView {

    /**
     * Values of selectType; TYPE_COMP is the starting mode and the mode resetFilter returns to.
     */
    private static final int TYPE_MINI_MATCH = 2;
    private static final int TYPE_COMP = 1;

    /**
     * Kept for the layout managers and for building the chooser popups.
     */
    private Context context;
    private FilterStageItemAdapter stageAdapter;
    private FilterSeasonItemAdapter seasonAdapter;
    private TextView compTypeText, miniMatchTypeText;
    private WALanguageTextView labelText, compNameText;
    private RelativeLayout chooseCompLayout;
    private ImageView compArrow;

    private LinearLayout stageLayout, seasonLayout;

    private String teamId;
    /**
     * selectedIndex holds the row last picked in whichever chooser was used. Each chooser's
     * preselected row is found from its own picked item. -1 means nothing is picked.
     */
    private int selectedIndex = -1, selectType = TYPE_COMP;//默认选择type
    /**
     * Choices offered by the two chooser popups, as given to the constructor; either may be null,
     * in which case its chooser opens with no preselected row.
     */
    private List<TeamLeagueAndCompEntry> compList;
    private List<TeamMiniMatchEntry> miniMatchList;
    private TeamLeagueAndCompEntry selectedComp;
    private TeamMiniMatchEntry selectedMiniMatch;
    /**
     * Season and stage picks apply only in comp mode; each is null or an entry from its row,
     * possibly the id -1 all entry, and both are cleared whenever a new comp is picked.
     */
    private TeamFilterSeasonEntry selectedSeason;
    private TeamFilterStageEntry selectedStage;


    /**
     * Runs after dismissal in comp mode with a non-null comp; season and stage are null when none
     * was tapped.
     */
    public abstract void confirm(TeamLeagueAndCompEntry filter1,
                                 TeamFilterSeasonEntry filter2, TeamFilterStageEntry filter3);

    /**
     * Runs after dismissal in mini-match mode, only with a non-null pick.
     */
    public abstract void confirmMiniMatch(TeamMiniMatchEntry filter);

    /**
     * Runs as soon as a comp is picked in the chooser, before its seasons have loaded.
     */
    public abstract void updateCompName(TeamLeagueAndCompEntry filter1);

    public abstract void updateMiniMatchName(TeamMiniMatchEntry filter);


    public TeamFilterPop
            (@NonNull Context context, String teamId, List<TeamLeagueAndCompEntry> data, List<TeamMiniMatchEntry> miniMatchEntries) {
        super(context);
        this.context = context;
        this.teamId = teamId;
        compList = data;
        miniMatchList = miniMatchEntries;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_team_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        compTypeText = findViewById(R.id.mTvTypeComp);
        miniMatchTypeText = findViewById(R.id.mTvTypeMiniMatch);
        labelText = findViewById(R.id.mTvLabel);
        chooseCompLayout = findViewById(R.id.mRelChooseComp);
        compArrow = findViewById(R.id.mIvArrowRight);
        compNameText = findViewById(R.id.mTvCompName);
        RecyclerView seasonRecyclerView = findViewById(R.id.mSeasonRecyclerView);
        seasonLayout = findViewById(R.id.mLlSeason);
        stageLayout = findViewById(R.id.mLlStage);
        RecyclerView stageRecyclerView = findViewById(R.id.mStageRecyclerView);

        // Both rows scroll sideways and start empty; they are filled only by the filter reply and
        // by season taps.
        stageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stageRecyclerView.setAdapter(stageAdapter = new FilterStageItemAdapter(new ArrayList<>()));
        stageAdapter.setOnItemClickListener((adapter, view, position) -> onStageClick(adapter, view, position));

        seasonRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        seasonRecyclerView.setAdapter(seasonAdapter = new FilterSeasonItemAdapter(new ArrayList<>()));
        seasonAdapter.setOnItemClickListener((adapter, view, position) -> onSeasonClick(adapter, view, position));

        compTypeText.setOnClickListener(this::selectCompType);
        miniMatchTypeText.setOnClickListener(this::selectMiniMatchType);
        chooseCompLayout.setOnClickListener(this::onChooseClick);
        findViewById(R.id.mTvReset).setOnClickListener(this::onResetClick);
        findViewById(R.id.mTvConfirm).setOnClickListener(this::onConfirmButtonClick);
    }

    /**
     * Requests the seasons for the picked comp; a failure is only printed, so the season row keeps
     * whatever it showed before.
     */
    private void loadTeamFilter(String compId, String compType) {
        TeamService.getInstance().getTeamFilterItem(teamId, compId, compType)
                .subscribe(this::onFilterItemsLoaded, Throwable::printStackTrace);
    }

    private void onFilterItemsLoaded(RestCodeResponse response) {
        // A reply with a code other than 200, or with no data, leaves both rows untouched.
        if (response.getCode() == 200 && response.getData() != null) {
            if (!CollectionUtil.isEmpty(((TeamFilterItemEntry) response.getData()).getSeasons())) {
                List<TeamFilterSeasonEntry> list = ((TeamFilterItemEntry) response.getData()).getSeasons();
                // Inserts an all season with id -1 at position 0 of the reply's own list, so 3
                // seasons from the server show as 4 chips.
                list.add(0, new TeamFilterSeasonEntry(-1L, LanguageUtils.handleLanguageText(R.string.tx_all), null));
                seasonAdapter.setList(list);
                seasonLayout.setVisibility(View.VISIBLE);
            } else {
                // No seasons means no stages either, so both rows are hidden.
                seasonLayout.setVisibility(View.GONE);
                stageLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onStageClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // Highlights the tapped chip, then records it; position 0 is the added all entry with id
        // -1.
        stageAdapter.update(position);
        selectedStage = stageAdapter.getItem(position);
    }

    private void onSeasonClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        seasonAdapter.update(position);
        selectedSeason = seasonAdapter.getItem(position);
        // A new season makes any stage picked under the previous one invalid, so the stage pick
        // and its highlight are cleared before the stage row is rebuilt.
        selectedStage = null;
        stageAdapter.update(-1);
        if (!CollectionUtil.isEmpty(selectedSeason.getStages())) {
            // copy so the season's own list does not collect an extra "all" entry on every click
            List<TeamFilterStageEntry> list = new ArrayList<>(selectedSeason.getStages());
            // E.g. a season with 2 stages gives a row of 3 chips, with the id -1 all entry first.
            list.add(0, new TeamFilterStageEntry(-1L, LanguageUtils.handleLanguageText(R.string.tx_all)));
            stageAdapter.setList(list);
            stageLayout.setVisibility(View.VISIBLE);
        } else {
            stageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to comp mode and restyles the chooser row to its empty prompt; only the look and
     * selectType change, and the earlier picks stay as they were.
     */
    private void selectCompType(View tv) {
        selectType = TYPE_COMP;
        compTypeText.setTextColor(AppUtils.getColor(R.color.color_FF6221));
        compTypeText.setBackgroundResource(R.drawable.shape_fff2ee_2);
        miniMatchTypeText.setTextColor(AppUtils.getColor(R.color.color_111111));
        miniMatchTypeText.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        labelText.setLanguageText("赛事");
        compNameText.setLanguageText("请选择赛事");
        compNameText.setTextColor(AppUtils.getColor(R.color.color_999999));
        chooseCompLayout.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        compArrow.setImageResource(R.drawable.icon_arrow_right_small_grey);

    }

    /**
     * Mirror of selectCompType for mini-match mode, with the mini-match label and prompt.
     */
    private void selectMiniMatchType(View tv) {
        selectType = TYPE_MINI_MATCH;
        miniMatchTypeText.setTextColor(AppUtils.getColor(R.color.color_FF6221));
        miniMatchTypeText.setBackgroundResource(R.drawable.shape_fff2ee_2);
        compTypeText.setTextColor(AppUtils.getColor(R.color.color_111111));
        compTypeText.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        labelText.setLanguageText("约战");
        compNameText.setLanguageText("请选择约战");
        compNameText.setTextColor(AppUtils.getColor(R.color.color_999999));
        chooseCompLayout.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        compArrow.setImageResource(R.drawable.icon_arrow_right_small_grey);

    }

    private void onChooseClick(View layout) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // Any selectType other than TYPE_MINI_MATCH opens the comp chooser.
        if (selectType == TYPE_MINI_MATCH) {
            showMiniMatchChooser();
        } else {
            showCompChooser();
        }
    }

    private void onResetClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        resetFilter();
    }

    private void onConfirmButtonClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // The selection is checked only once the panel has closed, inside the runnable given to
        // dismissWith.
        dismissWith(this::onConfirmClick);
    }

    private void onConfirmClick() {
        // Mini-match mode needs only a picked mini match; comp mode needs a comp, and a null
        // season or stage is passed on as it is.
        if (selectType == TYPE_MINI_MATCH) {
            if (selectedMiniMatch == null) {
                ToastUtils.show("请选择约战");
            } else {
                confirmMiniMatch(selectedMiniMatch);
            }
        } else {
            if (selectedComp == null) {
                ToastUtils.show("请选择赛事");
            } else {
                confirm(selectedComp, selectedSeason, selectedStage);
            }
        }

    }

    /**
     * Returns to comp mode with neither type tab highlighted, clears the comp, season and stage
     * picks, and empties and hides both rows; selectedMiniMatch is left as it was.
     */
    private void resetFilter() {
        selectType = TYPE_COMP;
        compTypeText.setTextColor(AppUtils.getColor(R.color.color_111111));
        compTypeText.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        miniMatchTypeText.setTextColor(AppUtils.getColor(R.color.color_111111));
        miniMatchTypeText.setBackgroundResource(R.drawable.shape_f7f7f7_2);

        labelText.setLanguageText("赛事");
        selectedIndex = -1;
        selectedComp = null;
        compNameText.setLanguageText("请选择赛事");
        compNameText.setTextColor(AppUtils.getColor(R.color.color_999999));
        chooseCompLayout.setBackgroundResource(R.drawable.shape_f7f7f7_2);
        compArrow.setImageResource(R.drawable.icon_arrow_right_small_grey);

        selectedStage = null;
        stageAdapter.update(-1);
        // The adapters' lists are cleared in place, so notifyDataSetChanged is needed before the
        // rows redraw.
        stageAdapter.getData().clear();
        stageAdapter.notifyDataSetChanged();
        stageLayout.setVisibility(View.GONE);
        selectedSeason = null;
        seasonAdapter.update(-1);
        seasonAdapter.getData().clear();
        seasonAdapter.notifyDataSetChanged();
        seasonLayout.setVisibility(View.GONE);

    }

    /**
     * Opens ChooseMiniMatchPop over this panel; its itemClick writes back into this panel's fields
     * and chooser row.
     */
    private void showMiniMatchChooser() {
        XPopup.Builder builder = new XPopup.Builder(context);
        // indexOf gives -1 before any pick, because null matches only a null element, and -1 is
        // also passed when the list itself is null.
        builder.asCustom(new ChooseMiniMatchPop(context, miniMatchList,
                miniMatchList == null ? -1 : miniMatchList.indexOf(selectedMiniMatch)) {
            @Override
            public void itemClick(TeamMiniMatchEntry item, int position) {
                TeamFilterPop.this.selectedIndex = position;
                TeamFilterPop.this.selectedMiniMatch = item;

                TeamFilterPop.this.compNameText.setText(item.getTopic());
                TeamFilterPop.this.compNameText.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                TeamFilterPop.this.chooseCompLayout.setBackgroundResource(R.drawable.shape_fff2ee_2);
                TeamFilterPop.this.compArrow.setImageResource(R.drawable.icon_arrow_right_small_theme);
                // Lets the subclass react at pick time, before any confirm.
                TeamFilterPop.this.updateMiniMatchName(item);

            }
        }).show();
    }

    private void showCompChooser() {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.asCustom(new ChooseCompPop(context, compList,
                compList == null ? -1 : compList.indexOf(selectedComp)) {
            @Override
            public void itemClick(TeamLeagueAndCompEntry item, int position) {
                TeamFilterPop.this.selectedIndex = position;
                TeamFilterPop.this.selectedComp = item;
                // A new comp has its own seasons, so earlier season and stage picks and highlights
                // are dropped and the stage row is hidden; the season row stays until the reply
                // replaces or hides it.
                TeamFilterPop.this.selectedSeason = null;
                TeamFilterPop.this.selectedStage = null;
                TeamFilterPop.this.seasonAdapter.update(-1);
                TeamFilterPop.this.stageAdapter.update(-1);
                TeamFilterPop.this.stageLayout.setVisibility(View.GONE);

                TeamFilterPop.this.compNameText.setText(item.getName());
                TeamFilterPop.this.compNameText.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                TeamFilterPop.this.chooseCompLayout.setBackgroundResource(R.drawable.shape_fff2ee_2);
                TeamFilterPop.this.compArrow.setImageResource(R.drawable.icon_arrow_right_small_theme);
                TeamFilterPop.this.updateCompName(item);

                // Id and type go to the request as strings, e.g. id 15 and type 1 become "15" and
                // "1".
                loadTeamFilter(String.valueOf(item.getId()), String.valueOf(item.getType()));
            }
        }).show();

    }


}
