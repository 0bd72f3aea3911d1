/*
 * Binds a mixed feed list with three layouts: video posts (item types 0 and 1 share one layout),
 * match schedule cards (2) and live room cards (3). The constructor registers each type with its
 * layout, and convert switches on the holder's view type to fill only the views that layout has.
 * Video rows size their cover height from the cover's own dimensions against half the screen
 * width. Schedule rows set status visuals per live status and style the score by which side leads.
 * Room rows show heat, a live or playback badge and an optional introduction. Implementing
 * LoadMoreModule lets the base adapter's load-more support attach to this list.
 */
package net.renleria.fragment.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.model.DynamicEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.DisplayUtil;

/**
 * 动态列表Adapter
 */

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicEntry, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Used for the screen width in video rows and for loading the score typeface in schedule rows.
     */
    private Activity activity;


    public DynamicAdapter(Activity activity, List<DynamicEntry> data) {
        // The base adapter picks each row's view type from the entry's item type, which has to be
        // one of the types registered below.
        super(data);
        this.activity = activity;
        //视频动态 0、1  赛程动态 2   直播动态 3
        addItemType(0, R.layout.item_dynamic);
        addItemType(1, R.layout.item_dynamic);
        addItemType(2, R.layout.item_dynamic_schedule);
        addItemType(3, R.layout.item_dynamic_room);


    }

    @Override
    public void convert(BaseViewHolder holder, DynamicEntry item) {
        // Types 0 and 1 run the same branch; per-item differences come only from fields such as
        // attentionFeedType.
        switch (holder.getItemViewType()) {
            case 1:
            case 0:
                //视频
                ImageView cover = holder.getView(R.id.mItemDynamicIvCover);

                //获得imageView的宽度
                int width = DisplayUtil.getScreenWidth(activity) / 2;
                // 获得图片宽度
                int pictureWidth = item.getCoverWidth();
                // A zero dimension is replaced by the column width, which avoids dividing by zero;
                // when both are zero the cover comes out square.
                if (pictureWidth == 0) {
                    pictureWidth = width;
                }
                // 获得图片高度
                int pictureHeight = item.getCoverHeight();
                if (pictureHeight == 0) {
                    pictureHeight = width;
                }
                // 获得缩放比例
                float sp = (float) width / pictureWidth;
                //获得缩放后的图片高度，最小为1
                float scaledHeight = sp * pictureHeight;
                // Scales the cover to the column width while keeping its aspect ratio, with a
                // floor of 1 pixel. Example: a 540 column and a 1080x1920 cover give sp 0.5 and
                // height 960, which both clamps below leave unchanged.
                int realHeight = (int) (scaledHeight < 1.0F ? 1.0F : scaledHeight);
                // 动态设置imageView的高度
                if (realHeight != 0) {
                    // Integer division means this clamp fires only once the height reaches twice
                    // the width; the height then becomes 4/3 of the width. Example: a 540 column
                    // and a 100x300 cover scale to 1620, 1620/540 = 3, so the height becomes
                    // 540/3*4 = 720.
                    if (realHeight / width > 1) {
                        realHeight = width / 3 * 4;
                    }
                    // This clamp likewise fires only when the width is at least twice the height,
                    // and it gives a 16:9 box. Dividing before multiplying truncates: a 1920x400
                    // cover scales to 112, 540/112 = 4, and the height becomes 540/16*9 = 33*9 =
                    // 297. After the first clamp the height already exceeds half the width, so at
                    // most one of the two clamps applies.
                    if (width / realHeight > 1) {
                        realHeight = width / 16 * 9;
                    }
                    // The layout params are modified and set back so the view lays out again with
                    // the new height.
                    ViewGroup.LayoutParams para = cover.getLayoutParams();
                    para.height = realHeight;
                    cover.setLayoutParams(para);
                }
                LogoGlide.loadBase(item.getCover(), R.drawable.icon_live_cover_default)
                        .into(cover);

                // The top marker is always hidden in this list.
                holder.setGone(R.id.mItemDynamicIvTop, true);
                // The video marker is hidden when attentionFeedType is 0.
                holder.setGone(R.id.mItemDynamicIvVideo, item.getAttentionFeedType() == 0);
                holder.setText(R.id.mItemDynamicTvTitle, item.getFeedTopic());
                holder.setText(R.id.mItemDynamicTvName, item.getCreatorNickName());
                LogoGlide.user(item.getCreatorHeadPath())
                        .into((CircleImageView) holder.getView(R.id.mItemDynamicIvHeadPath));
                holder.setImageResource(R.id.mItemDynamicIvLike, item.isLiked() ? R.drawable.icon_dynamic_like : R.drawable.icon_dynamic_unlike);
                holder.setText(R.id.mItemDynamicTvLikeCount, AppUtils.dynamicLikeRoundUp(item.getLikeCount()));

                // An official account takes precedence over a custom small icon. Otherwise the
                // badge image is cleared and hidden, so a recycled row does not keep another
                // item's icon.
                if (item.isOfficialsAccount()) {
                    // 官方账号
                    holder.setImageResource(R.id.mItemDynamicIvOfficial, R.drawable.icon_official);
                    holder.setVisible(R.id.mItemDynamicIvOfficial, true);
                } else if (StringUtil.isNotEmpty(item.getSmallIcon())) {
                    // 自定义小图标
                    LogoGlide.load(item.getSmallIcon())
                            .into((ImageView) holder.getView(R.id.mItemDynamicIvOfficial));
                    holder.setVisible(R.id.mItemDynamicIvOfficial, true);
                } else {
                    // 普通账号
                    holder.setImageResource(R.id.mItemDynamicIvOfficial, 0);
                    holder.setVisible(R.id.mItemDynamicIvOfficial, false);
                }

                break;
            // Live statuses 1 to 5 each set the cover, the text-live label, the part/status group
            // and the status icon. Any other value touches none of these views, so they keep what
            // an earlier bind of the recycled row left.
            case 2:
                // 赛程
                if (item.getLiveStatus() == 1) {
                    //未开始
                    holder.setImageResource(R.id.mItemDynamicScdIvCover, R.drawable.icon_recently_scd_bg);
                    holder.setText(R.id.mItemDynamicScdTvTextLive, "\u6587\u5b57\u76f4\u64ad \u00b7 \u672a\u5f00\u59cb");
                    holder.setGone(R.id.mItemDynamicScdTvTextLive, false);
                    holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, true);
                    holder.setGone(R.id.mItemDynamicScdIvStatus, true);
                } else if (item.getLiveStatus() == 2) {
                    //视频直播中
                    RoundedImageView rimage = holder.getView(R.id.mItemDynamicScdIvCover);
                    LogoGlide.loadBase(item.getCover(), R.drawable.icon_live_cover_default)
                            .into(rimage);

                    holder.setGone(R.id.mItemDynamicScdTvTextLive, true);
                    // During video live, a positive part shows the part text built by getChineNum
                    // with the match format; otherwise the living icon is shown instead.
                    if (item.getPart() > 0) {
                        holder.setText(R.id.mItemDynamicScdTvPart, StringUtil.getChineNum(item.getPart(), item.getMatchFormat()));
                        holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, false);
                        holder.setGone(R.id.mItemDynamicScdIvStatus, true);
                    } else {
                        holder.setImageResource(R.id.mItemDynamicScdIvStatus, R.drawable.icon_dynamic_living);
                        holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, true);
                        holder.setGone(R.id.mItemDynamicScdIvStatus, false);
                    }
                } else if (item.getLiveStatus() == 3) {
                    //文字直播中
                    holder.setImageResource(R.id.mItemDynamicScdIvCover, R.drawable.icon_recently_scd_bg);
                    holder.setGone(R.id.mItemDynamicScdTvTextLive, false);
                    holder.setImageResource(R.id.mItemDynamicScdIvStatus, R.drawable.icon_dynamic_living);
                    holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, true);
                    holder.setGone(R.id.mItemDynamicScdIvStatus, false);
                    // The text-live label includes the part when it is positive; otherwise it uses
                    // a fixed label without it.
                    if (item.getPart() > 0) {
                        holder.setText(R.id.mItemDynamicScdTvTextLive, "\u6587\u5b57\u76f4\u64ad \u00b7 " + StringUtil.getChineNum(item.getPart(), item.getMatchFormat()));
                    } else {
                        holder.setText(R.id.mItemDynamicScdTvTextLive, "\u6587\u5b57\u76f4\u64ad\u4e2d");
                    }
                } else if (item.getLiveStatus() == 4) {
                    //回放
                    RoundedImageView rimage = holder.getView(R.id.mItemDynamicScdIvCover);
                    LogoGlide.loadBase(item.getCover(), R.drawable.icon_live_cover_default)
                            .into(rimage);
                    // Playback shows the playback icon and hides the text-live label.
                    holder.setImageResource(R.id.mItemDynamicScdIvStatus, R.drawable.icon_dynamic_playback_blue);
                    holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, true);
                    holder.setGone(R.id.mItemDynamicScdIvStatus, false);
                    holder.setGone(R.id.mItemDynamicScdTvTextLive, true);
                } else if (item.getLiveStatus() == 5) {
                    //文字直播已结束
                    holder.setImageResource(R.id.mItemDynamicScdIvCover, R.drawable.icon_recently_scd_bg);
                    holder.setText(R.id.mItemDynamicScdTvTextLive, "\u6587\u5b57\u76f4\u64ad \u00b7 \u5df2\u7ed3\u675f");
                    holder.setGone(R.id.mItemDynamicScdTvTextLive, false);
                    holder.setGone(R.id.mItemDynamicScdLlStatusAndPart, true);
                    holder.setGone(R.id.mItemDynamicScdIvStatus, true);
                }
                holder.setText(R.id.mItemDynamicScdTvHomeName, item.getHomeTeamName());
                holder.setText(R.id.mItemDynamicScdTvAwayName, item.getAwayTeamName());
                TextView mItemDynamicScdTvHomeScore = holder.getView(R.id.mItemDynamicScdTvHomeScore);
                TextView mItemDynamicScdTvAwayScore = holder.getView(R.id.mItemDynamicScdTvAwayScore);
                mItemDynamicScdTvHomeScore.setText(String.valueOf(item.getHomeTeamScore()));
                mItemDynamicScdTvAwayScore.setText(String.valueOf(item.getAwayTeamScore()));
                // Both scores get the same typeface, loaded through the activity.
                mItemDynamicScdTvHomeScore.setTypeface(TypefaceUtil.get(activity, "OPPOSansH.ttf"));
                mItemDynamicScdTvAwayScore.setTypeface(TypefaceUtil.get(activity, "OPPOSansH.ttf"));
                //主队赢
                if (item.getHomeTeamScore() > item.getAwayTeamScore()) {
                    holder.setVisible(R.id.mItemDynamicScdIvHome, true);
                    holder.setVisible(R.id.mItemDynamicScdIvAway, false);
                    mItemDynamicScdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_111111));
                    mItemDynamicScdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                } //客队赢
                else if (item.getHomeTeamScore() < item.getAwayTeamScore()) {
                    holder.setVisible(R.id.mItemDynamicScdIvHome, false);
                    holder.setVisible(R.id.mItemDynamicScdIvAway, true);
                    mItemDynamicScdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    mItemDynamicScdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_111111));
                } else {
                    holder.setVisible(R.id.mItemDynamicScdIvHome, false);
                    holder.setVisible(R.id.mItemDynamicScdIvAway, false);
                    mItemDynamicScdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    mItemDynamicScdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                }
                // Heat is shown, rounded by scdHotRoundUp, only when non-empty; otherwise the
                // whole heat group is removed.
                if (StringUtil.isNotEmpty(item.getHeat())) {
                    holder.setText(R.id.mItemDynamicScdTvHotCount, AppUtils.scdHotRoundUp(item.getHeat()));
                    holder.setGone(R.id.mItemDynamicScdLlHotCount, false);
                } else {
                    holder.setGone(R.id.mItemDynamicScdLlHotCount, true);
                }
                break;
            // Room cards apply the same heat rule as schedule cards.
            case 3:
                // 直播
                if (StringUtil.isNotEmpty(item.getHeat())) {
                    holder.setText(R.id.mItemDynamicRoomTvHotCount, AppUtils.scdHotRoundUp(item.getHeat()));
                    holder.setGone(R.id.mItemDynamicRoomLlHotCount, false);
                } else {
                    holder.setGone(R.id.mItemDynamicRoomLlHotCount, true);
                }

                // Only status 2 (living icon) and status 4 (playback icon) show a badge; every
                // other status hides it.
                if (item.getLiveStatus() == 2) {
                    holder.setImageResource(R.id.mItemDynamicRoomIvStatus, R.drawable.icon_dynamic_living);
                    holder.setGone(R.id.mItemDynamicRoomIvStatus, false);
                } else if (item.getLiveStatus() == 4) {
                    holder.setImageResource(R.id.mItemDynamicRoomIvStatus, R.drawable.icon_dynamic_playback_blue);
                    holder.setGone(R.id.mItemDynamicRoomIvStatus, false);
                } else {
                    holder.setGone(R.id.mItemDynamicRoomIvStatus, true);
                }


                LogoGlide.loadBase(item.getCover(), R.drawable.icon_live_cover_default)
                        .into((RoundedImageView) holder.getView(R.id.mItemDynamicRoomIvCover));

                holder.setText(R.id.mItemDynamicRoomTvName, item.getLiveName());

                // An empty introduction removes the line instead of leaving a blank gap.
                if (StringUtil.isNotEmpty(item.getIntroduction())) {
                    holder.setText(R.id.mItemDynamicRoomTvIntro, item.getIntroduction());
                    holder.setGone(R.id.mItemDynamicRoomTvIntro, false);
                } else {
                    holder.setGone(R.id.mItemDynamicRoomTvIntro, true);
                }


                break;

        }
    }


}
