/*
 * Binds a DataClaimActivity to its layout: required views are looked up and assigned to the
 * activity, and the filter field gets a text watcher that passes each change to the activity's
 * filte method. unbind clears the fields and removes that watcher, and must be called only once.
 */
package net.renleria.messageManage;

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
import butterknife.internal.Utils;

import net.renleria.R;

public class DataClaimActivity_ViewBinding implements Unbinder {
    public DataClaimActivity target;

    public View viewFilter;
    /**
     * The same watcher instance must be kept, because removing a listener from a TextView works
     * only with the instance that was added.
     */
    public TextWatcher viewFilterTextWatcher;

    @UiThread
    public DataClaimActivity_ViewBinding(DataClaimActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataClaimActivity_ViewBinding(final DataClaimActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iKnow = Utils.findRequiredViewAsType(source, R.id.i_know, "field 'iKnow'", TextView.class);
        target.firstInLay = Utils.findRequiredViewAsType(source, R.id.first_in_lay, "field 'firstInLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.etFilter, "field 'filter' and method 'filte'");
        // The raw view is fetched once, then cast to EditText for the activity field; the uncast
        // reference is kept for unbind.
        target.filter = Utils.castView(view, R.id.etFilter, "field 'filter'", EditText.class);
        viewFilter = view;
        viewFilterTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including programmatic text changes, passing the full
                // current text rather than just the changed range.
                target.filte(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewFilterTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.saveBtn = null;
        target.toolbar = null;
        target.iKnow = null;
        target.firstInLay = null;
        target.filter = null;

        ((TextView) viewFilter).removeTextChangedListener(viewFilterTextWatcher);
        viewFilterTextWatcher = null;
        viewFilter = null;
    }
}
