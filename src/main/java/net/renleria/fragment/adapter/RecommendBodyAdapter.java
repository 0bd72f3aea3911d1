/*
 * Feeds a RecyclerView of league rows, each holding a nested two-column grid of schedules, with
 * one native ad slot after every six rows. setData replaces the records and addDataList appends to
 * them; each then asks the ad SDK for one ad per new full group of six and refreshes the list, and
 * onADLoaded later stores the returned ad views in adViews under consecutive indexes.
 * getItemViewType, getItemCount and onBindViewHolder share the same seven-slot pattern, which maps
 * each adapter position either to a record index or to an ad index. Held ad views are destroyed
 * only when setData resets the list.
 */
package net.renleria.fragment.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.network.pojo.RecommendListByLive;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class RecommendBodyAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeExpressAD.NativeExpressADListener {

    /**
     * Records per ad; six records plus one ad fill seven adapter positions, which is why the
     * position checks below use 7.
     */
    public static final int AD_INTERVAL = 6;
    /**
     * View type of ad slots; every other position keeps the default type 0.
     */
    public final int AD_VIEW_TYPE = 69;
    public Activity activity;
    public LayoutInflater inflater;
    public List<RecommendListByLive.RecordsBean> records = new ArrayList<>();
    /**
     * 广点通广告的 AD
     */
    public NativeExpressAD nativeExpressAd;
    /**
     * 已加载的广点通广告 view，按广告序号存放
     */
    public SparseArray<NativeExpressADView> adViews;
    /**
     * Number of ads already requested, reset to records.size() / AD_INTERVAL after each data
     * change so the next change only asks for the difference.
     */
    public int loadedAdCount;

    public RecommendBodyAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        // This adapter is the loader's listener, so loaded ads come back through onADLoaded; the
        // requested size fills the parent's width with content height.
        this.nativeExpressAd = new NativeExpressAD(this.activity,
                new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                "YOUR_GDT_POS_ID",
                this);
        adViews = new SparseArray<>();
        loadedAdCount = 0;
    }

    /**
     * Appends a page of records. Example: with 12 records held (2 ads requested) and 6 more
     * arriving, size becomes 18, mustLoadCount is 3 - 2 = 1, so one more ad is requested and
     * loadedAdCount becomes 3.
     */
    public void addDataList(List<RecommendListByLive.RecordsBean> records) {
        this.records.addAll(records);
        int mustLoadCount = this.records.size() / AD_INTERVAL;
        // The already-requested count is subtracted only when the result is not negative;
        // otherwise the whole quotient is requested.
        if (mustLoadCount - loadedAdCount >= 0) {
            mustLoadCount = mustLoadCount - loadedAdCount;
        }
        nativeExpressAd.loadAD(mustLoadCount);
        loadedAdCount = (this.records.size() / AD_INTERVAL);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Each full group of six records adds one ad slot: 13 records give 13 + 2 = 15 positions,
        // and a null or empty list gives 0.
        int count = 0;
        if (!CollectionUtil.isEmpty(records)) {
            count = records.size() + (records.size() / AD_INTERVAL);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With fewer than six records there are no ad slots; otherwise every seventh position (6,
        // 13, 20, ...) is an ad.
        if (records.size() / AD_INTERVAL > 0) {
            if ((position+1) % 7 == 0) {
                return AD_VIEW_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        KLog.e(">>>>>        onADLoaded          >>>>>"+adList.size());
        int size = adViews.size();
        for (int i = 0; i < adList.size(); i++) {
            adViews.put(size + i, adList.get(i));
        }
    }

    /**
     * Render, exposure, click, close, leave-app and no-ad callbacks take no action; when no ad
     * arrives, the matching slot simply stays empty.
     */
    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ((getItemViewType(position) != AD_VIEW_TYPE) || !(holder instanceof AdViewHolder)) {
            int realPosition = position - (hasAds() ? ((position + 1) / 7) : 0);
            BodyViewHolder holder1 = (BodyViewHolder) holder;
            holder1.bindItem(realPosition);
            return;
        }
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        adViewHolder.bindItem(position);
    }

    /**
     * True once at least six records exist, the same test getItemViewType uses before it returns
     * ad slots.
     */
    private boolean hasAds() {
        return records.size() / AD_INTERVAL > 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, so a row's id changes whenever rows before it
        // shift.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad slots inflate an empty container that the ad view is added to at bind time; every
        // other type inflates a league row.
        if (viewType == AD_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_recommend_body, parent, false);
        return new BodyViewHolder(view);
    }

    /**
     * Replaces all data: destroys every held ad view, empties the map, resets the counter, then
     * requests one ad per full group of six. Example: 20 records request 3 ads and leave
     * loadedAdCount at 3.
     */
    public void setData(List<RecommendListByLive.RecordsBean> records) {
        this.records.clear();
        for (int i = 0; i < adViews.size(); i++) {
            adViews.valueAt(i).destroy();
        }
        adViews.clear();
        loadedAdCount = 0;
        // From here on the adapter holds the caller's list object itself, so later addDataList
        // calls append into that same list.
        this.records = records;
        int mustLoadCount = this.records.size() / AD_INTERVAL;
        if (mustLoadCount - loadedAdCount >= 0) {
            mustLoadCount = mustLoadCount - loadedAdCount;
        }
        nativeExpressAd.loadAD(mustLoadCount);
        loadedAdCount = (this.records.size() / AD_INTERVAL);
        notifyDataSetChanged();
    }

    /**
     * 广告的item
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_flow_container)
        public FrameLayout mAdFlowContainer;
        @BindView(R.id.divider_finer_top_line)
        public View mTopFinerLine;
        @BindView(R.id.divider_finer_bottom_line)
        public View mBottomFinerLine;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps the slot to an ad index: position 6 gives (7 / 7) - 1 = 0 and position 13 gives 1.
         * The container is emptied first because recycled holders may still show another slot's
         * ad.
         */
        public void bindItem(int position) {
            mTopFinerLine.setVisibility(View.GONE);
            mBottomFinerLine.setVisibility(View.GONE);
            int adIndex = ((position + 1) / 7) - 1;
            if (mAdFlowContainer.getChildCount() > 0) {
                mAdFlowContainer.removeAllViews();
            }
            if (((adIndex < 0 && adViews == null) || adViews.size() == 0))
                return;
            // An index whose ad has not loaded yet returns null, leaving the slot empty until a
            // later bind.
            NativeExpressADView expressADView = adViews.get(adIndex);
            if (expressADView != null) {
                // A view can have only one parent, so the ad is detached from whichever recycled
                // container held it before being added here.
                if (expressADView.getParent() != null) {
                    ((ViewGroup) expressADView.getParent()).removeView(expressADView);
                }
                expressADView.render();
                mAdFlowContainer.addView(expressADView);
            }
        }
    }

    /**
     * 底层的item
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_leagueLogo)
        public CircleImageView itemIvLeagueLogo;
        @BindView(R.id.item_tv_leagueName)
        public TextView itemTvLeagueName;
        @BindView(R.id.item_ll_leagueName)
        public LinearLayout itemLlLeagueName;
        @BindView(R.id.bodyRecycler)
        public RecyclerView bodyRecycler;
        /**
         * The nested adapter and grid are built on this holder's first bind and kept, so later
         * binds after recycling only swap in new schedule data.
         */
        public RecommendBodyMediaAdapter mediaAdapter;
        public GridLayoutManager layoutManager;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(int position) {
            RecommendListByLive.RecordsBean bean = records.get(position);
            LogoGlide.league(bean.getEmblemUrl()).into(itemIvLeagueLogo);
            itemTvLeagueName.setText(bean.getLeagueName());
            if (layoutManager == null) {
                layoutManager = new GridLayoutManager(activity, 2);
                bodyRecycler.setLayoutManager(layoutManager);
                mediaAdapter = new RecommendBodyMediaAdapter(activity);
                bodyRecycler.setAdapter(mediaAdapter);
                // With two spans, even positions sit in the left column and set flag 2, while odd
                // positions sit in the right column and set flag 0.
                bodyRecycler.addItemDecoration(new GridItemDecoration(activity, 11, 0) {
                    @Override
                    public boolean[] getItemSidesIsHaveOffsets(int position) {
                        boolean[] booleans = new boolean[]{false, false, false, false};
                        switch (position % 2) {
                            case 0:
                                booleans[2] = true;
                                break;
                            case 1:
                                booleans[0] = true;
                                break;
                        }
                        return booleans;
                    }
                });
            }
            mediaAdapter.setData(bean.getSchedules());
            // The listener is replaced on every bind so it captures the current record's league
            // id; a click logs an analytics event before opening the league screen.
            itemLlLeagueName.setOnClickListener(v -> {
                JAnalyticsManager.getInstance().onCountEvent(activity, "01008");
                activity.startActivity(LeagueActivity.newIntent(activity, Long.valueOf(bean.getLeagueId())));
            });
        }
    }

}
