/*
 * Fills the five view fields of AwardsActivity by looking up required views of the declared types
 * under a root view. By default that root is the activity window's decor view. unbind sets those
 * fields back to null and can succeed only once per binding.
 */
package net.renleria.honor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class AwardsActivity_ViewBinding implements Unbinder {
  public AwardsActivity target;

  @UiThread
  public AwardsActivity_ViewBinding(AwardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardsActivity_ViewBinding(AwardsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchuserInput = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'searchuserInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.associate_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.award_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDeleteView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchuserInput = null;
    target.mRecyclerView = null;
    target.mWoaoEmptyView = null;
    target.mDeleteView = null;
  }
}
