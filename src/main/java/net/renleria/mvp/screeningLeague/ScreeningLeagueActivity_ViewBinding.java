/*
 * Connects ScreeningLeagueActivity's annotated fields to its views, colours and strings. The
 * constructor looks up each view inside a root view, which defaults to the window's decor view. It
 * resolves the colours and strings from that view's context. unbind clears the view fields once
 * and refuses a second call.
 */
package net.renleria.mvp.screeningLeague;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScreeningLeagueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  public ScreeningLeagueActivity target;

  @UiThread
  public ScreeningLeagueActivity_ViewBinding(ScreeningLeagueActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningLeagueActivity_ViewBinding(ScreeningLeagueActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from the layout or its view has the
    // wrong type, instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLocationLoadingImage = Utils.findRequiredView(source, R.id.location_filter_lcoation_loading_image, "field 'mLocationLoadingImage'");
    target.mLocationFilterStatusTextView = Utils.findRequiredViewAsType(source, R.id.location_filter_lcoation_status_text, "field 'mLocationFilterStatusTextView'", TextView.class);
    target.mLocationRetryTextView = Utils.findRequiredViewAsType(source, R.id.location_filter_location_retry_text, "field 'mLocationRetryTextView'", TextView.class);
    target.mLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.league_location_choice_recycler_view, "field 'mLocationRecyclerView'", RecyclerView.class);

    // Colours and strings come from the source view's context, not from the target activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCommonColorOrange = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
    target.mCommonColorSmallBlack = ContextCompat.getColor(context, R.color.text_head2);
    target.mCommonColorGray = ContextCompat.getColor(context, R.color.renleria_common_color_grey);
    target.mLocationFormatLabel = res.getString(R.string.renleria_common_location_format_label);
    target.mLocationLoadingLabel = res.getString(R.string.renleria_common_location_loading_label);
    target.mLocationFailedLabel = res.getString(R.string.renleria_common_location_failed_lable);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningLeagueActivity target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colour and string values stay on the activity.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mLocationLoadingImage = null;
    target.mLocationFilterStatusTextView = null;
    target.mLocationRetryTextView = null;
    target.mLocationRecyclerView = null;
  }
}
