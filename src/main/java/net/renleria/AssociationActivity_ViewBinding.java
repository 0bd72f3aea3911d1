/*
 * Wires AssociationActivity's views from a root view, sends every text change of the input field
 * to editChange and every click on the save button to onClick. The one-argument constructor uses
 * the activity's decor view as the root. unbind nulls the view fields and detaches both listeners
 * from the same views they were added to.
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

public class AssociationActivity_ViewBinding implements Unbinder {
  public AssociationActivity target;

  /**
   * The input view and its watcher are kept so unbind can remove that exact watcher instance.
   */
  public View inputEditView;

  public TextWatcher inputEditTextWatcher;

  public View saveBtnView;

  @UiThread
  public AssociationActivity_ViewBinding(AssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationActivity_ViewBinding(final AssociationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'inputEdit' and method 'editChange'");
    target.inputEdit = Utils.castView(view, R.id.input_edit, "field 'inputEdit'", EditText.class);
    inputEditView = view;
    // Only onTextChanged forwards; the before and after callbacks are left empty.
    inputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Passes the whole current text, not just the changed span.
        target.editChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEditTextWatcher);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'textSize'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // ButterKnife's debouncing listener drops quick repeated taps, so a double tap does not send
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;
    target.textSize = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;

    ((TextView) inputEditView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditView = null;

    // The click listener is cleared on the stored view, since the save button field on the target
    // was just set to null.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
