/*
 * Shows a team's statistics as one RecyclerView list and, for viewers who are not admins, slides a
 * shared bottom bar away on downward scrolls and back on upward ones. onCreateView reads the team
 * id and two flags from the arguments and sets up the list. getTeamData fetches the team data,
 * flattens it into typed TeamDataListModel rows and passes them to updateList, which shows either
 * the list or an empty view. onHiddenChanged runs the fetch again each time the fragment is shown,
 * and a tap on the empty view does the same as a retry.
 */
package net.renleria.teampage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.OnVerticalScrollListener;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.model.Ability;
import net.renleria.model.PrizeWinnerTeams;
import net.renleria.model.TeamDataListModel;
import net.renleria.network.service.TeamService;
import net.renleria.teampage.dapter.TeamDataAdapter;
import net.renleria.util.CollectionUtil;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

public class TeamDataFragment extends Fragment {
    @BindView(R.id.list)
    public EmptyRecyclerView teamDataList;
    @BindView(R.id.empty)
    public NestedScrollView mEmpty;
    @BindView(R.id.empty_text)
    public WoaoEmptyView mEmptyText;

    /**
     * Read from the static field once, when the instance is constructed, so a later change to that
     * static field is not seen here. A null value turns off both bar animations.
     */
    public View bottomBar=TeamHomeFragmentFragment.applyHintView;

    /**
     * Summary ability of the last loaded team. When the response has none it is null, and no type
     * 5 header row is built.
     */
    public Ability ability;

    /**
     * Both are read from the arguments in onCreateView. isAdmin decides whether the scroll
     * listener is attached at all, and showBottomLayout gates both bar animations.
     */
    public boolean isAdmin,showBottomLayout;

    public String teamId;

    /**
     * Rows handed to the adapter. A new list is created at the start of each getTeamData call, so
     * the list object from the previous load is not modified.
     */
    public List<TeamDataListModel> dataList;

    /**
     * Needs the views bound and isAdmin read by onCreateView, which the fragment lifecycle runs
     * first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the empty view retries the whole load.
        mEmptyText.setOnClickListener(view1 -> getTeamData());

        // Admins get no scroll listener, so the bottom bar is never animated from here for them.
        if(!isAdmin){
            OnVerticalScrollListener onVerticalScrollListener = new OnVerticalScrollListener() {
                @Override
                public void onScrolledUp() {
                    super.onScrolledUp();
                    // Scrolling up brings the bar back. showBottomBar acts only when the bar is
                    // GONE.
                    showBottomBar();
                }

                @Override
                public void onScrolledDown() {
                    super.onScrolledDown();
                    // Scrolling down hides the bar through the static helper, which calls the
                    // private hideBottomBar on this fragment.
                    hideFragmentBottomBar(TeamDataFragment.this);
                }

                @Override
                public void onScrolledToTop() {
                    super.onScrolledToTop();
                }

                @Override
                public void onScrolledToBottom() {
                    super.onScrolledToBottom();
                }
            };
            teamDataList.addOnScrollListener(onVerticalScrollListener);
        }
    }


    /**
     * Static accessor that the animation listeners use to reach this fragment's bar field.
     */
    public static View getBottomBar(TeamDataFragment fg) {
        return fg.bottomBar;
    }

    /**
     * Called when a parent transaction shows or hides this fragment. The data is fetched again
     * each time the fragment becomes visible, so switching back to this tab refreshes it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            return;
        }
        // 重新加载数据
        getTeamData();
    }

    /**
     * The arguments are read without a null check, so the fragment must be created through
     * newInstance.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.team_honor_item,container, false);
        ButterKnife.bind(this, view);
        teamId = getArguments().getString("team_id");
        isAdmin = getArguments().getBoolean("is_admin");
        showBottomLayout = getArguments().getBoolean("is_show_bottom_layout");

        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        teamDataList.setHasFixedSize(true);
        teamDataList.setItemAnimator(new DefaultItemAnimator());
        teamDataList.setLayoutManager(new VerticalLayoutManager(getActivity()));
        return view;
    }

    /**
     * Stores the team id and both flags under the keys that onCreateView reads back, so the two
     * sets of keys must stay in step.
     */
    public static TeamDataFragment newInstance(String teamId,boolean isAdmin,boolean showBottomLayout) {
        TeamDataFragment fg = new TeamDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putBoolean("is_admin", isAdmin);
        bundle.putBoolean("is_show_bottom_layout", showBottomLayout);
        fg.setArguments(bundle);
        return fg;
    }


    /**
     * The page end reported here pairs with the page start in onResume, and both calls use the
     * same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("球队数据");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队数据");
    }



    /**
     * Builds rows in a fixed order: type 5 from the ability (only when it is present), then types
     * 6 and 0, both carrying the whole team data, then type 1 followed by one type 2 per league,
     * then type 3 followed by one type 4 per prize-winner entry. Example: with an ability, two
     * leagues and one prize entry, the list is 5, 6, 0, 1, 2, 2, 3, 4, which is eight rows. A null
     * response or an error shows the load-fail view instead.
     */
    public void getTeamData() {
        dataList = new ArrayList<>();

        TeamService.getInstance().getTeamData(teamId).subscribe(teamData -> {
            if(teamData!=null){
                ability = teamData.getTeamSumData();
                String statisticsFormat=teamData.getStatisticsFormat();
                if(ability!=null){
                    TeamDataListModel teamDataHeaderModel = new TeamDataListModel();
                    teamDataHeaderModel.setAbility(ability);
                    teamDataHeaderModel.setType(5);
                    // Only the header row turns an empty or null format into an empty string. The
                    // other rows get the raw value, which may be null.
                    if(TextUtils.isEmpty(statisticsFormat)){
                        teamDataHeaderModel.setStatisticsFormat("");
                    }else{
                        teamDataHeaderModel.setStatisticsFormat(statisticsFormat);
                    }
                    dataList.add(teamDataHeaderModel);
                }

                TeamDataListModel teamDataHeaderModelChart = new TeamDataListModel();
                teamDataHeaderModelChart.setType(6);
                teamDataHeaderModelChart.setTeamData(teamData);
                teamDataHeaderModelChart.setStatisticsFormat(statisticsFormat);
                dataList.add(teamDataHeaderModelChart);

                TeamDataListModel listModel=new TeamDataListModel();
                listModel.setType(0);
                listModel.setTeamData(teamData);
                listModel.setStatisticsFormat(statisticsFormat);
                dataList.add(listModel);

                // The league section is added only when the league list has entries, so a header
                // never appears with no rows under it.
                if(!CollectionUtil.isEmpty(teamData.getLeagues())){
                    TeamDataListModel teamDataListModel=new TeamDataListModel(1,null,teamData);
                    teamDataListModel.setStatisticsFormat(statisticsFormat);
                    dataList.add(teamDataListModel);
                    for(League league:teamData.getLeagues()){
                        TeamDataListModel teamDataListModel1=new TeamDataListModel(2,league,teamData);
                        dataList.add(teamDataListModel1);
                    }
                }
                // Prize entries carry only league and season ids. The full League and Season
                // objects are parsed from the id-keyed JSON maps in the same response, with one
                // Gson instance reused for every entry.
                if(!CollectionUtil.isEmpty(teamData.getPwts())){
                    JsonObject leagueMap = teamData.getLeagueMap();
                    JsonObject seasonMap = teamData.getSeasonMap();
                    Gson gson = new Gson();

                    TeamDataListModel teamDataListModel=new TeamDataListModel(3,null,teamData);
                    teamDataListModel.setStatisticsFormat(statisticsFormat);
                    dataList.add(teamDataListModel);
                    for(PrizeWinnerTeams pwts:teamData.getPwts()){
                        League fromJson = gson.fromJson(leagueMap.get(pwts.getLeagueId()), League.class);
                        Season fromJson2 = gson.fromJson(seasonMap.get(pwts.getSeasonId()), Season.class);
                        TeamDataListModel teamDataListModel1 = new TeamDataListModel(4, fromJson, fromJson2, pwts);
                        dataList.add(teamDataListModel1);
                    }
                }

                // Runs inside the subscribe callback, after every row has been added.
                updateList();

            }else {
                showLoadFail();
            }
        }, throwable -> showLoadFail());
    }

    /**
     * Shows the empty view instead of the list when there are no rows, or when the team has zero
     * wins, losses and draws.
     */
    private void updateList() {
        if(CollectionUtil.isEmpty(dataList)){
            mEmptyText.reInit(getActivity());
            mEmpty.setVisibility(View.VISIBLE);
            return;
        }else if(dataList.size()>0&&dataList.get(1).getTeamData()!=null&&dataList.get(1).getTeamData().getWinCount().equals("0")
                &&dataList.get(1).getTeamData().getLostCount().equals("0")&& dataList.get(1).getTeamData().getDrawCount().equals("0")){
            // Index 1 is the type 6 row when an ability header exists and the type 0 row
            // otherwise. Both rows carry the team data, so the check reads the same counts either
            // way. Example: counts of "0", "0" and "0" reach this branch, and the list is not
            // shown.
            mEmptyText.reInit(getActivity());
            mEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Each successful load builds a new adapter over the new rows instead of updating the old
        // adapter.
        mEmpty.setVisibility(View.GONE);
        TeamDataAdapter billboardAdapter = new TeamDataAdapter(getActivity(), dataList);
        teamDataList.setAdapter(billboardAdapter);
    }

    /**
     * Marks the empty view as a load failure and shows it. A NullPointerException, such as when
     * the view fields have been cleared by unbind, is caught and only printed.
     */
    private void showLoadFail() {
        try {
            mEmptyText.setLoadFail();
            mEmpty.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the bar 30 pixels down over 200 ms with a mild overshoot, then sets it GONE when the
     * animation ends. Only a VISIBLE bar is hidden, so a bar that is still INVISIBLE during a
     * running show animation is left alone.
     */
    private void hideBottomBar() {
        if(bottomBar!=null&&bottomBar.getVisibility()==View.VISIBLE&&showBottomLayout==true){
            TranslateAnimation animation = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 0, 30);
            animation.setDuration(200);
            animation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TeamDataFragment.getBottomBar(TeamDataFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Sets the bar INVISIBLE first, so it takes its layout space during the slide. Repeated upward
     * scrolls then fail the GONE check and do not restart the animation. The bar slides 30 pixels
     * up into place over 200 ms and becomes VISIBLE when the animation ends.
     */
    public void showBottomBar() {
        if(bottomBar!=null&&bottomBar.getVisibility()==View.GONE && showBottomLayout){
            bottomBar.setVisibility(View.INVISIBLE);
            TranslateAnimation animation = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 30,0 );
            animation.setDuration(200);
            animation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TeamDataFragment.getBottomBar(TeamDataFragment.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    /**
     * Static wrapper that lets the scroll listener call the private hideBottomBar of a given
     * fragment.
     */
    public static void hideFragmentBottomBar(TeamDataFragment team) {
        team.hideBottomBar();
    }

}
