/*
 * Shows a searchable, pull-to-refresh list of the teams in one league season. A single ArrayList
 * is shared by the SeasonTeamAdapter and a ListViewFilter, so loads replace its contents in place
 * and the filter's callback redraws the adapter. The ids come from arguments set by newInstance
 * and read in onCreate. The first load is posted 200 ms after the view exists, and every load
 * cancels the previous request first. Typing in the search box enters filter mode and narrows the
 * list by a case-insensitive substring match on the team name.
 */
package net.renleria.leaguepage.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.filter.ListViewFilter;
import net.renleria.filter.NotInFilterModeException;
import net.renleria.live.db.SeasonTeam;
import net.renleria.network.service.LeagueService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TextWatcherAdapter;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ToolbarStyle;

import rx.Subscription;

public class LeagueTeamFragment extends Fragment implements OnRefreshListener {

    public static final String ARG_LEAGUE_ID = "arg_league_id";
    public static final String ARG_SEASON_ID = "arg_season_id";
    /**
     * -1 marks a missing id: readArguments throws when it sees it, so a real id can never be -1.
     */
    public static final long DEFAULT_LEAGUE_ID = -1;
    public static final long DEFAULT_SEASON_ID = -1;

    public long leagueId;
    public long seasonId;

    @BindView(R.id.swipe) DefaultRefreshLayout mSwipe;
    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.search_keyword_et)
    EditText mFilter;
    @BindView(R.id.iv_delete_icon)
    ImageView mDelete;

    /**
     * The single list instance handed to both the adapter and the filter; it must be mutated,
     * never reassigned, or they would keep showing the old list.
     */
    private List<SeasonTeam> teams;
    SeasonTeamAdapter adapter;
    Subscription subscription;

    private ListViewFilter<SeasonTeam> filter;


    public static LeagueTeamFragment newInstance(long leagueId, long seasonId) {
        LeagueTeamFragment fragment = new LeagueTeamFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LEAGUE_ID, leagueId);
        args.putLong(ARG_SEASON_ID, seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        teams = new ArrayList<>();
        adapter = new SeasonTeamAdapter(getActivity(), teams);
        // The filter calls back here after it works on the shared list, so the RecyclerView
        // redraws.
        filter = new ListViewFilter<>(teams, () -> adapter.notifyDataSetChanged());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_team, container, false);
        ButterKnife.bind(this, view);
        AppCompatActivity m = (AppCompatActivity) getActivity();
        ToolbarStyle.unify(mToolbar, getString(R.string.tx_team_league), m);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        mSwipe.setOnRefreshListener(this);
        setupViews();
        return view;
    }

    private void setupViews() {
        mFilter.setHint(R.string.search_team);

        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            // Clearing the text also fires afterTextChanged, which hides the button and filters
            // with an empty query.
            mFilter.setText("");
        });

        mFilter.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher can outlive the view binding, whose unbind sets mFilter to null.
                if (mFilter == null) return;
                if (!TextUtils.isEmpty(mFilter.getText().toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }

                try {
                    // Both sides are lower-cased, so typing "LI" becomes "li" and keeps a team
                    // named "Red Lions", whose lower-cased name contains it.
                    filter.filter(s.toString().toLowerCase(), (listItem, filterText) -> {
                        String nameLower = listItem.getSeasonTeamName().toLowerCase();
                        return nameLower.contains(filterText);
                    });
                } catch (NotInFilterModeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Start 0, before 0 and count above 0 means text was inserted at the very front,
                // for example the first letter typed into an empty box. TextWatcher calls this
                // before afterTextChanged, so filter mode is on before the first filter call. The
                // condition also holds when inserting at the front of existing text.
                if (start == 0 && before == 0 && count > 0) { // first input

                    filter.enterFilterMode();
                }
            }
        });

        mFilter.setOnFocusChangeListener((v, hasFocus) -> {
            // Filter mode ends only when the box loses focus while it is empty.
            if (!hasFocus && TextUtils.isEmpty(((EditText) v).getText())) {
                filter.exitFilterMode();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The teams field survives view re-creation, so a rebuilt view reuses the loaded teams;
        // only an empty list triggers a load, posted 200 ms later on the refresh layout.
        if (CollectionUtil.isEmpty(teams)) {
            mSwipe.postDelayed(this::loadTeams, 200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending load so its callback does not run against views that are gone.
        cancelRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联赛球队fragment");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Leaves filter mode and clears the query before reloading, so fresh data is not shown
        // through an old search.
        filter.exitFilterMode();
        mFilter.setText("");
        loadTeams();
    }

    /**
     * 数据
     */
    private void loadTeams() {
        // Only one request is kept at a time; starting a new one unsubscribes the previous one.
        cancelRequest();
        subscription = LeagueService.getInstance().getSeasonTeam(leagueId, seasonId)
                .subscribe(teams -> {
                    hideRefreshing();
                    replaceTeams(teams);
                    notifyAdapter();
                }, throwable -> hideRefreshing());
    }

    private void readArguments() {
        Bundle arguments = getArguments();

        // Both ids are mandatory: a missing argument yields -1 and throws here, during onCreate.
        leagueId = arguments.getLong(ARG_LEAGUE_ID, DEFAULT_LEAGUE_ID);
        if (leagueId == DEFAULT_LEAGUE_ID) {
            throw new IllegalArgumentException("null ARG_LEAGUE_ID found");
        }

        seasonId = arguments.getLong(ARG_SEASON_ID, DEFAULT_SEASON_ID);
        if (seasonId == DEFAULT_SEASON_ID) {
            throw new IllegalArgumentException("null ARG_SEASON_ID found");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the two calls pair up.
        MobclickAgent.onPageStart("联赛球队fragment");
    }

    private void cancelRequest() {
        if (subscription != null) subscription.unsubscribe();
    }

    private void hideRefreshing() {
        // mSwipe is null once the view binding has been cleared.
        if (mSwipe != null) mSwipe.finishRefresh();
    }

    private void replaceTeams(List<SeasonTeam> teams) {
        // A result that CollectionUtil reports as empty keeps the previous teams instead of
        // blanking the list. Items are copied into the existing list so the adapter and filter
        // keep the same instance.
        if (!CollectionUtil.isEmpty(teams)) {
            this.teams.clear();
            this.teams.addAll(teams);
        }
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

}
