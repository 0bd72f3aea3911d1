/*
 * Fills the seven @BindView fields of PanelAdapter.ActionViewHolder from the item view passed as
 * source. The background and the two labels are fetched with a type check. The four line views are
 * fetched as plain Views without a cast. unbind nulls all seven fields and drops the holder
 * reference, and a repeated unbind throws.
 */
package net.renleria.mvp.dataStatistics.panel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class PanelAdapter$ActionViewHolder_ViewBinding implements Unbinder {
  public PanelAdapter.ActionViewHolder target;

  @UiThread
  public PanelAdapter$ActionViewHolder_ViewBinding(PanelAdapter.ActionViewHolder target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(source, R.id.panel_background, "field 'mBackground'", LinearLayout.class);
    target.mActionName = Utils.findRequiredViewAsType(source, R.id.panel_action_name, "field 'mActionName'", TextView.class);
    // Plain View lookups: only presence is checked, since the holder's fields are declared as
    // View.
    target.mLineRight = Utils.findRequiredView(source, R.id.panel_line_right, "field 'mLineRight'");
    target.mLeft = Utils.findRequiredView(source, R.id.panel_line_left, "field 'mLeft'");
    target.mLineBottom = Utils.findRequiredView(source, R.id.panel_line_bottom, "field 'mLineBottom'");
    target.mLineTop = Utils.findRequiredView(source, R.id.panel_line_top, "field 'mLineTop'");
    target.mActionHint = Utils.findRequiredViewAsType(source, R.id.panel_action_hint, "field 'mActionHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelAdapter.ActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding cannot be reused once unbind has run.
    this.target = null;

    target.mBackground = null;
    target.mActionName = null;
    target.mLineRight = null;
    target.mLeft = null;
    target.mLineBottom = null;
    target.mLineTop = null;
    target.mActionHint = null;
  }
}
