/*
 * Finds a SettingActivity's views by id, stores them in the activity's fields and sends clicks on
 * thirteen of them to the activity's single onClick method, using ButterKnife's helpers. The
 * constructor looks up each required view, casts it to the type of its field and attaches a
 * debouncing click listener. The private View fields keep each clickable view so that unbind can
 * detach its listener and drop every reference. Build the binding first and call unbind at most
 * once, since a second call throws.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.view.WALanguageTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind detects that null to
   * throw.
   */
  private SettingActivity target;

  /**
   * These View fields hold the views that get listeners, apart from the activity's own fields.
   * unbind can still reach them to clear listeners after it has nulled the activity's fields. Four
   * of them (check update, invite friend, evaluation, about us) have no activity field at all.
   */
  private View tvPrivacyView;

  private View tvServiceView;

  private View relDownloadConfigView;

  private View relPrivacyView;

  private View relLanguageView;

  private View llICPView;

  private View accountView;

  private View logoutView;

  private View teenModeView;

  private View checkUpdateView;

  private View inviteFriendView;

  private View goEvaluationView;

  private View aboutUsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here is required. A missing view or one of the wrong class makes the helper throw.
   * The quoted descriptions only appear in that error message.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.reddot, "field 'redDot'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvVersionCodeAndName = Utils.findRequiredViewAsType(source, R.id.tv_versionCodeAndName, "field 'tvVersionCodeAndName'", TextView.class);
    // A single local is reused for each view that gets a listener. Each block saves it to its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", WALanguageTextView.class);
    tvPrivacyView = view;
    // The debouncing listener ignores rapid repeat taps. Every listener here calls the same
    // target.onClick, so that method must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", WALanguageTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rel_downloadConfig, "field 'relDownloadConfig' and method 'onClick'");
    target.relDownloadConfig = Utils.castView(view, R.id.setting_rel_downloadConfig, "field 'relDownloadConfig'", RelativeLayout.class);
    relDownloadConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rel_privacy, "field 'relPrivacy' and method 'onClick'");
    target.relPrivacy = Utils.castView(view, R.id.setting_rel_privacy, "field 'relPrivacy'", RelativeLayout.class);
    relPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rel_language, "field 'relLanguage' and method 'onClick'");
    target.relLanguage = Utils.castView(view, R.id.setting_rel_language, "field 'relLanguage'", RelativeLayout.class);
    relLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llICP, "field 'llICP' and method 'onClick'");
    target.llICP = Utils.castView(view, R.id.llICP, "field 'llICP'", LinearLayout.class);
    llICPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_setting_account, "field 'mRelAccount' and method 'onClick'");
    target.mRelAccount = Utils.castView(view, R.id.user_main_setting_account, "field 'mRelAccount'", RelativeLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_lay, "field 'mRelLogout' and method 'onClick'");
    target.mRelLogout = Utils.castView(view, R.id.logout_lay, "field 'mRelLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teen_mode, "field 'mRelTeenMode' and method 'onClick'");
    target.mRelTeenMode = Utils.castView(view, R.id.teen_mode, "field 'mRelTeenMode'", RelativeLayout.class);
    teenModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a click listener and are not stored on the activity. The
    // private field is their only reference, used by unbind.
    view = Utils.findRequiredView(source, R.id.check_update_lay, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend, "method 'onClick'");
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_evaluation, "method 'onClick'");
    goEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before the cleanup. A repeated call then
    // finds null and throws instead of touching views again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so that it no longer holds onto views that outlive
    // the binding.
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.redDot = null;
    target.tvMessage = null;
    target.tvVersionCodeAndName = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.relDownloadConfig = null;
    target.relPrivacy = null;
    target.relLanguage = null;
    target.llICP = null;
    target.mRelAccount = null;
    target.mRelLogout = null;
    target.mRelTeenMode = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. This needs the private fields because the activity's fields above are
    // already null and four views never had one.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    relDownloadConfigView.setOnClickListener(null);
    relDownloadConfigView = null;
    relPrivacyView.setOnClickListener(null);
    relPrivacyView = null;
    relLanguageView.setOnClickListener(null);
    relLanguageView = null;
    llICPView.setOnClickListener(null);
    llICPView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    teenModeView.setOnClickListener(null);
    teenModeView = null;
    // These four views had only listeners. Clearing the listener and the private field is all the
    // cleanup they need.
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    goEvaluationView.setOnClickListener(null);
    goEvaluationView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
