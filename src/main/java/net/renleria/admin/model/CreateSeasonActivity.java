/*
 * Lets a user create a new season for a league. It takes a default name and a league id from the
 * intent, pages the league's copyable teams into a checkbox list, and offers a select-all toggle
 * and a copy-season toggle. On confirm it uploads the name, the flag, a copy mode and one id list.
 * Selection is kept in two id lists that the row callback and the select-all handler keep in step
 * with each team's choice flag; callBack derives copyMode from their sizes. loadTeams requests the
 * next page at an offset equal to the adapter's current count, and the load handlers update the
 * footer, empty view and team layout.
 */
package net.renleria.admin.model;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.manager.CallManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.service.StageService;
import net.renleria.network.service.TeamService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.WrapContentDialog;

/**
 * 创建新赛季Activity
 */
public class CreateSeasonActivity extends AppCompatBaseActivity implements CallManager.SignalCallInterface {

    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.choice_all_team)
    ImageView mChoiceAllTeam;
    @BindView(R.id.copy_all_season_team_layout)
    RelativeLayout mAllTeamLayout;
    @BindView(R.id.recycler_choice_team)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    WoaoEmptyView mWoaoEmptyView;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.et_input_season_name)
    EditText mEditText;
    @BindView(R.id.create_season_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.create_season_move_button)
    FloatingActionButton mActionButton;
    @BindView(R.id.copy_all_season)
    ImageView mCopyAllSeason;
    @BindView(R.id.rl_copy_season_layout)
    RelativeLayout mCopySasonLayout;


    LinearLayoutManager layoutManager;
    /**
     * Holds the drawable id currently shown on the select-all icon and serves as its two-state
     * flag.
     */
    private int allTeamCheckState;
    private int selectClickCount = 0;
    /**
     * 0 means none chosen, 1 all chosen, 2 send the selected ids, 3 send the unselected ids; see
     * callBack and the save branch.
     */
    private int copyMode;

    /**
     * 1 while the copy-season checkbox is checked, otherwise 0; sent with the upload.
     */
    private int copySeasonFlag;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private Long leagueId;
    private String defaultSeasonName;
    private League league;
    private ChoiceCopyTeamAdapter teamAdapter;
    /**
     * Accumulates every loaded page. The same list is handed to the adapter, so the adapter's item
     * count equals its size once it has been refreshed.
     */
    private List<CopyTeam> teams = new ArrayList<>();
    private List<Integer> selectedTeamIds = new LinkedList<>();
    private List<Integer> unselectedTeamIds = new LinkedList<>();
    /**
     * Recomputed from the adapter count before each request, so the stored 0 matters only before
     * the first load.
     */
    private int pageOffset = 0;
    private int pageSize = 20;
    /**
     * Set when a bottom scroll starts a page request and reset on a successful refresh. The error
     * handler uses it to decide whether to show a footer error.
     */
    private boolean loadingMore;
    /**
     * Set once a page comes back empty or shorter than pageSize; further bottom scrolls then show
     * only the end footer.
     */
    private boolean noMoreData;
    /**
     * Its parity drives the copy-season toggle: even counts check it, odd counts uncheck it.
     */
    private int copySeasonClickCount = 0;

    /**
     * Footer retry puts the footer back into Loading and requests again at the unchanged offset.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(CreateSeasonActivity.this, mRecyclerView, pageSize, LoadingFooter.State.Loading, null);
            loadTeams();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_season);
        ButterKnife.bind(this);
        initViews();
    }

    private void scheduleHideFab() {
        // Waits 200 ms before starting the hide animation.
        mActionButton.postDelayed(this::hideFab, 200);
    }

    private void hideFab() {
        // Shrinks and fades the button over 500 ms, then sets it to GONE so it no longer takes
        // clicks; the end callback checks the field for null first.
        mActionButton.animate()
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mActionButton != null) {
                            mActionButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    private void initViews() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(StringUtil.getStringId(R.string.comfirm));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onBackClick());
        toolbarTitle.setText(R.string.create_season);
        // With no "leagueId" extra the id is 0, and the league lookup is skipped.
        defaultSeasonName = getIntent().getStringExtra("value");
        leagueId = getIntent().getLongExtra("leagueId", 0L);
        if (0 != leagueId) {
            league = LeagueBiz.queryLeagueById(leagueId);
            if (league == null) {
                Toast.makeText(this, R.string.hint_invalid_league, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Select-all starts unchecked.
        allTeamCheckState = R.drawable.checkbox_normal;
        mRecyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (NetWorkAvaliable.isNetworkAvailable(CreateSeasonActivity.this)) {
                    if (!noMoreData) {
                        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
                            return;
                        }
                        RecyclerViewStateUtils.setFooterViewState(CreateSeasonActivity.this, mRecyclerView, pageSize, LoadingFooter.State.Loading, null);
                        loadingMore = true;
                        loadTeams();
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(CreateSeasonActivity.this, mRecyclerView, pageSize, LoadingFooter.State.TheEnd, null);
                        headerFooterAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.badNetWork(CreateSeasonActivity.this);
                }
            }
        });


        // The cast selects NestedScrollView's own scroll listener type for the lambda.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX,
                                                                                               oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));

        layoutManager = new LinearLayoutManager(this);
        CallManager.getInstance().signalCallBack(this);

        mRecyclerView.setLayoutManager(layoutManager);
        teamAdapter = new ChoiceCopyTeamAdapter(this, this);
        // The team adapter is wrapped so the footer helpers can add a loading/end footer below the
        // rows.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(teamAdapter);
        mRecyclerView.setAdapter(headerFooterAdapter);
        mEditText.setText(defaultSeasonName);
        // The cursor stays hidden until the field is tapped; see the et_input_season_name case.
        mEditText.setCursorVisible(false);
        mWoaoEmptyView.setOnClickListener(v -> onEmptyRetry());
        // The first team page and the copy-season availability check are both started here.
        loadTeams();
        checkCopySeasonAvailable();
    }

    private void onBackClick() {
        finish();
    }

    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(-1) is false only at the top, so reaching the top schedules the
        // button hide.
        if (!mNestedScrollView.canScrollVertically(-1)) {
            scheduleHideFab();
        }
    }

    private void onEmptyRetry() {
        loadTeams();
    }

    private void checkCopySeasonAvailable() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            // The league id is sent as a string, for example "0" when no id was passed; offline,
            // the layout keeps its initial visibility.
            StageService.getInstance().hasCopySeason("" + leagueId).subscribe(this::showCopySeasonLayout, this::onCopySeasonCheckError);
        }
    }

    private void showCopySeasonLayout(Boolean isAvailable) {
        // A null or false result hides the copy-season option, as does any error.
        if (null != isAvailable && isAvailable) {
            mCopySasonLayout.setVisibility(View.VISIBLE);
        } else {
            mCopySasonLayout.setVisibility(View.GONE);
        }
    }

    private void onCopySeasonCheckError(Throwable error) {
        mCopySasonLayout.setVisibility(View.GONE);
    }

    private void loadTeams() {
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            // Offline with nothing loaded, it shows the fail view; offline with teams already
            // shown, it only toasts.
            if (CollectionUtil.isEmpty(teams) && mAllTeamLayout != null) {
                showLoadFailView();
                mWoaoEmptyView.setLoadFail();
            }
            ToastUtil.badNetWork(this);
            return;
        }
        if (teamAdapter != null) {
            // Before the first refresh the adapter has no list and returns 0. After two full pages
            // it returns 40, so the next request asks for 20 teams from offset 40.
            pageOffset = teamAdapter.getItemCount();
        }
        TeamService.getInstance().getCopyTeams("" + leagueId, pageOffset, pageSize).subscribe(this::onTeamsLoaded, this::onTeamsLoadError);
    }

    /**
     * Uses a raw list that is cast to CopyTeam. With pageSize 20, a page of 12 sets noMoreData and
     * the refresh shows the end footer. Each new team's id is appended to unselectedTeamIds, so a
     * fresh team counts as unselected until clicked.
     */
    private void onTeamsLoaded(List teams) {
        if (CollectionUtil.isEmpty(teams)) {
            noMoreData = true;
        }
        if (!CollectionUtil.isEmpty(teams)) {
            if (teams.size() < pageSize) {
                noMoreData = true;
            }
            for (CopyTeam team : (List<CopyTeam>) teams) {
                unselectedTeamIds.add(team.getTeamId());
            }
            this.teams.addAll(teams);
        }
        refreshTeamList();
    }

    /**
     * With nothing loaded, a failure shows the fail view and a toast. With teams shown, only a
     * bottom-scroll request turns the footer into a network error with the retry listener.
     */
    private void onTeamsLoadError(Throwable error) {
        if (CollectionUtil.isEmpty(teams)) {
            if (mAllTeamLayout != null) {
                showLoadFailView();
                mWoaoEmptyView.setLoadFail();
                ToastUtil.badNetWork(this);
            }
        } else if (loadingMore) {
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, pageSize, LoadingFooter.State.NetWorkError, retryClickListener);
        }

    }

    /**
     * Hides the list, the select-all row and the button so only the retry empty view remains.
     */
    private void showLoadFailView() {
        mAllTeamLayout.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        mActionButton.setVisibility(View.GONE);

    }

    private void refreshTeamList() {
        // No teams at all hides the rows, the select-all row, the button and the empty view too.
        if (CollectionUtil.isEmpty(teams)) {
            mAllTeamLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mWoaoEmptyView.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
            return;
        }
        mAllTeamLayout.setVisibility(View.VISIBLE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        mWoaoEmptyView.setVisibility(View.GONE);
        if (teamAdapter != null) {
            // Both calls notify; setData hands over the activity's accumulated list.
            teamAdapter.refreshData(selectedTeamIds, unselectedTeamIds);
            teamAdapter.setData(teams);
            loadingMore = false;
            if (!noMoreData) {
                // Footer goes back to Normal while more pages may exist, otherwise to TheEnd.
                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                headerFooterAdapter.notifyDataSetChanged();
            } else {
                RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, pageSize, LoadingFooter.State.TheEnd, null);
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.copy_all_season_team_layout, R.id.create_season_move_button,
            R.id.et_input_season_name, R.id.save_btn, R.id.rl_copy_season_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_input_season_name:
                mEditText.setCursorVisible(true);
                break;
            case R.id.copy_all_season_team_layout:
                // Select-all flips between the two icon states. Both id lists are cleared and
                // rebuilt from every loaded team, with each team's choice flag set to match.
                // copyMode becomes 1 when checking and 0 when unchecking.
                if (allTeamCheckState == R.drawable.checkbox_normal) {
                    copyMode = 1;
                    mChoiceAllTeam.setImageResource(R.drawable.checkbox_checked);
                    unselectedTeamIds.clear();
                    selectedTeamIds.clear();
                    allTeamCheckState = R.drawable.checkbox_checked;
                } else if (allTeamCheckState == R.drawable.checkbox_checked) {
                    copyMode = 0;
                    mChoiceAllTeam.setImageResource(R.drawable.checkbox_normal);
                    selectedTeamIds.clear();
                    unselectedTeamIds.clear();
                    allTeamCheckState = R.drawable.checkbox_normal;
                }
                if (!CollectionUtil.isEmpty(teams)) {
                    for (CopyTeam team : teams) {
                        if (copyMode == 1) {
                            team.setChoice(true);
                            selectedTeamIds.add(team.getTeamId());
                        } else {
                            team.setChoice(false);
                            unselectedTeamIds.add(team.getTeamId());
                        }
                    }
                    if (teamAdapter != null) {
                        teamAdapter.refreshData(selectedTeamIds, unselectedTeamIds);
                        teamAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.create_season_move_button:
                // Scrolls back to the top, stops any fling and hides the button.
                if (mNestedScrollView != null) {
                    mNestedScrollView.scrollTo(0, 0);
                    mNestedScrollView.stopNestedScroll();
                    scheduleHideFab();
                }
                break;
            case R.id.rl_copy_season_layout:
                if (copySeasonClickCount % 2 == 0) {
                    copySeasonFlag = 1;
                    mCopyAllSeason.setImageResource(R.drawable.checkbox_checked);
                } else {
                    copySeasonFlag = 0;
                    mCopyAllSeason.setImageResource(R.drawable.checkbox_normal);
                }
                copySeasonClickCount++;
                break;
            case R.id.save_btn:
                // Only a confirmation dialog opens here; the upload runs in sureBtnClick.
                WrapContentDialog contentDialog = new WrapContentDialog(this, getString(R.string.start_new_stage));
                contentDialog.showTimeDialog();
                contentDialog.setOnDialogClckListener(new WrapContentDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        if (NetWorkAvaliable.isNetworkAvailable(CreateSeasonActivity.this)) {
                            // An empty season name stops the upload with a hint.
                            if (TextUtils.isEmpty(mEditText.getText().toString())) {
                                ToastUtil.makeShortText(CreateSeasonActivity.this, StringUtil.getStringId(R.string.empty_season_name_hint));
                                return;
                            }
                            // Mode 3 sends the unselected ids; every other mode sends
                            // selectedTeamIds. For example, with 10 teams and 7 checked, the mode
                            // is 3 and only the 3 unchecked ids are sent.
                            List<Integer> copyIds = copyMode == 2 ? selectedTeamIds : copyMode == 3 ? unselectedTeamIds : selectedTeamIds;
                            StageService.getInstance().uploadCopyTeamIds("" + leagueId, copySeasonFlag,
                                    copyMode, mEditText.getText().toString(), copyIds)
                                    .subscribe(this::onSaveResponse, this::onSaveError);

                        } else {
                            ToastUtil.badNetWork(CreateSeasonActivity.this);
                        }
                    }

                    @Override
                    public void negativeClick() {

                    }

                    private void onSaveError(Throwable error) {
                        ErrorUtil.toast(error);
                    }

                    private void onSaveResponse(RESTResponse value) {
                        // State 1 counts as success: the screen closes and a toast confirms.
                        // Otherwise the server message is shown if there is one; a null response
                        // shows nothing.
                        if (value != null && value.getState() == 1) {
                            finish();
                            ToastUtil.makeShortText(CreateSeasonActivity.this, StringUtil.getStringId(R.string.save_success_hint));
                        } else if (value != null && !TextUtils.isEmpty(value.getMessage())) {
                            ToastUtil.makeShortText(CreateSeasonActivity.this, value.getMessage());
                        }
                    }
                });
                break;
        }
    }


    /**
     * The adapter passes the team id as the object; anything that is not an Integer leaves the
     * lists unchanged, but copyMode is still recomputed.
     */
    @Override
    public void callBack(Object object, boolean isSelected) {
        int id = 0;
        if (object instanceof Integer) {
            id = (int) object;
            if (isSelected) {
                // contains checks keep each id in at most one copy per list.
                // remove(Integer.valueOf(id)) removes by value, not by index.
                if (!selectedTeamIds.contains(id)) {
                    selectedTeamIds.add(id);
                }
                if (!CollectionUtil.isEmpty(unselectedTeamIds) & unselectedTeamIds.contains(id)) {
                    unselectedTeamIds.remove(Integer.valueOf(id));
                }
            } else {
                if (!CollectionUtil.isEmpty(selectedTeamIds) && selectedTeamIds.contains(id)) {
                    selectedTeamIds.remove(Integer.valueOf(id));
                }
                if (!unselectedTeamIds.contains(id)) {
                    unselectedTeamIds.add(id);
                }
            }
        }

        // The mode is recomputed after every toggle. With 10 teams loaded, 10 selected gives 1 and
        // checks select-all; 10 unselected gives 0; 4 selected and 6 unselected gives 2; 6 and 4
        // gives 3; a 5 and 5 tie gives 2. Every case except all-selected unchecks the select-all
        // icon.
        if (!CollectionUtil.isEmpty(selectedTeamIds) && selectedTeamIds.size() == teams.size()) {
            copyMode = 1;
            mChoiceAllTeam.setImageResource(R.drawable.checkbox_checked);
            allTeamCheckState = R.drawable.checkbox_checked;
        } else {
            if (unselectedTeamIds.size() == teams.size()) {
                copyMode = 0;
            } else {
                if (selectedTeamIds.size() <= unselectedTeamIds.size()) {
                    copyMode = 2;
                } else {
                    copyMode = 3;
                }
            }
            mChoiceAllTeam.setImageResource(R.drawable.checkbox_normal);
            allTeamCheckState = R.drawable.checkbox_normal;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same page name, so the analytics
        // session is paired.
        MobclickAgent.onPageStart("\u65b0\u5efa\u8d5b\u5b63");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u65b0\u5efa\u8d5b\u5b63");
        MobclickAgent.onPause(this);
    }

}
