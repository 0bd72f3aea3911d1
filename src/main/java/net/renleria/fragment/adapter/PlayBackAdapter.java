/*
 * Lists match replays as cards showing the score line, a bought or not-bought tag and a rounded
 * cover, and opens the match's schedule detail on tap. Two setup calls must come before
 * RecyclerView uses the adapter: bindDataAndCallback supplies the Context and LayoutInflater that
 * onCreateViewHolder and bind rely on, and setDataList supplies the list that getItemCount and
 * bind read. addDataList appends into that same list object, so the caller's list grows too, then
 * redraws all rows. Binding is delegated to ViewHolder.bind, which reads the adapter's fields
 * directly.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.network.pojo.PlayBackList;
import net.renleria.pojo.PremiumCameraParcelable;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoUrls;

public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<PlayBackList.RecordsBean> records;
    public IPlayBackCallback callback;
    /**
     * Fixed at construction; it only decides whether the purchase tag is visible, not what the tag
     * says.
     */
    public boolean showPurchaseTag;

    public PlayBackAdapter(boolean showPurchaseTag) {
        this.showPurchaseTag = showPurchaseTag;
    }

    /**
     * Requires setDataList to have run first; the new records land after the existing ones in the
     * list passed there.
     */
    public void addDataList(List<PlayBackList.RecordsBean> dataList) {
        records.addAll(dataList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate =  inflater.inflate(R.layout.renleria_item_playback, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list from setDataList directly, so that call must come before the first layout
        // pass.
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView buyTagView;
        public ImageView coverView;
        public ImageView playIconView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.camera_list_item_child_title);
            buyTagView = itemView.findViewById(R.id.camera_list_item_child_has_buy_tag);
            coverView = itemView.findViewById(R.id.camera_list_item_child_background_view);
            playIconView = itemView.findViewById(R.id.camera_list_item_child_play_icon_view);
        }

        /**
         * Every piece of view state is set on each bind because holders are recycled: tag
         * visibility and style, play icon and click listener all overwrite what a previous record
         * left behind.
         */
        public void bind(int position) {
            PlayBackList.RecordsBean recordsBean = records.get(position);
            String homeName = recordsBean.getHomeTeamName();
            int homeScore = recordsBean.getHomeTeamScore();
            int awayScore = recordsBean.getAwayTeamScore();
            String awayName = recordsBean.getAwayTeamName();
            // For example, home "Lions" 2 and away "Tigers" 1 give "Lions 2:1 Tigers"; a null team
            // name would print as "null".
            String titleText = homeName + " " + homeScore + ":" + awayScore + " " + awayName;
            titleView.setText(titleText);
            // The tag's text and colours below are applied whether or not the tag is shown.
            buyTagView.setVisibility(showPurchaseTag ? View.VISIBLE : View.GONE);
            if (recordsBean.isIsPaid()) {//已购买
                buyTagView.setBackgroundResource(R.drawable.concern_shap_orange2);
                buyTagView.setText(context.getResources().getString(R.string.renleria_common_media_has_buy_label_text));
                buyTagView.setTextColor(Color.WHITE);
            } else {//未购买
                buyTagView.setBackgroundResource(R.drawable.concern_shap_follw);
                buyTagView.setText(context.getResources().getString(R.string.renleria_common_media_not_buy_label_text));
                buyTagView.setTextColor(Color.WHITE);
            }
            // Hidden first and shown only from onResourceReady, so the icon appears over a loaded
            // cover and not over the placeholder or error drawable. An empty cover URL loads an
            // empty string, while any other URL is passed through LogoUrls.compress. Either way,
            // placeholder and error are both item_playback, and the request uses full disk
            // caching, high priority, no animation and 5dp rounded corners.
            playIconView.setVisibility(View.GONE);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(RenleriaApplication.context())
                    .load(TextUtils.isEmpty(recordsBean.getCoverUrl()) ? "" : LogoUrls.compress(recordsBean.getCoverUrl()))
                    .dontAnimate())
                    .placeholder(R.drawable.item_playback))
                    .error(R.drawable.item_playback))
                    .skipMemoryCache(false))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .priority(Priority.HIGH))
                    .transform(new RoundedCornersTransformation(DisplayUtil.dip2px(context, 5.0F), 0))).into(new DrawableImageViewTarget(coverView) {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // Calling super lets DrawableImageViewTarget put the drawable into coverView
                    // before the icon is revealed.
                    super.onResourceReady(drawable, transition);
                    playIconView.setVisibility(View.VISIBLE);
                }
            });
            // The numeric schedule id becomes a string by concatenation with an empty string
            // before it goes to ScheduleDetailActivity.newIntent.
            this.itemView.setOnClickListener(v -> context.startActivity(ScheduleDetailActivity.newIntent(context, "" + recordsBean.getScheduleId())));
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // setting callback
    ///////////////////////////////////////////////////////////////////////////

    public void bindDataAndCallback(Context context, IPlayBackCallback callback) {
        // Must run before any holder is created: onCreateViewHolder uses inflater, and bind uses
        // context for strings, sizes and starting activities.
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.callback = callback;
    }

    public void setDataList(List<PlayBackList.RecordsBean> recordsBeans) {
        // Keeps the caller's list by reference and does not notify, so the caller must refresh the
        // adapter itself if rows are already shown.
        this.records = recordsBeans;
    }

    /**
     * Implemented by the host and handed in through bindDataAndCallback.
     */
    public interface IPlayBackCallback {
        void onItemPlayClick(long sourceId, PremiumCameraParcelable premiumCameraParcelable);//item回调
    }


}
