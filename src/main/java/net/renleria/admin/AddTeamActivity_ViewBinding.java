/*
 * Wires AddTeamActivity's four views and sends save-button clicks to onSave; unbind releases them
 * and can run only once.
 */
package net.renleria.admin;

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

import net.renleria.R;

public class AddTeamActivity_ViewBinding implements Unbinder {
    public AddTeamActivity target;
    public View saveButtonView;

    /**
     * The one-argument form uses the window's decor view as the root, so it needs setContentView
     * to have installed the layout already.
     */
    @UiThread
    public AddTeamActivity_ViewBinding(AddTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTeamActivity_ViewBinding(final AddTeamActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The save button is looked up once as a plain View for the listener and then cast, so the
        // field and the click target are the same object; a view at this id that is not a Button
        // fails the cast with an exception.
        final View view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onSave'");
        target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
        // Kept for unbind, which still needs the view after the activity's field has been cleared.
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });

        target.mAddTeamName = Utils.findRequiredViewAsType(source, R.id.et_input_add_team_name, "field 'mAddTeamName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second unbind throws rather than repeating the cleanup.
        final AddTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mSaveButton = null;
        target.mAddTeamName = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
