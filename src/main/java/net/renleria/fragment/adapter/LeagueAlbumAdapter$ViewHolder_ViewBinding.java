/*
 * Wires the poster ImageView of a LeagueAlbumAdapter.ViewHolder to the league_album_poster_image
 * view inside the item layout, and clears that reference again on unbind.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LeagueAlbumAdapter.ViewHolder target;

  @UiThread
  public LeagueAlbumAdapter$ViewHolder_ViewBinding(LeagueAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with that id or it is not an ImageView; the quoted field
    // name is what the error message reports.
    target.mPosterImageView = Utils.findRequiredViewAsType(source, R.id.league_album_poster_image, "field 'mPosterImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueAlbumAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind of the same binding lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosterImageView = null;
  }
}
