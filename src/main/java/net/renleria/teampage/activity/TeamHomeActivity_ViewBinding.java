/*
 * Finds every view the team home screen needs inside a root view, stores each one in a field of
 * TeamHomeActivity, and routes clicks on five of them to the activity's single onClick method.
 * Every lookup is required, so the constructor fails with an exception naming the field if an id
 * is missing from the layout or the view has a different type. The constructor must run on the UI
 * thread after the layout is in place. unbind undoes all of it by clearing the activity's fields,
 * detaching the five listeners and dropping the kept views, and it can succeed only once per
 * binding.
 */
package net.renleria.teampage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WALanguageTextView;

public class TeamHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private TeamHomeActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View viewIvTeamLogo;

  private View viewTvFollow;

  private View viewTvTeamFans;

  private View viewIvShare;

  private View viewIvSetting;

  @UiThread
  public TeamHomeActivity_ViewBinding(TeamHomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamHomeActivity_ViewBinding(final TeamHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists and that the view is the given class; the quoted
    // text only labels the field in the error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.mLlBar, "field 'mLlBar'", LinearLayout.class);
    target.mRelTop = Utils.findRequiredViewAsType(source, R.id.mRelTop, "field 'mRelTop'", RelativeLayout.class);
    target.llTeamInfo = Utils.findRequiredViewAsType(source, R.id.llTeamInfo, "field 'llTeamInfo'", LinearLayout.class);
    target.mRelActionBar = Utils.findRequiredViewAsType(source, R.id.mRelActionBar, "field 'mRelActionBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // For clickable views the plain lookup comes first so the same view can be cast into the field
    // and also kept for listener removal; the label names both the field and the method because
    // both depend on this view.
    view = Utils.findRequiredView(source, R.id.mIvTeamLogo, "field 'mIvTeamLogo' and method 'onClick'");
    target.mIvTeamLogo = Utils.castView(view, R.id.mIvTeamLogo, "field 'mIvTeamLogo'", CircleImageView.class);
    viewIvTeamLogo = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps reach onClick once; all five views share one handler, which must tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not the field, so this handler does
        // not depend on the field that unbind sets to null.
        target.onClick(v);
      }
    });
    target.mIvTeamLogoBar = Utils.findRequiredViewAsType(source, R.id.mIvTeamLogoBar, "field 'mIvTeamLogoBar'", CircleImageView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.mTvTeamName, "field 'mTvTeamName'", TextView.class);
    target.mTvTeamNameBar = Utils.findRequiredViewAsType(source, R.id.mTvTeamNameBar, "field 'mTvTeamNameBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvFollow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.mTvFollow, "field 'mTvFollow'", WALanguageTextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTeamFans, "field 'mTvTeamFans' and method 'onClick'");
    target.mTvTeamFans = Utils.castView(view, R.id.mTvTeamFans, "field 'mTvTeamFans'", TextView.class);
    viewTvTeamFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTeamIntro = Utils.findRequiredViewAsType(source, R.id.mTvTeamIntro, "field 'mTvTeamIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSetting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.mIvSetting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopMobileViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHomeActivity target = this.target;
    // The null check comes before the clear below, so calling unbind twice throws instead of
    // failing later on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call sees null and hits the guard above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mLlBar = null;
    target.mRelTop = null;
    target.llTeamInfo = null;
    target.mRelActionBar = null;
    target.mToolbar = null;
    target.mIvTeamLogo = null;
    target.mIvTeamLogoBar = null;
    target.mTvTeamName = null;
    target.mTvTeamNameBar = null;
    target.mTvFollow = null;
    target.mTvTeamFans = null;
    target.mTvTeamIntro = null;
    target.mIvShare = null;
    target.mIvSetting = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Listeners are removed through the kept references because the activity's fields were set to
    // null above; without this the views would still hold handlers that call into the activity.
    viewIvTeamLogo.setOnClickListener(null);
    viewIvTeamLogo = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvTeamFans.setOnClickListener(null);
    viewTvTeamFans = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
