/*
 * Butter Knife binding for AttentionFragment. The constructor looks up views by id in the source
 * view, stores them in the fragment's fields and gives five clickable views listeners that forward
 * to target.onClick. Those five views are also kept here, including three that have no fragment
 * field, so unbind can detach their listeners. unbind then nulls every field it set. It may run
 * only once per binding.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class AttentionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  public AttentionFragment target;

  /**
   * This and the next four fields exist only so unbind can remove click listeners.
   */
  public View viewBackTodayTop;

  public View viewBackTodayBottom;

  public View viewWxLogin;

  public View viewLoginOtherWay;

  public View viewCheckFeed;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw, and the quoted field name appears in
    // that error.
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_lay, "field 'mLoginLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mLeagueRecyclerView = Utils.findRequiredViewAsType(source, R.id.league_recycler_view, "field 'mLeagueRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.league_swipe_refresh_layout, "field 'swipeRefreshLayout'", DefaultRefreshLayout.class);
    target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_recycler_view, "field 'mScheduleRecyclerView'", RecyclerView.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.schedule_sticky_layout, "field 'mStickyLayout'", RelativeLayout.class);
    target.mStickyLabel = Utils.findRequiredViewAsType(source, R.id.schedule_date_label, "field 'mStickyLabel'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data, "field 'mEmptyLayout'", LinearLayout.class);
    target.mNoScheduleView = Utils.findRequiredViewAsType(source, R.id.empty_view_no_schedule, "field 'mNoScheduleView'", WoaoEmptyView.class);
    // A view with both a field and a click method is looked up once; the same instance is cast for
    // the field and then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_back_today_top, "field 'mBackTodayTop' and method 'onClick'");
    target.mBackTodayTop = Utils.castView(view, R.id.tv_back_today_top, "field 'mBackTodayTop'", TextView.class);
    viewBackTodayTop = view;
    // The debouncing listener ignores repeated clicks in quick succession; all five buttons call
    // the same target.onClick, which gets the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_today_bottom, "field 'mBackTodayBottom' and method 'onClick'");
    target.mBackTodayBottom = Utils.castView(view, R.id.tv_back_today_bottom, "field 'mBackTodayBottom'", TextView.class);
    viewBackTodayBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click method, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    viewLoginOtherWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_feed, "method 'onClick'");
    viewCheckFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is nulled before the fragment's fields are
    // cleared.
    AttentionFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginLayout = null;
    target.mContentLayout = null;
    target.mLeagueRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mScheduleRecyclerView = null;
    target.mStickyLayout = null;
    target.mStickyLabel = null;
    target.mEmptyLayout = null;
    target.mNoScheduleView = null;
    target.mBackTodayTop = null;
    target.mBackTodayBottom = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    viewBackTodayTop.setOnClickListener(null);
    viewBackTodayTop = null;
    viewBackTodayBottom.setOnClickListener(null);
    viewBackTodayBottom = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewLoginOtherWay.setOnClickListener(null);
    viewLoginOtherWay = null;
    viewCheckFeed.setOnClickListener(null);
    viewCheckFeed = null;
  }
}
