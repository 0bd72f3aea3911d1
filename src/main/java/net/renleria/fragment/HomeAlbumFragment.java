/*
 * Shows one album type as a two-column grid with a divider header and a paging footer, filled from
 * LeagueAlbumService in pages of up to PAGE_SIZE albums. onResume reads albumData from the
 * arguments and starts the first load. Either onRefresh reloads from offset zero, and onBottom
 * asks for the next page at offset albums.size(). A successful response is appended and pushed to
 * the adapter by updateList. A failure shows a retry footer or the empty view. The flags
 * noMoreData, loadMoreError and refreshing are shared state that these paths set, read and reset.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.adapter.LeagueAlbumAdapter;
import net.renleria.network.pojo.LeagueAlbum;
import net.renleria.network.pojo.LeagueAlbumData;
import net.renleria.network.service.LeagueAlbumService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged two-column album grid for one album type. Pages hold up to PAGE_SIZE items and are
 * appended to albums, which is cleared only when a non-empty page from offset zero arrives.
 */
public class HomeAlbumFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * A returned page shorter than this sets noMoreData: 20 items keep paging open, 7 items mark
     * the end. The same value is passed to the footer helper.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Bundle key shared by newInstance, which writes the album data, and loadArguments, which
     * reads it back.
     */
    private static final String ARG_ALBUM_DATA = "league_album_data";

    /**
     * These three views are assigned by ButterKnife.bind in onCreateView through
     * HomeAlbumFragment_ViewBinding.
     */
    @BindView(R.id.home_album_swipe_refresh)
    DefaultRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.home_album_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_album_empty_view)
    View mEmptyView;

    /**
     * albumAdapter holds the album items. headerFooterAdapter wraps it to add the divider header
     * and the loading footer, and it is the adapter the RecyclerView actually uses.
     */
    private LeagueAlbumAdapter albumAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /**
     * Null until loadArguments runs. loadAlbums treats null like a lost network and shows the
     * empty view without sending a request.
     */
    private LeagueAlbumData albumData;
    /**
     * Every page received so far, in order. Its size is the offset of the next page, and the whole
     * list is handed to albumAdapter.setData on each update.
     */
    private List<LeagueAlbum> albums = new ArrayList<>();

    /**
     * noMoreData stops paging. loadMoreError is set by onBottom and cleared by a refresh or a
     * successful update, and a failed load shows the retry footer only while it is true.
     * refreshing makes the next request start at offset zero until finishRefresh clears it.
     */
    private boolean noMoreData;
    private boolean loadMoreError;
    private boolean refreshing;

    /**
     * The album data is stored as a Serializable argument and read back in loadArguments on a
     * resume while no albums are held.
     */
    public static HomeAlbumFragment newInstance(LeagueAlbumData albumData) {
        HomeAlbumFragment albumFragment = new HomeAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ALBUM_DATA, albumData);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The refresh layout calls back into this fragment, and the grid has two columns. The
        // scroll listener drives paging, and the divider view is added as the header so it sits
        // above the first album.
        View root = inflater.inflate(R.layout.home_league_album_fragment, container, false);
        ButterKnife.bind(this, root);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(scrollListener);
        albumAdapter = new LeagueAlbumAdapter(getActivity());
        View dividerView = new View(getActivity());
        dividerView.setBackgroundResource(R.drawable.divider_home_list);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(albumAdapter);
        headerFooterAdapter.addHeaderView(dividerView);
        mRecyclerView.setAdapter(headerFooterAdapter);
        // Tapping the empty view reruns loadAlbums with the current flags, so it appends at
        // albums.size() unless a refresh is pending.
        mEmptyView.setOnClickListener(v -> loadAlbums());
        return root;
    }

    @Override
    public void onRefresh() {
        // refreshing forces offset zero. Clearing loadMoreError means a failed refresh while
        // albums are held shows no retry footer, and the old list stays.
        refreshing = true;
        loadMoreError = false;
        loadAlbums();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to a filled grid keeps it without reloading. Only while nothing is held are
        // the arguments read and the first page requested.
        if (CollectionUtil.isEmpty(albums)) {
            loadArguments();
        }
    }

    private void loadAlbums() {
        // Without network or album data, the grid is hidden, the tappable empty view and a toast
        // are shown, and no request is sent.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context()) || albumData == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
            ToastUtil.badNetWork(getActivity());
            return;
        }
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // The offset is the number of albums already held, or zero on a refresh. With 40 held, this
        // requests items 40 to 59.
        int offset = refreshing ? 0 : albums.size();
        LeagueAlbumService.getInstance().getTypeAlbumList
                (albumData.getTypeId(), offset, PAGE_SIZE)
                .subscribe(leagueAlbums -> {
                    stopRefreshAnim();
                    if (!CollectionUtil.isEmpty(leagueAlbums)) {
                        // An empty page leaves noMoreData as it was.
                        noMoreData = leagueAlbums.size() < PAGE_SIZE;
                        // A reload replaces the list only when it returns albums. With 60 held, a
                        // refresh returning 20 leaves exactly those 20, while an empty refresh
                        // result keeps all 60.
                        if (offset == 0) {
                            albums.clear();
                        }
                        albums.addAll(leagueAlbums);
                    }
                    // This runs even for an empty page, so the refresh indicator stops and an
                    // empty list switches to the empty view.
                    updateList();
                }, throwable -> {
                    stopRefreshAnim();
                    // On a failed first load there is no list to put a footer on, so the empty
                    // view is shown instead.
                    if (!CollectionUtil.isEmpty(albums)) {
                        // showLoadMoreError acts only when loadMoreError is still true, that is
                        // when the failed request came from onBottom or its retry.
                        showLoadMoreError();
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                    }
                    // Resets refreshing after a failed reload, so later page requests append again
                    // instead of starting at zero.
                    finishRefresh();
                });
    }

    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onBottom() {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                if (!noMoreData) {
                    if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
                        return;
                    }
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView,
                            PAGE_SIZE, LoadingFooter.State.Loading, null);
                    // Marks this request as a page load, so a failure turns the footer into a
                    // retry footer.
                    loadMoreError = true;
                    loadAlbums();
                } else {
                    // After a short page, reaching the bottom only switches the footer to the end
                    // state.
                    showEndOfList();
                }
            } else {
                ToastUtil.badNetWork(getActivity());
                finishRefresh();
            }
        }
    };

    private void finishRefresh() {
        // Does nothing unless a refresh is in progress. If the refresh layout is not bound,
        // refreshing stays true, and the next load still starts at offset zero.
        if (refreshing) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.finishRefresh();
                refreshing = false;
            }
        }
    }

    /**
     * Common end step after a successful response. With no albums at all, the grid is hidden in
     * favour of the empty view.
     */
    private void updateList() {
        finishRefresh();
        if (CollectionUtil.isEmpty(albums)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
            return;
        }
        if (albumAdapter != null) {
            albumAdapter.setData(albums);
            loadMoreError = false;
        }
        // When noMoreData is set, the footer is left as it is here, and the end footer appears on
        // the next onBottom through showEndOfList.
        if (!noMoreData) {
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            headerFooterAdapter.notifyDataSetChanged();
            loadMoreError = false;
        }
    }

    private void stopRefreshAnim() {
        // Posts StopRefreshAnimEvent on the default EventBus for subscribers elsewhere, and skips
        // posting when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        EventBus.getDefault().post(new StopRefreshAnimEvent(1));
    }

    private void showEndOfList() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView,
                PAGE_SIZE, LoadingFooter.State.TheEnd, null);
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Installed only by showLoadMoreError as the footer click handler. It puts the footer back to
     * Loading and repeats loadAlbums, which again asks for offset albums.size(). loadMoreError is
     * still true, so another failure shows the retry footer again.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView,
                    PAGE_SIZE, LoadingFooter.State.Loading, null);
            loadAlbums();
        }
    };

    private void showLoadMoreError() {
        if (loadMoreError) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView,
                    PAGE_SIZE, LoadingFooter.State.NetWorkError, retryListener);
        }
    }

    private void loadArguments() {
        // Runs on every resume while albums is empty. If the arguments are missing, any albumData
        // already set is kept.
        if (getArguments() != null) {
            albumData = (LeagueAlbumData) getArguments().getSerializable(ARG_ALBUM_DATA);
        }
        if (albumData == null) {
            return;
        }
        loadAlbums();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshing = true;
        loadMoreError = false;
        loadAlbums();
    }
}
