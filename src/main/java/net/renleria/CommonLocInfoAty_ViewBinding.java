/*
 * Connects CommonLocInfoAty to its layout. It sets the two view fields, sends clicks on the
 * auto-location view to ResponseWithAutoLoc, and loads the drawable and strings from resources.
 * unbind clears the view fields and the click listener.
 */
package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonLocInfoAty_ViewBinding implements Unbinder {
  public CommonLocInfoAty target;

  public View autoLocView;

  @UiThread
  public CommonLocInfoAty_ViewBinding(CommonLocInfoAty target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLocInfoAty_ViewBinding(final CommonLocInfoAty target, View source) {
    this.target = target;

    View view;
    target.etLoc = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLoc'", EditText.class);
    // One view is used both as the tvAutoLoc field and as the click target, so it is kept in
    // autoLocView for unbind.
    view = Utils.findRequiredView(source, R.id.auto_location, "field 'tvAutoLoc' and method 'ResponseWithAutoLoc'");
    target.tvAutoLoc = Utils.castView(view, R.id.auto_location, "field 'tvAutoLoc'", TextView.class);
    autoLocView = view;
    // Clicks go through a debouncing listener before reaching ResponseWithAutoLoc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ResponseWithAutoLoc();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.icPostive = ContextCompat.getDrawable(context, R.drawable.abs__ic_cab_done_holo_dark);
    target.strPostive = res.getString(R.string.text_positive);
    target.strLocating = res.getString(R.string.text_locating);
    target.strAutoFailed = res.getString(R.string.text_location_failed);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLocInfoAty target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoc = null;
    target.tvAutoLoc = null;

    // Only the view fields and the listener are cleared; the resource fields stay set.
    autoLocView.setOnClickListener(null);
    autoLocView = null;
  }
}
