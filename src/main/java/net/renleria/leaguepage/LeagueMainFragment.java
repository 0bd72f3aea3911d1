/*
 * Shows a league's home page in one of two modes chosen by the "from" argument. League mode pages
 * through live rooms, merges live schedules with playback records into one list, and fills the
 * league detail block. Zone mode lists zone schedules and shows a member button parsed from JSON.
 * onCreateView reads the arguments, builds the adapters, requests data and then binds the detail,
 * and the later steps use the adapters the first one creates. The page counters, the merged list
 * and the loading dialog are shared between the request methods and their callbacks.
 */
package net.renleria.leaguepage;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.activity.PlaybackActivity;
import cn.alsafen.liveplus.adapter.LeagueLiveRoomAdapter;
import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.bean.param.LeagueIdParam;
import cn.alsafen.liveplus.bean.param.LeagueIdParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.competition.ZoneScheduleEntry;
import net.renleria.competition.ZoneScheduleParam;
import net.renleria.fragment.adapter.LeagueCustomInfoAdapter;
import net.renleria.fragment.adapter.LeagueHomeDataAdapter;
import net.renleria.fragment.adapter.ZoneHomeDataAdapter;
import net.renleria.fragment.entry.LeagueHomePlaybackEntry;
import net.renleria.model.LeagueCompVipEntry;
import net.renleria.model.LeagueDetailEntry;
import net.renleria.model.LeagueHomeLiveEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DisableScrollGridLayoutManager;
import net.renleria.view.DisableScrollLinearLayoutManager;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.WoaoEmptyView;

import net.renleria.network.Obs;
import app.core.api.service.HomeApiService;
import support.core.config.UrlConstants;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.DisplayUtil;
import app.core.util.LocationUtils;
import net.renleria.view.CustomProgressDialog;
import net.renleria.manager.JAnalyticsManager;
import app.core.manager.LiveRoomRouter;
import app.core.router.ShareUtils;
import app.core.manager.LiveRoomRouter;
import app.common.manager.ScheduleJumper;
import net.renleria.biz.AccountBiz;

import rx.Observable;

/**
 * ButterKnife fills the view fields in onCreateView, so they are null until then, and every method
 * that touches them must run after binding.
 */
public class LeagueMainFragment extends Fragment {

    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.mLiveRoomRecyclerView)
    public RecyclerView mLiveRoomRecyclerView;
    @BindView(R.id.mTvLiveRoomLabel)
    public WALanguageTextView mTvLiveRoomLabel;
    @BindView(R.id.mScdLiveRecyclerView)
    public RecyclerView mScdLiveRecyclerView;
    @BindView(R.id.mTvScheduleLabel)
    public TextView mTvScheduleLabel;
    @BindView(R.id.mNonLiveRecyclerView)
    public RecyclerView mNonLiveRecyclerView;
    @BindView(R.id.mInfoRecyclerView)
    public RecyclerView mInfoRecyclerView;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.league_main_tv_vip)
    public TextView leagueMainTvVip;
    @BindView(R.id.league_main_ll_intro)
    public LinearLayout leagueMainLlIntro;
    @BindView(R.id.league_main_tv_intro)
    public TextView leagueMainTvIntro;
    @BindView(R.id.league_main_tv_executableUnit)
    public TextView leagueMainTvExecutableUnit;
    @BindView(R.id.league_main_ll_executableUnit)
    public LinearLayout leagueMainLlExecutableUnit;
    @BindView(R.id.league_main_tv_organizer)
    public TextView leagueMainTvOrganizer;
    @BindView(R.id.league_main_ll_organizer)
    public LinearLayout leagueMainLlOrganizer;
    @BindView(R.id.league_main_tv_contractor)
    public TextView leagueMainTvContractor;
    @BindView(R.id.league_main_ll_contractor)
    public LinearLayout leagueMainLlContractor;
    @BindView(R.id.league_main_tv_sponsor)
    public TextView leagueMainTvSponsor;
    @BindView(R.id.league_main_ll_sponsor)
    public LinearLayout leagueMainLlSponsor;
    @BindView(R.id.league_main_tv_officialOperator)
    public TextView leagueMainTvOfficialOperator;
    @BindView(R.id.league_main_ll_officialOperator)
    public LinearLayout leagueMainLlOfficialOperator;
    @BindView(R.id.league_main_tv_patron)
    public TextView leagueMainTvPatron;
    @BindView(R.id.league_main_ll_patron)
    public LinearLayout leagueMainLlPatron;
    @BindView(R.id.league_main_tv_label)
    public TextView leagueMainTvLabel;
    @BindView(R.id.league_main_ll_label)
    public LinearLayout leagueMainLlLabel;
    @BindView(R.id.league_main_tv_time)
    public TextView leagueMainTvTime;
    @BindView(R.id.league_main_ll_time)
    public LinearLayout leagueMainLlTime;
    @BindView(R.id.league_main_tv_location)
    public TextView leagueMainTvLocation;
    @BindView(R.id.league_main_ll_location)
    public LinearLayout leagueMainLlLocation;
    @BindView(R.id.league_main_tv_format)
    public TextView leagueMainTvFormat;
    @BindView(R.id.league_main_ll_format)
    public LinearLayout leagueMainLlFormat;
    @BindView(R.id.league_main_tv_subjectName)
    public TextView leagueMainTvSubjectName;
    @BindView(R.id.league_main_rel_subjectName)
    public RelativeLayout leagueMainRelSubjectName;
    @BindView(R.id.league_main_ll_info)
    public LinearLayout leagueMainLlInfo;
    @BindView(R.id.league_main_ll_nonLive)
    public LinearLayout leagueMainLlNonLive;

    /**
     * Created only when the mode is not "compZone", so it stays null in zone mode.
     */
    private LeagueLiveRoomAdapter liveRoomAdapter;
    /**
     * Detail passed in by the league factory. It is null in zone mode, and both bindLeagueInfo and
     * the subject click check for that.
     */
    private LeagueDetailEntry leagueDetail;
    /**
     * Playback page last requested, at 20 records per page. getLeagueHomeLiveData resets it to 1
     * and loadPlaybackPage advances it before each request.
     */
    private int playbackPage;
    /**
     * Live schedules and first-page playback records merged for leagueHomeAdapter. It is cleared
     * before each full reload so that a refresh does not duplicate entries.
     */
    private List<LeagueHomePlaybackEntry> playbackEntries = new ArrayList<>();
    /**
     * Request body for the zone schedule; zone loading returns early when it is null.
     */
    private ZoneScheduleParam scheduleParam;
    private String compVipJson;
    /**
     * Set either by parsing compVipJson in zone mode or from the detail's page data in
     * setUserMemberStatus. The member button click does nothing while it is null.
     */
    private LeagueCompVipEntry vipEntry;
    private LeagueCustomInfoAdapter customInfoAdapter;
    /**
     * Live room page last requested, at 10 rooms per page, starting at 1. Page 1 replaces the list
     * and later pages append to it.
     */
    public int liveRoomPage = 1;
    /**
     * Created only when from is exactly "compZone".
     */
    private ZoneHomeDataAdapter zoneHomeAdapter;
    /**
     * Mode selector read from the arguments. Only "compZone" selects the zone adapters, and only
     * "league" reads the league arguments.
     */
    private String from;
    /**
     * Holds the most recently shown dialog. showDialog replaces the reference on each call, and
     * dismissDialog closes only the one it holds.
     */
    private CustomProgressDialog loadingDialog;
    private LeagueHomeDataAdapter leagueHomeAdapter;

    /**
     * Static, so every instance shares it. It becomes true once any instance has built its view,
     * and this class never resets it.
     */
    public static boolean initialized = false;
    private String leagueId;
    /**
     * Colour string for the zone member button, parsed with Color.parseColor when it is not empty.
     */
    private String color;

    /**
     * Tap handler for the playback footer. The double-click guard stops one tap from requesting
     * two pages.
     */
    private void onLoadMoreClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        loadPlaybackPage();
    }

    /**
     * Adds or removes the playback "load more" footer. Adding does not check for an existing
     * footer, so callers test hasFooterLayout first to avoid a second one. Hiding removes every
     * footer the adapter holds.
     */
    private void toggleLoadMoreFooter(boolean show) {
        if (show) {
            View view = View.inflate(requireActivity(), R.layout.layout_league_home_loadmore_footer, null);
            view.findViewById(R.id.tvLoadMore).setOnClickListener(v -> onLoadMoreClick(v));
            leagueHomeAdapter.addFooterView(view);
        } else {
            if (leagueHomeAdapter.hasFooterLayout()) {
                leagueHomeAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Fetches the next playback page of 20 and appends it through handlePlaybackResponse. The
     * counter is advanced before the request, so after the zipped first load at page 1, the first
     * tap asks for page 2.
     */
    private void loadPlaybackPage() {
        playbackPage++;
        HomeApiService.getInstance().getLeagueHomePlaybackData(
                GsonUtil.toJson(new LeagueIdParam(leagueId)), playbackPage, 20).subscribe(restCodeResponse -> handlePlaybackResponse(restCodeResponse), e -> {
                    // The page did not come, so the next tap asks for it again.
                    e.printStackTrace();
                    playbackPage--;
                });
    }

    /**
     * Requests the page held in liveRoomPage, 10 rooms per page. Callers set the counter first,
     * and handleLiveRoomResponse or onLiveRoomError reads it again when the result comes back.
     */
    private void loadLiveRooms() {
        HomeApiService.getInstance().getLiveRoomList(GsonUtil.toJson(new LeagueIdParam(leagueId)), liveRoomPage, 10).subscribe(restCodeResponse -> handleLiveRoomResponse(restCodeResponse), e -> onLiveRoomError(e));
    }

    /**
     * Builds the lists for the current mode. It must run after from is read and before any data
     * request, because the handlers call the adapters without null checks. Zone mode puts its
     * schedules in mScdLiveRecyclerView and gives the live room and info lists no adapter.
     */
    private void setupRecyclerViews() {
        mLiveRoomRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(requireActivity(), 2));
        // 11 dp converted to pixels is passed as both spacing arguments of the two-column
        // decoration.
        int space = DisplayUtil.dip2px(requireActivity(), 11f);
        mLiveRoomRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        mScdLiveRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(requireActivity(), 2));
        if (from != null && from.equals("compZone")) {
            zoneHomeAdapter = new ZoneHomeDataAdapter(requireActivity(), new ArrayList<>());
            mScdLiveRecyclerView.setAdapter(zoneHomeAdapter);
            // Taps are taken only from the card layout inside each item, so the child-click
            // listener handles them rather than an item listener.
            zoneHomeAdapter.addChildClickViewIds(R.id.item_league_home_body_shadowLayout);
            zoneHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> onZoneItemClick(adapter, view, position));
        } else {
            liveRoomAdapter = new LeagueLiveRoomAdapter(new ArrayList<>());
            mLiveRoomRecyclerView.setAdapter(liveRoomAdapter);
            // Live room cards use a whole-item click instead of a child view.
            liveRoomAdapter.setOnItemClickListener(((adapter, view, position) -> onLiveRoomItemClick(adapter, view, position)
            ));
            leagueHomeAdapter = new LeagueHomeDataAdapter(requireActivity(), new ArrayList<>());
            mScdLiveRecyclerView.setAdapter(leagueHomeAdapter);
            leagueHomeAdapter.addChildClickViewIds(R.id.item_league_home_body_shadowLayout);
            leagueHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> onPlaybackItemClick(adapter, view, position));
            mInfoRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
            customInfoAdapter = new LeagueCustomInfoAdapter(new ArrayList<>());
            mInfoRecyclerView.setAdapter(customInfoAdapter);

        }
    }

    /**
     * Fills the detail block from leagueDetail, or hides the block in zone mode or when no detail
     * was passed. Each optional row is shown only when its text is non-empty, so a row never
     * appears blank.
     */
    private void bindLeagueInfo() {
        if (from != null && from.equals("compZone")) {
            leagueMainLlInfo.setVisibility(View.GONE);
        } else if (leagueDetail == null) {
            leagueMainLlInfo.setVisibility(View.GONE);
        } else {
            leagueMainLlInfo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(leagueDetail.getSponsor())) {
                leagueMainTvSponsor.setText(leagueDetail.getSponsor());
                leagueMainLlSponsor.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlSponsor.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getContractor())) {
                leagueMainTvContractor.setText(leagueDetail.getContractor());
                leagueMainLlContractor.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlContractor.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getOrganizer())) {
                leagueMainTvOrganizer.setText(leagueDetail.getOrganizer());
                leagueMainLlOrganizer.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlOrganizer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getExecutableUnit())) {
                leagueMainTvExecutableUnit.setText(leagueDetail.getExecutableUnit());
                leagueMainLlExecutableUnit.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlExecutableUnit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getOfficialOperator())) {
                leagueMainTvOfficialOperator.setText(leagueDetail.getOfficialOperator());
                leagueMainLlOfficialOperator.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlOfficialOperator.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getPatron())) {
                leagueMainTvPatron.setText(leagueDetail.getPatron());
                leagueMainLlPatron.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlPatron.setVisibility(View.GONE);
            }
            // Option labels are joined with commas and the trailing comma is cut. For example,
            // ["A","B"] builds "A,B," and then becomes "A,B". The non-empty check guarantees there
            // is a comma to delete.
            if (!CollectionUtil.isEmpty(leagueDetail.getOptionStr())) {
                StringBuilder builder = new StringBuilder();
                for (String s : leagueDetail.getOptionStr()) {
                    builder.append(s).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                leagueMainTvLabel.setText(builder.toString());
                leagueMainLlLabel.setVisibility(View.VISIBLE);
            } else {
                // The format row is handled only when there are no option labels. When labels are
                // present, its visibility is left as the layout has it.
                leagueMainLlLabel.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(leagueDetail.getLeagueFormat())) {
                    // Any format other than exactly "5VS5", including "5vs5" in lower case, is
                    // shown as "3v3".
                    leagueMainTvFormat.setText(TextUtils.equals(leagueDetail.getLeagueFormat(), "5VS5") ? "5v5" : "3v3");
                    leagueMainLlFormat.setVisibility(View.VISIBLE);
                } else {
                    leagueMainLlFormat.setVisibility(View.GONE);
                }
            }
            // Custom labels are only set, never cleared, so an empty list leaves whatever the
            // adapter already holds.
            if (!CollectionUtil.isEmpty(leagueDetail.getCustomLabels())) {
                customInfoAdapter.setList(leagueDetail.getCustomLabels());
            }
            // An introduction of only whitespace counts as missing. The first check also keeps
            // trim() from running on null.
            if (TextUtils.isEmpty(leagueDetail.getIntroduction()) || TextUtils.isEmpty(leagueDetail.getIntroduction().trim())) {
                leagueMainLlIntro.setVisibility(View.GONE);
            } else {
                leagueMainTvIntro.setText(leagueDetail.getIntroduction());
                leagueMainLlIntro.setVisibility(View.VISIBLE);
            }
            String locationFormat = LocationUtils.locationFormat(leagueDetail.getProvince(), leagueDetail.getCity(), leagueDetail.getDistrict());
            if (!TextUtils.isEmpty(locationFormat)) {
                leagueMainTvLocation.setText(locationFormat);
                leagueMainLlLocation.setVisibility(View.VISIBLE);
            } else {
                leagueMainLlLocation.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leagueDetail.getSubjectName())) {
                leagueMainTvSubjectName.setText(leagueDetail.getSubjectName());
                leagueMainRelSubjectName.setVisibility(View.VISIBLE);
            } else {
                leagueMainRelSubjectName.setVisibility(View.GONE);
            }
            // If either end date is missing, the row shows placeholder text instead of half a
            // range.
            if (TextUtils.isEmpty(leagueDetail.getScheduleStartTime()) || TextUtils.isEmpty(leagueDetail.getScheduleEndTime())) {
                leagueMainTvTime.setText("暂无");
            } else {
                // The hyphen-based formatter is used only when both dates contain a hyphen. A
                // mixed pair goes through ymdEngFormat.
                if (leagueDetail.getScheduleStartTime().contains("-") && leagueDetail.getScheduleEndTime().contains("-")) {
                    leagueMainTvTime.setText(AppUtils.ymdDianFormat(leagueDetail.getScheduleStartTime())
                            + " - " + AppUtils.ymdDianFormat(leagueDetail.getScheduleEndTime()));
                } else {
                    leagueMainTvTime.setText(
                            AppUtils.ymdEngFormat(leagueDetail.getScheduleStartTime())
                                    + " - " + AppUtils.ymdEngFormat(leagueDetail.getScheduleEndTime()));
                }
            }
            // The member button is refreshed from the same detail, and only on this path, where a
            // detail is present.
            setUserMemberStatus(leagueDetail);
        }
    }

    /**
     * The null check covers the case where showDialog never ran or was skipped for lack of an
     * activity.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fills the zone list when the code is 200 and the data is non-empty. Any other code, or empty
     * data, shows the no-data view. The data is cast unchecked to a collection of
     * ZoneScheduleEntry.
     */
    private void handleZoneSchedule(RestCodeResponse restCodeResponse) {
        if (restCodeResponse.getCode() == 200) {
            if (!CollectionUtil.isEmpty((Collection<?>) restCodeResponse.getData())) {
                zoneHomeAdapter.setList((Collection<? extends ZoneScheduleEntry>) restCodeResponse.getData());
            } else {
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(zoneHomeAdapter);
            }
        } else {
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(zoneHomeAdapter);
        }
    }

    /**
     * A failed request shows the same empty view as an empty response.
     */
    private void onZoneScheduleError(Throwable e) {
        CommonAdapterEmptyViewUtil.setNoDataEmptyView(zoneHomeAdapter);
    }

    /**
     * Receives the zipped pair: first holds the live schedules and second holds the first page of
     * playback records. When both data objects exist, the non-empty sources are appended to
     * playbackEntries with live schedules ahead of records, and the schedule section is shown.
     * When either data object is null, nothing is added.
     */
    private void handleLeagueHomeLive(Pair pair) {
        if (((RestCodeResponse) pair.first).getData() != null &&
                ((RestCodeResponse) pair.second).getData() != null) {
            if (!CollectionUtil.isEmpty(((LeagueHomeLiveEntry) ((RestCodeResponse) pair.first).getData()).getLiveSchedules()) &&
                    !CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords())) {
                mScdLiveRecyclerView.setVisibility(View.VISIBLE);
                mTvScheduleLabel.setVisibility(View.VISIBLE);
                // The raw List lets records be appended into the list returned by
                // getLiveSchedules, which changes that list inside the response object before its
                // elements go into playbackEntries.
                List leagueLiveEntrys = ((LeagueHomeLiveEntry) ((RestCodeResponse) pair.first).getData()).getLiveSchedules();
                leagueLiveEntrys.addAll(((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords());
                playbackEntries.addAll(leagueLiveEntrys);
                leagueHomeAdapter.setList(playbackEntries);
                // A full page of 20 records means another page may exist, so the footer is shown.
                // For example, 20 records show it and 19 do not. The footer check prevents a
                // second footer on repeated loads.
                if (((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords().size() >= 20
                        && !leagueHomeAdapter.hasFooterLayout()) {
                    toggleLoadMoreFooter(true);
                }
            } else if (!CollectionUtil.isEmpty(((LeagueHomeLiveEntry) ((RestCodeResponse) pair.first).getData()).getLiveSchedules())) {
                mScdLiveRecyclerView.setVisibility(View.VISIBLE);
                mTvScheduleLabel.setVisibility(View.VISIBLE);
                playbackEntries.addAll(((LeagueHomeLiveEntry) ((RestCodeResponse) pair.first).getData()).getLiveSchedules());
                leagueHomeAdapter.setList(playbackEntries);
            } else if (!CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords())) {
                mScdLiveRecyclerView.setVisibility(View.VISIBLE);
                mTvScheduleLabel.setVisibility(View.VISIBLE);
                playbackEntries.addAll(((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords());
                leagueHomeAdapter.setList(playbackEntries);
                if (((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords().size() >= 20
                        && !leagueHomeAdapter.hasFooterLayout()) {
                    toggleLoadMoreFooter(true);
                }
            }
        } else {
            // Reached when either data object is null. The section is hidden only if each side is
            // null or empty. For example, null first data with five records on the second side
            // leaves the section untouched and adds nothing.
            if ((((RestCodeResponse) pair.first).getData() == null
                    || CollectionUtil.isEmpty(((LeagueHomeLiveEntry) ((RestCodeResponse) pair.first).getData()).getLiveSchedules())) &&
                    (((RestCodeResponse) pair.second).getData() == null
                    || CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pair.second).getData()).getRecords()))) {
                mScdLiveRecyclerView.setVisibility(View.GONE);
                mTvScheduleLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a later playback page directly to the adapter. A page shorter than 20 removes the
     * footer. An empty page or a non-200 code leaves the footer in place.
     */
    private void handlePlaybackResponse(RestCodeResponse restCodeResponse) {
        if (restCodeResponse.getCode() == 200) {
            if (restCodeResponse.getData() != null) {
                if (!CollectionUtil.isEmpty(((RecordsBean) restCodeResponse.getData()).getRecords())) {
                    leagueHomeAdapter.addData(((RecordsBean) restCodeResponse.getData()).getRecords());
                    if (((RecordsBean) restCodeResponse.getData()).getRecords().size() < 20) {
                        toggleLoadMoreFooter(false);
                    }
                }
            }
        }
    }

    /**
     * Arguments for league mode. onCreateView reads leagueId and the detail only when from is
     * exactly "league".
     */
    public static LeagueMainFragment newInstance(String from, String leagueId, LeagueDetailEntry leagueDetail) {
        LeagueMainFragment leagueMainFragment = new LeagueMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("leagueId", leagueId);
        bundle.putSerializable("leagueDetail", leagueDetail);
        leagueMainFragment.setArguments(bundle);
        return leagueMainFragment;
    }

    /**
     * The page is advanced before the request. If the request fails, onLiveRoomError steps it
     * back, so a retry asks for the same page. The dialog opened here is closed by either
     * callback.
     */
    private void onLiveRoomLoadMoreClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        liveRoomPage++;
        showDialog();
        loadLiveRooms();
    }

    /**
     * Page 1 replaces the list and later pages append. A non-200 code, null data or empty records
     * hides the section only on page 1. On later pages the rooms already shown stay, and the
     * counter is not stepped back. The dialog is dismissed on every path.
     */
    private void handleLiveRoomResponse(RestCodeResponse restCodeResponse) {
        if (restCodeResponse.getCode() == 200) {
            if (restCodeResponse.getData() != null) {
                if (!CollectionUtil.isEmpty(((RecordsBean) restCodeResponse.getData()).getRecords())) {
                    mLiveRoomRecyclerView.setVisibility(View.VISIBLE);
                    mTvLiveRoomLabel.setVisibility(View.VISIBLE);
                    if (liveRoomPage == 1) {
                        liveRoomAdapter.setList(((RecordsBean) restCodeResponse.getData()).getRecords());
                    } else {
                        liveRoomAdapter.addData(((RecordsBean) restCodeResponse.getData()).getRecords());
                    }
                    // Fewer than 10 rooms marks the last page, so the footer is removed. A full
                    // page of 10 adds one footer if none exists. For example, pages of 10, 10 and
                    // 4 show the footer after the first page and remove it after the third.
                    if (((RecordsBean) restCodeResponse.getData()).getRecords().size() < 10) {
                        if (liveRoomAdapter.hasFooterLayout()) {
                            liveRoomAdapter.removeAllFooterView();
                        }
                    } else {
                        if (!liveRoomAdapter.hasFooterLayout()) {
                            View view = View.inflate(requireActivity(), R.layout.layout_load_more_footer_view, null);
                            liveRoomAdapter.addFooterView(view);
                            view.findViewById(R.id.footViewTvLoadMore).setOnClickListener(v -> onLiveRoomLoadMoreClick(v));
                        }
                    }
                } else {
                    if (liveRoomPage == 1) {
                        mLiveRoomRecyclerView.setVisibility(View.GONE);
                        mTvLiveRoomLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                if (liveRoomPage == 1) {
                    mLiveRoomRecyclerView.setVisibility(View.GONE);
                    mTvLiveRoomLabel.setVisibility(View.GONE);
                }
            }
        } else {
            if (liveRoomPage == 1) {
                mLiveRoomRecyclerView.setVisibility(View.GONE);
                mTvLiveRoomLabel.setVisibility(View.GONE);
            }
        }
        dismissDialog();
    }

    /**
     * Skipped when the fragment has no activity, because requireActivity would throw. Each call
     * creates a new dialog and drops the previous reference.
     */
    private void showDialog() {
        if (getActivity() != null) {
            loadingDialog = CustomProgressDialog.createDialog(requireActivity(), false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * On page 1 the section is hidden. On later pages the counter steps back, so the next footer
     * tap requests the same page again.
     */
    private void onLiveRoomError(Throwable e) {
        dismissDialog();
        if (liveRoomPage == 1) {
            mLiveRoomRecyclerView.setVisibility(View.GONE);
            mTvLiveRoomLabel.setVisibility(View.GONE);
        } else if (liveRoomPage > 1) {
            liveRoomPage--;
        }
    }

    /**
     * The tap stops when the account check returns true. Live type 1 always opens the schedule,
     * whatever the live status. Other types open the live room when the status is 1 and the
     * playback page otherwise. The dialog shown before a jump is closed by the callback passed to
     * the router.
     */
    private void onPlaybackItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        LeagueHomePlaybackEntry entry = leagueHomeAdapter.getData().get(position);
        if (entry.getLiveStatus() == 1) {
            if (entry.getLiveType() == 1) {
                showDialog();
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), entry.getScheduleId(), () -> dismissDialog());
            } else {
                showDialog();
                LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), entry.getStudioId(), () -> dismissDialog());
            }
        } else {
            if (entry.getLiveType() == 1) {
                showDialog();
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), entry.getScheduleId(), () -> dismissDialog());
            } else {
                PlaybackActivity.start(requireActivity(), String.valueOf(entry.getLiveId()));
            }
        }
    }

    /**
     * Follows the same routing as onPlaybackItemClick but reads videoLiveStatus and liveStudioId
     * from the zone entry, and uses the default double-click interval.
     */
    private void onZoneItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        ZoneScheduleEntry data = zoneHomeAdapter.getData().get(position);
        if (data.getVideoLiveStatus() == 1) {
            if (data.getLiveType() == 1) {
                showDialog();
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), data.getScheduleId(), () -> dismissDialog());
            } else {
                showDialog();
                LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), data.getLiveStudioId(), () -> dismissDialog());
            }
        } else {
            if (data.getLiveType() == 1) {
                showDialog();
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), data.getScheduleId(), () -> dismissDialog());
            } else {
                PlaybackActivity.start(requireActivity(), String.valueOf(data.getLiveId()));
            }
        }
    }

    /**
     * Opens the tapped room by its id, with no account check, unlike the schedule lists.
     */
    private void onLiveRoomItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        showDialog();
        LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), liveRoomAdapter.getItem(position).getId(), () -> dismissDialog());
    }

    /**
     * Loads data for the current mode and can be called again to reload. Zone mode needs
     * scheduleParam and league mode needs a non-empty leagueId; otherwise nothing is requested.
     */
    public void getLeagueHomeLiveData() {
        if (from != null && from.equals("compZone")) {
            if (scheduleParam == null) {
                return;
            }
            if (!TextUtils.isEmpty(compVipJson)) {
                // The button is shown only if the JSON parses and showButton is set. Blank button
                // text falls back to a fixed default.
                vipEntry = GsonUtil.toDomain(compVipJson, LeagueCompVipEntry.class);
                if (vipEntry != null && vipEntry.isShowButton()) {
                    leagueMainTvVip.setText(!TextUtils.isEmpty(vipEntry.getButtonText()) ? vipEntry.getButtonText() : "开通 赛事会员");
                    leagueMainTvVip.setTextColor(AppUtils.getColor(R.color.colorWhite));
                    // A colour string tints a mutated copy of the current background, so other
                    // users of that drawable keep their look. Without a colour, the default shape
                    // drawable is used.
                    leagueMainTvVip.setBackground(!TextUtils.isEmpty(color) ?
                            AppUtils.tintDrawable(leagueMainTvVip.getBackground().mutate(), ColorStateList.valueOf(Color.parseColor(color))) :
                            AppUtils.getDrawable(R.drawable.shape_zone_vip_bg).mutate());
                    leagueMainTvVip.setVisibility(View.VISIBLE);
                } else {
                    leagueMainTvVip.setVisibility(View.GONE);
                }
            }

            // The schedule request is made even when no member JSON was given.
            HomeApiService.getInstance().getZoneSchedule(GsonUtil.toJson(scheduleParam)).subscribe(restCodeResponse -> handleZoneSchedule(restCodeResponse),e->onZoneScheduleError(e));

        } else {
            if (TextUtils.isEmpty(leagueId)) {
                return;
            }
            // Live rooms load separately from the zipped request. The merged list is cleared and
            // playback paging reset to 1 beforehand, so a reload rebuilds the list instead of
            // appending to it.
            loadLiveRooms();
            playbackEntries.clear();
            playbackPage = 1;
            // zip waits for both the live schedules and the first playback page and emits them as
            // one pair, so handleLeagueHomeLive can put live items before records. Errors are only
            // printed, which leaves the section as it was.
            Obs.uiWorker(Observable.zip(HomeApiService.getInstance().getLeagueHomeLiveData(GsonUtil.toJson(new LeagueIdParam(leagueId))),
                    HomeApiService.getInstance().getLeagueHomePlaybackData(GsonUtil.toJson(new LeagueIdParam(leagueId)), playbackPage, 20),
                    (leagueHomeLiveEntryRestCodeResponse, recordsBeanRestCodeResponse) -> Pair.create(leagueHomeLiveEntryRestCodeResponse, recordsBeanRestCodeResponse)))
                    .subscribe(pair -> handleLeagueHomeLive(pair),
                            Throwable::printStackTrace);
        }
    }

    /**
     * Views are bound first because every later step writes to them. setupRecyclerViews must come
     * before the data and detail steps, which use its adapters. Without arguments, nothing is set
     * up or loaded.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_main, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            from = getArguments().getString("from");
            // Only "league" reads the league arguments. Every other value, null included, reads
            // the zone keys.
            if (from != null && from.equals("league")) {
                leagueId = getArguments().getString("leagueId");
                leagueDetail = (LeagueDetailEntry) getArguments().getSerializable("leagueDetail");
            } else {
                scheduleParam = (ZoneScheduleParam) getArguments().getSerializable("param");
                compVipJson = getArguments().getString("compVipJsonStr");
                color = getArguments().getString("color");
            }
            setupRecyclerViews();
            getLeagueHomeLiveData();
            bindLeagueInfo();
        }
        // The static flag is set even when no arguments were present.
        initialized = true;
        return view;
    }


    /**
     * Handles the subject row and the member button. Both pass a double-click guard with interval
     * 500 and then the account check.
     */
    @OnClick({R.id.league_main_rel_subjectName, R.id.league_main_tv_vip})
    public void onViewClicked(View view) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.league_main_rel_subjectName:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                if (leagueDetail == null) {
                    return;
                }
                // A detail without a subject value shows an error toast instead of opening a page.
                if (TextUtils.isEmpty(leagueDetail.getSubject())) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                // The page address is the configured subject prefix followed by the subject value.
                WebBrowserStaticActivity.startWeb(requireActivity(), UrlConstants.subject + leagueDetail.getSubject(), 2);
                break;
            case R.id.league_main_tv_vip:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                if (vipEntry == null) {
                    return;
                }
                // The event is counted before the jump target is checked, so taps with no target
                // are still counted.
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "06006");
                if (StringUtil.isNotEmpty(vipEntry.getButtonJumpTarget())) {
                    // Targets starting with "flutter" open the member page in Flutter with the
                    // leagueId. Every other non-empty target goes to ShareUtils.navigate.
                    if (vipEntry.getButtonJumpTarget().startsWith("flutter")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("leagueId", String.valueOf(leagueId));
                        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map);
                    } else {
                        ShareUtils.navigate(requireActivity(), vipEntry.getButtonJumpTarget());
                    }
                }
                break;
        }
    }

    /**
     * Takes the member button settings from the detail's page data. Blank text falls back to a
     * fixed default, and visibility follows showButton. Without page data, vipEntry and the button
     * keep their state. With page data but no vip info, vipEntry becomes null and the button is
     * left untouched.
     */
    public void setUserMemberStatus(LeagueDetailEntry leagueDetailEntry) {
        if (leagueDetailEntry.getLeaguePageData() != null) {
            vipEntry = leagueDetailEntry.getLeaguePageData().getVipInfo();
            if (vipEntry != null) {
                leagueMainTvVip.setText(!TextUtils.isEmpty(vipEntry.getButtonText()) ? vipEntry.getButtonText() : "立即开通示例大会员，回放集锦免费观看下载");
                leagueMainTvVip.setVisibility(vipEntry.isShowButton() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Arguments for zone mode. The keys "param", "compVipJsonStr" and "color" match what
     * onCreateView reads when from is not "league".
     */
    public static LeagueMainFragment newInstance(String from, ZoneScheduleParam param, String compVipJson, String color) {
        LeagueMainFragment leagueMainFragment = new LeagueMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putSerializable("param", param);
        bundle.putString("compVipJsonStr", compVipJson);
        bundle.putString("color", color);
        leagueMainFragment.setArguments(bundle);
        return leagueMainFragment;
    }

}
