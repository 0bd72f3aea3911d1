/*
 * Connects MyDataActivity's indicator, pager and back image to views found under a root view, and
 * routes back-image clicks to onViewClicked. unbind undoes both and may run only once.
 */
package net.renleria.usermainpage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  private View backView;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.my_data_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_data_vp, "field 'mViewPager'", StopMobileViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_data_back, "field 'myDataBack' and method 'onViewClicked'");
    target.myDataBack = Utils.castView(view, R.id.my_data_back, "field 'myDataBack'", ImageView.class);
    // Kept so that unbind can detach the click listener after clearing the target's fields.
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.myDataBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
