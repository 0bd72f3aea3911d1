/*
 * Butter Knife style binding that fills a NumViewHolder's three view fields from its item view and
 * clears them again on unbind.
 */
package net.renleria.mvp.mine.editInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class JerseyNumAdapter$NumViewHolder_ViewBinding implements Unbinder {
  public JerseyNumAdapter.NumViewHolder target;

  @UiThread
  public JerseyNumAdapter$NumViewHolder_ViewBinding(JerseyNumAdapter.NumViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.team_player_num, "field 'mEditText'", EditText.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.jersey_num_item_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JerseyNumAdapter.NumViewHolder target = this.target;
    // A second unbind is rejected; target is cleared first so this binding no longer refers to the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamName = null;
    target.mEditText = null;
    target.mBottomLine = null;
  }
}
