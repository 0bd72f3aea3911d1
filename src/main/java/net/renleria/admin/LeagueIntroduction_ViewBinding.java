/*
 * Connects LeagueIntroduction's annotated fields and handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id and stores it in the activity's
 * fields. It routes save_btn clicks to onClick through a debouncing listener and feeds input_edit
 * text changes to editChange. It keeps its own references to those two views and to the watcher,
 * so unbind can detach the listeners after the activity's fields are cleared.
 */
package net.renleria.admin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueIntroduction_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a second unbind throws.
   */
  public LeagueIntroduction target;

  public View saveBtnView;

  public View inputEdit;

  public TextWatcher inputEdittextWatcher;

  @UiThread
  public LeagueIntroduction_ViewBinding(LeagueIntroduction target) {
    // Uses the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueIntroduction_ViewBinding(final LeagueIntroduction target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has a different type,
    // naming the quoted field in the message.
    target.homeNameTitle = Utils.findRequiredViewAsType(source, R.id.home_name_title, "field 'homeNameTitle'", TextView.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.awayTeamTitle = Utils.findRequiredViewAsType(source, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    target.scheduleTitleLay = Utils.findRequiredViewAsType(source, R.id.schedule_title_lay, "field 'scheduleTitleLay'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.comfirBtn = Utils.findRequiredViewAsType(source, R.id.comfir_btn, "field 'comfirBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.shareLay = Utils.findRequiredViewAsType(source, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    target.printLay = Utils.findRequiredViewAsType(source, R.id.print_lay, "field 'printLay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'inputEdit' and method 'editChange'");
    target.inputEdit = Utils.castView(view, R.id.input_edit, "field 'inputEdit'", EditText.class);
    inputEdit = view;
    inputEdittextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEdittextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueIntroduction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNameTitle = null;
    target.scoreTitle = null;
    target.awayTeamTitle = null;
    target.scheduleTitleLay = null;
    target.toolbarTitle = null;
    target.comfirBtn = null;
    target.saveBtn = null;
    target.shareLay = null;
    target.printLay = null;
    target.toolbar = null;
    target.inputEdit = null;

    // Uses the kept view references because target.saveBtn and target.inputEdit were nulled just
    // above.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    ((TextView) inputEdit).removeTextChangedListener(inputEdittextWatcher);
    inputEdittextWatcher = null;
    inputEdit = null;
  }
}
