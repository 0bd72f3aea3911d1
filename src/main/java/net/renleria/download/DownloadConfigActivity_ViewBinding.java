/*
 * Binds DownloadConfigActivity's views into its fields, routes clicks on the two row layouts to
 * onViewClicked, and undoes all of it in unbind. Construct it only after the activity has its
 * content view, because every lookup is required and throws when an id is not found. flowView and
 * backStageView are kept so that unbind can detach their listeners.
 */
package net.renleria.download;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class DownloadConfigActivity_ViewBinding implements Unbinder {
  public DownloadConfigActivity target;

  public View flowView;

  public View backStageView;

  @UiThread
  public DownloadConfigActivity_ViewBinding(DownloadConfigActivity target) {
    // Uses the decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadConfigActivity_ViewBinding(final DownloadConfigActivity target, View source) {
    this.target = target;

    View view;
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.mSwitchFlow = Utils.findRequiredViewAsType(source, R.id.mSwitchFlow, "field 'mSwitchFlow'", Switch.class);
    // This one view serves both the field and the click method, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.download_config_rel_flow, "field 'downloadConfigRelFlow' and method 'onViewClicked'");
    target.downloadConfigRelFlow = Utils.castView(view, R.id.download_config_rel_flow, "field 'downloadConfigRelFlow'", RelativeLayout.class);
    flowView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchBackStage = Utils.findRequiredViewAsType(source, R.id.mSwitchBackStage, "field 'mSwitchBackStage'", Switch.class);
    view = Utils.findRequiredView(source, R.id.download_config_rel_backStage, "field 'downloadConfigRelBackStage' and method 'onViewClicked'");
    target.downloadConfigRelBackStage = Utils.castView(view, R.id.download_config_rel_backStage, "field 'downloadConfigRelBackStage'", RelativeLayout.class);
    backStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadConfigActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.mSwitchFlow = null;
    target.downloadConfigRelFlow = null;
    target.mSwitchBackStage = null;
    target.downloadConfigRelBackStage = null;

    // Detaching the listeners releases the inner listener objects, which hold a reference to
    // target.
    flowView.setOnClickListener(null);
    flowView = null;
    backStageView.setOnClickListener(null);
    backStageView = null;
  }
}
