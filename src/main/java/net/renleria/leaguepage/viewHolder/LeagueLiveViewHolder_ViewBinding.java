/*
 * Looks up the four extra views of the league live row by id and stores them on the holder, on top
 * of the bindings the parent binding class sets up. unbind clears them again.
 */
package net.renleria.leaguepage.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.allleague.LiveViewHolder_ViewBinding;

public class LeagueLiveViewHolder_ViewBinding extends LiveViewHolder_ViewBinding {
  public LeagueLiveViewHolder target;

  @UiThread
  public LeagueLiveViewHolder_ViewBinding(LeagueLiveViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.league_feed_live_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'mTime'", TextView.class);
    target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'mTopIcon'", TextView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'mTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueLiveViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTime = null;
    target.mTopIcon = null;
    target.mTitleName = null;

    // The parent's unbind runs after this class has cleared its own fields, so parent-level
    // bindings are released last.
    super.unbind();
  }
}
