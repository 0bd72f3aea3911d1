/*
 * Binds the four annotated views of ConfirmScheduleActivity into its fields and clears them again.
 * The one-argument constructor searches under the activity's decor view; each lookup fails if the
 * id is missing or the view has another type.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmScheduleActivity_ViewBinding implements Unbinder
{
    private ConfirmScheduleActivity target;

    @UiThread
    public ConfirmScheduleActivity_ViewBinding(ConfirmScheduleActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmScheduleActivity_ViewBinding(ConfirmScheduleActivity target, View source)
    {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.firstInLay = Utils.findRequiredViewAsType(source, R.id.first_in_lay, "field 'firstInLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ConfirmScheduleActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.toolbarTitle = null;
        target.saveBtn = null;
        target.toolbar = null;
        target.firstInLay = null;
    }
}
