package net.renleria.usermainpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class UserMainPageFragment_ViewBinding implements Unbinder {
    private UserMainPageFragment target;

    @UiThread
    public UserMainPageFragment_ViewBinding(final UserMainPageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.list, "field 'list'");
        target.list = Utils.castView(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMainPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
