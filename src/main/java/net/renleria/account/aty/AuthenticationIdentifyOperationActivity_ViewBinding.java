/*
 * Binds the operation activity's toolbar, its title view and five title strings, which initData
 * then picks among by form type. unbind clears only the two view fields, leaves the strings in
 * place, and throws if called twice.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationIdentifyOperationActivity_ViewBinding implements Unbinder {
    public AuthenticationIdentifyOperationActivity target;

    @UiThread
    public AuthenticationIdentifyOperationActivity_ViewBinding(AuthenticationIdentifyOperationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationIdentifyOperationActivity_ViewBinding(AuthenticationIdentifyOperationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // activity's layout must contain both views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Titles are read once, from the resources of the root view's context.
        target.mRealNameTitle = res.getString(R.string.renleria_authentication_real_name);
        target.mRealNameByParentTitle = res.getString(R.string.renleria_authentication_real_name_by_parent);
        target.mAppealNameTitle = res.getString(R.string.renleria_authentication_appeal);
        target.mJudgeTitle = res.getString(R.string.renleria_authentication_judge_title);
        target.mCoachTitle = res.getString(R.string.renleria_authentication_coach_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationIdentifyOperationActivity target = this.target;
        // target doubles as the bound flag: it is cleared right after this check, so a second
        // unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;

    }
}
