/*
 * Connects SimAddPlayerActivity's annotated fields to views in its layout and routes view events
 * to its handlers: editor actions to doSearch, text changes to searchChange, and clicks to cancel
 * and addPlayer. The constructor must run after the content view is set, because each lookup
 * requires its view to exist. unbind nulls the fields and detaches every listener added here, and
 * may be called only once.
 */
package net.renleria.simulation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class SimAddPlayerActivity_ViewBinding implements Unbinder {
    public SimAddPlayerActivity target;

    /**
     * Views and the watcher are kept so unbind can detach exactly the listeners added here;
     * removeTextChangedListener needs the same watcher instance.
     */
    public View viewSearchKeyword;
    public TextWatcher searchKeywordTextWatcher;
    public View viewCancelText;
    public View viewAddLocal;

    @UiThread
    public SimAddPlayerActivity_ViewBinding(SimAddPlayerActivity target) {
        // The window's decor view is the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimAddPlayerActivity_ViewBinding(final SimAddPlayerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // methods in that error.
        view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'mSeachManage', method 'doSearch', and method 'searchChange'");
        // castView additionally checks that the found view is an EditText.
        target.mSeachManage = Utils.castView(view, R.id.search_keyword_et, "field 'mSeachManage'", EditText.class);
        viewSearchKeyword = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.doSearch(textView, actionId, event);
            }
        });
        searchKeywordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is forwarded; it runs on every edit, including setText("")
                // from the clear icon.
                target.searchChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchKeywordTextWatcher);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel_text, "field 'mCancelText' and method 'cancel'");
        target.mCancelText = Utils.castView(view, R.id.cancel_text, "field 'mCancelText'", TextView.class);
        viewCancelText = view;
        // The debouncing listener drops clicks that arrive before the main thread has handled the
        // previous one, so a double tap runs cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        target.mLocalPlayerName = Utils.findRequiredViewAsType(source, R.id.local_player_name, "field 'mLocalPlayerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_local, "field 'mAddLocal' and method 'addPlayer'");
        target.mAddLocal = Utils.castView(view, R.id.add_local, "field 'mAddLocal'", LinearLayout.class);
        viewAddLocal = view;
        // The same debouncing keeps a double tap from running addPlayer twice and inserting the
        // player twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPlayer();
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimAddPlayerActivity target = this.target;
        // A second unbind fails here instead of touching views whose references were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeachManage = null;
        target.mDelete = null;
        target.mCancelText = null;
        target.mLocalPlayerName = null;
        target.mAddLocal = null;
        target.mRv = null;
        target.mProgressBar1 = null;

        ((TextView) viewSearchKeyword).setOnEditorActionListener(null);
        ((TextView) viewSearchKeyword).removeTextChangedListener(searchKeywordTextWatcher);
        searchKeywordTextWatcher = null;
        viewSearchKeyword = null;
        viewCancelText.setOnClickListener(null);
        viewCancelText = null;
        viewAddLocal.setOnClickListener(null);
        viewAddLocal = null;
    }
}
