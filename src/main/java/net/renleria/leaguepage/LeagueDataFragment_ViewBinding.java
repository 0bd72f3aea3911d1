/*
 * Binds LeagueDataFragment's views by id through ButterKnife's Utils and clears them again in
 * unbind. Each required lookup throws if its id is missing from the layout, and the description
 * string names the field in the error. The three tab layouts forward clicks to target.onClick
 * through DebouncingOnClickListener. Those layouts are also kept in fields so unbind can detach
 * their listeners.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class LeagueDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings were already cleared.
   */
  private LeagueDataFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tab1LayView;

  private View tab2LayView;

  private View tab3LayView;

  @UiThread
  public LeagueDataFragment_ViewBinding(final LeagueDataFragment target, View source) {
    this.target = target;

    target.mIdTab1 = Utils.findRequiredViewAsType(source, R.id.id_tab1, "field 'mIdTab1'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_tab1_lay, "field 'mIdTab1Lay' and method 'onClick'");
    target.mIdTab1Lay = Utils.castView(view, R.id.id_tab1_lay, "field 'mIdTab1Lay'", LinearLayout.class);
    tab1LayView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap calls
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTab2 = Utils.findRequiredViewAsType(source, R.id.id_tab2, "field 'mIdTab2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab2_lay, "field 'mIdTab2Lay' and method 'onClick'");
    target.mIdTab2Lay = Utils.castView(view, R.id.id_tab2_lay, "field 'mIdTab2Lay'", LinearLayout.class);
    tab2LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third tab has only its layout bound, with no matching RadioButton field.
    view = Utils.findRequiredView(source, R.id.id_tab3_lay, "field 'mIdTab3Lay' and method 'onClick'");
    target.mIdTab3Lay = Utils.castView(view, R.id.id_tab3_lay, "field 'mIdTab3Lay'", LinearLayout.class);
    tab3LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'mRadioLay'", LinearLayout.class);
    target.mLeftListview = Utils.findRequiredViewAsType(source, R.id.left_listview, "field 'mLeftListview'", ListView.class);
    target.mRightListview = Utils.findRequiredViewAsType(source, R.id.right_listview, "field 'mRightListview'", ListView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    // Bound as a plain View, with no cast to a layout type.
    target.mGrayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'mGrayLayout'");
    target.mDataEmpty = Utils.findRequiredViewAsType(source, R.id.data_empty, "field 'mDataEmpty'", WoaoEmptyView.class);
    target.mSccheduleEmpty = Utils.findRequiredViewAsType(source, R.id.schedule_empty, "field 'mSccheduleEmpty'", WoaoEmptyView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDataFragment target = this.target;
    // A second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdTab1 = null;
    target.mIdTab1Lay = null;
    target.mIdTab2 = null;
    target.mIdTab2Lay = null;
    target.mIdTab3Lay = null;
    target.mRadioLay = null;
    target.mLeftListview = null;
    target.mRightListview = null;
    target.mContentView = null;
    target.mGrayLayout = null;
    target.mDataEmpty = null;
    target.mSccheduleEmpty = null;
    target.empty = null;
    target.bannerContainer = null;

    // Removing the listeners keeps the views from holding a reference back to the fragment.
    tab1LayView.setOnClickListener(null);
    tab1LayView = null;
    tab2LayView.setOnClickListener(null);
    tab2LayView = null;
    tab3LayView.setOnClickListener(null);
    tab3LayView = null;
  }
}
