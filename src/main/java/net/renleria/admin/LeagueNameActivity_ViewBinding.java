/*
 * Binds LeagueNameActivity's fields to its layout views and wires three of them to its handlers,
 * then undoes that in unbind. The et_leagueName field reports text changes to onTextChanged. Both
 * the delete icon and the submit text call the same onViewClicked, which tells them apart by the
 * clicked view's id. The three views and the watcher are kept in this object, so unbind can remove
 * the listeners after the activity's fields are nulled.
 */
package net.renleria.admin;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueNameActivity_ViewBinding implements Unbinder {
  public LeagueNameActivity target;

  public View etLeagueName;

  public TextWatcher etLeagueNameTextWatcher;

  public View ivLeagueNameDelete;

  public View tvLeagueNameSubmit;

  @UiThread
  public LeagueNameActivity_ViewBinding(LeagueNameActivity target) {
    // Searches the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueNameActivity_ViewBinding(final LeagueNameActivity target, View source) {
    this.target = target;

    View view;
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    // findRequiredView throws if the id isn't in the layout; castView then throws if the view
    // isn't an EditText.
    view = Utils.findRequiredView(source, R.id.et_leagueName, "field 'etLeagueName' and method 'onTextChanged'");
    target.etLeagueName = Utils.castView(view, R.id.et_leagueName, "field 'etLeagueName'", EditText.class);
    etLeagueName = view;
    etLeagueNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text; start, before and count are dropped.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLeagueNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_leagueName_delete, "field 'ivLeagueNameDelete' and method 'onViewClicked'");
    target.ivLeagueNameDelete = Utils.castView(view, R.id.iv_leagueName_delete, "field 'ivLeagueNameDelete'", ImageView.class);
    ivLeagueNameDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view itself, since onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvLeagueNameCount = Utils.findRequiredViewAsType(source, R.id.tv_leagueName_count, "field 'tvLeagueNameCount'", TextView.class);
    target.tvLeagueNameMsg = Utils.findRequiredViewAsType(source, R.id.tv_leagueName_msg, "field 'tvLeagueNameMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leagueName_submit, "field 'tvLeagueNameSubmit' and method 'onViewClicked'");
    target.tvLeagueNameSubmit = Utils.castView(view, R.id.tv_leagueName_submit, "field 'tvLeagueNameSubmit'", TextView.class);
    tvLeagueNameSubmit = view;
    // The submit text gets its own debouncing listener but calls the same handler as the delete
    // icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueNameActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.etLeagueName = null;
    target.ivLeagueNameDelete = null;
    target.tvLeagueNameCount = null;
    target.tvLeagueNameMsg = null;
    target.tvLeagueNameSubmit = null;

    ((TextView) etLeagueName).removeTextChangedListener(etLeagueNameTextWatcher);
    etLeagueNameTextWatcher = null;
    etLeagueName = null;
    // Listeners are removed through the kept references, since the activity's fields are already
    // null.
    ivLeagueNameDelete.setOnClickListener(null);
    ivLeagueNameDelete = null;
    tvLeagueNameSubmit.setOnClickListener(null);
    tvLeagueNameSubmit = null;
  }
}
