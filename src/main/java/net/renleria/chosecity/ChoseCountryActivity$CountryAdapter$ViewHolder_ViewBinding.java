/*
 * Binds the country-name text view of one list row to its ViewHolder, and clears it on unbind; a
 * second unbind throws.
 */
package net.renleria.chosecity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoseCountryActivity$CountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChoseCountryActivity.CountryAdapter.ViewHolder target;

  @UiThread
  public ChoseCountryActivity$CountryAdapter$ViewHolder_ViewBinding(ChoseCountryActivity.CountryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no country_name view of type TextView, so the layout and this
    // id must stay in step.
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCountryActivity.CountryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryName = null;
  }
}
