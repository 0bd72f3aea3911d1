/*
 * Shows the player ranking of one live: the first three players in a separate header and the rest
 * in a RecyclerView with pull-to-refresh. initData reads liveId, sets up the toolbar, list and
 * rank-number typeface, then shows loading and calls loadPlayerRank; onRefresh calls it again.
 * loadPlayerRank splits the list it receives between bindTopThree and the adapter, and ends both
 * the loading dialog and the refresh spinner on success and on error.
 */
package net.renleria.high.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.high.adapter.HighMarkRankAdapter;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class HighMarkRankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mark_rank_ll_top)
    public LinearLayout markRankLlTop;
    @BindView(R.id.mark_rank_01_iv_head)
    public CircleImageView markRank01IvHead;
    @BindView(R.id.mark_rank_01_tv_name)
    public TextView markRank01TvName;
    @BindView(R.id.mark_rank_01_tv_count)
    public TextView markRank01TvCount;
    @BindView(R.id.mark_rank_02_iv_head)
    public CircleImageView markRank02IvHead;
    @BindView(R.id.mark_rank_02_tv_name)
    public TextView markRank02TvName;
    @BindView(R.id.mark_rank_02_tv_count)
    public TextView markRank02TvCount;
    @BindView(R.id.mark_rank_03_iv_head)
    public CircleImageView markRank03IvHead;
    @BindView(R.id.mark_rank_03_tv_name)
    public TextView markRank03TvName;
    @BindView(R.id.mark_rank_03_tv_count)
    public TextView markRank03TvCount;
    @BindView(R.id.mark_rank_01_sort)
    public TextView markRank01Sort;
    @BindView(R.id.mark_rank_02_sort)
    public TextView markRank02Sort;
    @BindView(R.id.mark_rank_03_sort)
    public TextView markRank03Sort;
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;

    public HighMarkRankAdapter adapter;
    /**
     * From the "liveId" extra; -1 when missing.
     */
    public int liveId;

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_mark_rank;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();

        this.liveId = getIntent().getIntExtra("liveId", -1);

        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8 dp of spacing between rows.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 8.0f)));
        adapter = new HighMarkRankAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        // The three header rank labels share one typeface loaded from the font asset.
        Typeface mTypeFace = TypefaceUtil.get(this, "italic_black_bold.ttf");
        markRank01Sort.setTypeface(mTypeFace);
        markRank02Sort.setTypeface(mTypeFace);
        markRank03Sort.setTypeface(mTypeFace);

        // The first load uses the loading dialog; later loads come from the swipe gesture through
        // onRefresh.
        showLoading();
        loadPlayerRank();
    }

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.high_player_rank_title));
        // Clears the toolbar's own title so only baseToolbarTitle shows text.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view1 -> finish());
    }

    @Override
    public void onRefresh() {
        loadPlayerRank();
    }

    private void loadPlayerRank() {
        AccountService.getInstance()
                .getHighLivePlayer(liveId, true)
                .subscribe((playerList) -> {
                    if (playerList.size() > 0) {
                        // The total count is taken before the first three are removed below.
                        adapter.setTotalSize(playerList.size());
                        //少于3条数据 不显示前3排名
                        if (playerList.size() < 3) {
                            markRankLlTop.setVisibility(View.GONE);
                            adapter.setList(playerList);
                        } else {//绑定前3
                            markRankLlTop.setVisibility(View.VISIBLE);
                            bindTopThree(playerList);
                            // Removes the first three from the received list in place through the
                            // subList view; e.g. 10 players put 1 to 3 in the header and the
                            // remaining 7 in the adapter, with total size still 10.
                            playerList.subList(0, 3).clear();
                            adapter.setList(playerList);
                        }
                    } else {
                        markRankLlTop.setVisibility(View.GONE);
                        // An empty list hides the header and shows the adapter's empty view.
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                    }
                    super.dismissLoading();
                    hideRefresh();
                }, throwable -> {
                    super.dismissLoading();
                    hideRefresh();
                    // Errors show the same empty view; the header's visibility is left as it was.
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                });
    }

    /**
     * Needs at least three entries and is only called when the list has three or more; names go
     * through sub5Str before display.
     */
    private void bindTopThree(List<HighLivePlayerEntry> playerList) {
        LogoGlide.user(playerList.get(0).getLogo()).into(markRank01IvHead);
        markRank01TvName.setText(StringUtil.sub5Str(playerList.get(0).getName()));
        markRank01TvCount.setText(playerList.get(0).getHighlightCount());

        LogoGlide.user(playerList.get(1).getLogo()).into(markRank02IvHead);
        markRank02TvName.setText(StringUtil.sub5Str(playerList.get(1).getName()));
        markRank02TvCount.setText(playerList.get(1).getHighlightCount());

        LogoGlide.user(playerList.get(2).getLogo()).into(markRank03IvHead);
        markRank03TvName.setText(StringUtil.sub5Str(playerList.get(2).getName()));
        markRank03TvCount.setText(playerList.get(2).getHighlightCount());

    }

    private void hideRefresh() {
        // Checks isRefreshing so the initial load, which uses the loading dialog, leaves the swipe
        // layout alone.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starter passing liveId as the "liveId" extra read in initData.
     */
    public static void startHighMarkRankActivity(Context mContext, int liveId) {
        Intent intent = new Intent(mContext, HighMarkRankActivity.class);
        intent.putExtra("liveId", liveId);
        mContext.startActivity(intent);
    }
}
