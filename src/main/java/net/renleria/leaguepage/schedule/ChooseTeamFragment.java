/*
 * Shows the teams of one season in a filterable list and hands the tapped team back to a listener.
 * onCreate reads the league and season ids from the arguments and builds the adapter and a
 * ListViewFilter over the shared teams list. onCreateView binds the views and wires up clicks and
 * filtering. onResume asks LeagueService for the teams while the list is empty. The loadFailed
 * flag set by loading decides whether tapping the empty view retries or opens JoinLeagueAty.
 * Picking a team calls the listener with the request code given to setListener and then goes back.
 */
package net.renleria.leaguepage.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.filter.ListViewFilter;
import net.renleria.live.JoinLeagueAty;
import net.renleria.live.db.SeasonTeam;
import net.renleria.network.service.LeagueService;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.WoaoEmptyView;

public class ChooseTeamFragment extends Fragment {

    public static final String requestCodeKey = "request_code";
    public static final String seasonIdKey = "seasonId";
    public static final String leagueIdKey = "leagueId";
    public static final String tag = ChooseTeamFragment.class.getCanonicalName();

    public interface ResultListener {
        void onChooseTeamResult(int requestCode, SeasonTeam team);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * after notifyDataSetChanged. Each item id is simply its position.
     */
    public static class TeamAdapter extends BaseAdapter {
        public final List<SeasonTeam> teams;
        public final Context context;

        public TeamAdapter(Context context, List<SeasonTeam> teams) {
            this.context = context;
            this.teams = teams;
        }

        @Override
        public int getCount() {
            return teams.size();
        }

        @Override
        public SeasonTeam getItem(int position) {
            return teams.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when there is no recycled view. A recycled row already carries
            // its ViewHolder in its tag, so the view lookup is skipped.
            if (convertView==null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.common_textview_listitem, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(teams.get(position).getSeasonTeamName());
            return convertView;
        }

        public static class ViewHolder {
            @BindView(R.id.tv)
            public TextView tv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Built in onCreate over the same teams list as the adapter, and its callback refreshes that
     * adapter.
     */
    public ListViewFilter<SeasonTeam> filter;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.et_filter)
    public EditText mFilter;

    @BindView(R.id.list)
    public ListView mListView;

    @BindView(R.id.choose_team_empty)
    public WoaoEmptyView mWoaoEmptyView;

    /**
     * Both fields are set together through setListener, and requestCode is passed back unchanged
     * with the chosen team.
     */
    public ResultListener listener;
    public int requestCode;

    public long seasonId;
    public long leagueId;

    public TeamAdapter adapter;
    public CustomProgressDialog progressDialog;
    /**
     * Shared by the adapter, the filter and loadTeams. loadTeams clears and refills this one
     * instance, so the references held by the adapter and filter stay valid.
     */
    public final List<SeasonTeam> teams = new ArrayList<>();
    /**
     * Set to true by showLoadError and back to false after a successful load. The empty-view click
     * handler reads it to choose between retrying and inviting teams.
     */
    public boolean loadFailed;

    public ChooseTeamFragment() { }

    /**
     * This is the way to pass the ids, because readArguments throws when either one reads as -1.
     * An id passed as -1 is therefore treated as missing too.
     */
    public static ChooseTeamFragment newInstance(long leagueId, long seasonId) {
        ChooseTeamFragment fragment = new ChooseTeamFragment();
        Bundle args = new Bundle();
        args.putLong(leagueIdKey, leagueId);
        args.putLong(seasonIdKey, seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.info(tag, "onCreate");
        readArguments();
        // The adapter is created before any view exists, and onCreateView attaches it to the list
        // later.
        adapter = new TeamAdapter(getActivity(), teams);
        filter = new ListViewFilter<>(teams, () -> adapter.notifyDataSetChanged());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        CLog.info(tag, "onCreateView");
        View view = inflater.inflate(R.layout.choose_team_fragment, container, false);
        ButterKnife.bind(this, view);
        mListView.setAdapter(adapter);
        // The position indexes the teams list directly, and the filter text is cleared before
        // finishing.
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            mFilter.clearFocus();
            mFilter.setText("");
            finishWithTeam(teams.get(position));
        });
        // Matching is a case-insensitive substring test that trims the key but not the name. For
        // example, the key " Lions " matches "Red lions". A team with a null name never matches.
        filter.bind(mFilter, (team,key)->team.getSeasonTeamName()!=null&&team.getSeasonTeamName()
                .toLowerCase().contains(key.toLowerCase().trim()));
        // With a network, an empty list that loaded fine opens the invite screen, and an empty
        // list after a failure retries the load. When teams exist, the click does nothing. With no
        // network, a toast is shown.
        mWoaoEmptyView.setOnClickListener((v) -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                if (CollectionUtil.isEmpty(this.teams) && !loadFailed){
                    startActivity(JoinLeagueAty.newIntent(getActivity(), leagueId));
                }
                else if (CollectionUtil.isEmpty(this.teams) && loadFailed){
                    showProgressDialog();
                    loadTeams();
                }
            } else {
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the progress dialog so it is not left showing after the view is gone.
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // load only while no teams are held yet
        if (CollectionUtil.isEmpty(teams)) {
            showProgressDialog();
            loadTeams();
        } else {
            // After the view is recreated, showTeams sets the toolbar and the empty view again for
            // the teams already held.
            showTeams(teams);
        }
    }

    public void setListener(ResultListener listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * The listener is optional, but the fragment always goes back so the screen closes either way.
     */
    private void finishWithTeam(SeasonTeam team) {
        if (listener != null){
            listener.onChooseTeamResult(requestCode, team);
        }
        getActivity().onBackPressed();
    }

    /**
     * Sets the toolbar on every call. An empty list shows the empty view with the invite hint, and
     * a non-empty list hides it.
     */
    private void showTeams(List<SeasonTeam> teams) {
        ToolbarStyle.unify(mToolbar, R.string.choose_team, getActivity());
        if (CollectionUtil.isEmpty(teams)) {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mWoaoEmptyView.reInit(getActivity());
            mWoaoEmptyView.setReloadTextHint(StringUtil.getStringId(R.string.click_to_invite_teams));
        } else {
            mWoaoEmptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns early when the empty view is not bound, without touching the dialog or the flag.
     */
    private void showLoadError() {
        if (mWoaoEmptyView == null) {
            return;
        }
        dismissProgressDialog();
        ToastUtil.badNetWork(getActivity());
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        mWoaoEmptyView.setLoadFail();
        loadFailed = true;
    }

    /**
     * On success the list's contents are replaced, and a null or empty result leaves the list
     * empty, which leads to the invite state. Any error leads to showLoadError.
     */
    private void loadTeams() {
        LeagueService.getInstance()
                .apiGetSeasonTeam(seasonId)
                .subscribe(listTeams -> {
                    dismissProgressDialog();
                    teams.clear();
                    if (!CollectionUtil.isEmpty(listTeams)) {
                        teams.addAll(listTeams);
                    }
                    loadFailed = false;
                    showTeams(teams);
                }, error -> {
                    showLoadError();
                });
    }

    /**
     * A missing key reads as -1, so both ids must be present or this throws.
     */
    private void readArguments() {
        seasonId = getArguments().getLong(seasonIdKey, -1);
        leagueId = getArguments().getLong(leagueIdKey, -1);
        if (leagueId == -1 || seasonId == -1) {
            throw new IllegalStateException("missing fragment arguments");
        }
    }

    /**
     * Returns false so the touch is not consumed and the list still scrolls and takes item clicks.
     */
    @OnTouch(R.id.list)
    public boolean dismissKeyboard() {
        CLog.d(tag, "dismissKeyboard()");
        if (mFilter != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mFilter.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Creates the dialog once and reuses it afterwards. It shows only when it is not already
     * visible, so repeated calls do not stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
