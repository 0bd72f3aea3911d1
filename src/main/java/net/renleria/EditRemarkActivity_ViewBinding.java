/*
 * Binds the remark editor's counter, input field, save button and toolbar, and forwards each text
 * change in the input to the activity's editChange. The watcher and its view are kept in fields so
 * that unbind can detach exactly that watcher after clearing the activity's references. A second
 * unbind throws.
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
import butterknife.internal.Utils;

public class EditRemarkActivity_ViewBinding implements Unbinder {
  public EditRemarkActivity target;

  public View inputView;

  public TextWatcher inputWatcher;

  @UiThread
  public EditRemarkActivity_ViewBinding(EditRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemarkActivity_ViewBinding(final EditRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.textSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'textSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'input' and method 'editChange'");
    target.input = Utils.castView(view, R.id.input_edit, "field 'input'", EditText.class);
    inputView = view;
    // Only onTextChanged does any work. It passes the full current text rather than the changed
    // range, so editChange sees the whole content after every keystroke.
    inputWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputWatcher);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The watcher captures target, so it has to be detached. Otherwise later edits would still
    // call editChange on an activity whose bound views have been set to null.
    EditRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSize = null;
    target.input = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;

    ((TextView) inputView).removeTextChangedListener(inputWatcher);
    inputWatcher = null;
    inputView = null;
  }
}
