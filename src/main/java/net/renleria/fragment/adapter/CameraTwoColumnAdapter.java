/*
 * Shows a list of PremiumCameraItem rows, each with a cover or placeholder image, a name, a
 * duration, a status label and a playing indicator. onCreateViewHolder inflates the row, and the
 * holder binds its views through ButterKnife. onBindViewHolder sets per-position side padding and
 * hands off to ViewHolder.bindItem, which reads the adapter's items, currentItem and callback. The
 * row whose id matches currentItem is highlighted and its frame animation is started and kept in
 * playingAnimation, so clearAnimationDrawable can stop it later. Row taps go to the
 * ICameraTwoColumnAdapterCallback with that row's item.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.renleria.R;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;
import net.renleria.view.RoundImageView;

public class CameraTwoColumnAdapter extends RecyclerView.Adapter<CameraTwoColumnAdapter.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public List<PremiumCameraItem> items;
    public ICameraTwoColumnAdapterCallback callback;
    /**
     * Animation most recently started by bindItem for the highlighted row. Each such bind replaces
     * it, and clearAnimationDrawable stops it.
     */
    public AnimationDrawable playingAnimation;

    /**
     * Item treated as playing. Rows are matched to it by getId, and null means no row is
     * highlighted.
     */
    public PremiumCameraItem currentItem;

    public CameraTwoColumnAdapter(Context context,
                                  List<PremiumCameraItem> items,
                                  PremiumCameraItem currentItem,
                                  ICameraTwoColumnAdapterCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.currentItem = currentItem;
        this.callback = callback;
    }

    /**
     * Stops only the most recently started animation, and does nothing if no highlighted row has
     * been bound yet.
     */
    public void clearAnimationDrawable() {
        if (playingAnimation != null)
            playingAnimation.stop();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CollectionUtil finds the list empty.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Only replaces the field. Rows already on screen keep their old highlight until the caller
     * triggers a rebind.
     */
    public void setCurrentPlayAdapter(PremiumCameraItem currentItem) {
        this.currentItem = currentItem;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions get 12dp on the left and 4dp on the right, and odd positions get the
        // mirror. With two items per row this leaves 12dp at the outer edges and 4 + 4 = 8dp
        // between the columns.
        int leftRightPadding = UIUtil.dip2px(context, 12);

        int internalPadding = UIUtil.dip2px(context, 4);
        int screenWidthInPx = DisplayUtil.getWidthInPx(context);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mPosterImageView.getLayoutParams();

        if (position % 2 == 0) {
            holder.itemView.setPadding(leftRightPadding, 0, internalPadding, 0);

        } else {
            holder.itemView.setPadding(internalPadding, 0, leftRightPadding, 0);
        }

        holder.bindItem(position);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.renleria_layout_camera_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner, non-static class, so bindItem can read the adapter's items, currentItem, callback and
     * playingAnimation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindColor(R.color.renleria_common_color_orange)
        public int mCommonOrangeColor;

        @BindColor(R.color.renleria_common_color_black)
        public int mCommonBlackColor;

        @BindView(R.id.premium_camera_item_video_bg_view)
        public RoundImageView mPosterImageView;

        @BindView(R.id.premium_camera_item_mask_view)
        public View mPosterMaskView;

        @BindView(R.id.premium_camera_item_has_buy_label_view)
        public TextView mItemHasBuyLabelView;

        @BindView(R.id.premium_camera_item_playing_frame_view)
        public ImageView mPlayingFrameView;

        @BindView(R.id.premium_camera_item_time_view)
        public TextView mCameraTimeView;

        @BindView(R.id.premium_camera_item_action_text_view)
        public TextView mCameraActionTextView;

        @BindView(R.id.premium_camera_item_tv_status)
        public TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView and @BindColor fields before bindItem touches them.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(int position) {
            PremiumCameraItem item = items.get(position);
            mCameraActionTextView.setText(item.getName());

            // Status 1 replaces the cover with a fixed drawable and shows the status text. Any
            // other status loads the cover URL with a placeholder and hides the label.
            if (item.getStatus() == 1) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("视频生成中...");
                LogoGlide.load(R.drawable.icon_review_building).into(mPosterImageView);
            } else {
                LogoGlide.loadBase(item.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image)
                        .into(mPosterImageView);
                mTvStatus.setVisibility(View.GONE);
            }

            //  时间
            if (item.getProductType() == 2011 || item.getProductType() == 2012) {
                // Product types 2011 and 2012 format the duration through TimeUtil. Any other type
                // shows the duration in seconds as mm:ss, e.g. duration 30 gives "00:30".
                mCameraTimeView.setText(TimeUtil.getVideoFormatTime(item.getDuration()));
            } else {
                if (!TextUtils.isEmpty(String.valueOf(item.getDuration()))) {
                    // Minutes are not capped at 59; for example, 3725 seconds gives 62:05.
                    long seconds = (long) item.getDuration();
                    mCameraTimeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                } else {
                    mCameraTimeView.setText("00:15");
                }
            }

            //  必须要先拿到background才能执行动画
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mPlayingFrameView.getBackground();

            // Current row: orange name, visible frame animation and hidden bought label. Its
            // drawable becomes playingAnimation.
            if (currentItem != null && currentItem.getId() == item.getId()) {
                mCameraActionTextView.setTextColor(mCommonOrangeColor);
                mPlayingFrameView.setVisibility(View.VISIBLE);
                mItemHasBuyLabelView.setVisibility(View.GONE);
                mAnimationDrawable.start();
                playingAnimation = mAnimationDrawable;
            } else {
                // A recycled holder may still be animating from an item that was highlighted
                // earlier, so a running animation is stopped here.
                if (mAnimationDrawable.isRunning())
                    mAnimationDrawable.stop();
                mPlayingFrameView.setVisibility(View.GONE);
                mCameraActionTextView.setTextColor(mCommonBlackColor);

                // The bought label is shown only for paid rows that are not the current one.
                if (item.isPaid()) {
                    mItemHasBuyLabelView.setVisibility(View.VISIBLE);
                } else {
                    mItemHasBuyLabelView.setVisibility(View.GONE);
                }
            }

            // Set again on every bind, so a recycled row reports the item it now shows rather than
            // the one it held before.
            itemView.setOnClickListener(v -> {
                if (callback != null)
                    callback.onAdapterClick(item);
            });
        }
    }

    /**
     * Receives the tapped row's item; when callback is null, taps do nothing.
     */
    public interface ICameraTwoColumnAdapterCallback {
        void onAdapterClick(PremiumCameraItem premiumCameraItem);
    }
}
