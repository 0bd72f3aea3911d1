/*
 * Wires a BaseSearchActivityView to its child views and listeners for ButterKnife. The constructor
 * looks up each required view by id, casts it and stores it in the target's fields. It attaches
 * debounced click listeners that forward to target.onClick, plus a text watcher that forwards to
 * afterTextChang. The constructor keeps the listened-to views so unbind can detach those listeners
 * and null every bound field; unbind can run only once.
 */
package net.renleria.mvp.base.searchActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

/**
 * ButterKnife.bind(this) in BaseSearchActivityView.onFinishInflate creates an instance of this
 * class, and the returned Unbinder is the way to undo it.
 */
public class BaseSearchActivityView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    public BaseSearchActivityView target;

    /**
     * These fields keep the views that have listeners attached, so unbind can detach exactly those
     * listeners later.
     */
    public View addLayView;
    public TextWatcher searchTextWatcher;
    public View searchView;
    public View deleteView;
    public View saveButtonView;
    public View fabView;

    @UiThread
    public BaseSearchActivityView_ViewBinding(BaseSearchActivityView target) {
        // The view is both the target and the source, so the views are searched for inside the
        // view itself.
        this(target, target);
    }

    @UiThread
    public BaseSearchActivityView_ViewBinding(final BaseSearchActivityView target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws, naming the field and methods in its message, when the id is
        // missing from the inflated layout.
        view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'mSearch', method 'onClick', and method 'afterTextChang'");
        target.mSearch = Utils.castView(view, R.id.search_keyword_et, "field 'mSearch'", EditText.class);
        searchView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only afterTextChanged does anything. It forwards after each edit, so every change to the
        // field, including setText(""), ends in a search.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // castParam checks that the Editable can be passed as the CharSequence that
                // afterTextChang expects.
                target.afterTextChang(Utils.castParam(editable, "afterTextChanged", 0, "afterTextChang", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_delete_icon, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(view, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views are bound without listeners, so they need no entry among the saved views.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.my_league_hint_layout, "field 'mHintLayout'", RelativeLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", DefaultRefreshLayout.class);
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.base_search_content, "field 'mContentLayout'", FrameLayout.class);
        target.mMoreHintLay = Utils.findRequiredViewAsType(source, R.id.more_hint, "field 'mMoreHintLay'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onClick'");
        target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_lay, "field 'mAddLay' and method 'onClick'");
        target.mAddLay = Utils.castView(view, R.id.add_lay, "field 'mAddLay'", LinearLayout.class);
        addLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSearchActivityView target = this.target;
        // A second unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a failure partway through still counts as unbound.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mSearch = null;
        target.mDelete = null;
        target.mFab = null;
        target.mHintLayout = null;
        target.mCoordinatorLayout = null;
        target.mRefresh = null;
        target.mWoaoEmptyView = null;
        target.mContentLayout = null;
        target.mMoreHintLay = null;
        target.mSaveButton = null;
        target.mAddLay = null;

        // Each listener is detached before the saved view reference is dropped, so the views no
        // longer call back into the target.
        searchView.setOnClickListener(null);
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        addLayView.setOnClickListener(null);
        addLayView = null;
    }
}
