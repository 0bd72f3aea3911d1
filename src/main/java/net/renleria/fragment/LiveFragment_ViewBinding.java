/*
 * Connects LiveFragment to its layout. The constructor finds each required view by id, casts it
 * into the fragment's public fields, and routes clicks on the search box and the menu button to
 * search and onViewClicked. unbind reverses this by nulling the fields and detaching the two
 * listeners, and it may run only once.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyView;

public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    /**
     * The two clickable views are held here so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View searchView;

    private View menuMoreView;

    @UiThread
    public LiveFragment_ViewBinding(final LiveFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the layout,
        // naming both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.schedule_search, "field 'mRelSearch' and method 'search'");
        target.mRelSearch = Utils.castView(view, R.id.schedule_search, "field 'mRelSearch'", RelativeLayout.class);
        searchView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a double
        // tap opens only one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_live_iv_menu_more, "field 'fragmentLiveIvMenuMore' and method 'onViewClicked'");
        target.fragmentLiveIvMenuMore = Utils.castView(view, R.id.fragment_live_iv_menu_more, "field 'fragmentLiveIvMenuMore'", ImageView.class);
        menuMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopMobileViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelSearch = null;
        target.fragmentLiveIvMenuMore = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
        target.mEmptyView = null;

        searchView.setOnClickListener(null);
        searchView = null;
        menuMoreView.setOnClickListener(null);
        menuMoreView = null;
    }
}
