/*
 * Looks up the views of DataClaimDetailActivity by id in a source view and assigns each one to the
 * activity's matching field, and clears those fields again in unbind. The one-argument constructor
 * takes the window's decor view as the source. unbind works once: it clears the stored target, so
 * a second call throws.
 */
package net.renleria.messageManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class DataClaimDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private DataClaimDetailActivity target;

  @UiThread
  public DataClaimDetailActivity_ViewBinding(DataClaimDetailActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataClaimDetailActivity_ViewBinding(DataClaimDetailActivity target, View source) {
    this.target = target;

    // Each lookup must find a view with this id and type, or binding fails; the quoted field name
    // identifies the view in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.tx_data_claim_detail_content, "field 'messageContent'", TextView.class);
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.iv_data_claim_refuse, "field 'refuseBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.iv_data_claim_confirm, "field 'confirmBtn'", Button.class);
    target.unbundingBtn = Utils.findRequiredViewAsType(source, R.id.btn_data_claim_unbundling, "field 'unbundingBtn'", Button.class);
    target.dataClaimBtn = Utils.findRequiredViewAsType(source, R.id.ll_data_claim_item_each, "field 'dataClaimBtn'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.ll_data_claim_detail, "field 'mainLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataClaimDetailActivity target = this.target;
    // A second unbind fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding stops holding the activity even though the
    // fields are nulled through a local copy.
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.messageContent = null;
    target.refuseBtn = null;
    target.confirmBtn = null;
    target.unbundingBtn = null;
    target.dataClaimBtn = null;
    target.tvDate = null;
    target.mainLinear = null;
  }
}
