/*
 * Lists the played statistics rows for one team in the schedule keyed by Long.MAX_VALUE, with a
 * color row first and a blank row last. teamId comes from the arguments in onViewCreated.
 * getPlayerStatistics must run first to build playerAdapter; addPlayer then re-queries and passes
 * new data to that same adapter. resolveTeamColor writes a default color into the schedule when
 * the team's color is still unset. The adapter is reattached on resume and when the page becomes
 * visible, and EventBus registration runs from onResume to onPause.
 */
package net.renleria.simulation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.view.MoveDeRecyclerView;
import net.renleria.view.VerticalLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页成员比分记录
 */
public class ScheduleTeamFragment extends Fragment {
    @BindView(R.id.set_recyclerview)
    MoveDeRecyclerView setRecyclerview;
    private Unbinder unbinder;

    /**
     * Layout: index 0 is colorEntry, then query results by ascending jersey number, then an empty
     * PlayerStatistics; three players give five rows.
     */
    private List<PlayerStatistics> players;
    TeamPlayerAdapter playerAdapter;
    boolean hasLoaded = false;
    /**
     * Set in onViewCreated; resolveTeamColor and setUserVisibleHint read this field, not any
     * method argument.
     */
    private Long teamId;


    /**
     * Shown as the color row's text on the pass that first assigns a team its color.
     */
    public String homeColor = "#2f7fd9";
    public String awayColor = "#e83a25";
    /**
     * A PlayerStatistics used only to carry a color string in its player name, rebuilt on each
     * resolveTeamColor call.
     */
    private PlayerStatistics colorEntry;

    /*设置队伍颜色*/
    private void resolveTeamColor() {
        /*点击选择主队，赋颜色为蓝色*/
        Schedule entry = MatchBiz.scheduleDao.load(Long.MAX_VALUE);
        // If teamId matches neither team id, colorEntry keeps its previous value, which is null on
        // the first call.
        if (entry.getHomeTeamId().equals(teamId)) {
            // On first use the schedule is saved with "blue" while this pass's row shows
            // homeColor; later passes show the stored value "blue".
            if (entry.getHomeTeamColor() == null) {
                entry.setHomeTeamColor("blue");
                MatchBiz.scheduleDao.update(entry);
                colorEntry = new PlayerStatistics();
                colorEntry.setPlayerName(homeColor);
            } else {
                colorEntry = new PlayerStatistics();
                colorEntry.setPlayerName(entry.getHomeTeamColor());
            }
        }
        /*点击选择客队，赋颜色为红色*/
        if (entry.getAwayTeamId().equals(teamId)) {
            if (entry.getAwayTeamColor() == null) {
                entry.setAwayTeamColor("red");
                MatchBiz.scheduleDao.update(entry);
                colorEntry = new PlayerStatistics();
                colorEntry.setPlayerName(awayColor);
            } else {
                colorEntry = new PlayerStatistics();
                colorEntry.setPlayerName(entry.getAwayTeamColor());
            }
        }
    }


    public void addPlayer() {
        if (players != null) {
            players.clear();
        }
        /*设置队伍颜色*/
        resolveTeamColor();

        // Filters on the field teamId, unlike getPlayerStatistics, which filters on its argument.
        players = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.isPlay.eq(true),
                        PlayerStatisticsDao.Properties.scheduleId.eq(Long.MAX_VALUE),
                        PlayerStatisticsDao.Properties.teamId.eq(teamId))
                .orderAsc(PlayerStatisticsDao.Properties.jerseyNumber)
                .list();
        players.add(0, colorEntry);
        PlayerStatistics emptyEntry = new PlayerStatistics();
        players.add(players.size(), emptyEntry);
        // playerAdapter is null until getPlayerStatistics has run, so calling addPlayer first
        // throws NullPointerException.
        playerAdapter.setData(players);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so teamId is then 0, never null.
        teamId = getArguments().getLong("teamId");
        // Taking focus on touch pulls focus onto the list; returning false leaves the touch to the
        // list's normal scrolling and clicks.
        setRecyclerview.setOnTouchListener((v, event) -> {
            setRecyclerview.setFocusable(true);
            setRecyclerview.setFocusableInTouchMode(true);
            setRecyclerview.requestFocus();
            return false;
        });
    }

    /**
     * The parameter shadows the field: the query and adapter use the argument, while
     * resolveTeamColor reads the field set in onViewCreated.
     */
    public void getPlayerStatistics(Long teamId) {
        /*设置队伍颜色*/
        resolveTeamColor();
        players = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.isPlay.eq(true),
                        PlayerStatisticsDao.Properties.scheduleId.eq(Long.MAX_VALUE),
                        PlayerStatisticsDao.Properties.teamId.eq(teamId))
                .orderAsc(PlayerStatisticsDao.Properties.jerseyNumber)
                .list();
        players.add(0, colorEntry);
        PlayerStatistics emptyEntry = new PlayerStatistics();
        players.add(players.size(), emptyEntry);
        playerAdapter = new TeamPlayerAdapter(getActivity(), players, teamId, this);
        // If called before the view is bound, the adapter is built but not attached; setPortital
        // in onResume attaches it later.
        if (setRecyclerview !=null) {
            setRecyclerview.setHasFixedSize(true);
            setRecyclerview.setItemAnimator(new DefaultItemAnimator());
            setRecyclerview.setLayoutManager(new VerticalLayoutManager(getActivity()));
            setRecyclerview.setAdapter(playerAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onHandleResult(ScheduleEvent scheduleEvent) {
        // The sticky event is removed on delivery so it is not handed out again; nothing else is
        // done with it.
        EventBus.getDefault().removeStickyEvent(scheduleEvent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_team, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Long.valueOf boxes the constant so equals compares values; it is false while teamId is
        // still null.
        if (getUserVisibleHint() && Long.valueOf(Long.MAX_VALUE).equals(teamId)) {
            if (	playerAdapter != null && setRecyclerview != null) {
                setRecyclerview.setAdapter(playerAdapter);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause; EventBus throws if the same subscriber registers
        // twice, and the pairing prevents that.
        EventBus.getDefault().register(this);
        setPortital();
    }

    /**
     * Does nothing until getPlayerStatistics has built the adapter; otherwise it reattaches the
     * adapter and redraws all rows.
     */
    public void setPortital() {
        if (playerAdapter != null) {
            if (setRecyclerview != null) {
                setRecyclerview.setAdapter(playerAdapter);
            }
            playerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (playerAdapter != null) {
            // The adapter's pop-up is closed before the views it uses are unbound.
            playerAdapter.hideAddPopWindow();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
