/*
 * Shows one highlight video in a RecyclerView row and drives its inline player. bindData or upData
 * stores the model and redraws the row: cover image, team names and scores, paid badge, and click
 * listeners that forward play, share, download and schedule taps. The play button hands this
 * holder to the callback's onItemPlayClick, which can answer through play, mustBuy or
 * canUseAvailableFree. play starts the JCVideoPlayerStandard in place, while the other two show a
 * purchase cover instead. Player events for the current url report finishing back to the callback,
 * and once past half the duration they also report a watch-history record.
 */
package net.renleria.news.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.fragment.DynamicFragment;
import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.fragment.callback.IHomePlayHighLightCallback;
import net.renleria.model.HighLightModel;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;

public class BaseHighLightViewHolder extends RecyclerView.ViewHolder implements IHomePlayHighLightCallback {
    /**
     * Receives the user actions from this row. Every use is null-checked, so a holder bound with a
     * null callback ignores taps.
     */
    public IHomeCameraListAdapterCallback callback;
    /**
     * The item currently shown. renderHighLight and its listeners read this field, while play and
     * the buy methods work on the item passed to them.
     */
    public HighLightModel highLight;
    public Context context;
    /**
     * An opaque label, forwarded unchanged with play and download taps.
     */
    public String sourceTag;

    @BindView(R.id.media_pic)
    public ImageView bMediaPic;
    @BindView(R.id.video_lay)
    public LinearLayout bVideoLay;
    @BindView(R.id.play_media)
    public ImageView bPlayMedia;
    @BindView(R.id.premium_player_view)
    public JCVideoPlayerStandard mPlayer;
    @BindView(R.id.pic_media_show)
    public RelativeLayout bPicMediaShow;

    @BindView(R.id.layout)
    public LinearLayout layout;
    @BindView(R.id.tv_home_name)
    public TextView tv_home_name;
    @BindView(R.id.tv_away_name)
    public TextView tv_away_name;
    @BindView(R.id.tv_home_score)
    public TextView tv_home_score;
    @BindView(R.id.tv_away_score)
    public TextView tv_away_score;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_schedule_info)
    public LinearLayout ll_schedule_info;


    @BindView(R.id.tv_has_buy)
    public TextView mHasBuy;

    @BindView(R.id.tv_download)
    public TextView tv_download;
    @BindView(R.id.tv_share)
    public TextView tv_share;

    @BindView(R.id.ll_buy_cover)
    public LinearLayout ll_buy_cover;
    @BindView(R.id.fragment_playback_cover_buy_money_info_view)
    public TextView fragment_playback_cover_buy_money_info_view;
    @BindView(R.id.item_base_high_iv_icon)
    public ImageView item_base_high_iv_icon;
    @BindView(R.id.item_base_high_tv_type)
    public TextView item_base_high_tv_type;
    @BindView(R.id.item_base_high_ll_single)
    public LinearLayout itemBaseHighLlSingle;
    @BindView(R.id.base_item_tv_open_member)
    public TextView baseItemTvOpenMember;

    public BaseHighLightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Swaps the cover image for the player, hides any buy cover, and starts playback by clicking
     * the player's start button after setUp. The url is also set as the video id.
     */
    private void startPlaying(HighLightModel highLight) {
        if (highLight == null) {
            return;
        }
        ll_buy_cover.setVisibility(View.GONE);
        bMediaPic.setVisibility(View.GONE);
        bPlayMedia.setVisibility(View.GONE);
        mPlayer.setVisibility(View.VISIBLE);
        mPlayer.setStartButtonVisibility(true);
        mPlayer.setUp(highLight.getUrl(), 0, "");
        mPlayer.setVideoId(highLight.getUrl());
        mPlayer.startButton.performClick();
        mPlayer.showLoadingProgressBar();
        // onRealPlaying is called only after playback has been started.
        if (callback != null) {
            callback.onRealPlaying(highLight);
        }

    }

    /**
     * Called by renderHighLight on every bind, with the current item. It hides the player's top
     * and bottom bars and routes player events to the callback.
     */
    private void setupPlayerListener(HighLightModel highLightModel) {
        if (highLightModel == null) {
            return;
        }
        mPlayer.setTopContainerHidden(true);
        mPlayer.setBottomContainerHidden(true);
        mPlayer.setJcUserAction(new JCUserAction() {
            @Override
            public void onEvent(int type, JCVideoPlayer jcVideoPlayer, String from, int playOrder, Object... objects) {

                if (highLightModel == null) {
                    return;
                }

                // Events whose from argument does not match this item's url are ignored, so other
                // players' events do not affect this row.
                if (!highLightModel.getUrl().equals(from)) {
                    return;
                }

                // 6: playback finished, 14: progress update with the position in objects[1]
                if (type == 6) {

                    // When playback finishes, an unpaid item loses its free-watch flag. The report
                    // flag is reset so that the next viewing can record history again.
                    if (!highLightModel.isPaid()) {
                        highLightModel.setCanWatchFree(false);
                    }
                    bPlayMedia.setVisibility(View.VISIBLE);
                    mPlayer.setStartButtonVisibility(false);
                    highLightModel.setmHasReport(false);
                    if (callback != null) {
                        callback.onPlayerFinish(highLightModel);
                    }

                } else if (type == 14) {
                    // Progress is compared with half the duration times 1000. For a duration of 90
                    // the threshold is 45000.0. History is recorded once per viewing, because
                    // mHasReport is set straight after the call.
                    if ((int) objects[1] > highLightModel.getDuration() * 1000.0F / 2.0F && !highLightModel.ismHasReport()) {
                        if (callback!=null){
                            callback.onRecordWatchHistory(highLightModel);
                        }
                        highLightModel.setmHasReport(true);
                    }
                }

            }
        });

        mPlayer.setBottomProgressBarHidden(false);

    }

    /**
     * Resets the row to its idle state for a non-null item: cover and play button shown, player
     * and buy cover hidden. A recycled holder therefore does not keep the previous item's player
     * visible.
     */
    private void renderHighLight() {
        if (highLight == null) {
            return;
        }
        // The cover url always gets the gateway prefix, whereas blog images keep addresses that
        // are already absolute.
        LogoGlide.cover("https://gateway.example/official/" + highLight.getCoverUrl()).into(bMediaPic);
        bMediaPic.setVisibility(View.VISIBLE);
        bPlayMedia.setVisibility(View.VISIBLE);
        mPlayer.setVisibility(View.GONE);
        ll_buy_cover.setVisibility(View.GONE);

        bPlayMedia.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemPlayClick(highLight, sourceTag, this);
            }
        });
        tv_share.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShareItemClick(highLight);
            }
        });

        tv_download.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDownloadItemClick(highLight,sourceTag);
            }
        });

        if (highLight.isPaid()) {
            mHasBuy.setVisibility(View.VISIBLE);
        } else {
            mHasBuy.setVisibility(View.GONE);
        }


        tv_desc.setText(highLight.getName());
        tv_home_name.setText(highLight.getHomeTeamName());
        tv_away_name.setText(highLight.getAwayTeamName());
        tv_home_score.setText(String.valueOf(highLight.getHomeTeamScore()));
        tv_away_score.setText(String.valueOf(highLight.getAwayTeamScore()));
        // Only a strictly higher home score turns the home side orange. A tie such as 2 and 2
        // takes the else branch and turns the away score orange.
        if (highLight.getHomeTeamScore()>highLight.getAwayTeamScore()){
            tv_home_score.setTextColor(AppUtils.getColor(R.color.renleria_common_color_orange));
            tv_away_score.setTextColor(AppUtils.getColor(R.color.high_light_team_score));
        }else {
            tv_away_score.setTextColor(AppUtils.getColor(R.color.renleria_common_color_orange));
            tv_home_score.setTextColor(AppUtils.getColor(R.color.high_light_team_score));
        }
        ll_schedule_info.setOnClickListener(v -> {
            context.startActivity(ScheduleDetailActivity.newIntent(context, highLight.getScheduleId()));

        });
        setupPlayerListener(highLight);
    }

    public static BaseHighLightViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.base_high_light_item, parent, false);
        return new BaseHighLightViewHolder(view);
    }

    /**
     * Callback, item and tag are stored before rendering, because renderHighLight and its
     * listeners read those fields.
     */
    public void bindData(HighLightModel item, IHomeCameraListAdapterCallback callback, String sourceTag) {
        this.callback = callback;
        this.highLight = item;
        this.sourceTag = sourceTag;
        renderHighLight();
    }

    /**
     * Shows the buy cover; the open-member button asks the callback to buy the item.
     *
     * @param item
     */
    @Override
    public void mustBuy(HighLightModel item) {
        ll_buy_cover.setVisibility(View.VISIBLE);


        // The listener is built from this call's item, which may differ from the highLight field.
        baseItemTvOpenMember.setOnClickListener(mMostBuyListener(item));
    }


    /**
     * Has no effect on the row or the player.
     */
    @Override
    public void stop(HighLightModel item) {
    }

    /**
     * Shows the buy cover offering to spend one of the remaining free views on this item.
     *
     * @param item
     */
    @Override
    public void canUseAvailableFree(HighLightModel item) {
        ll_buy_cover.setVisibility(View.VISIBLE);
        // The label includes the current value of the static DynamicFragment.initialTab.
        fragment_playback_cover_buy_money_info_view.setText("\u4f7f\u7528(\u5f53\u524d\u4f59\u989d" + DynamicFragment.initialTab + "\u4e2a)");
        item_base_high_iv_icon.setVisibility(View.GONE);
        item_base_high_tv_type.setText("\u8d2d\u4e70");
        // Tapping the single-purchase area asks the callback to spend a free view, passing this
        // holder back to it.
        itemBaseHighLlSingle.setOnClickListener(mFreeListener(item));
    }

    /**
     * Captures the given item when the listener is built, rather than reading highLight at click
     * time.
     */
    private View.OnClickListener mMostBuyListener(HighLightModel item) {
        return v -> {
            if (callback != null) {
                callback.onBuyItem(item);
            }
        };

    }

    private View.OnClickListener mFreeListener(HighLightModel item) {
        return v -> {
            if (callback != null) {
                callback.onUseFreeAvailableCount(item, BaseHighLightViewHolder.this);
            }
        };

    }

    @Override
    public void play(HighLightModel item) {
        // Plays the given item without storing it in highLight.
        startPlaying(item);
    }

    /**
     * Replaces the shown item and redraws the row, keeping the existing callback and sourceTag.
     */
    public void upData(HighLightModel highlight) {
        this.highLight = highlight;
        renderHighLight();
    }
}
