/*
 * Binds the single title text field of a header row holder by id when constructed, and nulls it on
 * unbind; a second unbind throws because the target is already cleared.
 */
package net.renleria.mvp.homePage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ManageAdapter$TitleVm_ViewBinding implements Unbinder {
  public ManageAdapter.TitleVm target;

  @UiThread
  public ManageAdapter$TitleVm_ViewBinding(ManageAdapter.TitleVm target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAdapter.TitleVm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, which is what makes any later unbind fail
    // at the check above.
    this.target = null;

    target.name = null;
  }
}
