/*
 * Shows a preview of competition and league search results, taken from the fragment's arguments.
 * newInstance puts the keyword and two lists into a Bundle. onCreateView binds the views, reads
 * the arguments back, and calls setupRecyclerViews. The competition section shows at most five
 * items and adds a "see more" footer that opens SearchCompActivity with the full list. League
 * items open through LeagueJumper, and competition items open the Flutter "MatchHome" page. All
 * item and footer taps ignore double taps within 500 ms, but only the competition paths run the
 * account check.
 */
package net.renleria.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.BaseFragment;
import net.renleria.search.adapter.SearchCompetitionAdapter;
import net.renleria.search.entry.SearchCompetitionEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.DisableScrollLinearLayoutManager;

import app.common.league.LeagueJumper;
import net.renleria.biz.AccountBiz;

public class SearchCompetitionFragment extends BaseFragment {
    /**
     * Bundle keys for the two lists; the keyword uses the literal key "keyword".
     */
    private static final String ARG_LEAGUE_LIST = "arg_search_league_list";
    private static final String ARG_COMPETITION_LIST = "arg_search_competition_list";

    /**
     * For example, 8 competitions show the first 5 plus the footer, while exactly 5 show all five
     * with no footer.
     */
    private static final int MAX_PREVIEW_COUNT = 5;

    private String keyword;
    private List<SearchCompetitionEntry> leagueList;
    private List<SearchCompetitionEntry> competitionList;

    @BindView(R.id.search_ll_comp)
    public LinearLayout searchLlComp;

    @BindView(R.id.search_ll_league)
    public LinearLayout searchLlLeague;

    @BindView(R.id.mCompetitionRecyclerView)
    public RecyclerView mCompetitionRecyclerView;

    @BindView(R.id.mLeagueRecyclerView)
    public RecyclerView mLeagueRecyclerView;

    private void setupRecyclerViews() {
        mCompetitionRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        mLeagueRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));

        // A null or empty list hides the whole competition section.
        if (competitionList != null && competitionList.size() > 0) {
            searchLlComp.setVisibility(View.VISIBLE);

            // Starts empty so that the size check below decides what the adapter holds.
            SearchCompetitionAdapter competitionAdapter = new SearchCompetitionAdapter(new ArrayList<>());
            mCompetitionRecyclerView.setAdapter(competitionAdapter);

            if (competitionList.size() > MAX_PREVIEW_COUNT) {
                // subList is a view backed by competitionList, and the footer gives access to the
                // rest.
                competitionAdapter.setList(competitionList.subList(0, MAX_PREVIEW_COUNT));

                View view = View.inflate(requireActivity(), R.layout.layout_footer_see_more, null);
                LinearLayout linearLayout = view.findViewById(R.id.ll_see_more);
                linearLayout.setOnClickListener(this::onSeeMoreClick);
                competitionAdapter.addFooterView(view);
            } else {
                competitionAdapter.setList(competitionList);
            }

            // The lambda captures this adapter, so the handler reads typed entries from it.
            competitionAdapter.setOnItemClickListener((adapter, itemView, position) -> onCompetitionItemClick(competitionAdapter, adapter, itemView, position));
        } else {
            searchLlComp.setVisibility(View.GONE);
        }

        // Unlike competitions, every league is shown, with no cap and no footer.
        if (leagueList != null && leagueList.size() > 0) {
            searchLlLeague.setVisibility(View.VISIBLE);
            SearchCompetitionAdapter leagueAdapter = new SearchCompetitionAdapter(leagueList);
            mLeagueRecyclerView.setAdapter(leagueAdapter);
            leagueAdapter.setOnItemClickListener((adapter, itemView, position) -> onLeagueItemClick(leagueAdapter, adapter, itemView, position));
        } else {
            searchLlLeague.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the full competitionList, not the five-item preview, to the activity.
     */
    private void onSeeMoreClick(View view) {
        if (getActivity() != null) {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) { return; }
            SearchCompActivity.startSearchCompActivity(requireActivity(), keyword, competitionList);
        }
    }

    private void onCompetitionItemClick(SearchCompetitionAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (getActivity() != null) {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) { return; }
            Map<String, Object> map = new HashMap<>();
            // position indexes the adapter's data, which for a capped list is the subList preview.
            map.put("id", String.valueOf(adapter.getData().get(position).getId()));
            RenleriaApplication.getInstance().flutterManager.startFlutterPage("MatchHome", map);
        }
    }

    private void onLeagueItemClick(SearchCompetitionAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (getActivity() != null) {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            // No account check here, unlike the competition paths; the id is passed in its own
            // type, not converted to a String.
            LeagueJumper.getInstance().jumpLeague(requireActivity(), adapter.getData().get(position).getId());
        }
    }

    /**
     * Both lists are cast to Serializable, so the caller must pass Serializable implementations.
     */
    public static SearchCompetitionFragment newInstance(String keyword, List<SearchCompetitionEntry> leagueList, List<SearchCompetitionEntry> competitionList) {
        SearchCompetitionFragment fragment = new SearchCompetitionFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putSerializable(ARG_LEAGUE_LIST, (Serializable) leagueList);
        args.putSerializable(ARG_COMPETITION_LIST, (Serializable) competitionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_competition, container, false);
        ButterKnife.bind(this, view);

        // Without arguments the fields stay null, and setupRecyclerViews then hides both sections.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            leagueList = (List<SearchCompetitionEntry>) getArguments().getSerializable(ARG_LEAGUE_LIST);
            competitionList = (List<SearchCompetitionEntry>) getArguments().getSerializable(ARG_COMPETITION_LIST);
        }

        // Must run after binding and after the arguments are read, because it uses both.
        setupRecyclerViews();

        return view;
    }

    /**
     * Does nothing; a refresh request leaves the shown results as they are.
     */
    @Override
    public void freshFragment() {
    }
}
