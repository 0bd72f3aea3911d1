/*
 * Binds the header holder's location text view, sends its clicks to the holder's onClick and loads
 * the nationwide string into the holder. unbind clears the field and removes the click listener.
 */
package net.renleria.allleague;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class FindAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public FindAdapter.HeaderViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener after the holder's field has been
   * cleared.
   */
  public View filterLocationView;

  @UiThread
  public FindAdapter$HeaderViewHolder_ViewBinding(final FindAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as the bound field and as the click source, so it is found once and
    // cast to TextView afterwards.
    view = Utils.findRequiredView(source, R.id.league_list_filter_location, "field 'mLeagueLocationTextView' and method 'onClick'");
    target.mLeagueLocationTextView = Utils.castView(view, R.id.league_list_filter_location, "field 'mLeagueLocationTextView'", TextView.class);
    filterLocationView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens the screening
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNationWideStr = res.getString(R.string.all_country);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeagueLocationTextView = null;

    // Removing the listener stops the view from keeping a reference to the holder after unbind.
    filterLocationView.setOnClickListener(null);
    filterLocationView = null;
  }
}
