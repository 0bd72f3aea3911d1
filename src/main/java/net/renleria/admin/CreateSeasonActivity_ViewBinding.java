/*
 * Binds CreateSeasonActivity's view fields to views looked up by id in a source view and sends
 * clicks on five of them to target.onClick. Each lookup uses ButterKnife's required-view helpers,
 * which throw if the id is absent or the view has another type; the quoted string names the field
 * for that error. The five clickable views are also kept in this object's fields so unbind can
 * take their listeners off after the activity's fields are nulled. unbind can succeed once; a
 * second call throws.
 */
package net.renleria.admin;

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
  public CreateSeasonActivity target;

  /**
   * Raw references to the views that got click listeners. unbind needs them because it nulls the
   * target's fields before removing the listeners.
   */
  public View saveBtnView;

  public View editTextView;

  public View actionButtonView;

  public View allTeamLayoutView;

  public View copySeasonLayoutView;

  @UiThread
  public CreateSeasonActivity_ViewBinding(CreateSeasonActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSeasonActivity_ViewBinding(final CreateSeasonActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.create_season_toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once as a plain View, then cast for the field and given a listener, so
    // both use the same lookup.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. After a
    // click on any bound view, further clicks are ignored until the main thread re-enables the
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same target.onClick, which must tell the source apart
        // by the view it receives.
        target.onClick(v);
      }
    });
    // The season-name field is both stored as an EditText and made clickable through the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.et_input_season_name, "field 'mEditText' and method 'onClick'");
    target.mEditText = Utils.castView(view, R.id.et_input_season_name, "field 'mEditText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only stored on the target and get no listener.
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
    // The quoted field name must match the target's field mCopySasonLayout as spelled.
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
    // A second unbind finds target already null and throws instead of touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before any other work is done.
    this.target = null;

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

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping it reachable after unbinding.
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
