/*
 * Binds recommended live entries and gives each bound row a fresh IjkVideoView inside its video
 * frame, recording it in a caller-supplied map keyed by layout position. A row shows either a
 * background image or the team matchup, depending on whether a background URL is present. Before
 * the new player is added, any player left in the recycled frame is stopped, detached and dropped
 * from the map, so players from reused rows do not remain registered. The cover image is shown
 * while the player reports loading and hidden when it finishes; convert itself starts no playback.
 */
package net.renleria.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.PopUpsLiveEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

import tv.danmaku.ijk.media.player.widget.IjkVideoView;

public class ScheduleRecommendAdapter extends BaseQuickAdapter<PopUpsLiveEntry, BaseViewHolder> {

    public Context                      context;
    public ArrayMap<Integer, IjkVideoView> videoViewMap;

    public ScheduleRecommendAdapter(Context context, List<PopUpsLiveEntry> data, ArrayMap<Integer, IjkVideoView> videoViewMap) {
        super(R.layout.item_schedule_recommend, data);
        this.context = context;
        this.videoViewMap = videoViewMap;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopUpsLiveEntry item) {
        // A background URL hides the VS mark, team info and league name; without one, those are
        // shown together with both team logos and names.
        if(!TextUtils.isEmpty(item.getBackgroundUrl())){
            LogoGlide.loadBase(item.getBackgroundUrl()).into((ImageView) helper.getView(R.id.item_recommend_iv_bg));
            helper.setGone(R.id.item_recommend_iv_bg,false)
                    .setGone(R.id.item_recommend_iv_vs,true)
                    .setGone(R.id.item_recommend_ll_teamInfo,true)
                    .setGone(R.id.item_recommend_tv_leagueName,true);
        }else{
            helper.setGone(R.id.item_recommend_iv_bg,true)
                    .setGone(R.id.item_recommend_iv_vs,false)
                    .setGone(R.id.item_recommend_ll_teamInfo,false)
                    .setGone(R.id.item_recommend_tv_leagueName,false);
            LogoGlide.team(item.getHomeTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.item_recommend_iv_homeTeamLogo));
            LogoGlide.team(item.getAwayTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.item_recommend_iv_awayTeamLogo));
            helper.setText(R.id.item_recommend_tv_homeTeamName,item.getHomeTeamName())
                    .setText(R.id.item_recommend_tv_awayTeamName,item.getAwayTeamName())
                    .setText(R.id.item_recommend_tv_leagueName,item.getLeagueName());
        }
        ImageView coverView = helper.getView(R.id.item_recommend_iv_cover);
        LogoGlide.loadBase(item.getCoverUrl()).into(coverView);


        FrameLayout frameLayout =helper.getView(R.id.item_recommend_videoFrameLayout);
        // Walking from the last child backwards keeps the indices of unvisited children stable
        // while removeViewAt shifts the later ones.
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            View child = frameLayout.getChildAt(i);
            if (child instanceof IjkVideoView) {
                ((IjkVideoView) child).stopPlayback();
                frameLayout.removeViewAt(i);
                // Removing through values() deletes the map entry that points at this old player,
                // whatever position key it was stored under.
                videoViewMap.values().remove(child);
            }
        }
        IjkVideoView ijkVideoView = new IjkVideoView(context);
        ijkVideoView.setAlpha(1F);
        ijkVideoView.setCurrentAspectRatio(0);
        frameLayout.addView(ijkVideoView);

        ijkVideoView.setOnLoadingListener(new IjkVideoView.OnLoadingListener() {
            @Override
            public void onLoading() {
                // The cover stays on top while the stream loads and is hidden once the player
                // reports loading has finished.
                coverView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(boolean islive, boolean isRecord) {
                coverView.setVisibility(View.GONE);
            }

        });
        // Registers the player under the current layout position, replacing any player stored
        // earlier for that position.
        videoViewMap.put(helper.getLayoutPosition(),ijkVideoView);
    }



}
