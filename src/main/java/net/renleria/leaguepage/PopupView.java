/*
 * Builds a drop-down filter panel with season, stage, group and place rows, each a horizontal list
 * whose item 0 stands for every entry, and turns the user's picks into comma-separated id strings.
 * getFilterList fetches the options from StageService, fills the entry lists, and passes them to
 * bindFilterData to set up each row's adapter and click handling. It then opens the popup if none
 * is showing. Season and stage clicks can call getFilterList again to narrow the rows below them,
 * and the allSelected flag decides whether the stage and group rows are set up at all. Dismissal
 * animates out and then calls reLoad on the PopupViewInterface, whose owner reads the selections
 * through the getters.
 */
package net.renleria.leaguepage;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.adapter.GalleryAdapter;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.StageService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.VerticalLayoutManager;

public class PopupView {


    public LinearLayout seasonLayout;
    public LinearLayout stageLayout;
    public LinearLayout groupLayout;
    public LinearLayout placeLayout;

    public TextView seasonTitle;
    public TextView stageTitle;
    public TextView groupTitle;
    public TextView placeTitle;


    public RecyclerView seasonRecycle;
    public RecyclerView stageRecycle;
    public RecyclerView groupRecycle;
    public RecyclerView placeRecycle;

    public GalleryAdapter seasonAdapter;
    public GalleryAdapter stageAdapter;
    public GalleryAdapter groupAdapter;
    public GalleryAdapter placeAdapter;


    public View contentView;
    public Activity activity;
    public PopupWindow popupWindow;
    public TextView okButton;
    public TextView resetButton;
    /**
     * Filled only once, from the first response that carries sports centers while the place row is
     * shown; later responses leave it as is.
     */
    public List<SportsCenter> sportsCenters;
    public List<SeasonGroup> groups;
    public List<Stage> stages;
    /**
     * Built once from the first non-empty season response, with an extra entry at index 0 that the
     * season row treats as all seasons.
     */
    public List<Season> seasons;
    /**
     * 请求赛季状态
     */
    public boolean seasonsPending;
    public static final int STAGE_MODE=2;
    /**
     * These four strings hold ids joined with a trailing comma, such as "12,15,". resetSelectedIds
     * sets one to an empty string before it is rebuilt, and the ok button or a multi-season choice
     * sets the stage and group strings to null.
     */
    public String selectedSeasonIds;
    public String selectedStageIds;
    public String selectedGroupIds;
    public String selectedPlaceIds;
    public String TAG="PopupView";
    /**
     * 筛选popup是否显示
     */
    public boolean popShowing;
    /**
     * 这个高度是为了测量popup的出场和消失的动画
     */
    public int popupHeight;
    /**
     * 跟随筛选bar的y坐标
     */
    public float followViewY;
    public PopupViewInterface popupInterface;

    /**
     * Also used as the type code for the season row. Stage is 2, group 3 and place 4; the same
     * numbers are passed to each GalleryAdapter and to the id helpers below.
     */
    public static final int LEAGUE_MODE =1;
    /**
     * 是否已经选中了小组赛或淘汰赛阶段
     */
    public boolean groupStageSelected = false;


    /**
     * LEAGUE_MODE hides the place row; any other value shows it.
     */
    public int pageType;


    /**
     * pageType is assigned before initViews runs, because initViews reads it to decide whether the
     * place row is shown.
     */
    public PopupView(Activity mActivity, int mPageType){
        activity=mActivity;
        pageType=mPageType;
        initViews();
    }



    public void setFollowViewY(float mFollowViewY) {
        followViewY=mFollowViewY;
    }

    private void initViews() {

        contentView = LayoutInflater.from(activity).inflate(R.layout.choice_league_popup_layout, null);

        // Every row reuses the same item layout, so its title and list are looked up inside that
        // row's LinearLayout rather than from contentView.
        seasonLayout = (LinearLayout) contentView.findViewById(R.id.choice_league_popup_season_layout);
        seasonTitle = (TextView) seasonLayout.findViewById(R.id.tv_choice_league_item_title);
        seasonTitle.setText(StringUtil.getStringId(R.string.tx_league_season));
        seasonRecycle = (RecyclerView) seasonLayout.findViewById(R.id.choice_league_item_recycle);

        stageLayout = (LinearLayout) contentView.findViewById(R.id.choice_league_popup_stage_layout);
        stageTitle = (TextView) stageLayout.findViewById(R.id.tv_choice_league_item_title);
        stageTitle.setText(StringUtil.getStringId(R.string.text_stage));
        stageRecycle = (RecyclerView) stageLayout.findViewById(R.id.choice_league_item_recycle);


        groupLayout = (LinearLayout) contentView.findViewById(R.id.choice_league_popup_group_layout);
        groupTitle = (TextView) groupLayout.findViewById(R.id.tv_choice_league_item_title);
        groupTitle.setText(StringUtil.getStringId(R.string.label_group));
        groupRecycle = (RecyclerView) groupLayout.findViewById(R.id.choice_league_item_recycle);


        placeLayout = (LinearLayout) contentView.findViewById(R.id.choice_league_popup_place_layout);
        placeTitle = (TextView) placeLayout.findViewById(R.id.tv_choice_league_item_title);
        placeTitle.setText(StringUtil.getStringId(R.string.place));
        placeRecycle = (RecyclerView) placeLayout.findViewById(R.id.choice_league_item_recycle);

        okButton = (TextView) contentView.findViewById(R.id.ok);
        resetButton = (TextView) contentView.findViewById(R.id.reset);
        seasonRecycle.setLayoutManager(newLayoutManager());
        stageRecycle.setLayoutManager(newLayoutManager());
        groupRecycle.setLayoutManager(newLayoutManager());
        placeRecycle.setLayoutManager(newLayoutManager());


        if (pageType==LEAGUE_MODE)      placeLayout.setVisibility(View.GONE);
        else    placeLayout.setVisibility(View.VISIBLE);

        // Reset selects all seasons. That hides the stage and group rows and fills the season ids,
        // and the place ids too if that row is shown, with every entry.
        resetButton.setOnClickListener(view -> {
            seasonChoseALl();
        });
        // Returning false leaves the event unconsumed, so the click listener above still fires.
        // The pressed background is shown on ACTION_DOWN and reverted on any other action.
        resetButton.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                resetButton.setBackground(activity.getResources().getDrawable(R.drawable.concern_uploaded_press));
            } else {
                resetButton.setBackground(activity.getResources().getDrawable(R.drawable.concern_uploaded));
            }
            return false;
        });
        okButton.setOnClickListener((view) -> {
            // With two or more seasons checked, the stage and group picks no longer belong to one
            // season, so they are cleared before closing.
            if (seasonAdapter != null && seasonAdapter.getCheckItemPositions().size() >= 2) {
                selectedStageIds = null;
                selectedGroupIds = null;
            }
            popDismiss();
        });
    }


    /**
     * A fresh manager is created for each RecyclerView, since one layout manager cannot serve two
     * lists.
     */
    private LinearLayoutManager newLayoutManager() {
        LinearLayoutManager linearLayoutManager = new VerticalLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    private void measurePopupHeight() {
        // Re-measured whenever rows are shown or hidden, so the slide animations move by the
        // panel's current height.
        popupHeight = AppUtils.getViewMeasuredHeight(contentView);
    }

    /**
     * 检测是否选中了小组赛或者淘汰赛
     */
    private void checkGroupStage() {
        // Position 0, the all-stages entry, is skipped. The flag turns true at the first checked
        // stage whose match type is Group or Knockout.
        ArrayList<Integer> stageCheckIds = stageAdapter.getCheckItemPositions();
        groupStageSelected = false;
        for (Integer item : stageCheckIds) {
            if (item != 0
                    && (stages.get(item).getMatchType().equals("Group")
                    || stages.get(item).getMatchType().equals("Knockout"))) {
                groupStageSelected = true;
                break;
            }
        }
    }

    /**
     * The group adapter is rebuilt on each call because groups is replaced by every response. An
     * empty list, or one holding only the index-0 entry, hides the row.
     */
    private void groupStageAllSelected() {
        if (!allSelected){
            if (groups.size() > 1) {
                groupAdapter = new GalleryAdapter(activity, groups, true, 3);
                groupRecycle.setAdapter(groupAdapter);
                groupLayout.setVisibility(View.VISIBLE);
                groupAdapter.setOnItemClickListener((final View view, final int position) -> {
                    groupAdapter.setCheckItems(position);
                    // Picking position 0 selects every group; any other pick rebuilds the id
                    // string from all checked positions.
                    if (position != 0) {
                        ArrayList<Integer> groupCheckIds = groupAdapter.getCheckItemPositions();
                        appendSelectedIds(groupCheckIds, 3);
                    } else {
                        collectSelectedIds(groupAdapter, 3);
                    }
                });
            } else {
                groupLayout.setVisibility(View.GONE);
            }
        }

    }

    private void setupPlaceAdapter() {
        if (!CollectionUtil.isEmpty(sportsCenters)) {
            // The adapter is created once, since sportsCenters is filled only once, but its
            // listener is set again on every bind.
            if (placeAdapter == null) {
                placeAdapter = new GalleryAdapter(activity, sportsCenters, true, 4);
                placeRecycle.setAdapter(placeAdapter);
                placeLayout.setVisibility(View.VISIBLE);
            }
            placeAdapter.setOnItemClickListener((final View view, final int position) -> {
                placeAdapter.setCheckItems(position);
                if (position == 0) {
                    collectSelectedIds(placeAdapter, 4);
                } else {
                    ArrayList<Integer> placeCheckIds = placeAdapter.getCheckItemPositions();
                    appendSelectedIds(placeCheckIds, 4);

                }
            });
        } else {
            placeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 入场动画：平移并淡入
     */
    public Animation createInAnimation(Context context, int height) {
        AnimationSet inSet = new AnimationSet(context, null);
        inSet.setFillAfter(true);
        // Slides from the given y offset back to rest while fading in, both over 250 ms.
        // showPopupWindow passes -popupHeight, so the panel drops down from one panel height
        // above; fill-after keeps the end state.
        TranslateAnimation translateInAnimation = new TranslateAnimation(0.0F, 0.0F, height, 0.0F);
        translateInAnimation.setDuration(250L);
        inSet.addAnimation(translateInAnimation);
        AlphaAnimation alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaInAnimation.setDuration(250L);
        inSet.addAnimation(alphaInAnimation);
        return inSet;
    }

    /**
     * 出场动画：平移并淡出
     */
    public Animation createOutAnimation(Context context, int height) {
        AnimationSet outSet = new AnimationSet(context, null);
        outSet.setFillAfter(true);
        // Moves from rest to the given offset while fading out. popDismiss passes -popupHeight so
        // the panel slides up, and fill-after keeps it hidden until the delayed dismiss.
        TranslateAnimation translateOutAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
        translateOutAnimation.setDuration(250L);
        outSet.addAnimation(translateOutAnimation);
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaOutAnimation.setDuration(250L);
        outSet.addAnimation(alphaOutAnimation);
        return outSet;
    }

    /**
     * seasonId and stageId are sent as strings or null. A non-empty stageId marks a refresh caused
     * by a stage pick: it keeps the current stage list and only replaces the groups.
     */
    public void getFilterList(View v, Long seasonId, String leagueId, String stageId) {
        StageService.getInstance()
                .getFilterList(leagueId, (seasonId!=null ? "" + seasonId : null), (!TextUtils.isEmpty(stageId) ? "" + stageId : null))
                .subscribe((data) -> {
                    if (data != null) {
                        List<Season> seasonList = data.getSeasons();
                        // Seasons are taken only while the list is still empty, so a refresh for a
                        // chosen season does not reset the row. seasonsPending then tells
                        // bindFilterData to preselect a season.
                        if (!CollectionUtil.isEmpty(seasonList) && CollectionUtil.isEmpty(seasons)) {
                            seasonsPending = true;
                            seasons = new ArrayList();
                            seasons.addAll(seasonList);
                            seasons.add(0, new Season("全部"));
                        }
                        if (TextUtils.isEmpty(stageId)) {
                            stages = new ArrayList();
                            List<Stage> stageList = data.getStages();
                            if (!CollectionUtil.isEmpty(stageList)) {
                                stages.addAll(stageList);
                                stages.add(0, new Stage("全部"));
                            }
                        }
                        List<SeasonGroup> seasonGroupList = data.getSeasonGroups();
                        // groups is replaced on every response; when the response has none it
                        // stays empty, which later hides the group row.
                        groups = new ArrayList();
                        if (!CollectionUtil.isEmpty(seasonGroupList)) {
                            groups.addAll(seasonGroupList);
                            groups.add(0, new SeasonGroup("全部"));
                        }
                        // Places are read only while the place row is visible, so LEAGUE_MODE
                        // pages, whose place row initViews hides, skip them.
                        if (placeLayout.getVisibility() == View.VISIBLE) {
                            List<SportsCenter> sportsCenterList = data.getSportsCenter();
                            if (!CollectionUtil.isEmpty(sportsCenterList) && sportsCenters == null) {
                                sportsCenters = new ArrayList<>();
                                sportsCenters.add(0, new SportsCenter("全部"));
                                sportsCenters.addAll(sportsCenterList);
                            }
                        }
                        bindFilterData(seasonId,leagueId,stageId);

                        // A refresh triggered from inside the open popup only rebinds the rows; a
                        // window is created only when none is showing.
                        if (!popShowing)
                            showPopupWindow(v);
                    }
                }, (data) -> {
                    // A BadResponseError shows its own message; otherwise the toast depends on
                    // whether the network is reachable.
                    if (data instanceof BadResponseError) {
                        ToastUtil.makeShortText(activity, data.getMessage());
                    } else if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        ToastUtil.tryAgainError(activity);
                    } else {
                        ToastUtil.badNetWork(activity);
                    }
                });
    }

    public PopupViewInterface getInterface() {
        return popupInterface;
    }

    public String getSelectLeagueGroupIds() {
        return selectedGroupIds;
    }

    public String getSelectLeaguePlaceIds() {
        return selectedPlaceIds;
    }

    public String getSelectSeasonId() {
        return selectedSeasonIds;
    }

    public String getSelectStageIds() {
        return selectedStageIds;
    }

    public boolean isPopShow() {
        return popShowing;
    }

    public void popDismiss() {
        if (popupWindow != null) {
            popupWindow.getContentView().startAnimation(createOutAnimation(activity, -popupHeight));
            // The window is dismissed after 250 ms, the length of the out animation, so the slide
            // finishes first. reLoad then lets the owner query again with the new selections.
            popupWindow.getContentView().postDelayed(() -> {
                popupWindow.dismiss();
                if (popupInterface != null) {
                    popupInterface.reLoad();
                }
            }, 250);
        }
    }

    public boolean allSelected;


    /**
     * Sets allSelected, which stops later binds from setting up the stage and group rows, and
     * hides both rows. It fills the season id string with every season, plus the place string if
     * that row is shown, and measures the height after the rows are hidden.
     */
    public void seasonChoseALl() {
        allSelected = true;
        stageLayout.setVisibility(View.GONE);
        groupLayout.setVisibility(View.GONE);
        collectSelectedIds(seasonAdapter, LEAGUE_MODE);
        if (placeLayout.getVisibility() == View.VISIBLE)
            collectSelectedIds(placeAdapter, 4);
        measurePopupHeight();
    }

    public void setInterface(PopupViewInterface mUpdateInterface) {
        popupInterface = mUpdateInterface;
    }

    public void setPopShow(boolean isShow) {
        popShowing = isShow;
    }

    public void showPopupWindow(View v) {
        // Each call wraps the same contentView in a new window, so the rows keep their checks
        // between openings.
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // popShowing is set before showing so getFilterList does not open a second window. If
        // showAsDropDown throws, the flag is reset and no animation or callback runs.
        setPopShow(true);
        measurePopupHeight();
        try {
            popupWindow.showAsDropDown(v, 0, 0);
        } catch (Exception e) {
            setPopShow(false);
            return;
        }
        popupWindow.getContentView().startAnimation(createInAnimation(activity, -popupHeight));
        // Any dismissal clears popShowing and asks the owner to remove its shading.
        popupWindow.setOnDismissListener(() -> {
            setPopShow(false);
            if (popupInterface != null)
                popupInterface.setBackGround(false);
        });
        if (popupInterface != null)
            popupInterface.setBackGround(true);
    }

    /**
     * Does nothing while allSelected is true. An empty stageId creates a new adapter; on a
     * stage-driven refresh the existing adapter keeps its checks and only its listener is renewed
     * with the new seasonId.
     */
    private void setupStageAdapter(Long seasonId, String leagueId,String stageId) {
        if (!allSelected) {
            if (stages != null && stages.size() > 1) {
                if (TextUtils.isEmpty(stageId)) {
                    stageAdapter = new GalleryAdapter(activity, stages, true, 2);
                    stageRecycle.setAdapter(stageAdapter);
                    stageLayout.setVisibility(View.VISIBLE);
                }
                stageAdapter.setOnItemClickListener((final View view, final int position) -> {
                    stageAdapter.setCheckItems(position);
                    // A specific pick rebuilds the stage ids. If any checked stage is a group or
                    // knockout stage, groups for those stages are fetched again and the group ids
                    // reset; otherwise the group row is hidden and cleared.
                    if (position != 0) {
                        ArrayList<Integer> stageCheckIds = stageAdapter.getCheckItemPositions();
                        appendSelectedIds(stageCheckIds, 2);
                        checkGroupStage();
                        if (groupStageSelected) {
                            refreshGroupLayout();
                            getFilterList(view,seasonId,leagueId + "", selectedStageIds);
                            resetSelectedIds(3);
                        } else {
                            resetGroupSelection();
                        }
                    } else {
                        // Picking all stages selects every stage id. Groups are fetched again only
                        // when the current list has entries beyond index 0.
                        collectSelectedIds(stageAdapter, 2);
                        if (groups.size() > 1) {
                            refreshGroupLayout();
                            getFilterList(view,seasonId,leagueId + "",selectedStageIds);
                            resetSelectedIds(3);
                        } else {
                            resetGroupSelection();
                        }
                    }
                });
            } else {
                stageLayout.setVisibility(View.GONE);
                groupLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The season row is bound first because its preselection updates seasonId and allSelected,
     * which the stage and group setup then read.
     */
    private void bindFilterData(Long seasonId,String leagueId,String stageId){
        setupSeasonAdapter(seasonId,leagueId);
        if (seasonsPending){
            for (int i = 0; i < seasons.size(); i++) {
                // Only the first season whose status is "on" is preselected. If none has it,
                // nothing is checked and seasonsPending is still cleared.
                if (TextUtils.equals(seasons.get(i).getStatus(), "on")) {
                    seasons.get(i).setChoice(true);
                    seasonAdapter.setCheckItems(i);
                    seasonId = seasons.get(i).getSeasonId();
                    selectedSeasonIds = "" + seasonId;
                    allSelected = false;
                    break;
                }
            }
            seasonsPending=false;
        }
        setupStageAdapter(seasonId,leagueId,stageId);
        groupStageAllSelected();
        if (placeLayout.getVisibility() == View.VISIBLE)
            setupPlaceAdapter();
    }


    /**
     * 设置并选中赛季
     */
    private void setupSeasonAdapter(Long seasonId,String leagueId) {
        // With no seasons, or only the index-0 entry, there is nothing to filter and any open
        // window is closed.
        if (CollectionUtil.isEmpty(seasons) || seasons.size() <= 1) {
            if (popupWindow != null)
                popupWindow.dismiss();
        } else {
            if (seasonAdapter == null) {
                seasonAdapter = new GalleryAdapter(activity, seasons, true, 1);
                seasonRecycle.setAdapter(seasonAdapter);
            }
            // The listener is set on every bind so it captures the current seasonId and leagueId.
            seasonAdapter.setOnItemClickListener((final View view, final int position) -> {
                seasonAdapter.setCheckItems(position);
                if (position == 0) {
                    //选择全部
                    seasonChoseALl();
                } else {
                    //不用选择全部
                    if (seasons.get(position).isChoice()) {
                        seasons.get(position).setChoice(false);
                    } else {
                        seasons.get(position).setChoice(true);
                    }
                    // The toggled choice flag feeds updateSeasonState, which may hide the stage
                    // and group rows.
                    updateSeasonState(seasonId);

                    // With at most one season checked, the first flagged season becomes the
                    // selection and the lower rows are fetched for it. With several checked, only
                    // the id string is rebuilt: checked positions 1 and 3 give the ids of those
                    // two seasons, each followed by a comma.
                    if (seasonAdapter.getCheckItemPositions().size() <= 1) {
                        //选中其中一个赛季
                        for (Season season : seasons) {
                            if (season.isChoice()) {
                                Long currentSeasonId = season.getSeasonId();
                                selectedSeasonIds = "" + currentSeasonId;
                                getFilterList(view, currentSeasonId, leagueId + "", null);
                                break;
                            }
                        }
                    } else {
                        //选中了多个赛季
                        ArrayList<Integer> seasonCheckIds = seasonAdapter.getCheckItemPositions();
                        appendSelectedIds(seasonCheckIds, 1);
                    }
                }
            });
            updateSeasonState(seasonId);
        }
    }

    private void updateSeasonState(Long seasonId) {
        // allSelected becomes false only when all of these hold: a season id is known, fewer than
        // two positions are checked, and the list is not a single season left unflagged. Example:
        // a list of size 2, the index-0 entry plus one season whose choice flag is false, sets
        // allSelected true and hides the stage and group rows.
        if (seasonId != null && (CollectionUtil.isEmpty(seasonAdapter.getCheckItemPositions()) || seasonAdapter.getCheckItemPositions().size() < 2)
                && (CollectionUtil.isEmpty(seasons) || seasons.size() != 2 || seasons.get(1).isChoice())) {
            allSelected = false;
        } else {
            stageLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.GONE);
            allSelected = true;
        }
    }


    /**
     * Clears the adapter's checks and resets the id string, then joins every non-null, non-zero id
     * with a trailing comma; seasons with ids 5 and 7 give "5,7,". A null adapter only skips the
     * clearing.
     */
    private void collectSelectedIds(GalleryAdapter adapter, int type) {
        clearAdapterChecks(adapter);
        resetSelectedIds(type);

        switch (type) {
            case LEAGUE_MODE:
                if (!CollectionUtil.isEmpty(seasons)) {
                    for (Season s : seasons) {
                        // Entries with a null id keep their choice flag; every other season is
                        // unflagged before its id is added.
                        if (s.getSeasonId() == null) continue;
                        s.setChoice(false);
                        if (s.getSeasonId() != null && null != s.getSeasonId() && 0L != s.getSeasonId()) {
                            selectedSeasonIds += s.getSeasonId() + ",";
                        }
                    }
                    // Selecting the whole season list drops any stage and group narrowing.
                    if (seasons.size() > 1) {
                        selectedStageIds = null;
                        selectedGroupIds = null;
                    }

                }
                break;
            case STAGE_MODE:
                if (!CollectionUtil.isEmpty(stages)) {
                    for (Stage stage : stages) {
                        if (stage.getStageId() != null && null != stage.getStageId() && 0L != stage.getStageId()) {
                            selectedStageIds += stage.getStageId() + ",";
                        }
                    }
                }
                break;
            case 3:
                if (!CollectionUtil.isEmpty(groups)) {
                    for (SeasonGroup group : groups) {
                        if (group.getLeagueGroupId() != null && null != group.getLeagueGroupId() && 0L != group.getLeagueGroupId()) {
                            selectedGroupIds += group.getLeagueGroupId() + ",";
                        }
                    }
                }
                break;
            case 4:
                if (!CollectionUtil.isEmpty(sportsCenters)) {
                    for (SportsCenter sportsCenter : sportsCenters) {
                        if (sportsCenter.getSportCenterId() != null && null != sportsCenter.getSportCenterId() && 0L != sportsCenter.getSportCenterId())
                            selectedPlaceIds = null;
                    }
                }
                break;
        }
    }

    private void clearAdapterChecks(GalleryAdapter adapter) {
        if (adapter != null) {
            adapter.clearChecks();
        }
    }

    private void appendSelectedIds(ArrayList<Integer> checkIds, int type) {
        // The string is reset first, so repeated clicks rebuild it rather than extend it. Checked
        // positions index straight into the matching list: checked [1, 4] on groups gives the ids
        // of groups 1 and 4.
        resetSelectedIds(type);

        for (Integer index : checkIds) {
            // A checked position 0 means every entry, so the whole list is collected instead and
            // the loop stops, discarding ids appended before it.
            if (index == 0) {
                collectSelectedIds(null, type);
                break;
            }
            switch (type) {
                case LEAGUE_MODE:
                    selectedSeasonIds += seasons.get(index).getSeasonId() + ",";
                    break;
                case STAGE_MODE:
                    selectedStageIds += stages.get(index).getStageId() + ",";
                    break;
                case 3:
                    selectedGroupIds += groups.get(index).getLeagueGroupId() + ",";
                    break;
                case 4:
                    selectedPlaceIds += sportsCenters.get(index).getSportCenterId() + ",";
                    break;
            }
        }
    }

    /**
     * An unknown type code leaves every string untouched.
     */
    private void resetSelectedIds(int type) {
        switch (type) {
            case LEAGUE_MODE:
                selectedSeasonIds = "";
                break;
            case STAGE_MODE:
                selectedStageIds = "";
                break;
            case 3:
                selectedGroupIds = "";
                break;
            case 4:
                selectedPlaceIds = "";
                break;
        }
    }

    /**
     * Called before the new fetch, so the row's visibility reflects the groups from the previous
     * response.
     */
    private void refreshGroupLayout() {
        if (groups.size() > 1) {
            groupLayout.setVisibility(View.VISIBLE);
        } else {
            groupLayout.setVisibility(View.GONE);
        }
        measurePopupHeight();
    }

    /**
     * Hides the group row, clears both its checks and its id string, then re-measures for the
     * shorter panel.
     */
    private void resetGroupSelection() {
        groupLayout.setVisibility(View.GONE);
        clearAdapterChecks(groupAdapter);
        resetSelectedIds(3);
        measurePopupHeight();
    }

    /**
     * Implemented by the popup's owner. reLoad runs after the close animation, setBackGround(true)
     * follows a successful opening, and setBackGround(false) follows any dismissal.
     */
    public interface PopupViewInterface {
        void reLoad();

        void setBackGround(boolean isShading);
    }

}
