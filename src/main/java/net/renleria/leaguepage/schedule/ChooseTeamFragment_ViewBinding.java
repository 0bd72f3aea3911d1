/*
 * Connects ChooseTeamFragment's bound fields and its touch handler to views in its layout, and
 * undoes this in unbind. The constructor looks up each required view and throws if one is missing.
 * The list view also gets a touch listener that forwards to dismissKeyboard, and that method's
 * return value becomes the listener's result. The list view is kept so unbind can remove the
 * listener, and a second unbind throws.
 */
package net.renleria.leaguepage.schedule;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class ChooseTeamFragment_ViewBinding implements Unbinder {
    public ChooseTeamFragment target;

    public View listView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ChooseTeamFragment_ViewBinding(final ChooseTeamFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'mFilter'", EditText.class);
        // Looks the list view up once and uses it for both the field and the touch listener.
        view = Utils.findRequiredView(source, R.id.list, "field 'mListView' and method 'dismissKeyboard'");
        target.mListView = Utils.castView(view, R.id.list, "field 'mListView'", ListView.class);
        listView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.dismissKeyboard();
            }
        });
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_team_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTeamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFilter = null;
        target.mListView = null;
        target.mWoaoEmptyView = null;

        // Removes the listener, which captures the fragment, so the list no longer holds on to it.
        listView.setOnTouchListener(null);
        listView = null;
    }
}
