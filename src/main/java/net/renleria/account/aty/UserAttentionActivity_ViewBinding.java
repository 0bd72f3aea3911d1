/*
 * Assigns UserAttentionActivity's view fields from its layout and forwards the search box's
 * after-text-changed events to onAfterChange. The constructor looks up each view by id under the
 * given root, which defaults to the window's decor view. unbind reverses this: it nulls the fields
 * and detaches the watcher, and a second call throws IllegalStateException.
 */
package net.renleria.account.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

public class UserAttentionActivity_ViewBinding implements Unbinder {
  private UserAttentionActivity target;

  /**
   * Kept together with textWatcher, so unbind removes exactly the listener that was added.
   */
  private View searchView;
  private TextWatcher textWatcher;

  @UiThread
  public UserAttentionActivity_ViewBinding(UserAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAttentionActivity_ViewBinding(final UserAttentionActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    View view;
    // Looked up once as a plain View, because it serves both the searchET field and the
    // text-changed callback.
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'searchET' and method 'onAfterChange'");
    target.searchET = Utils.castView(view, R.id.search_keyword_et, "field 'searchET'", EditText.class);
    searchView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopMobileViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAttentionActivity target = this.target;
    // target is nulled right after this check, so it doubles as the still-bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.searchET = null;
    target.mDelete = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    ((TextView) searchView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    searchView = null;
  }
}
