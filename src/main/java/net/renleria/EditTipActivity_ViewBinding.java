/*
 * Binds the tip editor's input, counter, title, save button and toolbar. Every text change in the
 * input is forwarded to editChange, and debounced save clicks go to onClick. The listener objects
 * and their views are held in fields so that unbind can detach them after clearing the activity's
 * references. Calling unbind twice throws.
 */
package net.renleria;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditTipActivity_ViewBinding implements Unbinder {
  public EditTipActivity target;

  public View inputView;

  public TextWatcher inputWatcher;

  public View saveView;

  @UiThread
  public EditTipActivity_ViewBinding(EditTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTipActivity_ViewBinding(final EditTipActivity target, View source) {
    this.target = target;

    View view;
    // The input is looked up once and used both as the inputEdit field and as the watcher's
    // source. A missing view, or one that is not an EditText, fails here.
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'inputEdit' and method 'editChange'");
    target.inputEdit = Utils.castView(view, R.id.input_edit, "field 'inputEdit'", EditText.class);
    inputView = view;
    inputWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything. It gives editChange the full text, so the counter
        // and save button always reflect the whole content.
        target.editChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputWatcher);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'textSize'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveView = view;
    // Debounced, so a double tap on save produces one onClick and one update request instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The watcher and the click listener both capture target, so they are removed below. Otherwise
    // later input or taps would run editChange or onClick on an activity whose views are now null.
    EditTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;
    target.textSize = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;

    ((TextView) inputView).removeTextChangedListener(inputWatcher);
    inputWatcher = null;
    inputView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
