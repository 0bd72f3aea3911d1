/*
 * Wires LiveRecordView's five @BindView fields by looking up each id inside a source view and
 * storing the typed result in the target's public fields. Utils.findRequiredViewAsType fails with
 * an exception naming the field when an id is missing or has the wrong type. unbind reverses this
 * by nulling those same fields and the stored target.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.NoScrollViewPager;

public class LiveRecordView_ViewBinding implements Unbinder {
  public LiveRecordView target;

  @UiThread
  public LiveRecordView_ViewBinding(LiveRecordView target) {
    // Uses the LiveRecordView itself as the source, so ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public LiveRecordView_ViewBinding(LiveRecordView target, View source) {
     this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.recordContainer = Utils.findRequiredViewAsType(source, R.id.recordContainer, "field 'recordContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordView target = this.target;
    // A second unbind throws instead of silently succeeding, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // view even though the target's fields are reset afterwards.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.magicIndicator2 = null;
    target.viewPager = null;
    target.recordContainer = null;
  }
}
