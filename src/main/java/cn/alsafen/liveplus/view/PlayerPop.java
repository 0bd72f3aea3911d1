/*
 * Shows a bottom popup that splits a match's players into home and away grids under each team's
 * logo and name, and reports the picked player. onCreate finds the views, fills both lists from
 * players by isHome, then calls setupRecyclers, which binds two adapters whose click handlers
 * share one selection across both teams. A click marks only the chosen player, refreshes both
 * grids, dismisses the popup, and only after dismissal calls the subclass's onItemClick with the
 * player's type and user id.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.PopPlayerAdapter;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamPlayersEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;
import net.renleria.view.GridSpaceItemDecoration;


public abstract class PlayerPop extends BottomPopupView {

    /**
     * Full roster given to the constructor; it is re-split into homePlayers and awayPlayers on
     * each onCreate.
     */
    public List<TeamPlayersEntry> players;
    public List<TeamPlayersEntry> homePlayers = new ArrayList<>();
    public List<TeamPlayersEntry> awayPlayers = new ArrayList<>();
    public Context context;
    public Schedule schedule;
    public RecyclerView homeRecycler;
    public RecyclerView awayRecycler;


    public PlayerPop(@NonNull Context context, List<TeamPlayersEntry> players, Schedule schedule) {
        super(context);
        this.context = context;
        this.players = players;
        this.schedule = schedule;
    }

    /**
     * Requires onCreate to have assigned homeRecycler and awayRecycler first.
     */
    private void setupRecyclers() {

        homeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        awayRecycler.setLayoutManager(new GridLayoutManager(context, 4));


        homeRecycler.addItemDecoration(new GridSpaceItemDecoration(4, 20, 18));
        awayRecycler.addItemDecoration(new GridSpaceItemDecoration(4, 20, 18));

        PopPlayerAdapter homePlayerAdapter = new PopPlayerAdapter(homePlayers);
        PopPlayerAdapter awayPlayerAdapter = new PopPlayerAdapter(awayPlayers);
        homeRecycler.setAdapter(homePlayerAdapter);
        awayRecycler.setAdapter(awayPlayerAdapter);

        homePlayerAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    // Clicks rejected by AppUtils.isFastDoubleClick are dropped, so a rapid second
                    // tap cannot change the selection or dismiss twice.
                    if (AppUtils.isFastDoubleClick()) return;
                    // The flags in both teams are cleared first so only one player across the
                    // whole popup stays marked.
                    for (TeamPlayersEntry teamPlayersEntry : homePlayerAdapter.getData()) {
                        teamPlayersEntry.setClick(false);
                    }

                    for (TeamPlayersEntry teamPlayersEntry : awayPlayerAdapter.getData()) {
                        teamPlayersEntry.setClick(false);
                    }

                    homePlayerAdapter.getData().get(position).setClick(true);
                    homePlayerAdapter.notifyDataSetChanged();
                    awayPlayerAdapter.notifyDataSetChanged();

                    // onItemClick runs from the dismissal callback, so the subclass acts after the
                    // popup has closed.
                    dismissWith(() -> onItemClick(homePlayerAdapter.getData().get(position).getType(), homePlayerAdapter.getData().get(position).getUserId()));

                }
        );

        // Mirror of the home handler for the away grid.
        awayPlayerAdapter.setOnItemClickListener((adapter, view2, position) -> {
                    if (AppUtils.isFastDoubleClick()) return;

                    for (TeamPlayersEntry teamPlayersEntry : homePlayerAdapter.getData()) {
                        teamPlayersEntry.setClick(false);
                    }

                    for (TeamPlayersEntry teamPlayersEntry : awayPlayerAdapter.getData()) {
                        teamPlayersEntry.setClick(false);
                    }
                    awayPlayerAdapter.getData().get(position).setClick(true);
                    awayPlayerAdapter.notifyDataSetChanged();
                    homePlayerAdapter.notifyDataSetChanged();

                    dismissWith(() -> onItemClick(awayPlayerAdapter.getData().get(position).getType(), awayPlayerAdapter.getData().get(position).getUserId()));

                }
        );


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These ids come from the layout returned by getImplLayoutId.
        CircleImageView homeTeamLogo = findViewById(R.id.pop_player_tv_homeTeamLogo);
        CircleImageView awayTeamLogo = findViewById(R.id.pop_player_tv_awayTeamLogo);
        TextView homeTeamName = findViewById(R.id.pop_player_tv_homeTeamName);
        TextView awayTeamName = findViewById(R.id.pop_player_tv_awayTeamName);
        homeRecycler = findViewById(R.id.homeRecyclerView);
        awayRecycler = findViewById(R.id.awayRecyclerView);

        LogoGlide.league(schedule.getHomeTeamLogoUrl()).into(homeTeamLogo);
        LogoGlide.league(schedule.getAwayTeamLogoUrl()).into(awayTeamLogo);

        homeTeamName.setText(schedule.getHomeTeamName());
        awayTeamName.setText(schedule.getAwayTeamName());

        // Clearing first keeps a second onCreate from adding players twice.
        homePlayers.clear();
        awayPlayers.clear();
        for (TeamPlayersEntry teamPlayersEntry : players) {
            if (teamPlayersEntry.isHome()) {
                homePlayers.add(teamPlayersEntry);
            } else {
                awayPlayers.add(teamPlayersEntry);
            }
        }

        setupRecyclers();
    }

    /**
     * Implemented by the caller to act on the selected player's type and user id.
     */
    public abstract void onItemClick(int type, int userId);

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_player;
    }
}
