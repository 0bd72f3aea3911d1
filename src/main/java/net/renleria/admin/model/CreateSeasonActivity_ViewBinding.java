/*
 * Binds the season-creation screen's views into fields of a CreateSeasonActivity and routes clicks
 * on five of them to the activity's single onClick method. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it in the activity. For each
 * clickable view it also keeps its own reference, so unbind can later remove the listener. Call
 * unbind at most once. It nulls every bound field and detaches every listener.
 */
package net.renleria.admin.model;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class CreateSeasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CreateSeasonActivity target;

  /**
   * The five view fields below are kept apart from the activity's fields so unbind removes
   * listeners from the exact view objects they were attached to.
   */
  private View saveBtnView;

  private View editTextView;

  private View actionButtonView;

  private View allTeamLayoutView;

  private View copySeasonLayoutView;

  @UiThread
  public CreateSeasonActivity_ViewBinding(CreateSeasonActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSeasonActivity_ViewBinding(final CreateSeasonActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.create_season_toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup and the cast are separate steps so that a missing id and a wrong view type each
    // report the field name in the error.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener ignores a rapid repeat tap. All five listeners forward to the same
    // target.onClick, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name input is also registered for clicks and shares the same onClick handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.et_input_season_name, "field 'mEditText' and method 'onClick'");
    target.mEditText = Utils.castView(view, R.id.et_input_season_name, "field 'mEditText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener are only stored in the activity. unbind nulls them but has no
    // listener to remove.
    target.mCopyAllSeason = Utils.findRequiredViewAsType(source, R.id.copy_all_season, "field 'mCopyAllSeason'", ImageView.class);
    target.mChoiceAllTeam = Utils.findRequiredViewAsType(source, R.id.choice_all_team, "field 'mChoiceAllTeam'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_choice_team, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_season_move_button, "field 'mActionButton' and method 'onClick'");
    target.mActionButton = Utils.castView(view, R.id.create_season_move_button, "field 'mActionButton'", FloatingActionButton.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_all_season_team_layout, "field 'mAllTeamLayout' and method 'onClick'");
    target.mAllTeamLayout = Utils.castView(view, R.id.copy_all_season_team_layout, "field 'mAllTeamLayout'", RelativeLayout.class);
    allTeamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_copy_season_layout, "field 'mCopySasonLayout' and method 'onClick'");
    target.mCopySasonLayout = Utils.castView(view, R.id.rl_copy_season_layout, "field 'mCopySasonLayout'", RelativeLayout.class);
    copySeasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSeasonActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so the "already cleared" state is recorded before any of
    // the following steps run.
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after teardown.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.saveBtn = null;
    target.mEditText = null;
    target.mCopyAllSeason = null;
    target.mChoiceAllTeam = null;
    target.mRecyclerView = null;
    target.mActionButton = null;
    target.mAllTeamLayout = null;
    target.mWoaoEmptyView = null;
    target.mCopySasonLayout = null;
    target.mNestedScrollView = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after unbind.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    allTeamLayoutView.setOnClickListener(null);
    allTeamLayoutView = null;
    copySeasonLayoutView.setOnClickListener(null);
    copySeasonLayoutView = null;
  }
}
