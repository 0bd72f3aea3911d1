/*
 * Binds the activity's annotated view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor assigns
 * each field through Utils.findRequiredViewAsType, which fails when an id is absent or has another
 * type. unbind drops the target reference first and then nulls the same fields, so a second call
 * throws IllegalStateException.
 */
package net.renleria.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class SearchScheduleActivity_ViewBinding implements Unbinder {
    public SearchScheduleActivity target;

    @UiThread
    public SearchScheduleActivity_ViewBinding(SearchScheduleActivity target) {
        // Searches the whole window, so the content view must already be set; onCreate calls
        // ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchScheduleActivity_ViewBinding(SearchScheduleActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'searchET'", EditText.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.localList = Utils.findRequiredViewAsType(source, R.id.local_list, "field 'localList'", ListView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'mSearchLayout'", LinearLayout.class);
        target.mMagicIndicator2 =
                Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'mMagicIndicator2'", MagicIndicator.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchScheduleActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields so that this check
        // catches the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.cancelText = null;
        target.emptyView = null;
        target.localList = null;
        target.mPager = null;
        target.mSearchLayout = null;
        target.mMagicIndicator2 = null;
        target.mDelete = null;
    }
}
