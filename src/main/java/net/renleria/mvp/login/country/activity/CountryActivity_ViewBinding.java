/*
 * Wires CountryActivity's views and handlers. The constructor looks up the back button, search
 * field and list view under a root view, assigns them to the activity's fields and attaches the
 * click and text listeners. It also keeps the views and the watcher it registered, so that unbind
 * can reverse all of this exactly once, clearing the fields and detaching those same listeners.
 */
package net.renleria.mvp.login.country.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.mvp.login.country.view.CitySelectView;

public class CountryActivity_ViewBinding implements Unbinder {
  private CountryActivity target;

  private View relBackView;
  private View searchView;
  private TextWatcher searchTextWatcher;

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so all three ids
    // must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryActivity_ViewBinding(final CountryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRelBack, "field 'mRelBack' and method 'onClick'");
    target.mRelBack = Utils.castView(view, R.id.mRelBack, "field 'mRelBack'", RelativeLayout.class);
    relBackView = view;
    // DebouncingOnClickListener routes clicks to doClick, which calls the activity's onClick to
    // hide the keyboard and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtSearch, "field 'mEtSearch' and method 'onAfterTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    searchView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing. The watcher
    // is kept so unbind can remove this exact instance.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAfterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mCitySelectView = Utils.findRequiredViewAsType(source, R.id.mCitySelectView, "field 'mCitySelectView'", CitySelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryActivity target = this.target;
    // A second unbind fails fast, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelBack = null;
    target.mEtSearch = null;
    target.mCitySelectView = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
