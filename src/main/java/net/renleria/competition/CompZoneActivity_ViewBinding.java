/*
 * Wires the views of the zone screen's layout into CompZoneActivity's fields and sends clicks from
 * eight of them to the single handler target.onViewClicked, which has to tell them apart by the
 * view it receives. The constructor looks each id up under a root view and casts it to the field's
 * type. Butter Knife's required lookups throw if an id is missing or has the wrong class, so a
 * layout change that drops a bound view fails when binding runs rather than later. The eight
 * clickable views are also kept in this object's private fields so that unbind can detach their
 * listeners. Bind once after the layout is in place and call unbind once, because a second unbind
 * throws.
 */
package net.renleria.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.round.RoundedImageView;

public class CompZoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; a null value here is how
   * unbind detects that the bindings were already released.
   */
  private CompZoneActivity target;

  /**
   * This and the seven View fields below hold the clickable views, typed only as View, so that
   * unbind can still call setOnClickListener(null) on them after the activity's own fields have
   * been nulled.
   */
  private View viewZoneName;

  private View viewAddressArrow;

  private View viewEnroll;

  private View viewCompLogo;

  private View viewBack;

  private View viewShare;

  private View viewClose;

  private View viewShareImg;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs; otherwise every required lookup fails.
   */
  @UiThread
  public CompZoneActivity_ViewBinding(CompZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. target is final because each anonymous click listener captures
   * it, which keeps the activity reachable from those views until unbind removes the listeners.
   */
  @UiThread
  public CompZoneActivity_ViewBinding(final CompZoneActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found untyped, cast into the
    // target field, saved in this object's field and given a listener.
    View view;
    target.compTvZoneName = Utils.findRequiredViewAsType(source, R.id.comp_tv_zoneName, "field 'compTvZoneName'", TextView.class);
    // The description string names both the field and the click method, so a missing-view error
    // says which field and which handler depended on the id.
    view = Utils.findRequiredView(source, R.id.comp_ll_zoneName, "field 'compLlZoneName' and method 'onViewClicked'");
    target.compLlZoneName = Utils.castView(view, R.id.comp_ll_zoneName, "field 'compLlZoneName'", LinearLayout.class);
    viewZoneName = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; every
    // clickable view in this constructor passes itself to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.compLlStatus = Utils.findRequiredViewAsType(source, R.id.comp_ll_status, "field 'compLlStatus'", LinearLayout.class);
    target.compLlHot = Utils.findRequiredViewAsType(source, R.id.comp_ll_hot, "field 'compLlHot'", LinearLayout.class);
    target.compTvHot = Utils.findRequiredViewAsType(source, R.id.comp_tv_hot, "field 'compTvHot'", TextView.class);
    target.compRelAddress = Utils.findRequiredViewAsType(source, R.id.comp_rel_address, "field 'compRelAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comp_ll_address_arrow, "field 'compLlAddressArrow' and method 'onViewClicked'");
    target.compLlAddressArrow = Utils.castView(view, R.id.comp_ll_address_arrow, "field 'compLlAddressArrow'", LinearLayout.class);
    viewAddressArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.compTvAddress = Utils.findRequiredViewAsType(source, R.id.comp_tv_address, "field 'compTvAddress'", TextView.class);
    target.compTvAddressExpand = Utils.findRequiredViewAsType(source, R.id.comp_tv_address_expand, "field 'compTvAddressExpand'", TextView.class);
    target.compIvAddressExpand = Utils.findRequiredViewAsType(source, R.id.comp_iv_address_expand, "field 'compIvAddressExpand'", ImageView.class);
    // compTvStatus is cast to the app's WALanguageTextView, so the layout must declare that class
    // for this id or the cast check throws.
    target.compTvStatus = Utils.findRequiredViewAsType(source, R.id.comp_tv_status, "field 'compTvStatus'", WALanguageTextView.class);
    target.compTvTime = Utils.findRequiredViewAsType(source, R.id.comp_tv_time, "field 'compTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comp_tv_enroll, "field 'compTvEnroll' and method 'onViewClicked'");
    target.compTvEnroll = Utils.castView(view, R.id.comp_tv_enroll, "field 'compTvEnroll'", TextView.class);
    viewEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no class check, so any view type with this id is accepted.
    target.mCompDivider = Utils.findRequiredView(source, R.id.comp_divider, "field 'mCompDivider'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.compRelZoneInfo = Utils.findRequiredViewAsType(source, R.id.comp_rel_zone_info, "field 'compRelZoneInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comp_ll_compLogo, "field 'compLlCompLogo' and method 'onViewClicked'");
    target.compLlCompLogo = Utils.castView(view, R.id.comp_ll_compLogo, "field 'compLlCompLogo'", LinearLayout.class);
    viewCompLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.compIvCompLogo = Utils.findRequiredViewAsType(source, R.id.comp_iv_compLogo, "field 'compIvCompLogo'", RoundedImageView.class);
    target.compTvCompName = Utils.findRequiredViewAsType(source, R.id.comp_tv_compName, "field 'compTvCompName'", TextView.class);
    target.compRelTopBg = Utils.findRequiredViewAsType(source, R.id.comp_rel_top_bg, "field 'compRelTopBg'", RelativeLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.compTvToolbarCompName = Utils.findRequiredViewAsType(source, R.id.comp_tv_toolbar_compName, "field 'compTvToolbarCompName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comp_rel_back, "field 'compRelBack' and method 'onViewClicked'");
    target.compRelBack = Utils.castView(view, R.id.comp_rel_back, "field 'compRelBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.zone_rel_share, "field 'zoneRelShare' and method 'onViewClicked'");
    target.zoneRelShare = Utils.castView(view, R.id.zone_rel_share, "field 'zoneRelShare'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zone_rel_close, "field 'zoneRelClose' and method 'onViewClicked'");
    target.zoneRelClose = Utils.castView(view, R.id.zone_rel_close, "field 'zoneRelClose'", RelativeLayout.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareImg, "field 'ivShareImg' and method 'onViewClicked'");
    target.ivShareImg = Utils.castView(view, R.id.ivShareImg, "field 'ivShareImg'", ImageView.class);
    viewShareImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It first takes and nulls target so that a repeat
   * call throws, then nulls each of the activity's thirty bound fields, then removes the eight
   * click listeners so the views no longer hold the captured activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompZoneActivity target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compTvZoneName = null;
    target.compLlZoneName = null;
    target.compLlStatus = null;
    target.compLlHot = null;
    target.compTvHot = null;
    target.compRelAddress = null;
    target.compLlAddressArrow = null;
    target.compTvAddress = null;
    target.compTvAddressExpand = null;
    target.compIvAddressExpand = null;
    target.compTvStatus = null;
    target.compTvTime = null;
    target.compTvEnroll = null;
    target.mCompDivider = null;
    target.mRecyclerView = null;
    target.compRelZoneInfo = null;
    target.compLlCompLogo = null;
    target.compIvCompLogo = null;
    target.compTvCompName = null;
    target.compRelTopBg = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.compTvToolbarCompName = null;
    target.compRelBack = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.zoneRelShare = null;
    target.zoneRelClose = null;
    target.ivShareImg = null;

    // Listeners are removed rather than left in place because each one still references the
    // activity; the stored views are then dropped.
    viewZoneName.setOnClickListener(null);
    viewZoneName = null;
    viewAddressArrow.setOnClickListener(null);
    viewAddressArrow = null;
    viewEnroll.setOnClickListener(null);
    viewEnroll = null;
    viewCompLogo.setOnClickListener(null);
    viewCompLogo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
  }
}
