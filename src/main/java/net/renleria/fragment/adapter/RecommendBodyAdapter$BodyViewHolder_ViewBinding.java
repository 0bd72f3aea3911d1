/*
 * Looks up the logo, name text, name row and nested list of a league row and stores them into a
 * RecommendBodyAdapter.BodyViewHolder, then releases them on unbind.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class RecommendBodyAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  public RecommendBodyAdapter.BodyViewHolder target;

  @UiThread
  public RecommendBodyAdapter$BodyViewHolder_ViewBinding(RecommendBodyAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, throwing with the field
    // name in the message if the id is missing.
    target.itemIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.item_iv_leagueLogo, "field 'itemIvLeagueLogo'", CircleImageView.class);
    target.itemTvLeagueName = Utils.findRequiredViewAsType(source, R.id.item_tv_leagueName, "field 'itemTvLeagueName'", TextView.class);
    target.itemLlLeagueName = Utils.findRequiredViewAsType(source, R.id.item_ll_leagueName, "field 'itemLlLeagueName'", LinearLayout.class);
    target.bodyRecycler = Utils.findRequiredViewAsType(source, R.id.bodyRecycler, "field 'bodyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBodyAdapter.BodyViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the view tree once unbound.
    target.itemIvLeagueLogo = null;
    target.itemTvLeagueName = null;
    target.itemLlLeagueName = null;
    target.bodyRecycler = null;
  }
}
