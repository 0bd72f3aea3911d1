/*
 * Binds the activity's views by id through ButterKnife. The constructor looks up each required
 * view in the source, which defaults to the window's decor view, casts it and stores it in the
 * activity's field. It also routes cancel taps to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener and may run only once.
 */
package net.renleria.game.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LocalPlaybackProgressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LocalPlaybackProgressActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View cancelView;

  @UiThread
  public LocalPlaybackProgressActivity_ViewBinding(LocalPlaybackProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalPlaybackProgressActivity_ViewBinding(final LocalPlaybackProgressActivity target,
      View source) {
    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvPlaybackTips = Utils.findRequiredViewAsType(source, R.id.mTvPlaybackTips, "field 'mTvPlaybackTips'", TextView.class);
    target.mTvPlaybackTips2 = Utils.findRequiredViewAsType(source, R.id.mTvPlaybackTips2, "field 'mTvPlaybackTips2'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalPlaybackProgressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mTvPlaybackTips = null;
    target.mTvPlaybackTips2 = null;
    target.mTvProgress = null;
    target.mTvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
