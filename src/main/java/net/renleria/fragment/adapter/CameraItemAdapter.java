/*
 * Shows a list of premium camera clips in a RecyclerView, one row per item, each row inflated from
 * the same layout. A row gets a date label when the first 11 characters of its createTime differ
 * from those of the previous item. bindData puts each row into one of five states, checked in this
 * order: currently playing, just bought (resume playback), paid, free trial, or buy. The fields
 * currentPlayVideo, playHasBuyVideo and availableCameraCount steer that choice. Playback, purchase
 * and download requests leave through ICameraItemAdapterCallback, and the setters only store
 * values, so rows change only when they are bound again.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;
import java.util.Locale;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;

public class CameraItemAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, string resources, the login check and toasts.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null or empty, in which case getItemCount reports 0 rows.
     */
    private List<PremiumCameraItem> cameraItemList;
    /**
     * 记录下当前能播放的免费或者付费集锦数量
     */
    private int availableCameraCount;
    /**
     * The item last handed to the callback for playback. bindData matches it by URL so a rebound
     * row keeps its player showing instead of falling back to its cover.
     */
    private PremiumCameraItem currentPlayVideo;
    /**
     * Set after a purchase through setPlayHasBuyVideo. The matching row starts playback once in
     * bindData and then clears it.
     */
    private PremiumCameraItem playHasBuyVideo;
    /**
     * Both types use the same layout; the type only switches between showing the date label and
     * showing the divider line.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private ICameraItemAdapterCallback callback;

    /**
     * Only replaces the reference; the list is not refreshed here.
     */
    public void setCameraItemList(List<PremiumCameraItem> cameraItemList) {
        this.cameraItemList = cameraItemList;
    }

    public void setAvailableCameraCount(int availableCameraCount) {
        this.availableCameraCount = availableCameraCount;
    }

    public CameraItemAdapter(Context context, List<PremiumCameraItem> cameraItemList, int availableCameraCount, ICameraItemAdapterCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cameraItemList = cameraItemList;
        this.availableCameraCount = availableCameraCount;
        this.callback = callback;
    }

    public PremiumCameraItem getCurrentPlayVideo() {
        return currentPlayVideo;
    }

    /**
     * Clears both play markers, so the next bind of every row falls through to its paid, free or
     * buy state.
     */
    public void clearCurrentPlayVideo() {
        this.currentPlayVideo = null;
        this.playHasBuyVideo = null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(cameraItemList) ? 0 : cameraItemList.size();
    }

    /**
     * 通过日期来区分头部
     * <p>
     * 发布日期与上一条不是同一天的为头部，同一天的为item
     */
    @Override
    public int getItemViewType(int position) {
        // Row 0 is always a header. Any other row is a header only when its first 11 createTime
        // characters differ from the previous item's. Both items therefore need a createTime of at
        // least 11 characters.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            PremiumCameraItem cameraItem = cameraItemList.get(position - 1);
            PremiumCameraItem nextCameraItem = cameraItemList.get(position);
            if (TextUtils.equals(cameraItem.getCreateTime().substring(0, 11), nextCameraItem.getCreateTime().substring(0, 11))) {
                return TYPE_ITEM;
            } else {
                //不是同一天规定为头部
                return TYPE_HEADER;
            }
        }
    }

    /**
     * Recomputes the type from the position rather than reading it from the holder; both give the
     * same value here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CameraItemViewHolder) holder).bindData(getItemViewType(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout serves both view types, so any recycled holder can show either a header
        // or a plain item.
        View view = inflater.inflate(R.layout.renleria_layout_premium_camera_item, parent, false);
        return new CameraItemViewHolder(view);
    }

    public class CameraItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.premium_camera_item_label_view_container)
        View mListLabelContainerView;
        @BindView(R.id.premium_camera_item_label_date_view)
        TextView mListLabelDateView;

        @BindView(R.id.premium_camera_item_video_view)
        JCVideoPlayerStandard mPlayer;
        @BindView(R.id.premium_camera_item_play_icon_container)
        View mPlayIconContainerView;
        @BindView(R.id.premium_camera_item_cover_view)
        ImageView mPlayerCoverView;

        @BindView(R.id.premium_camera_item_desc_text_view)
        TextView mDescTextView;
        @BindView(R.id.premium_camera_item_download_text_view)
        TextView mDownloadTextView;
        @BindView(R.id.premium_camera_item_top_divider)
        View mDividerLineView;

        @BindView(R.id.premium_camera_item_duration_text_view)
        TextView mDurationTextView;

        CameraItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.premium_camera_item_money_info_text_view)
        TextView mPremiumCameraItemMoneyInfoTextView;

        @BindView(R.id.premium_camera_item_cover_desc_container)
        View mCameraCoverDescContainer;
        @BindView(R.id.premium_camera_item_play_icon_view)
        View mCameraPlayIconView;

        /**
         * Shows the cover with a play icon. A tap first passes the login check, then asks the
         * server whether this user may still play this clip free.
         */
        private void showCanWatchFreeState(PremiumCameraItem cameraItem) {
            mDownloadTextView.setVisibility(View.INVISIBLE);
            mPlayer.setVisibility(View.VISIBLE);
            mPlayerCoverView.setVisibility(View.VISIBLE);
            mCameraCoverDescContainer.setVisibility(View.GONE);
            mPlayIconContainerView.setVisibility(View.VISIBLE);
            mDurationTextView.setVisibility(View.VISIBLE);
            mCameraPlayIconView.setOnClickListener(v -> {
                //如果登录没登陆就直接阻断操作
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    return;
                }
                ScheduleService.getInstance()
                        .fetchUserHasPlayFreeCamera(cameraItem.getId())
                        .subscribe(old -> {
                            // A code of 200 with data true allows playback. Any other answer marks
                            // the item as no longer free, redraws the row in the buy state and
                            // tells the user.
                            if (old.getCode() == 200 && old.getData()) {
                                //告诉服务端该用户已经免费播放过一次
                                mDurationTextView.setVisibility(View.GONE);
                                mPlayIconContainerView.setVisibility(View.GONE);
                                mPlayerCoverView.setVisibility(View.GONE);
                                if (callback != null) {
                                    callback.onItemNotifyToPlay(mPlayer, cameraItem);
                                    // Only recorded when a callback exists, so without one
                                    // bindData never treats this row as playing.
                                    currentPlayVideo = cameraItem;
                                }
                            } else {
                                cameraItem.setCanWatchFree(false);
                                showBuyState(cameraItem);
                                ToastUtil.makeShortText(context, "用户已免费播放过精彩镜头");
                            }
                        }, Throwable::printStackTrace);
            });
        }

        /**
         * Hides the player and shows the cover with the price panel. The panel's text and tap
         * action depend on availableCameraCount: a count above 0 buys this item directly through
         * onItemClickBuyCamera, and 0 or less opens the purchase dialog instead.
         */
        private void showBuyState(PremiumCameraItem cameraItem) {
            mDownloadTextView.setVisibility(View.INVISIBLE);
            mPlayIconContainerView.setVisibility(View.GONE);
            mPlayIconContainerView.setVisibility(View.GONE);
            mPlayer.setVisibility(View.GONE);
            mPlayerCoverView.setVisibility(View.VISIBLE);
            mCameraCoverDescContainer.setVisibility(View.VISIBLE);
            mDurationTextView.setVisibility(View.VISIBLE);
            if (availableCameraCount > 0) {
                String infoText = context.getResources()
                        .getString(R.string.renleria_common_premium_camera_has_available_count_format_text);
                // The count is passed as a String, so a count of 3 fills the format's placeholder
                // with the text "3".
                mPremiumCameraItemMoneyInfoTextView.setText(String.format(infoText, String.valueOf(availableCameraCount)));
                mPremiumCameraItemMoneyInfoTextView.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onItemClickBuyCamera(cameraItem);
                    }
                });
            } else {
                String infoText2 = context.getResources()
                        .getString(R.string.renleria_common_premium_camera_buy_label_text);
                mPremiumCameraItemMoneyInfoTextView.setText(infoText2);
                mPremiumCameraItemMoneyInfoTextView.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onPopupBuyCameraDialog();
                    }
                });
            }
        }

        /**
         * Shows the download button and a play icon. Unlike the free state, a tap plays straight
         * away after the login check, with no server round trip.
         */
        private void showPaidState(PremiumCameraItem cameraItem) {
            mPlayer.setVisibility(View.VISIBLE);
            mPlayerCoverView.setVisibility(View.VISIBLE);
            mCameraCoverDescContainer.setVisibility(View.GONE);
            mPlayIconContainerView.setVisibility(View.VISIBLE);
            mDownloadTextView.setVisibility(View.VISIBLE);
            mCameraPlayIconView.setOnClickListener(v -> {
                //如果登录没登陆就直接阻断操作
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    return;
                }
                //付费用户直接播放
                mDurationTextView.setVisibility(View.GONE);
                mPlayIconContainerView.setVisibility(View.GONE);
                mPlayerCoverView.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onItemNotifyToPlay(mPlayer, cameraItem);
                    currentPlayVideo = cameraItem;
                }
            });
        }


        /**
         * Holders are recycled, so every visibility and listener is set again on each bind. The
         * play-state branches at the end must come last because they override the visibilities set
         * by the shared steps.
         */
        void bindData(int itemType, int position) {
            PremiumCameraItem cameraItem = cameraItemList.get(position);
            String itemDate = getItemDate(position);
            itemView.setContentDescription(itemDate);
            if (itemType == TYPE_HEADER) {
                mListLabelContainerView.setVisibility(View.VISIBLE);
                mDividerLineView.setVisibility(View.GONE);
            } else {
                mListLabelContainerView.setVisibility(View.GONE);
                mDividerLineView.setVisibility(View.VISIBLE);
            }
            // The label text is set even for plain rows, where the label container stays hidden.
            mListLabelDateView.setText(cameraItem.getCreateTime().substring(0, 11));

            LogoGlide.loadBase(cameraItem.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image).into(mPlayerCoverView);
            String description = cameraItem.getName();
            mDescTextView.setText(description);
            double videoDuration = cameraItem.getDuration();
            // Shows the whole seconds of the duration, e.g. 15.0 reads "00:15".
            mDurationTextView.setText("00:" + String.format(Locale.US, "%02d", (int) videoDuration));
            // Re-registered on every bind so a recycled holder downloads the item it now shows,
            // not an earlier one.
            mDownloadTextView.setOnClickListener(v -> handleDownloadClick(cameraItem));
            //不显示全屏按钮
            mPlayer.setFullScreenBtnStatus(false);
            //视频播放结束后，未付费的镜头显示购买状态
            mPlayer.setJcUserAction((type, player, url, screen, objects) -> {
                if (type == 6 && !cameraItem.isPaid()) {
                    showBuyState(cameraItem);
                    return;
                }
            });
            // Compared by URL rather than by object, so the row still matches after the list is
            // replaced with new instances of the same clips.
            if (currentPlayVideo != null && TextUtils.equals(cameraItem.getUrl(), currentPlayVideo.getUrl())) { //如果点击了某条播放视频
                mPlayer.setVisibility(View.VISIBLE);
                mPlayerCoverView.setVisibility(View.GONE);
                mCameraCoverDescContainer.setVisibility(View.GONE);
                mPlayIconContainerView.setVisibility(View.GONE);
                mDurationTextView.setVisibility(View.GONE);
                // Only paid items expose the download button while playing; INVISIBLE keeps its
                // space in the layout.
                if (cameraItem.isPaid()) {
                    mDownloadTextView.setVisibility(View.VISIBLE);
                } else {
                    mDownloadTextView.setVisibility(View.INVISIBLE);
                }
            } else if (playHasBuyVideo != null && TextUtils.equals(cameraItem.getUrl(), playHasBuyVideo.getUrl())) {       //购买成功后恢复播放状态
                showPaidState(cameraItem);
                mDurationTextView.setVisibility(View.GONE);
                mPlayIconContainerView.setVisibility(View.GONE);
                mPlayerCoverView.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onItemNotifyToPlay(mPlayer, cameraItem);
                    currentPlayVideo = cameraItem;
                }
                playHasBuyVideo = null;
            } else if (cameraItem.isPaid()) {
                //显示付费播放状态
                showPaidState(cameraItem);
            } else if (cameraItem.isCanWatchFree()) {
                //显示是否可以免费播放
                showCanWatchFreeState(cameraItem);
            } else {
                //显示购买页面
                showBuyState(cameraItem);
            }
        }

        /**
         * Called on a download tap. A login prompt or a null item stops the request before it
         * reaches the callback.
         */
        private void handleDownloadClick(PremiumCameraItem cameraItem) {
            //如果登录没登陆就直接阻断操作
            if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                return;
            }
            if (cameraItem == null) {
                return;
            }
            if (callback != null) {
                callback.onItemNotifyDownload(cameraItem);
            }
        }

        /**
         * Gives the first 11 createTime characters, or an empty string when createTime is null or
         * empty; bindData uses the result as the row's content description.
         */
        private String getItemDate(int position) {
            PremiumCameraItem cameraItem = cameraItemList.get(position);
            if (TextUtils.isEmpty(cameraItem.getCreateTime())) {
                return "";
            } else {
                return cameraItem.getCreateTime().substring(0, 11);
            }
        }
    }

    /**
     * Receives every user action the rows cannot finish on their own: buying, opening the purchase
     * dialog, downloading and starting playback in a given player.
     */
    public interface ICameraItemAdapterCallback {
        void onItemClickBuyCamera(PremiumCameraItem camera);

        void onPopupBuyCameraDialog();

        void onItemNotifyDownload(PremiumCameraItem camera);

        void onItemNotifyToPlay(JCVideoPlayerStandard playerStandard, PremiumCameraItem cameraItem);
    }

    /**
     * Takes effect the next time the matching row is bound; this setter does not refresh the list
     * itself.
     */
    public void setPlayHasBuyVideo(PremiumCameraItem playHasBuyVideo) {
        this.playHasBuyVideo = playHasBuyVideo;
    }
}
