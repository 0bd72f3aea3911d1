/*
 * Fills SimAddEngineActivity's five view fields and its addStuff string, and forwards list item
 * clicks to chooseEngine. The one-argument constructor searches the activity's whole window.
 * unbind nulls the view fields and removes the item listener but leaves the string field set;
 * calling it a second time throws.
 */
package net.renleria.simulation;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SimAddEngineActivity_ViewBinding implements Unbinder {
    private SimAddEngineActivity target;

    private View viewEnginesList;

    @UiThread
    public SimAddEngineActivity_ViewBinding(SimAddEngineActivity target) {
        // The decor view is the window's root, so every view in the content layout set by onCreate
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimAddEngineActivity_ViewBinding(final SimAddEngineActivity target, View source) {
        this.target = target;

        View view;
        target.ivSQ = Utils.findRequiredViewAsType(source, R.id.ivSQ, "field 'ivSQ'", LinearLayout.class);
        // Throws if engines_list is missing, naming both the field and chooseEngine in the
        // message.
        view = Utils.findRequiredView(source, R.id.engines_list, "field 'enginesList' and method 'chooseEngine'");
        target.enginesList = Utils.castView(view, R.id.engines_list, "field 'enginesList'", ListView.class);
        viewEnginesList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // All four arguments pass through unchanged; chooseEngine uses only position.
                target.chooseEngine(parent, itemView, position, id);
            }
        });
        target.choseTitle = Utils.findRequiredViewAsType(source, R.id.chose_title, "field 'choseTitle'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        Context context = source.getContext();
        // Read once at bind time from the view's resources; it is not refreshed later.
        target.addStuff = context.getResources().getString(R.string.tx_add_stuff);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimAddEngineActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSQ = null;
        target.enginesList = null;
        target.choseTitle = null;
        target.toolbarTitle = null;
        target.toolbar = null;

        ((AdapterView<?>) viewEnginesList).setOnItemClickListener(null);
        viewEnginesList = null;
    }
}
