/*
 * Binds the cover image of one league-album list row into its view holder and clears it on unbind.
 * A second unbind throws IllegalStateException.
 */
package net.renleria.allleague;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueAlbumAdapter$VH_ViewBinding implements Unbinder {
  private LeagueAlbumAdapter.VH target;

  @UiThread
  public LeagueAlbumAdapter$VH_ViewBinding(LeagueAlbumAdapter.VH target,
      View source) {
    this.target = target;

    // The lookup runs inside the row's own view, so each holder gets the image of its own row, not
    // another row's.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueAlbumAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
  }
}
