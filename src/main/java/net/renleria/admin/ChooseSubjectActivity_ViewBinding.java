/*
 * Wires ChooseSubjectActivity's five views and forwards every edit of the search box to
 * onAfterTextChange. The watcher instance and its view are kept so that unbind can detach exactly
 * that watcher. unbind must follow the constructor and can run only once.
 */
package net.renleria.admin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChooseSubjectActivity_ViewBinding implements Unbinder {
    public ChooseSubjectActivity target;
    public View searchInputView;
    public TextWatcher searchTextWatcher;

    /**
     * Uses the window's decor view as the root, so setContentView must already have installed the
     * layout.
     */
    @UiThread
    public ChooseSubjectActivity_ViewBinding(ChooseSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSubjectActivity_ViewBinding(final ChooseSubjectActivity target, View source) {
        this.target = target;
        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // Looked up as a plain View, then cast to EditText for the field, so a view of another
        // type at this id fails the cast; the later TextView cast is enough for
        // addTextChangedListener, which EditText inherits.
        final View view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'onAfterTextChange'");
        target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", EditText.class);
        searchInputView = view;
        // Only afterTextChanged forwards; the other two methods are required by TextWatcher and
        // are left empty.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onAfterTextChange(p0);
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final ChooseSubjectActivity target = this.target;
        // target is read and cleared first, so a repeated call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.mRecyclerView = null;
        target.searchInput = null;
        target.tvHint = null;

        ((TextView) searchInputView).removeTextChangedListener(searchTextWatcher);
        // Cleared only after the line above removes it, since removal needs the same instance that
        // was added; a watcher left attached would pass edits to onAfterTextChange on an activity
        // whose fields are now null.
        searchTextWatcher = null;
        searchInputView = null;
    }
}
