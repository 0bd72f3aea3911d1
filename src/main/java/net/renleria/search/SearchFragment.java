/*
 * Shows one category of search results, league, team, schedule or user, in a RecyclerView whose
 * adapter is chosen by the type stored in the arguments. One factory passes result lists already
 * fetched by SearchActivity; the other passes a search key and user id, and for the schedule type
 * onCreateView then loads rows from ScheduleService. onCreateView reads the arguments first,
 * builds that type's adapter with a click handler, and wraps it in a
 * HeaderAndFooterRecyclerViewAdapter. For schedules, scrollListener keeps the pinned date title in
 * step with the rows beneath it.
 */
package net.renleria.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerOnScrollListener;

import java.io.Serializable;
import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.BaseFragment;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.ScheduleService;
import net.renleria.search.adapter.SearchLeagueAdapter;
import net.renleria.search.adapter.SearchScheduleAdapter;
import net.renleria.search.adapter.SearchTeamAdapter;
import net.renleria.search.adapter.SearchUserAdapter;
import net.renleria.search.entry.SearchLeagueEntry;
import net.renleria.search.entry.SearchScheduleEntry;
import net.renleria.search.entry.SearchTeamEntry;
import net.renleria.search.entry.SearchUserEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.VerticalLayoutManager;

public class SearchFragment extends BaseFragment {

    /**
     * Argument keys written by the two factories and read back in readArguments; the user id uses
     * the literal key userId in both places.
     */
    public static final String KEY_TYPE = "arg_type";
    public static final String KEY_SEARCH_KEY = "arg_search_key";
    public static final String KEY_LEAGUE_LIST = "arg_search_league_list";
    public static final String KEY_TEAM_LIST = "arg_search_team_list";
    public static final String KEY_USER_LIST = "arg_search_user_list";
    public static final String KEY_SCHEDULE_LIST = "arg_search_schedule_list";
    @BindView(R.id.list)
    public RecyclerView mList;
    @BindView(R.id.match_time)
    public TextView mMatchTime;
    @BindView(R.id.progressBar1)
    public DefaultLoadingView mProgressBar1;
    @BindView(R.id.title_layout)
    public LinearLayout mTitleLayout;
    @BindView(R.id.ten_dp)
    public View mTenDp;
    /**
     * One of the Contracts values; it decides which adapter and list are used.
     */
    public int contentType;
    public SearchLeagueAdapter leagueAdapter;
    public SearchTeamAdapter teamAdapter;
    public SearchUserAdapter userAdapter;
    public SearchScheduleAdapter scheduleAdapter;
    public List<SearchLeagueEntry> leagueList;
    public List<SearchTeamEntry> teamList;
    public List<SearchUserEntry> userList;
    public List<SearchScheduleEntry> scheduleList;
    /**
     * The adapter actually set on mList, wrapping whichever type adapter was built; it stays null
     * for an unknown type.
     */
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    public String searchKey;
    public String userId;


    /**
     * Stores no result lists, so they read back as null; only the schedule type with a non-null
     * key fetches rows itself.
     */
    public static SearchFragment newInstance(int contentType, String searchKey, String userId) {
        SearchFragment fragmentOne = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, contentType);
        args.putString(KEY_SEARCH_KEY, searchKey);
        args.putString("userId", userId);
        fragmentOne.setArguments(args);
        return fragmentOne;
    }

    /**
     * Each list goes under its own key; SearchActivity passes only the one matching the type and
     * null for the rest. The cast throws ClassCastException for a list class that is not
     * Serializable.
     */
    public static SearchFragment newInstance(int type, List<SearchLeagueEntry> leagueList, List<SearchTeamEntry> teamList, List<SearchUserEntry> userList, List<SearchScheduleEntry> scheduleList) {
        SearchFragment fragmentOne = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putSerializable(KEY_LEAGUE_LIST, (Serializable) leagueList);
        args.putSerializable(KEY_TEAM_LIST, (Serializable) teamList);
        args.putSerializable(KEY_USER_LIST, (Serializable) userList);
        args.putSerializable(KEY_SCHEDULE_LIST, (Serializable) scheduleList);
        fragmentOne.setArguments(args);
        return fragmentOne;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.schedule_live_fragment, container, false);
        // Views must be bound before any of the setup below uses them.
        ButterKnife.bind(this, rootView);
        // Must precede the switch because it sets contentType; with no arguments contentType stays
        // 0 and the league branch runs with a null list.
        readArguments();


        //setting up mList
        mList.setHasFixedSize(true);
        mList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new VerticalLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        // Each branch builds its adapter from the matching list and opens the matching screen for
        // a tapped row; only schedules keep the title bar and attach scrollListener.
        switch (contentType){
            case Contracts.TYPE_LEAGUE:
                mTitleLayout.setVisibility(View.GONE);
                mTenDp.setVisibility(View.VISIBLE);
                leagueAdapter = new SearchLeagueAdapter(leagueList);
                leagueAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // A tap is ignored once the fragment has no activity, or when
                    // AppUtils.isFastDoubleClick returns true.
                    if (getActivity() != null && !AppUtils.isFastDoubleClick()) {
                        startActivity(LeagueActivity.newIntent(requireActivity(), Long.valueOf(leagueAdapter.getData().get(position).getId())));
                    }
                });
                headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(leagueAdapter);
                break;
            case Contracts.TYPE_TEAM:
                mTitleLayout.setVisibility(View.GONE);
                mTenDp.setVisibility(View.VISIBLE);
                teamAdapter = new SearchTeamAdapter(teamList);
                teamAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (getActivity() != null && !AppUtils.isFastDoubleClick()) {
                        startActivity(MyTeamActivity.newIntent(requireActivity(), teamAdapter.getData().get(position).getId()));
                    }
                });
                headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(teamAdapter);
                break;

            case Contracts.TYPE_USER:
                mTitleLayout.setVisibility(View.GONE);
                mTenDp.setVisibility(View.VISIBLE);
                userAdapter = new SearchUserAdapter(userList);
                userAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (getActivity() != null && !AppUtils.isFastDoubleClick()) {
                        UserHomePageActivity.startUserHomePageActivity(requireActivity(), userAdapter.getData().get(position).getId());
                    }
                });
                headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(userAdapter);
                break;

            case Contracts.TYPE_SCHEDULE:
                mTitleLayout.setVisibility(View.VISIBLE);
                mTenDp.setVisibility(View.GONE);
                // scrollListener is a field initialised when the fragment is constructed, so it
                // already exists when added here.
                mList.addOnScrollListener(scrollListener);
                scheduleAdapter = new SearchScheduleAdapter(scheduleList);
                scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (getActivity() != null && !AppUtils.isFastDoubleClick()) {
                        // When AccountBiz.checkIfExistCurrentAccountToLogin returns true the jump
                        // is skipped.
                        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                            return;
                        }
                        // The dialog is set up before the jump, and disMissDialog is handed to
                        // jumpSchedule as its callback.
                        initUmShareDialog();
                        ScheduleJumpManager.getInstance().jumpSchedule(requireActivity(), scheduleAdapter.getData().get(position).getId(), this::disMissDialog);
                    }

                });
                headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(scheduleAdapter);
                // a search among a user's schedules (SearchScheduleActivity) asks the server for them
                if (searchKey != null) {
                    // Fetched rows replace the adapter's list through setList; a failure is only
                    // printed.
                    ScheduleService.getInstance().getUserSchedule(userId, searchKey, 0, 15)
                            .subscribe(schedules -> scheduleAdapter.setList(schedules), Throwable::printStackTrace);
                }
                break;
                default:break;
        }
        // In the default branch this is null, so the list gets no adapter.
        mList.setAdapter(headerFooterAdapter);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Missing keys read as 0 or null, so an absent type maps to TYPE_LEAGUE.
     */
    private void readArguments() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            contentType = args.getInt(KEY_TYPE);
            searchKey = args.getString(KEY_SEARCH_KEY);
            userId = args.getString("userId");
            // Unchecked casts that rely on each factory storing the matching entry list under each
            // key.
            leagueList = (List<SearchLeagueEntry>) args.getSerializable(KEY_LEAGUE_LIST);
            teamList = (List<SearchTeamEntry>) args.getSerializable(KEY_TEAM_LIST);
            userList = (List<SearchUserEntry>) args.getSerializable(KEY_USER_LIST);
            scheduleList = (List<SearchScheduleEntry>) args.getSerializable(KEY_SCHEDULE_LIST);
        }
    }

    @Override
    public void freshFragment() {

    }    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {

        }

        // Acts only for schedule content; at the very top of the list, where
        // canScrollVertically(-1) is false, the title is hidden, otherwise shown.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (contentType == Contracts.TYPE_SCHEDULE) {
                if (!recyclerView.canScrollVertically(-1)) {
                    mTitleLayout.setVisibility(View.GONE);
                } else {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                // The row 5 pixels below the list top, at the title's horizontal centre, supplies
                // the label through its content description.
                View currentView = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, 5);
                if (currentView != null) {
                    if (currentView.getContentDescription() != null) {
                        mMatchTime.setText(String.valueOf(currentView.getContentDescription()));
                    }
                }
                //找到屏幕第二个条目
                View view_01 = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, mTitleLayout.getMeasuredHeight() + 1);
                // The row one pixel below the title's bottom edge decides whether the title must
                // move.
                if (view_01 != null && (view_01.getTag() != null)) {
                    // The tag must be an Integer, or this cast throws.
                    int tag = (int) view_01.getTag();
                    // Example: a date header whose top is 30 below a title 40 high gives -10, so
                    // the title is shifted up 10 pixels as the header pushes it out.
                    int dealtY = view_01.getTop() - mTitleLayout.getMeasuredHeight();
                    if (tag == SearchScheduleAdapter.TAG_DATE_HEADER) {
                        // The title is shifted only while the header's top is still below the
                        // list's top edge; at 0 or less it snaps back.
                        if (view_01.getTop() > 0) {
                            mTitleLayout.setTranslationY(dealtY);
                            if (currentView != null) {
                                mMatchTime.setText(String.valueOf(currentView.getContentDescription()));
                            }
                        } else {
                            mTitleLayout.setTranslationY(0);
                        }
                    } else if (tag == SearchScheduleAdapter.TAG_DATE_ITEM) {
                        mTitleLayout.setTranslationY(0);
                        if (currentView != null) {
                            mMatchTime.setText(String.valueOf(currentView.getContentDescription()));
                        }
                    }
                }
            }
        }
    };

    /**
     * Type codes passed as 0 to 3 by SearchActivity to newInstance and matched by the switch in
     * onCreateView.
     */
    public static class Contracts{
        public static final int TYPE_LEAGUE = 0;
        public static final int TYPE_TEAM = 1;
        public static final int TYPE_SCHEDULE = 2;
        public static final int TYPE_USER = 3;
    }
}
