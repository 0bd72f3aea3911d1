/*
 * Lists leagues in a RecyclerView and inserts a native express ad row after every ten leagues.
 * setData stores the list, asks the ad loader for one ad per full ten leagues and redraws;
 * onADLoaded then adds the returned ad views to adViews under consecutive keys. getItemCount adds
 * one slot per ad, and getItemViewType marks every eleventh position as an ad once there are at
 * least ten leagues. AdViewHolder.bindAd maps a slot to its ad by index and renders it into the
 * container, while the remaining ad callbacks have empty bodies.
 */
package net.renleria.mvp.screeningLeague;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import net.renleria.R;
import net.renleria.allleague.LeagueItemViewHolder;
import net.renleria.live.db.NewLeague;
import net.renleria.util.CollectionUtil;

public class LeagueShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeExpressAD.NativeExpressADListener {


    public List<NewLeague> leagues;
    public Context context;

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;
    public static final int AD_INTERVAL = 10;
    public NativeExpressAD adLoader;
    /**
     * Ad views keyed 0, 1, 2 and so on in load order; bindAd maps the slot at position p to key (p
     * + 1) / 11 - 1.
     */
    public SparseArray<NativeExpressADView> adViews;
    /**
     * Number of ads requested by the last setData call.
     */
    public int adCount;

    public LeagueShowAdapter(Context context) {
        this.context = context;
        // Ads fill the full width, and their height comes from the ad itself.
        adLoader = new NativeExpressAD(this.context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_AD_POS_ID", this);
        adViews = new SparseArray<>();
        adCount = 0;
    }

    private boolean hasAds() {
        // Integer division: 9 leagues give 0 and 25 give 2, so ads appear only from ten leagues
        // up.
        return leagues.size() / 10 > 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 25 leagues there are 27 rows, and positions 10 and 21 are ads because 11 % 11 and
        // 22 % 11 are both 0.
        if (leagues.size() / 10 > 0 && (position + 1) % 11 == 0) {
            return TYPE_AD;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(leagues)) {
            // One extra slot per full ten leagues, matching the ad count that setData requests.
            int NUMBER_OF_ADS = leagues.size() / 10;
            return leagues.size() + NUMBER_OF_ADS;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            ((AdViewHolder) holder).bindAd(position);
        } else {
            // Removes the ads above this row. At position 12, (12 + 1) / 11 = 1, so the league
            // index is 11.
            int pos = hasAds() ? (position + 1) / 11 : 0;
            int adjustedPosition = position - pos;
            NewLeague league = leagues.get(adjustedPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_flow_item, parent, false);
            return new AdViewHolder(view);
        } else {
            return LeagueItemViewHolder.newInstance(parent);
        }
    }

    public void setData(List<NewLeague> leagueList) {
        this.leagues = leagueList;
        // Same count as the ad slots in getItemCount, so each slot can get an ad if the loader
        // returns enough of them.
        int NUMBER_OF_ADS = CollectionUtil.isEmpty(this.leagues) ? 0 : this.leagues.size() / 10;
        // Loaded ads arrive later through onADLoaded.
        adLoader.loadAD(NUMBER_OF_ADS);
        adCount = NUMBER_OF_ADS;
        notifyDataSetChanged();
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Appends after the existing keys, so ads from an earlier load keep the lower indices.
        int size = adViews.size();
        for (int i = 0; i < list.size(); i++) {
            adViews.put(size + i, list.get(i));
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }


    public class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_flow_container)
        public FrameLayout mAdFlowContainer;
        @BindView(R.id.divider_wider_line)
        public View mWiderLine;
        @BindView(R.id.divider_finer_top_line)
        public View mTopFinerLine;
        @BindView(R.id.divider_finer_bottom_line)
        public View mBottomFinerLine;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindAd(int position) {
            // Ad rows hide the wide divider and show both fine ones.
            mWiderLine.setVisibility(View.GONE);
            mTopFinerLine.setVisibility(View.VISIBLE);
            mBottomFinerLine.setVisibility(View.VISIBLE);
            // Slot index from position: position 10 gives 0 and position 21 gives 1.
            int index = (position + 1) / 11 - 1;
            // A recycled holder may still hold the ad from an earlier bind.
            if (mAdFlowContainer.getChildCount() > 0) {
                mAdFlowContainer.removeAllViews();
            }
            if (index < 0 && getAdViews(LeagueShowAdapter.this) == null) {
                return;
            } else {
                // With no ads loaded yet the slot stays empty; a later rebind can fill it.
                if (getAdViews(LeagueShowAdapter.this).size() == 0) {
                    return;
                }
            }
            NativeExpressADView adView = (NativeExpressADView) getAdViews(LeagueShowAdapter.this).get(index);
            // SparseArray.get returns null for a missing key, for example when fewer ads loaded
            // than there are slots.
            if (adView == null) {
                return;
            }
            // A view can have only one parent, so the ad is detached from any earlier container
            // before it is added here.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.render();
            mAdFlowContainer.addView(adView);
        }
    }

    /**
     * Static accessor for adViews, through which bindAd reads the loaded ads.
     */
    public static SparseArray getAdViews(LeagueShowAdapter leagueShowAdapter) {
        return leagueShowAdapter.adViews;
    }
}
