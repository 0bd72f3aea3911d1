/*
 * Wires the four views of one honor row into the holder's public fields by resource id, and clears
 * them again on unbind. The constructor looks up each view under the given source and casts it to
 * the expected type, failing if a view is missing or of the wrong type. unbind may run only once,
 * since a second call finds the holder reference already cleared and throws.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HonorDataAdapter$HonorDataHolder_ViewBinding implements Unbinder {
  public HonorDataAdapter.HonorDataHolder holder;

  @UiThread
  public HonorDataAdapter$HonorDataHolder_ViewBinding(HonorDataAdapter.HonorDataHolder holder,
                                                      View source) {
    this.holder = holder;

    holder.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.item_honor_icon, "field 'mCircleImageView'", ImageView.class);
    holder.mLeagueName = Utils.findRequiredViewAsType(source, R.id.honor_league_name, "field 'mLeagueName'", TextView.class);
    holder.mSeasonName = Utils.findRequiredViewAsType(source, R.id.honor_season_name, "field 'mSeasonName'", TextView.class);
    holder.mHonorName = Utils.findRequiredViewAsType(source, R.id.honor_name, "field 'mHonorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorDataAdapter.HonorDataHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before nulling the fields is what makes any later unbind call
    // throw.
    this.holder = null;

    holder.mCircleImageView = null;
    holder.mLeagueName = null;
    holder.mSeasonName = null;
    holder.mHonorName = null;
  }
}
