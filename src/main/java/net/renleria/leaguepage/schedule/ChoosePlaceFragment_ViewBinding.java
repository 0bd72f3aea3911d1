/*
 * Sets the fragment's five annotated view fields from the inflated layout by id, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type;
 * unbind may run only once.
 */
package net.renleria.leaguepage.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.loadview.RefreshLayout;

public class ChoosePlaceFragment_ViewBinding implements Unbinder {
  private ChoosePlaceFragment target;

  @UiThread
  public ChoosePlaceFragment_ViewBinding(ChoosePlaceFragment target, View source) {
    this.target = target;

    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.site_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_site_all_list, "field 'mListView'", ListView.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.searchsite_input, "field 'mFilter'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePlaceFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveBtn = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mFilter = null;
  }
}
