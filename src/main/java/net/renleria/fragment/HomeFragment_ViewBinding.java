/*
 * Connects a HomeFragment to seven views of its layout by id and later disconnects it. Three of
 * them, the city row, search box and retry text, get a click listener that forwards to the
 * fragment's onClickView. Those three are also kept in this object's own fields so unbind can
 * still reach them after the fragment's fields are cleared.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.view.WALanguageTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  private View viewLlCity;

  private View viewRelSearch;

  private View viewTvRetry;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing a view fails
    // here instead of leaving a null field; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mLlCity, "field 'mLlCity' and method 'onClickView'");
    target.mLlCity = Utils.castView(view, R.id.mLlCity, "field 'mLlCity'", LinearLayout.class);
    viewLlCity = view;
    // The anonymous listener holds target, which is why unbind removes it from the view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRelSearch, "field 'mRelSearch' and method 'onClickView'");
    target.mRelSearch = Utils.castView(view, R.id.mRelSearch, "field 'mRelSearch'", RelativeLayout.class);
    viewRelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.mLlEmpty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvRetry, "field 'mTvRetry' and method 'onClickView'");
    target.mTvRetry = Utils.castView(view, R.id.mTvRetry, "field 'mTvRetry'", WALanguageTextView.class);
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCity = null;
    target.mTvCity = null;
    target.mRelSearch = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLlEmpty = null;
    target.mTvRetry = null;

    // Removed through the saved views, since the fragment's fields are already null here.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
  }
}
