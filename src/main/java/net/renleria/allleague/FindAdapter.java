/*
 * Feeds a RecyclerView with a header row, league rows and native ad rows, with one ad row after
 * each full page of ten leagues. The leagues list holds a placeholder at index 0 for the header,
 * inserted by clearAll or by getItemCount when the list is empty, so league rows are read from
 * index 1 onward. addAll appends leagues and requests one ad per newly completed page. onADLoaded
 * stores the ads under consecutive keys, which bindAd reads by page. clearAll destroys the stored
 * ads and resets the list to the lone placeholder.
 */
package net.renleria.allleague;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.screeningLeague.ScreeningLeagueActivity;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NativeExpressAD.NativeExpressADListener {

    /**
     * Leagues per page; a page plus its ad row spans PAGE_SIZE + 1 = 11 positions, the stride used
     * to place ads and to map positions back to list indexes.
     */
    public static final int PAGE_SIZE = 10;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_AD = 2;

    public String filterLocationStr;
    public HeaderViewHolder headerViewHolder;
    public boolean pageVisibility = true;
    public Context context;
    @NonNull
    public List<HomeLeagueResponse> leagues;
    public FragmentManager fragmentManager;
    public NativeExpressAD nativeExpressAD;
    /**
     * Loaded ad views under keys 0, 1, 2 and so on in arrival order; key 0 fills the first ad row,
     * key 1 the second.
     */
    public SparseArray<NativeExpressADView> adViews;
    /**
     * Number of full pages for which ads have already been requested; addAll compares against it
     * so it requests only new ones.
     */
    public int loadedAdPages;

    public FindAdapter(Context context, @NonNull List<HomeLeagueResponse> leagues, FragmentManager fragmentManager) {
        this.context = context;
        this.leagues = leagues;
        this.fragmentManager = fragmentManager;
        // full width, auto height
        nativeExpressAD = new NativeExpressAD(this.context, new ADSize(-1, -2), "YOUR_GDT_POS_ID", this);
        adViews = new SparseArray<>();
        loadedAdPages = 0;
    }

    public void addAll(List<HomeLeagueResponse> list) {
        leagues.addAll(list);
        int newCount;
        // Full pages are counted without the placeholder: 21 entries (placeholder plus 20 leagues)
        // give (21 - 1) / 10 = 2.
        if (!CollectionUtil.isEmpty(leagues)) {
            newCount = (leagues.size() - 1) / PAGE_SIZE;
        } else {
            newCount = 0;
        }
        int loadCount = newCount - this.loadedAdPages;//新完成的页数
        // A negative difference means the list now has fewer full pages than recorded, so ads are
        // requested for every current page instead.
        if (loadCount < 0) {
            loadCount = newCount;
        }
        // With loadedAdPages at 1 and the list grown to 21 entries, this requests 1 ad; when no
        // new page was completed it passes 0.
        nativeExpressAD.loadAD(loadCount);
        this.loadedAdPages = newCount;
    }

    public void clearAll() {
        clearAllAdViews();
        loadedAdPages = 0;
        leagues.clear();
        HomeLeagueResponse response = new HomeLeagueResponse();
        leagues.add(0, response);
    }

    public void clearAllAdViews() {
        // Each stored ad view is destroyed before the map is emptied, so bindAd finds nothing
        // until new ads load.
        if (adViews != null && adViews.size() != 0) {
            for (int i = 0; i < adViews.size(); i++) {
                int key = adViews.keyAt(i);
                NativeExpressADView adView = adViews.get(key);
                adView.destroy();
            }
            adViews.clear();
        }
    }

    @Override
    public int getItemCount() {
        // Inserting the placeholder keeps the size at least 1, so the ad count below is never
        // negative; calling this method can therefore change the list.
        if (CollectionUtil.isEmpty(leagues)) {
            HomeLeagueResponse response = new HomeLeagueResponse();
            leagues.add(0, response);
        }
        // Example: 25 entries give (25 - 1) / 10 = 2 ad rows and 27 positions.
        int adCount = (leagues.size() - 1) / PAGE_SIZE;
        return leagues.size() + adCount;
    }

    // one ad row follows every PAGE_SIZE leagues
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Once there is at least one full page, positions 11, 22, 33 and so on are ads; with fewer
        // than ten leagues no position is an ad.
        if ((leagues.size() - 1) / PAGE_SIZE > 0 && position % (PAGE_SIZE + 1) == 0) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }

    public boolean isEmpty() {
        return getItemCount() == 1;
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        CLog.d("adtest", "onADExposure");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // New ads take keys that continue after the current size, so the keys stay contiguous:
        // with 2 stored and 3 arriving, the new ones go to keys 2, 3 and 4.
        int currentCount = adViews.size();
        for (int i = 0; i < adList.size(); i++) {
            adViews.put(currentCount + i, adList.get(i));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((HeaderViewHolder) viewHolder).bindLocation(filterLocationStr);
        } else if (type == TYPE_AD) {
            ((AdViewHolder) viewHolder).bindAd(position);
        } else {
            // Subtracts the ad rows above this position: position 23 has 23 / 11 = 2 ads before
            // it, so it shows list index 21, while position 1 maps to index 1 and skips the
            // placeholder.
            int itemPosition = position - (hasAdRows() ? (position / (PAGE_SIZE + 1)) : 0);
            HomeLeagueResponse league = leagues.get(itemPosition);
            ((LeagueItemViewHolder) viewHolder).bindData(league, context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_head, viewGroup, false);
            headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        }
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_flow_item, viewGroup, false);
            return new AdViewHolder(view);
        }
        return LeagueItemViewHolder.newInstance(viewGroup);
    }

    @Override
    public void onNoAD(AdError adError) {
        CLog.d("adtest", "onNoAd callback ErrCode: " + adError.getErrorCode() + " ErrorMsg: " + adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        CLog.d("adtest", "Ad render failed");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        CLog.d("adtest", "Ad render success");
    }

    public void setFilterLocationStr(String locationStr) {
        this.filterLocationStr = locationStr;
    }

    public void setPageVisibility(boolean visible) {
        this.pageVisibility = visible;
    }

    private boolean hasAdRows() {
        return (leagues.size() - 1) / PAGE_SIZE > 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload on the header rebinds only the location text; other rows rebind
        // fully whatever the payload.
        if (CollectionUtil.isEmpty(payloads)) {
            onBindViewHolder(viewHolder, position);
        } else if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) viewHolder).bindLocation(filterLocationStr);
        } else {
            onBindViewHolder(viewHolder, position);
        }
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

    public class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_flow_container)
        public FrameLayout mAdFlowContainer;
        @BindView(R.id.divider_finer_bottom_line)
        public View mBottomFinerLine;
        @BindView(R.id.divider_finer_top_line)
        public View mTopFinerLine;
        @BindView(R.id.divider_wider_line)
        public View mWiderLine;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAd(int position) {
            mWiderLine.setVisibility(View.GONE);
            mTopFinerLine.setVisibility(View.VISIBLE);
            mBottomFinerLine.setVisibility(View.VISIBLE);
            // The ad row at position 11 reads key 0, and the one at 22 reads key 1.
            int index = position / (PAGE_SIZE + 1) - 1;
            // A recycled row may still hold an earlier ad, so the container is emptied first.
            if (mAdFlowContainer.getChildCount() > 0) {
                mAdFlowContainer.removeAllViews();
            }
            // While no ads are loaded, the row stays empty and its fine dividers are hidden.
            if (index < 0 && adViews == null || adViews.size() == 0) {
                mTopFinerLine.setVisibility(View.GONE);
                mBottomFinerLine.setVisibility(View.GONE);
                return;
            }
            NativeExpressADView adView = adViews.get(index);
            // If no ad is stored for this page, for example because fewer ads arrived than there
            // are pages, the row is also left blank.
            if (adView == null) {
                mTopFinerLine.setVisibility(View.GONE);
                mBottomFinerLine.setVisibility(View.GONE);
                return;
            }
            // The same ad view may still sit in another recycled row's container, and a view can
            // have only one parent, so it is detached before being added here.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.render();
            mAdFlowContainer.addView(adView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_list_filter_location)
        public TextView mLeagueLocationTextView;
        @BindString(R.string.all_country)
        public String mNationWideStr;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindLocation(String locationStr) {
            // A null or empty location falls back to the nationwide label.
            if (TextUtils.isEmpty(locationStr)) {
                mLeagueLocationTextView.setText(mNationWideStr);
            } else {
                mLeagueLocationTextView.setText(locationStr);
            }
        }

        @OnClick({R.id.league_list_filter_location})
        public void onClick(View view) {
            if (view.getId() == R.id.league_list_filter_location) {
                context.startActivity(new Intent(context, ScreeningLeagueActivity.class));
            }
        }
    }
}
