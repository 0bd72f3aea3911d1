/*
 * Binds the two views of an AttentionLeagueAdapter.ViewHolder, the circular emblem image and the
 * name text, by finding them by id in the item view and casting them to their types. unbind later
 * drops those references so the holder no longer points at the views.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class AttentionLeagueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionLeagueAdapter.ViewHolder target;

  @UiThread
  public AttentionLeagueAdapter$ViewHolder_ViewBinding(AttentionLeagueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGiftIconView = Utils.findRequiredViewAsType(source, R.id.contribution_gift_icon_view, "field 'mGiftIconView'", CircleImageView.class);
    target.mGiftTextView = Utils.findRequiredViewAsType(source, R.id.contribution_gift_text_view, "field 'mGiftTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionLeagueAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftIconView = null;
    target.mGiftTextView = null;
  }
}
