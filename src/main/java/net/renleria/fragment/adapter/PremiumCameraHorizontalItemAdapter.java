/*
 * Feeds a horizontal RecyclerView with one of three video lists: playback clips, premium camera
 * clips or highlight clips. The type given to the constructor picks the list. getItemCount,
 * onCreateViewHolder and both bind methods branch on that same type, and the view holder fills
 * only the view fields of the matching layout, so the type has to stay the same for the adapter's
 * lifetime. A full bind draws the clip and marks the entry whose URL equals selectedItemUrl as
 * playing. It then looks up a local download record by URL, registers the holder with TasksManager
 * under that record's id and shows the current download status. Taps on a row, its like button or
 * its progress ring go to IPremiumCameraCallback, and like results come back through the two
 * update methods, which rebind one row with a payload.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.view.FlowLayout;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.DownloadBiz;
import net.renleria.db.MyDownload;
import net.renleria.download.TasksManager;
import net.renleria.framework.utils.KLog;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.PremiumCameraBitmapCache;
import net.renleria.util.StringUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleProgress;
import net.renleria.view.round.RoundedImageView;

/**
 * 高级摄像头横向视频列表
 */

public class PremiumCameraHorizontalItemAdapter extends RecyclerView.Adapter<PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The three lists are held by reference, and only the one matching displayType is read; a null
     * or empty one gives zero rows.
     */
    public List<PlaybackVideoUrlListItem> playbackVideoUrlList;
    public List<PremiumCameraItem> premiumCameraVideoUrlList;
    public List<HighlightItem> highlightVideoUrlList;
    /**
     * Applies to the whole playback list: when true every playback row shows the bought label, and
     * premium camera and highlight rows use their items' own paid flags instead.
     */
    public boolean playbackPaid;
    /**
     * URL of the clip drawn as playing, compared by exact string equality with each item's URL; an
     * item with a null or empty URL never matches it.
     */
    public String selectedItemUrl;
    public IPremiumCameraCallback callback;
    /**
     * Fixed by the constructor; in getItemCount and the full bind any value other than
     * TYPE_PLAYBACK or TYPE_HIGHLIGHT is handled as the premium camera list.
     */
    public int displayType;

    /**
     * Values for the constructor's type argument; playback and premium camera rows share one
     * layout, while highlight rows inflate their own.
     */
    public static final int TYPE_PLAYBACK = 1;
    public static final int TYPE_PREMIUM_CAMERA = 2;
    public static final int TYPE_HIGHLIGHT = 3;

    /**
     * The inflater is created once from the given context and reused for every row; the callback
     * may be null, in which case taps change only the row's own views and the selection.
     */
    public PremiumCameraHorizontalItemAdapter(Context context, int type, IPremiumCameraCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayType = type;
        this.callback = callback;
    }

    /**
     * Counts the list that matches displayType; the setters below don't notify, so a replaced list
     * changes the count only once the RecyclerView is told to reload.
     */
    @Override
    public int getItemCount() {
        if (displayType == TYPE_PLAYBACK) {
            return CollectionUtil.isEmpty(playbackVideoUrlList) ? 0 : playbackVideoUrlList.size();
        } else if(displayType == TYPE_HIGHLIGHT){
            return CollectionUtil.isEmpty(highlightVideoUrlList) ? 0 : highlightVideoUrlList.size();
        } else {
            return CollectionUtil.isEmpty(premiumCameraVideoUrlList) ? 0 : premiumCameraVideoUrlList.size();
        }
    }

    /**
     * Like the other list setters, this only swaps the reference; the caller has to notify the
     * adapter before rows are rebuilt from the new list.
     */
    public void setHighlightVideoUrlList(List<HighlightItem> highlightVideoUrlList) {
        this.highlightVideoUrlList = highlightVideoUrlList;
    }

    /**
     * Read only while binding playback rows, so rows already on screen keep their old label until
     * they are bound again.
     */
    public void setPlaybackPaidStatus(boolean paid) {
        playbackPaid = paid;
    }

    public void setPlaybackVideoList(List<PlaybackVideoUrlListItem> playbackVideoUrlList) {
        this.playbackVideoUrlList = playbackVideoUrlList;
    }

    public void setPremiumCameraVideoUrlList(List<PremiumCameraItem> premiumCameraVideoUrlList) {
        this.premiumCameraVideoUrlList = premiumCameraVideoUrlList;
    }

    /**
     * Changing the selection alone redraws nothing; each row picks up the playing border or loses
     * it on its next bind.
     */
    public void setSelectedItemUrl(String videoUrl) {
        selectedItemUrl = videoUrl;
    }

    /**
     * Writes the new like state into the premium camera item at this index, so
     * premiumCameraVideoUrlList must be set and the position valid, then rebinds just that row.
     */
    public void updateCameraLikeStatus(int position, int praiseCount, int isPraised) {
        premiumCameraVideoUrlList.get(position).setPraiseCount(praiseCount);
        premiumCameraVideoUrlList.get(position).setIsPraised(isPraised);
        notifyItemChanged(position,1);//從這兒payloads就會有數據了
    }

    /**
     * Highlight counterpart of updateCameraLikeStatus; the payload bind reads the list matching
     * displayType, so this fits adapters of TYPE_HIGHLIGHT.
     */
    public void updateHighlightLikeStatus(int position, int praiseCount, int isPraised){
        highlightVideoUrlList.get(position).setPraiseCount(praiseCount);
        highlightVideoUrlList.get(position).setIsPraised(isPraised);
        notifyItemChanged(position,1);//從這兒payloads就會有數據了
    }

    @NonNull
    @Override
    public PremiumCameraItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if(displayType == TYPE_HIGHLIGHT){
            itemView = inflater.inflate(R.layout.item_player_highlight, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.renleria_layout_premium_camera_horizontal_play_back_item, parent, false);
        }
        return new PremiumCameraItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumCameraItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
         if(displayType == TYPE_HIGHLIGHT){
            HighlightItem item = highlightVideoUrlList.get(position);
            // An isPraised value of exactly 1 marks the item liked; null or any other value shows
            // it as not liked.
            if(item.getIsPraised() != null && item.getIsPraised() == 1){
                holder.highlightLikeIcon.setSelected(true);
            }else{
                holder.highlightLikeIcon.setSelected(false);
            }

            // A null, zero or negative count shows the fixed label instead of a number.
            if(item.getPraiseCount() != null && item.getPraiseCount() > 0){
                holder.highlightLikeCount.setText(String.valueOf(item.getPraiseCount()));
            }else{
                holder.highlightLikeCount.setText("赞");
            }

            // Each setOnClickListener call replaces the listener set by the full bind, so only one
            // listener is active per view.
            holder.highlightCircleProgress.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDownloadCallback(view);
                }
            });

            // The icon is toggled first and its new state is what the callback receives; the
            // item's count and isPraised fields stay unchanged until updateHighlightLikeStatus
            // writes them.
            holder.highlightLikeLayout.setOnClickListener(view -> {
                if (!holder.highlightLikeIcon.isSelected()) {
                    holder.highlightLikeIcon.setSelected(true);
                } else {
                    holder.highlightLikeIcon.setSelected(false);
                }
                if (callback != null) {
                    // position is the value captured when this row was bound, not a position read
                    // at tap time.
                    callback.onLikeCallback(position, null ,item,  holder.highlightLikeIcon.isSelected());
                }
            });

            // selectedItemUrl is set before the empty check, so a tap on an item without a URL
            // still replaces the selection; nothing is rebound here, so the playing border moves
            // only on a later bind.
            holder.itemView.setOnClickListener(view -> {
                selectedItemUrl = item.getUrl();
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtil.shortText("暂无集锦视频地址");
                    return;
                }
                if (callback != null) {
                    callback.onPremiumCallback(null, null ,item);
                }
            });
        }else if (displayType == TYPE_PREMIUM_CAMERA) {//作用是点赞和取消点赞
            PremiumCameraItem item = premiumCameraVideoUrlList.get(position);
            if(item.getIsPraised() != null && item.getIsPraised() == 1){
                holder.likeIcon.setSelected(true);
            }else{
                holder.likeIcon.setSelected(false);
            }

            if(item.getPraiseCount() != null && item.getPraiseCount() > 0){
                holder.likeCount.setText(String.valueOf(item.getPraiseCount()));
            }else{
                holder.likeCount.setText("赞");
            }

            holder.circleProgress.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDownloadCallback(view);
                }
            });

            // Same toggle-then-report order as highlight rows, with the premium camera item in the
            // second argument and null in the third.
            holder.likeLayout.setOnClickListener(view -> {
                if (!holder.likeIcon.isSelected()) {
                    holder.likeIcon.setSelected(true);
                } else {
                    holder.likeIcon.setSelected(false);
                }
                if (callback != null) {
                    callback.onLikeCallback(position, item ,null,  holder.likeIcon.isSelected());
                }
            });

            holder.itemView.setOnClickListener(view -> {
                selectedItemUrl = item.getUrl();
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtil.shortText("暂无镜头视频地址");
                    return;
                }
                if (callback != null) {
                    callback.onPremiumCallback(null, item ,null);
                }
            });
        }
    }

    /**
     * Draws one row from scratch in a fixed order: reset download state, fill the type's views,
     * wire listeners, then read the live download status if TasksManager is ready.
     */
    @Override
    public void onBindViewHolder(@NonNull PremiumCameraItemViewHolder holder, int position) {
        // A reused holder drops the download of the item it showed before: no id, no downloaded
        // text and no progress, until this item's own download record sets them below.
        holder.update(0, position);
        if (displayType == TYPE_HIGHLIGHT) {
            holder.highlightDownloadedText.setVisibility(View.GONE);
            holder.highlightCircleProgress.setVisibility(View.GONE);
        } else {
            holder.downloadedText.setVisibility(View.GONE);
            holder.circleProgress.setVisibility(View.GONE);
        }

        //镜头item宽度是match_parent
        if(displayType == TYPE_PREMIUM_CAMERA) {
            // The container's existing params object is changed in place and set back, which makes
            // the view lay out again at full parent width.
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);
        }

        // Playback rows hide the like views, the description and the building tip, and show the
        // numbered action label instead.
        if (displayType == TYPE_PLAYBACK) {
            holder.likeLayout.setVisibility(View.GONE);
            holder.actionTextView.setVisibility(View.VISIBLE);
            holder.descTextView.setVisibility(View.GONE);

            holder.buildingTip.setVisibility(View.GONE);

            PlaybackVideoUrlListItem item = playbackVideoUrlList.get(position);
            String videoUrl = item.getVideoUrl();
            //查询数据库中是否已有下载记录
            MyDownload myDownload1 = DownloadBiz.queryModelByUrlLike(AppUtils.subVideoUrl(videoUrl));
            // Playback looks up its record with queryModelByUrlLike on AppUtils.subVideoUrl of the
            // URL, while the other two types use queryIdByUrl on the full URL. On a hit the holder
            // takes the record's download id, the container and ring carry the holder as tag, and
            // TasksManager stores the holder under that id cast to int. Without a hit the tags are
            // left as they were, so each is null or this same holder.
            if (myDownload1 != null) {
                KLog.e("zzz", "回放 myDownload != null");
                holder.update(myDownload1.getDownloadId(), position);
                holder.container.setTag(holder);
                holder.circleProgress.setTag(holder);
                TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
            }

            // With more than one clip the label gets a 1-based number: with three clips the row at
            // position 2 shows the label followed by 3; a single clip shows the label alone.
            if (playbackVideoUrlList.size() > 1) {
                holder.actionTextView.setText(StringUtil.getStringId(R.string.renleria_common_review_play_back_label_text) + (position + 1));
            } else {
                holder.actionTextView.setText(StringUtil.getStringId(R.string.renleria_common_review_play_back_label_text));
            }
            // A null or empty URL never counts as playing, even when selectedItemUrl is also
            // empty.
            if (!TextUtils.isEmpty(videoUrl)
                    && TextUtils.equals(videoUrl, selectedItemUrl)) {
                holder.actionTextView.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                holder.playingLayout.setVisibility(View.VISIBLE);
                holder.cover.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
                holder.cover.setBorderWidth(4.0f);
            } else {
                holder.actionTextView.setTextColor(AppUtils.getColor(R.color.black_all));
                holder.playingLayout.setVisibility(View.GONE);
                holder.cover.setBorderColor(AppUtils.getColor(R.color.transparent));
                holder.cover.setBorderWidth(0.0f);
            }
            if (playbackPaid) {
                holder.hasBuyLabel.setVisibility(View.VISIBLE);
            } else {
                holder.hasBuyLabel.setVisibility(View.GONE);
            }

            // The placeholder is loaded first, so a reused row drops the previous clip's picture
            // while the cover or thumbnail loads.
            LogoGlide.load(R.drawable.renleria_bg_play_back_image).into(holder.cover);
            // The item's duration is multiplied by 1000 before formatting, for example 90 becomes
            // 90000, while highlight and premium camera rows pass theirs unscaled.
            long duration = (long) (item.getDuration() * 1000);
            String coverUrl = item.getCoverUrl();
            // The time view's tag holds the URL this holder is bound to now.
            holder.timeView.setTag(videoUrl);
            // Both a cover URL and a non-zero duration are needed to use the item's own data. If
            // either is missing, the picture and length come from PremiumCameraBitmapCache, and
            // the time text is set only when that result arrives.
            if (coverUrl != null && duration != 0) {
                holder.timeView.setText(TimeUtil.getVideoFormatTime(duration));
                LogoGlide.loadBase(coverUrl,R.drawable.renleria_bg_play_back_image).into(holder.cover);
            } else {
                PremiumCameraBitmapCache.getInstance().loadVideoThumbnail(videoUrl, (url, bitmap, duration1) -> {
                    // A result is applied only if the holder is still bound to its URL. A null
                    // bitmap leaves the placeholder and the old time text in place.
                    if (bitmap != null && TextUtils.equals(url, (String) holder.timeView.getTag())) {
                        LogoGlide.load(bitmap).into(holder.cover);
                        holder.timeView.setText(TimeUtil.getVideoFormatTime(duration1));
                    }
                });
            }

            // The tap passes the ring view itself, whose tag is this holder whenever a download
            // record was found during a bind.
            holder.circleProgress.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDownloadCallback(view);
                }
            });

            // The listener captures this bind's videoUrl and, as with the other types, sets the
            // selection before the empty check.
            holder.itemView.setOnClickListener(view -> {
                selectedItemUrl = videoUrl;
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtil.shortText("暂无回放视频地址");
                    return;
                }
                if (callback != null) {
                    callback.onPremiumCallback(videoUrl, null ,null);
                }
            });
        }else if(displayType == TYPE_HIGHLIGHT) {
            // Highlight rows use only their own layout's views; the holder's shared-layout fields
            // are null for this type.
            HighlightItem item = highlightVideoUrlList.get(position);
            String url = item.getUrl();
            //查询数据库中是否已有下载记录

            MyDownload myDownload = DownloadBiz.queryIdByUrl(url);
            // A found record tags the root view and the highlight ring with the holder and
            // registers it with TasksManager, as playback rows do.
            if (myDownload != null) {
                KLog.e("zzz", "集锦 myDownload != null");
                holder.update(myDownload.getDownloadId(), position);
                holder.highlightRootView.setTag(holder);
                holder.highlightCircleProgress.setTag(holder);
                TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
            }

            holder.highlightLikeLayout.setVisibility(View.VISIBLE);

            // The duration is formatted as it comes, with no scaling and no zero check, so the
            // time text is set on every bind.
            holder.highlightTimeText.setText(TimeUtil.getVideoFormatTime(item.getDuration()));

            // An empty name leaves the text the view already held, which on a reused holder is the
            // previous item's name.
            if(!TextUtils.isEmpty(item.getName())){
                holder.highlightNameText.setText(item.getName());
            }

            // Labels are styled and rebuilt from the item's titles on each bind; a null or empty
            // title list hides the flow layout.
            if(item.getTitles() != null && item.getTitles().size() > 0){
                holder.highlightLabelLayout.setTextSize(12);
                holder.highlightLabelLayout.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                holder.highlightLabelLayout.setHorizontalSpacing(6);
                holder.highlightLabelLayout.setVerticalSpacing(6);
                holder.highlightLabelLayout.setTextPaddingH(8);
                holder.highlightLabelLayout.setTextPaddingV(2);
                //标签点击不做处理
                holder.highlightLabelLayout.setViews(item.getTitles(), label -> {
                });
                holder.highlightLabelLayout.setVisibility(View.VISIBLE);
            } else {
                holder.highlightLabelLayout.setVisibility(View.GONE);
            }

            if(item.getIsPaid()){
                holder.highlightHasBuyText.setVisibility(View.VISIBLE);
            }else{
                holder.highlightHasBuyText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(url)
                    && TextUtils.equals(url, selectedItemUrl)) {
                holder.highlightPlayingLayout.setVisibility(View.VISIBLE);
                holder.highlightCover.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
                holder.highlightCover.setBorderWidth(4.0f);
            } else {
                holder.highlightPlayingLayout.setVisibility(View.GONE);
                holder.highlightCover.setBorderColor(AppUtils.getColor(R.color.transparent));
                holder.highlightCover.setBorderWidth(0.0f);
            }

            // Status 1 swaps the cover for the building picture and shows the tip; every other
            // status loads the item's cover URL with the given drawable as the fallback image.
            if (item.getStatus() == 1) {//转码中
                LogoGlide.load(R.drawable.icon_review_building).into(holder.highlightCover);
                holder.highlightBuildingTip.setVisibility(View.VISIBLE);
            } else {
                LogoGlide.loadBase(item.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image).into(holder.highlightCover);
                holder.highlightBuildingTip.setVisibility(View.GONE);
            }

            holder.highlightCircleProgress.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDownloadCallback(view);
                }
            });

            // Like state is set here and again in the payload bind, so a plain rebind also shows
            // it.
            if(item.getIsPraised() != null && item.getIsPraised() == 1){
                holder.highlightLikeIcon.setSelected(true);
            }else{
                holder.highlightLikeIcon.setSelected(false);
            }

            if(item.getPraiseCount() != null && item.getPraiseCount() > 0){
                holder.highlightLikeCount.setText(String.valueOf(item.getPraiseCount()));
            }else{
                holder.highlightLikeCount.setText("赞");
            }

            holder.highlightLikeLayout.setOnClickListener(view -> {
                if (!holder.highlightLikeIcon.isSelected()) {
                    holder.highlightLikeIcon.setSelected(true);
                } else {
                    holder.highlightLikeIcon.setSelected(false);
                }
                if (callback != null) {
                    callback.onLikeCallback(position, null ,item,  holder.highlightLikeIcon.isSelected());
                }
            });

            holder.itemView.setOnClickListener(view -> {
                // As in the other branches, the selection is replaced before the URL is checked
                // for being empty.
                selectedItemUrl = url;
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.shortText("暂无集锦视频地址");
                    return;
                }
                if (callback != null) {
                    callback.onPremiumCallback( null, null ,item);
                }
            });

        }else {//高级镜头
            // Premium camera rows show the like views and the item's name in place of the numbered
            // action label.
            PremiumCameraItem item = premiumCameraVideoUrlList.get(position);
            //查询数据库中是否已有下载记录
            MyDownload myDownload4 = DownloadBiz.queryIdByUrl(item.getUrl());
            // Same record handling as playback rows, but the record is matched by queryIdByUrl on
            // the item's full URL.
            if (myDownload4 != null) {
                KLog.e("zzz", "镜头 myDownload != null");
                holder.update(myDownload4.getDownloadId(), position);
                holder.container.setTag(holder);
                holder.circleProgress.setTag(holder);
                TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
            }

            holder.likeLayout.setVisibility(View.VISIBLE);
            holder.actionTextView.setVisibility(View.GONE);
            holder.descTextView.setVisibility(View.VISIBLE);
            holder.descTextView.setText(item.getName());
            // A zero duration makes the time INVISIBLE rather than GONE, so the row keeps the
            // space the time would take.
            if (item.getDuration() != 0) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(TimeUtil.getVideoFormatTime(item.getDuration()));
            } else {
                holder.timeView.setVisibility(View.INVISIBLE);
            }
            if (item.isPaid()) {
                holder.hasBuyLabel.setVisibility(View.VISIBLE);
            } else {
                holder.hasBuyLabel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getUrl())
                    && TextUtils.equals(item.getUrl(), selectedItemUrl)) {
                holder.playingLayout.setVisibility(View.VISIBLE);
                holder.cover.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
                holder.cover.setBorderWidth(4.0f);
            } else {
                holder.playingLayout.setVisibility(View.GONE);
                holder.cover.setBorderColor(AppUtils.getColor(R.color.transparent));
                holder.cover.setBorderWidth(0.0f);
            }
            // Same status-1 handling as highlight rows, using the shared layout's cover and
            // building tip.
            if (item.getStatus() == 1) {//转码中
                LogoGlide.load(R.drawable.icon_review_building).into(holder.cover);
                holder.buildingTip.setVisibility(View.VISIBLE);
            } else {
                LogoGlide.loadBase(item.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image).into(holder.cover);
                holder.buildingTip.setVisibility(View.GONE);
            }

            holder.circleProgress.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDownloadCallback(view);
                }
            });

            if(item.getIsPraised() != null && item.getIsPraised() == 1){
                holder.likeIcon.setSelected(true);
            }else{
                holder.likeIcon.setSelected(false);
            }

            if(item.getPraiseCount() != null && item.getPraiseCount() > 0){
                holder.likeCount.setText(String.valueOf(item.getPraiseCount()));
            }else{
                holder.likeCount.setText("赞");
            }

            holder.likeLayout.setOnClickListener(view -> {
                if (!holder.likeIcon.isSelected()) {
                    holder.likeIcon.setSelected(true);
                } else {
                    holder.likeIcon.setSelected(false);
                }
                if (callback != null) {
                    callback.onLikeCallback(position, item ,null,  holder.likeIcon.isSelected());
                }
            });

            // The selection is replaced before the URL is checked, as for the other types.
            holder.itemView.setOnClickListener(view -> {
                selectedItemUrl = item.getUrl();
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtil.shortText("暂无镜头视频地址");
                    return;
                }
                if (callback != null) {
                    callback.onPremiumCallback( null, item,null);
                }
            });
        }

        // set current download status
        if(TasksManager.getImpl().isReady()) {
            // Only while TasksManager is ready, the record is looked up again with the same query
            // as above and its status read by id and path; setStatus then picks the ring or the
            // downloaded text for that status.
            if(displayType == TYPE_PLAYBACK){
                PlaybackVideoUrlListItem item = playbackVideoUrlList.get(position);
                final MyDownload myDownload = DownloadBiz.queryModelByUrlLike(AppUtils.subVideoUrl(item.getVideoUrl()));
                if (myDownload != null) {
                    final int status = TasksManager.getImpl().getStatus(myDownload.getDownloadId().intValue(), myDownload.getDownloadPath());
                    KLog.e("zzz", "回放, position=" + position + ", status=" + status);
                    holder.setStatus(myDownload.getDownloadId().intValue(), status);
                }
            }else if(displayType == TYPE_HIGHLIGHT){
                HighlightItem item = highlightVideoUrlList.get(position);
                final MyDownload myDownload = DownloadBiz.queryIdByUrl(item.getUrl());
                if (myDownload != null) {
                    final int status = TasksManager.getImpl().getStatus(myDownload.getDownloadId().intValue(), myDownload.getDownloadPath());
                    KLog.e("zzz", "集锦, position=" + position + ", status=" + status);
                    holder.setStatus(myDownload.getDownloadId().intValue(), status);
                }
            }else{
                PremiumCameraItem item = premiumCameraVideoUrlList.get(position);
                final MyDownload myDownload = DownloadBiz.queryIdByUrl(item.getUrl());
                if (myDownload != null) {
                    final int status = TasksManager.getImpl().getStatus(myDownload.getDownloadId().intValue(), myDownload.getDownloadPath());
                    KLog.e("zzz", "镜头, position=" + position + ", status=" + status);
                    holder.setStatus(myDownload.getDownloadId().intValue(), status);
                }
            }
        }else{
            // If TasksManager isn't ready the ring stays hidden whatever record was found, and no
            // download status is shown.
            if(displayType == TYPE_HIGHLIGHT) {
                holder.highlightCircleProgress.setVisibility(View.GONE);
            } else {
                holder.circleProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner, non-static holder that reads the adapter's displayType to choose which views to look
     * up, so for one adapter either the highlight fields or the shared-layout fields are filled
     * and the other set stays null.
     */
    public class PremiumCameraItemViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView cover;
        public TextView timeView;
        public TextView actionTextView;
        public TextView descTextView;
        public TextView hasBuyLabel;
        public LinearLayout playingLayout;
        public TextView buildingTip;
        public View container;

        //下载
        public long downloadId;
        /**
         * downloadId and position hold the values of the last bind; downloadId stays 0 when no
         * download record was found.
         */
        public int position;
        public TextView downloadedText;
        public CircleProgress circleProgress;

        public ImageView likeIcon;
        public TextView likeCount;
        public LinearLayout likeLayout;

        //集锦镜头下载
        public ConstraintLayout highlightRootView;
        public RoundedImageView highlightCover;
        public TextView highlightTimeText;
        public TextView highlightNameText;
        public FlowLayout highlightLabelLayout;

        public ImageView highlightLikeIcon;
        public TextView highlightLikeCount;
        public LinearLayout highlightLikeLayout;

        public TextView highlightBuildingTip;
        public LinearLayout highlightPlayingLayout;
        public TextView highlightHasBuyText;
        public TextView highlightDownloadedText;
        public CircleProgress highlightCircleProgress;

        public PremiumCameraItemViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            if(displayType == TYPE_HIGHLIGHT){
                highlightRootView = (ConstraintLayout)findViewById(R.id.item_player_highlight_rootView);
                highlightCover = (RoundedImageView) findViewById(R.id.item_player_highlight_iv_cover);
                highlightTimeText = (TextView) findViewById(R.id.item_player_highlight_tv_time);
                highlightNameText = (TextView) findViewById(R.id.item_player_highlight_tv_playerName);
                highlightLabelLayout =(FlowLayout) findViewById(R.id.item_player_highlight_flowLayout_label);
                //集锦镜头点赞
                highlightLikeIcon = (ImageView) findViewById(R.id.item_player_highlight_iv_like);
                highlightLikeCount = (TextView) findViewById(R.id.item_player_highlight_tv_likeCount);
                highlightLikeLayout = (LinearLayout) findViewById(R.id.item_player_highlight_ll_like);

                highlightBuildingTip = (TextView) findViewById(R.id.item_player_highlight_tv_building_tip);
                highlightPlayingLayout = (LinearLayout) findViewById(R.id.item_player_highlight_ll_playing);
                highlightHasBuyText = (TextView) findViewById(R.id.item_player_highlight_tv_has_buy);
                highlightDownloadedText = (TextView) findViewById(R.id.item_player_highlight_tv_downloaded);
                highlightCircleProgress = (CircleProgress) findViewById(R.id.item_player_highlight_circleProgress);
            }else{
                // Container, cover, ring and like views all come from the shared layout; playback
                // rows hide the like views while binding.
                container = findViewById(R.id.premium_camera_horizontal_item_container);
                cover = (RoundedImageView) findViewById(R.id.premium_camera_horizontal_item_iv_cover);
                buildingTip = (TextView) findViewById(R.id.item_building_tip);
                timeView = (TextView) findViewById(R.id.premium_camera_horizontal_item_time_view);
                actionTextView = (TextView) findViewById(R.id.premium_camera_horizontal_item_action_text_view);
                descTextView = (TextView) findViewById(R.id.premium_camera_horizontal_item_tv_desc);
                hasBuyLabel = (TextView) findViewById(R.id.premium_camera_has_buy_label_view);
                playingLayout = (LinearLayout) findViewById(R.id.premium_camera_playing_ll_view);

                downloadedText =(TextView) findViewById(R.id.premium_camera_item_tv_downloaded);
                circleProgress = (CircleProgress) findViewById(R.id.premium_camera_item_circleProgress);

                likeLayout = (LinearLayout) findViewById(R.id.premium_camera_item_ll_like);
                likeIcon = (ImageView) findViewById(R.id.premium_camera_item_iv_like);
                likeCount = (TextView) findViewById(R.id.premium_camera_item_tv_likeCount);
            }
        }

        /**
         * Looks up an id inside this row's own view; an id missing from the inflated layout gives
         * null.
         */
        private View findViewById(int viewId) {
            return itemView.findViewById(viewId);
        }

        /**
         * Maps a FileDownloadStatus value to the row's views. Pending, started, connected and
         * progress show the ring at the current percentage. Any status TasksManager.isDownloaded
         * accepts shows the downloaded text. Every other status, including error and paused, goes
         * through updateNotDownloaded. The download id is used only to read byte counts from
         * TasksManager.
         */
        public void setStatus(final int downloadId, final int status) {
            if (status == FileDownloadStatus.pending
                    || status == FileDownloadStatus.started
                    || status == FileDownloadStatus.connected) {
                // start status
                final long sofar = TasksManager.getImpl().getSoFar(downloadId);
                final long total = TasksManager.getImpl().getTotal(downloadId);
                updateDownloading(status, sofar, total);
            } else if (!TasksManager.getImpl().isDownloaded(status)) {
                final long sofar = TasksManager.getImpl().getSoFar(downloadId);
                final long total = TasksManager.getImpl().getTotal(downloadId);
                if (status == FileDownloadStatus.progress) {
                    // downloading status
                    updateDownloading(status, sofar, total);
                } else if (status == FileDownloadStatus.error) {
                    // error status
                    updateNotDownloaded(status, sofar, total);
                } else {
                    // stop status
                    if (status == FileDownloadStatus.paused) {
                        updateNotDownloaded(status, sofar, total);
                    } else {
                        // normal status
                        updateNotDownloaded(status, sofar, total);
                    }
                }
            } else {
                updateDownloaded();
            }
        }

        /**
         * Stores the id TasksManager keys this holder by; the full bind calls it with 0 first,
         * then again with a record's id when one is found.
         */
        public void update(final long downloadId, int position) {
            this.downloadId = downloadId;
            this.position = position;
        }

        /**
         * The progress ring is replaced by the downloaded text. The next bind of the holder hides
         * that text again.
         */
        public void updateDownloaded() {
            if(displayType == TYPE_HIGHLIGHT){
                highlightCircleProgress.setVisibility(View.GONE);//隐藏下载的百分比
                highlightDownloadedText.setVisibility(View.VISIBLE);
            } else {
                circleProgress.setVisibility(View.GONE);//隐藏下载的百分比
                downloadedText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The percentage is sofar over total, scaled to 0-100 and truncated: 30 of 120 bytes gives
         * 0.25, then 25. Float division doesn't throw on a zero total: 0 of 0 is NaN, which casts
         * to 0, and a positive count over 0 is infinite, which casts to Integer.MAX_VALUE.
         */
        public void updateDownloading(final int status, final long sofar, final long total) {
            final float percent = sofar
                    / (float) total;
            int prograss = (int) (percent * 100);
            KLog.e("zzz","percent="+prograss);
            if(displayType == TYPE_HIGHLIGHT) {
                highlightCircleProgress.setProgress(prograss);//显示下载的百分比
                highlightCircleProgress.setVisibility(View.VISIBLE);
            } else {
                circleProgress.setProgress(prograss);//显示下载的百分比
                circleProgress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The first block sets the ring's progress only when both counts are positive, so 40 of
         * 200 gives 20. The second block then decides visibility from status alone. An error or
         * paused row shows the ring even with no bytes, at its previous progress. Every other
         * status hides the ring.
         */
        public void updateNotDownloaded(final int status, final long sofar, final long total) {
            if (sofar > 0 && total > 0) {
                final float percent = sofar
                        / (float) total;
                if(displayType == TYPE_HIGHLIGHT) {
                    highlightCircleProgress.setProgress((int) (percent * 100));//显示下载的百分比
                    highlightCircleProgress.setVisibility(View.VISIBLE);
                } else {
                    circleProgress.setProgress((int) (percent * 100));//显示下载的百分比
                    circleProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if(displayType == TYPE_HIGHLIGHT) {
                    highlightCircleProgress.setVisibility(View.GONE);
                } else {
                    circleProgress.setVisibility(View.GONE);
                }
            }

            if (status == FileDownloadStatus.error || status == FileDownloadStatus.paused) {
                if(displayType == TYPE_HIGHLIGHT) {
                    highlightCircleProgress.setVisibility(View.VISIBLE);
                } else {
                    circleProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if(displayType == TYPE_HIGHLIGHT) {
                    highlightCircleProgress.setVisibility(View.GONE);//隐藏下载的百分比
                } else {
                    circleProgress.setVisibility(View.GONE);//隐藏下载的百分比
                }
            }
        }
    }

    /**
     * Each call describes one kind of item. onPremiumCallback gets the video URL for playback
     * rows, or else the premium camera item or the highlight item, with the other arguments null.
     * onLikeCallback gets the bind-time position, one non-null item and the icon's new selected
     * state. onDownloadCallback gets the tapped progress ring view.
     */
    public interface IPremiumCameraCallback {
        void onPremiumCallback(String videoUrl, PremiumCameraItem streamingItem ,HighlightItem highlightItem);
        void onLikeCallback(int position, PremiumCameraItem premiumCameraItem, HighlightItem highlightItem, boolean isPraised);
        void onDownloadCallback(View view);

    }

}
