/*
 * Connects SearchCompActivity's view fields to views in its layout and forwards after-text-changed
 * events of the keyword field to onAfterChange. The constructor finds each view by id and assigns
 * it to the activity. unbind reverses this: it nulls every field and removes the text watcher. One
 * binding can be cleared only once.
 */
package net.renleria.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SearchCompActivity_ViewBinding implements Unbinder {
    private SearchCompActivity target;
    private View searchKeywordView;
    private TextWatcher textWatcher;

    @UiThread
    public SearchCompActivity_ViewBinding(SearchCompActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCompActivity_ViewBinding(final SearchCompActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the message names the field and the
        // method that depend on it.
        View view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'searchET' and method 'onAfterChange'");
        target.searchET = Utils.castView(view, R.id.search_keyword_et, "field 'searchET'", EditText.class);
        // Kept so that unbind can remove this same watcher later.
        searchKeywordView = view;
        // Only afterTextChanged passes the event on; the other two callbacks do nothing.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onAfterChange(s);
            }
        };
        ((TextView) view).addTextChangedListener(this.textWatcher);
        // Each lookup throws if its id is missing or the view has a different type.
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
        target.relBack = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
        target.llComp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'llComp'", LinearLayout.class);
        target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call reaches the exception above.
        this.target = null;

        target.searchET = null;
        target.cancelText = null;
        target.mDelete = null;
        target.relBack = null;
        target.llComp = null;
        target.relEmpty = null;
        target.mRecyclerView = null;

        ((TextView) searchKeywordView).removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        searchKeywordView = null;
    }
}
