/*
 * Binds LeagueAdminSQAty's two views, ivSQ and tvTitle, from the layout into the activity's
 * fields, and unbind sets them back to null. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set, and a missing view or a wrong type makes
 * the lookup throw. unbind clears target first, so a second call throws IllegalStateException.
 */
package net.renleria.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueAdminSQAty_ViewBinding implements Unbinder {
  public LeagueAdminSQAty target;

  @UiThread
  public LeagueAdminSQAty_ViewBinding(LeagueAdminSQAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueAdminSQAty_ViewBinding(LeagueAdminSQAty target, View source) {
    this.target = target;

    target.ivSQ = Utils.findRequiredViewAsType(source, R.id.ivSQ, "field 'ivSQ'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueAdminSQAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSQ = null;
    target.tvTitle = null;
  }
}
