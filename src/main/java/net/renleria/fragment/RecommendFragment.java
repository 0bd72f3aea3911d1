/*
 * Builds the recommendation page from a rotating banner, a grid of module shortcuts and a paged
 * list of live entries, each filled by its own LeagueService request. onCreateView binds the views
 * and reads pageId from the arguments that newInstance stores. initViews then wires the adapters
 * and listeners, and if the network is up, loadData starts all three loads. Pull-to-refresh
 * reloads all three and the public notice. Load-more, or scrolling to the bottom, fetches the next
 * live page through livePage and noMoreLive, which reloadLive resets. userVisible follows resume,
 * pause and the visibility hint, and gates banner page-view counting.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.fragment.adapter.RecommendBodyAdapter;
import net.renleria.fragment.adapter.RecommendModuleAdapter;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.FindCdContent;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.NewRefreshLayout;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;

public class RecommendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.home_banner)
    public Banner homeBanner;
    @BindView(R.id.moduleRecycler)
    public RecyclerView moduleRecycler;
    @BindView(R.id.bodyRecycler)
    public RecyclerView bodyRecycler;
    @BindView(R.id.find_refresh)
    public NewRefreshLayout findRefresh;
    @BindView(R.id.manage_empty)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    public RecommendBodyAdapter bodyAdapter;
    public RecommendModuleAdapter moduleAdapter;

    public List<WidgetItemEntry> moduleItems = new ArrayList<>();
    /**
     * Checked in the banner's onPageSelected, so page changes while the fragment is hidden are not
     * counted.
     */
    public boolean userVisible = true;
    /**
     * Next live page to request; reloadLive resets it to 1, and after the first page loads it is
     * 2.
     */
    public int livePage = 1;
    //bodyListSize
    public static final int pageSize = 3;
    /**
     * Once set, onLoadMore only closes the footer and sends no request; reloadLive clears it.
     */
    public boolean noMoreLive;
    /**
     * Sent in PageInfoParam by loadModules; 19 unless the arguments supply another id.
     */
    public int pageId = 19;

    @Override
    public void freshFragment() {
        KLog.e("zzz","RecommendFragment  freshFragment");
        // All work is skipped when the fragment has no activity, because the loaders call
        // requireActivity. The live list is not reloaded here.
        if(getActivity() != null){
            showPublicNotice();
            loadBanner();
            loadModules();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Must run before initViews, which uses the bound view fields.
        ButterKnife.bind(this, view);
        if(getArguments() != null){
            // Bundle.getInt returns 0 for a missing key, so arguments without this key set pageId
            // to 0 rather than keeping 19.
            pageId = getArguments().getInt("recommendPageId");
        }
        initViews();
        return view;
    }


    private void initViews() {
        findRefresh.setOnRefreshListener(this);
        findRefresh.setOnLoadMoreListener(this);
        moduleAdapter = new RecommendModuleAdapter(moduleItems);
        // Module shortcuts are laid out five per row.
        moduleRecycler.setLayoutManager(new GridLayoutManager(requireActivity(),5){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        moduleRecycler.setAdapter(moduleAdapter);
        // Records event "01005" with the widget id, then navigates only when the widget has a
        // non-empty href; position indexes the adapter's current data.
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WidgetItemEntry> data = moduleAdapter.getData();
            WidgetItemEntry widgetItemEntry = data.get(position);
            JAnalyticsManager.getInstance().putExtra("id",String.valueOf(widgetItemEntry.getId()));
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(),"01005");
            if (!TextUtils.isEmpty(widgetItemEntry.getHref())){
                NavigateManager.navigate(requireActivity(),widgetItemEntry.getHref(),"",widgetItemEntry.getTitle());
            }
        });
        bodyAdapter = new RecommendBodyAdapter(requireActivity());
        // With nested scrolling off and vertical scrolling refused, the enclosing NestedScrollView
        // scrolls the whole page, including this list.
        bodyRecycler.setNestedScrollingEnabled(false);
        bodyRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        bodyRecycler.setAdapter(bodyAdapter);
        // Disabling change animations and zeroing durations stops rows flashing when setData or
        // addDataList rebinds them. The catch absorbs the NullPointerException that a null item
        // animator would cause in the duration calls.
        try {
            RecyclerView.ItemAnimator itemAnimator = bodyRecycler.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator){
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            bodyRecycler.getItemAnimator().setChangeDuration(0);
            bodyRecycler.getItemAnimator().setAddDuration(0);
            bodyRecycler.getItemAnimator().setRemoveDuration(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The first load runs only with a network; otherwise the empty view is shown with its
        // reload option.
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            hideEmptyView();
            loadData();
        } else {
            showEmptyView();
        }
        // Tapping the empty view retries in the same way and adds a bad-network toast when still
        // offline.
        mEmptyView.setOnClickListener((View view) -> {
            if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                hideEmptyView();
                loadData();

            } else {
                //没网络
                showEmptyView();
                ToastUtil.badNetWork(requireActivity());
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only at the exact bottom, where scrollY equals content height minus viewport
            // height; for example, 3000 px of content in an 1800 px viewport fires at scrollY
            // 1200.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                findRefresh.autoLoadMore();
            }
        });
    }

    private void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
        findRefresh.setVisibility(View.VISIBLE);
    }

    private void loadData(){
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())){
            return;
        }
        // reloadLive(false) closes the refresh header without the 500 ms delay used for
        // pull-to-refresh.
        loadBanner();
        loadModules();
        reloadLive(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        homeBanner.destroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a short page, no further request is made and only the footer is closed.
        if (noMoreLive) {
            stopLoadMore();
        } else {
            loadMoreLive();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // session pairs up.
        MobclickAgent.onPageEnd("赛事推荐");
        userVisible = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        KLog.e("zzz","RecommendFragment  onRefresh  2 ");
                // reloadLive(true) resets paging and closes the header with the 500 ms delay;
                // banner and modules reload alongside it.
                if (!isDetached()) {
                    showPublicNotice();
                    UmengManager.getInstance().onEvent(requireActivity(), "A105");
                    reloadLive(true);
                    loadBanner();
                    loadModules();
                }


    }

    private void loadBanner() {
        LeagueService.getInstance().getRecommendBanner().subscribe(findCdContents -> {
            // A null or empty result hides the banner instead of showing an empty one.
            if (findCdContents == null || findCdContents.isEmpty()) {
                homeBanner.setVisibility(View.GONE);
            }else {
                homeBanner.setVisibility(View.VISIBLE);
                // Each item is copied into a new FindCdContent: pageContent becomes contentUrl,
                // the id is turned into a string, and the cover URL is kept for the adapter.
                List<FindCdContent> list = new ArrayList<>();
                for (int i = 0; i < findCdContents.size(); i++) {
                    FindCdContent cdContent = new FindCdContent();
                    cdContent.setContentUrl(findCdContents.get(i).getPageContent());
                    cdContent.setCoverUrl(findCdContents.get(i).getCoverUrl());
                    cdContent.setId(String.valueOf(findCdContents.get(i).getId()));
                    list.add(cdContent);
                }
                homeBanner.setUserInputEnabled(true);
                homeBanner.setIndicator(new RectangleIndicator(requireActivity()));
                RecommendBannerAdapter adapter = new RecommendBannerAdapter(requireActivity(),list);
                homeBanner.setAdapter(adapter);
                // A click records event "01004" with the id, then navigates to the item's
                // contentUrl, passing its id.
                homeBanner.setOnBannerListener((data, position) -> {
                    FindCdContent FindCdContent = (FindCdContent) data;
                    JAnalyticsManager.getInstance().putExtra("id",String.valueOf(FindCdContent.getId()));
                    JAnalyticsManager.getInstance().onCountEvent(requireActivity(),"01004");
                    NavigateManager.navigate(requireActivity(),FindCdContent.getContentUrl(),FindCdContent.getId(),"");
                });
                homeBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Counts a view ("01003") only while the fragment is visible; position
                        // indexes this load's list, which the listener captures.
                        if (!userVisible) {
                            return;
                        }
                        JAnalyticsManager.getInstance().putExtra("id",list.get(position).getId());
                        JAnalyticsManager.getInstance().onCountEvent(requireActivity(),"01003");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Starts autoplay after the adapter is set; onStart and onStop also start and stop
                // it across the lifecycle.
                homeBanner.start();

            }
                },
                error -> {
            // Errors are only printed, so the banner keeps its previous state and visibility.
            error.printStackTrace();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赛事推荐");
        userVisible = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        homeBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For pager-hosted fragments, this keeps userVisible in step with the visibility hint as
        // well as with resume and pause.
        userVisible = isVisibleToUser;
    }

    /**
     * With anim, the header closes after 500 ms, otherwise at once; findRefresh is null after the
     * binding's unbind clears it.
     */
    private void stopRefresh(boolean anim) {
        if (findRefresh != null) {
            findRefresh.finishRefresh(anim? 500 : 0);
        }
    }

    private void loadModules(){
        // The page id is sent as JSON, and either outcome posts StopRefreshAnimEvent. On code 200
        // with data, every component with code 23809 replaces the module list, so the last one
        // wins. Any other response clears the grid, while an error leaves it unchanged.
        LeagueService.getInstance().getMinePageInfo(GsonUtil.toJson(new PageInfoParam(pageId))).subscribe((pageInfoResponse) -> {
                    stopRefreshAnim();
                    if (pageInfoResponse.getCode() == 200 && pageInfoResponse.getData() != null){
                        List<ComponentEntry> component = pageInfoResponse.getData().getComponent();
                        for (ComponentEntry componentEntry : component) {
                            if (componentEntry.getCode() == 23809) {
                                moduleAdapter.setList(componentEntry.getAppPageWidgetItems());
                            }
                        }
                    }else{
                        moduleAdapter.getData().clear();
                        moduleAdapter.notifyDataSetChanged();
                    }
                },
                (throwable) -> {
            stopRefreshAnim();
                });
    }

    /**
     * A full page (3 or more records) advances livePage, and a short non-empty page sets
     * noMoreLive instead. For example, 3 records move to the next page, while 2 end paging. An
     * empty records list changes neither, so the next load-more repeats the same page.
     */
    private void loadMoreLive(){
        LeagueService.getInstance().getListByLive(livePage, pageSize)
                .subscribe(response -> {
                        if (response != null && response.getRecords() != null) {
                            stopLoadMore();
                            if (!CollectionUtil.isEmpty(response.getRecords())) {
                                if (response.getRecords().size() >= pageSize) {
                                    livePage++;
                                } else {
                                    noMoreLive = true;
                                }
                                bodyAdapter.addDataList(response.getRecords());
                            }
                        }
                }, (throw1) -> {
                    stopLoadMore();
        });
    }

    private void stopLoadMore() {
        if (findRefresh != null) {
            findRefresh.finishLoadMore();
        }
    }

    private void stopRefreshAnim() {
        // Posts StopRefreshAnimEvent(1) on the default EventBus for its subscribers, but only
        // while attached to an activity.
        if (this.getActivity() == null) {
            return;
        }
        EventBus.getDefault().post(new StopRefreshAnimEvent(1));
    }

    private void reloadLive(boolean showAnim) {
        // Paging is reset before the request, so a later load-more starts after the first page.
        livePage = 1;
        noMoreLive = false;
        LeagueService.getInstance().getListByLive(livePage, pageSize)
                .subscribe(response -> {
                        // Any non-null records list, even an empty one, counts as page 1 and sets
                        // livePage to 2. A null response or an error shows the empty view instead,
                        // and both paths close the refresh header.
                        if (response != null && response.getRecords() != null) {
                            livePage++;
                            hideEmptyView();
                            bodyAdapter.setData(response.getRecords());
                            stopRefresh(showAnim);
                        } else {
                            stopRefresh(showAnim);
                            showEmptyView();
                        }
                   }, throw1 -> {
                        showEmptyView();
                        stopRefresh(showAnim);
                });
    }

    private void showPublicNotice(){
        AccountService.getInstance().getPublicNotice().subscribe(noticeResponse -> {
            // The popup appears only for code 200 with data whose isShow is true; its action
            // navigates to the given href. It runs on every refresh and freshFragment call.
            if (noticeResponse.getCode() == 200 && noticeResponse.getData() != null && noticeResponse.getData().isShow()) {
                new XPopup.Builder(requireActivity()).asCustom(new PublicNoticePop(requireActivity(), noticeResponse.getData()) {
                    @Override
                    public void action(String href) {
                        NavigateManager.navigate(requireActivity(),href,"","");
                    }
                }).show();
            }
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    private void showEmptyView() {
        // Hiding the refresh layout leaves the empty view, with reload enabled, as the only
        // content.
        findRefresh.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setIsShowReload(true);
    }

    /**
     * Stores pageId under the key that onCreateView reads back.
     */
    public static RecommendFragment newInstance(int pageId){
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("recommendPageId", pageId);
        fragment.setArguments(args);
        return fragment;
    }



}
