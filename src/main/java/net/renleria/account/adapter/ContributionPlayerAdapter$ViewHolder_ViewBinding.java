/*
 * Binds a ContributionPlayerAdapter.ViewHolder to its item layout. The constructor fills the
 * holder's view fields by id and its colour fields from the item view's context. unbind later
 * drops the view references and may run only once per instance.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ContributionPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private ContributionPlayerAdapter.ViewHolder target;

  @UiThread
  public ContributionPlayerAdapter$ViewHolder_ViewBinding(ContributionPlayerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the item view by id. The quoted field text names the field in the error
    // raised when the view is missing or, for typed lookups, is of the wrong class.
    target.mPlayerSupportPanel = Utils.findRequiredView(source, R.id.grid_player_support_panel, "field 'mPlayerSupportPanel'");
    target.mPlayerIcon = Utils.findRequiredViewAsType(source, R.id.grid_player_icon, "field 'mPlayerIcon'", CircleImageView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.grid_player_name, "field 'mPlayerName'", TextView.class);
    target.mPlayerNumber = Utils.findRequiredViewAsType(source, R.id.grid_player_number, "field 'mPlayerNumber'", TextView.class);
    target.mPlayerThumbUpNumber = Utils.findRequiredViewAsType(source, R.id.grid_player_thumb_up_number, "field 'mPlayerThumbUpNumber'", TextView.class);
    // Colours resolve through the item view's context, so they follow that context's resources.
    Context context = source.getContext();
    target.mBlackColor = ContextCompat.getColor(context, R.color.renleria_common_color_black);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.renleria_common_color_white);
    target.mGreyColor = ContextCompat.getColor(context, R.color.renleria_common_color_grey);
    target.mSolidWhiteColor = ContextCompat.getColor(context, R.color.renleria_common_color_solid_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionPlayerAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the four colour fields are plain ints that hold no view
    // reference.
    target.mPlayerSupportPanel = null;
    target.mPlayerIcon = null;
    target.mPlayerName = null;
    target.mPlayerNumber = null;
    target.mPlayerThumbUpNumber = null;
  }
}
