/*
 * Binds LiveReviewFragment's layout: it looks up each view by id, assigns it to the matching
 * fragment field, and wires seven of the views to the fragment's single onViewClicked handler.
 * Every click target passes the clicked view, so onViewClicked has to tell the targets apart by
 * the view it receives. The constructor keeps each clickable view in its own field, and unbind
 * uses these to remove the listeners after nulling the fragment's fields. Each binder serves one
 * bind; a second unbind throws.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleProgress;

import pl.droidsonroids.gif.GifImageView;

public class LiveReviewFragment_ViewBinding implements Unbinder {
  private LiveReviewFragment target;

  /**
   * Each of these seven fields holds a view that received a click listener, kept only so unbind
   * can detach it.
   */
  private View reviewAllHighlightView;

  private View highlightMoreView;

  private View downloadedView;

  private View circleProgressView;

  private View dismissView;

  private View goView;

  private View downloadView;

  @UiThread
  public LiveReviewFragment_ViewBinding(final LiveReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoHighlightRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_video_highlights_recycler_view, "field 'mVideoHighlightRecyclerView'", RecyclerView.class);
    target.mPlayBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_play_back_recycler_view, "field 'mPlayBackRecyclerView'", RecyclerView.class);
    target.mLlHighLightNone = Utils.findRequiredViewAsType(source, R.id.ll_highlight_none, "field 'mLlHighLightNone'", LinearLayout.class);
    target.mHighlightsContainer = Utils.findRequiredViewAsType(source, R.id.review_fragment_video_highlights_container, "field 'mHighlightsContainer'", LinearLayout.class);
    // Clickable views are looked up as plain View first and then cast, because the same reference
    // is needed for the field, the listener and the kept view.
    view = Utils.findRequiredView(source, R.id.review_fragment_rel_all_highlight, "field 'reviewFragmentRelAllHighlight' and method 'onViewClicked'");
    target.reviewFragmentRelAllHighlight = Utils.castView(view, R.id.review_fragment_rel_all_highlight, "field 'reviewFragmentRelAllHighlight'", RelativeLayout.class);
    reviewAllHighlightView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after another, then forwards to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself, so the view passed in tells
        // which one was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_fragment_highlights_iv_more_player, "field 'reviewFragmentHighlightsIvMore' and method 'onViewClicked'");
    target.reviewFragmentHighlightsIvMore = Utils.castView(view, R.id.review_fragment_highlights_iv_more_player, "field 'reviewFragmentHighlightsIvMore'", ImageView.class);
    highlightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without listeners and are used only through the fragment's
    // fields.
    target.reviewFragmentHighlightsPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_highlights_player_horizontal_recyclerView, "field 'reviewFragmentHighlightsPlayerRecyclerView'", RecyclerView.class);
    target.reviewFragmentRelPlayerHighlightLayout = Utils.findRequiredViewAsType(source, R.id.review_fragment_rel_player_highlight_layout, "field 'reviewFragmentRelPlayerHighlightLayout'", RelativeLayout.class);
    target.mPlayerHighlightRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_fragment_player_highlight_recyclerView, "field 'mPlayerHighlightRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.review_fragment_tv_downloaded, "field 'reviewFragmentTvDownloaded' and method 'onViewClicked'");
    target.reviewFragmentTvDownloaded = Utils.castView(view, R.id.review_fragment_tv_downloaded, "field 'reviewFragmentTvDownloaded'", TextView.class);
    downloadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_fragment_circleProgress, "field 'reviewFragmentCircleProgress' and method 'onViewClicked'");
    target.reviewFragmentCircleProgress = Utils.castView(view, R.id.review_fragment_circleProgress, "field 'reviewFragmentCircleProgress'", CircleProgress.class);
    circleProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The GIF view and the download-complete container are bound for the fragment's use only and
    // get no listener here.
    target.reviewFragmentIvLiveGif = Utils.findRequiredViewAsType(source, R.id.review_fragment_iv_live_gif, "field 'reviewFragmentIvLiveGif'", GifImageView.class);
    target.relDownloadComplete = Utils.findRequiredViewAsType(source, R.id.rel_download_complete, "field 'relDownloadComplete'", RelativeLayout.class);
    // The dismiss and go views inside the download-complete area both route to onViewClicked like
    // the others.
    view = Utils.findRequiredView(source, R.id.completed_iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.completed_iv_dismiss, "field 'ivDismiss'", ImageView.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.completed_tv_go, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view, again routed to the shared handler and kept for unbind.
    view = Utils.findRequiredView(source, R.id.llDownload, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.llDownload, "field 'llDownload'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first so it holds no views after unbinding.
    target.mVideoHighlightRecyclerView = null;
    target.mPlayBackRecyclerView = null;
    target.mLlHighLightNone = null;
    target.mHighlightsContainer = null;
    target.reviewFragmentRelAllHighlight = null;
    target.reviewFragmentHighlightsIvMore = null;
    target.reviewFragmentHighlightsPlayerRecyclerView = null;
    target.reviewFragmentRelPlayerHighlightLayout = null;
    target.mPlayerHighlightRecyclerView = null;
    target.reviewFragmentTvDownloaded = null;
    target.reviewFragmentCircleProgress = null;
    target.reviewFragmentIvLiveGif = null;
    target.relDownloadComplete = null;
    target.ivDismiss = null;
    target.tvGo = null;
    target.llDownload = null;
    target.mSwipeRefreshLayout = null;

    // Removing each listener before dropping the reference keeps the views from calling back into
    // the fragment after unbind.
    reviewAllHighlightView.setOnClickListener(null);
    reviewAllHighlightView = null;
    highlightMoreView.setOnClickListener(null);
    highlightMoreView = null;
    downloadedView.setOnClickListener(null);
    downloadedView = null;
    circleProgressView.setOnClickListener(null);
    circleProgressView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    goView.setOnClickListener(null);
    goView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
