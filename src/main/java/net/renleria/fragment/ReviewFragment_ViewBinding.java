/*
 * Connects a ReviewFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's fields, wires four clickable
 * views to the fragment's onViewClicked, and resolves two colours from the layout's context.
 * unbind reverses this by nulling those fields and detaching the listeners, and throws if it runs
 * a second time. The four view fields of this class keep the clickable views reachable after the
 * fragment's own fields are cleared, so their listeners can still be removed.
 */
package net.renleria.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleProgress;
import net.renleria.view.round.RoundedImageView;

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  public ReviewFragment target;

  /**
   * Clickable views are kept here as well as on the target because unbind clears the target's
   * fields before it detaches the listeners. tv_download_playback has no target field at all, so
   * one of these fields is its only reference.
   */
  public View viewAllHighlight;

  public View viewMorePlayer;

  public View viewCircleProgress;

  public View viewDownloadPlayback;

  @UiThread
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field when the id
    // is absent from source or the view has another type. So a layout change that drops one of
    // these ids breaks binding at once rather than leaving a null field.
    target.mVideoHighlightRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_video_highlights_recycler_view, "field 'mVideoHighlightRecyclerView'", RecyclerView.class);
    target.mPlayBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_recycler_view, "field 'mPlayBackRecyclerView'", RecyclerView.class);
    target.mHighLightNoneLayout = Utils.findRequiredViewAsType(source, R.id.high_light_none, "field 'mHighLightNoneLayout'", LinearLayout.class);
    target.mHighlightsContainer = Utils.findRequiredViewAsType(source, R.id.review_fragment_video_highlights_container, "field 'mHighlightsContainer'", LinearLayout.class);
    target.reviewFragmentPlayBackIvCover = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_iv_cover, "field 'reviewFragmentPlayBackIvCover'", RoundedImageView.class);
    target.reviewFragmentPlayBackHasBuyLabelView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_has_buy_label_view, "field 'reviewFragmentPlayBackHasBuyLabelView'", TextView.class);
    target.reviewFragmentPlayBackDeleteView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_delete_view, "field 'reviewFragmentPlayBackDeleteView'", TextView.class);
    target.reviewFragmentPlayBackPlayingLlView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_playing_ll_view, "field 'reviewFragmentPlayBackPlayingLlView'", LinearLayout.class);
    target.reviewFragmentPlayBackTimeView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_time_view, "field 'reviewFragmentPlayBackTimeView'", TextView.class);
    target.reviewFragmentPlayBackLlAllHighlight = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_ll_all_highlight, "field 'reviewFragmentPlayBackLlAllHighlight'", LinearLayout.class);
    // The clickable views are first found untyped so that the same View object can be cast into
    // the target field and also kept for listener removal. The description mentions the method
    // because the click binding needs the view too.
    view = Utils.findRequiredView(source, R.id.review_fragment_play_back_constraintLayout_all_highlight, "field 'reviewFragmentPlayBackConstraintLayoutAllHighlight' and method 'onViewClicked'");
    target.reviewFragmentPlayBackConstraintLayoutAllHighlight = Utils.castView(view, R.id.review_fragment_play_back_constraintLayout_all_highlight, "field 'reviewFragmentPlayBackConstraintLayoutAllHighlight'", ConstraintLayout.class);
    viewAllHighlight = view;
    // Every listener forwards to the same onViewClicked, so the fragment has to tell the views
    // apart by the id of the view passed in. DebouncingOnClickListener ignores clicks that arrive
    // in quick succession after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reviewFragmentPlayBackTvDesc = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_tv_desc, "field 'reviewFragmentPlayBackTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.review_fragment_highlights_iv_more_player, "field 'reviewFragmentHighlightsIvMore' and method 'onViewClicked'");
    target.reviewFragmentHighlightsIvMore = Utils.castView(view, R.id.review_fragment_highlights_iv_more_player, "field 'reviewFragmentHighlightsIvMore'", ImageView.class);
    viewMorePlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reviewFragmentHighlightsPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_highlights_player_horizontal_recyclerView, "field 'reviewFragmentHighlightsPlayerRecyclerView'", RecyclerView.class);
    target.reviewFragmentRelPlayerHighlightLayout = Utils.findRequiredViewAsType(source, R.id.review_fragment_rel_player_highlight_layout, "field 'reviewFragmentRelPlayerHighlightLayout'", RelativeLayout.class);
    target.mPlayerHighlightRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_player_highlight_recyclerView, "field 'mPlayerHighlightRecyclerView'", RecyclerView.class);
    target.reviewFragmentTvDownloaded = Utils.findRequiredViewAsType(source, R.id.review_fragment_tv_downloaded, "field 'reviewFragmentTvDownloaded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.review_fragment_circleProgress, "field 'reviewFragmentCircleProgress' and method 'onViewClicked'");
    target.reviewFragmentCircleProgress = Utils.castView(view, R.id.review_fragment_circleProgress, "field 'reviewFragmentCircleProgress'", CircleProgress.class);
    viewCircleProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only a click target: the fragment has no field for it, so viewDownloadPlayback
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_download_playback, "method 'onViewClicked'");
    viewDownloadPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colours are read once at bind time from the layout's context, so they reflect that context's
    // resources at that moment. unbind does not clear them.
    Context context = source.getContext();
    target.mCommonColorOrange = ContextCompat.getColor(context, R.color.color_FD6B3C);
    target.mCommonColorBlack = ContextCompat.getColor(context, R.color.black_all);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoHighlightRecyclerView = null;
    target.mPlayBackRecyclerView = null;
    target.mHighLightNoneLayout = null;
    target.mHighlightsContainer = null;
    target.reviewFragmentPlayBackIvCover = null;
    target.reviewFragmentPlayBackHasBuyLabelView = null;
    target.reviewFragmentPlayBackDeleteView = null;
    target.reviewFragmentPlayBackPlayingLlView = null;
    target.reviewFragmentPlayBackTimeView = null;
    target.reviewFragmentPlayBackLlAllHighlight = null;
    target.reviewFragmentPlayBackConstraintLayoutAllHighlight = null;
    target.reviewFragmentPlayBackTvDesc = null;
    target.reviewFragmentHighlightsIvMore = null;
    target.reviewFragmentHighlightsPlayerRecyclerView = null;
    target.reviewFragmentRelPlayerHighlightLayout = null;
    target.mPlayerHighlightRecyclerView = null;
    target.reviewFragmentTvDownloaded = null;
    target.reviewFragmentCircleProgress = null;

    // Removing the listeners drops the anonymous instances, each of which holds the fragment
    // through the captured target, so these views no longer keep the fragment reachable.
    viewAllHighlight.setOnClickListener(null);
    viewAllHighlight = null;
    viewMorePlayer.setOnClickListener(null);
    viewMorePlayer = null;
    viewCircleProgress.setOnClickListener(null);
    viewCircleProgress = null;
    viewDownloadPlayback.setOnClickListener(null);
    viewDownloadPlayback = null;
  }
}
