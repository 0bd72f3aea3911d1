/*
 * Binds views from an inflated layout to the fields of an AuthActivity and routes clicks on six of
 * them to its onClick method, using ButterKnife helpers. The constructor resolves every view by
 * resource id and keeps its own references to the clickable ones. unbind() reverses this: it
 * clears the activity's view fields and detaches each click listener. The instance is bound from
 * construction until the single allowed unbind call.
 */
package net.renleria.account.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.banner.BannerViewPager;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it and uses it to detect a second call.
   */
  private AuthActivity activity;

  /**
   * The clickable views are kept here, not only in the activity, so unbind() can remove their
   * listeners after the activity's fields are cleared.
   */
  private View mRelAuthInfoView;
  private View mTvGoToAuthView;
  private View mRelRecorderView;
  private View mTvRecorderDescView;
  private View mLlPersonnelView;
  private View mTvUnRegisterAuthView;

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    activity = target;

    // Each required lookup throws if the id is absent from the source tree or the view is not of
    // the given type; the quoted text only names the field in that error.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.baseToolbarLine = Utils.findRequiredView(source, R.id.base_toolbar_line, "field 'baseToolbarLine'");
    View view;
    // Clickable views are found once and then cast, so the same View object is stored in the
    // activity field, the local field and the listener target.
    view = Utils.findRequiredView(source, R.id.mRelAuthInfo, "field 'mRelAuthInfo' and method 'onClick'");
    target.mRelAuthInfo = Utils.castView(view, R.id.mRelAuthInfo, "field 'mRelAuthInfo'", RelativeLayout.class);
    mRelAuthInfoView = view;
    // All six listeners forward to the same target.onClick, so that method must tell the views
    // apart by the id of the clicked view it receives. The debouncing base class calls doClick and
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
    target.mIvPass = Utils.findRequiredViewAsType(source, R.id.mIvPass, "field 'mIvPass'", ImageView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.mTvReview, "field 'mTvReview'", WALanguageTextView.class);
    view = Utils.findRequiredView(source, R.id.mTvGoToAuth, "field 'mTvGoToAuth' and method 'onClick'");
    target.mTvGoToAuth = Utils.castView(view, R.id.mTvGoToAuth, "field 'mTvGoToAuth'", WALanguageTextView.class);
    mTvGoToAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelRecorder, "field 'mRelRecorder' and method 'onClick'");
    target.mRelRecorder = Utils.castView(view, R.id.mRelRecorder, "field 'mRelRecorder'", RelativeLayout.class);
    mRelRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecorderAuth = Utils.findRequiredViewAsType(source, R.id.mTvRecorderAuth, "field 'mTvRecorderAuth'", WALanguageTextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.mIvArrow, "field 'mIvArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvRecorderDesc, "field 'mTvRecorderDesc' and method 'onClick'");
    target.mTvRecorderDesc = Utils.castView(view, R.id.mTvRecorderDesc, "field 'mTvRecorderDesc'", WALanguageTextView.class);
    mTvRecorderDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlPersonnel, "field 'mLlPersonnel' and method 'onClick'");
    target.mLlPersonnel = Utils.castView(view, R.id.mLlPersonnel, "field 'mLlPersonnel'", LinearLayout.class);
    mLlPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvUnRegisterAuth, "field 'mTvUnRegisterAuth' and method 'onClick'");
    target.mTvUnRegisterAuth = Utils.castView(view, R.id.mTvUnRegisterAuth, "field 'mTvUnRegisterAuth'", WALanguageTextView.class);
    mTvUnRegisterAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound to fields only and get no listener.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BannerViewPager.class);
    target.mLlRecorder = Utils.findRequiredViewAsType(source, R.id.mLlRecorder, "field 'mLlRecorder'", LinearLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeat call fail at the check instead
    // of clearing the views again.
    AuthActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing these references stops the activity from holding onto its views once unbound.
    activity.baseToolbarTitle = null;
    activity.baseToolbar = null;
    activity.baseToolbarLine = null;
    activity.mRelAuthInfo = null;
    activity.mTvName = null;
    activity.mTvNumber = null;
    activity.mIvPass = null;
    activity.mTvReview = null;
    activity.mTvGoToAuth = null;
    activity.mRelRecorder = null;
    activity.mTvRecorderAuth = null;
    activity.mIvArrow = null;
    activity.mTvRecorderDesc = null;
    activity.mLlPersonnel = null;
    activity.mTvUnRegisterAuth = null;
    activity.mBanner = null;
    activity.mLlRecorder = null;
    activity.mConstraintLayout = null;

    // Each anonymous listener captures the target activity, so removing the listeners drops the
    // views' path back to it. These fields are set in the constructor, so they are non-null here.
    mRelAuthInfoView.setOnClickListener(null);
    mRelAuthInfoView = null;
    mTvGoToAuthView.setOnClickListener(null);
    mTvGoToAuthView = null;
    mRelRecorderView.setOnClickListener(null);
    mRelRecorderView = null;
    mTvRecorderDescView.setOnClickListener(null);
    mTvRecorderDescView = null;
    mLlPersonnelView.setOnClickListener(null);
    mLlPersonnelView = null;
    mTvUnRegisterAuthView.setOnClickListener(null);
    mTvUnRegisterAuthView = null;
  }
}
