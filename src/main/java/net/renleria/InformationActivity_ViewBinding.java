/*
 * Binds the views of an InformationActivity layout to that activity's fields and sends taps on
 * eleven clickable views to the activity's single onClick method, using Butter Knife's helpers.
 * The constructor looks up every view under one root and writes the typed ones into the activity.
 * It also keeps its own reference to each clickable view so that unbind can later detach that
 * view's listener. unbind must run once, after construction; it nulls the activity's view fields
 * and the listeners, and a second call throws.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.view.CircleImageView;

/**
 * Holds the bound activity plus one reference per clickable view. These references exist so unbind
 * can remove the listeners, since six of those views have no matching field on the activity.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public InformationActivity activity;

  public View sexLayout;

  public View tipsLayout;

  public View jerseyNumLayout;

  public View portraitLayout;

  public View locationLayout;

  public View birthLayout;

  public View weightLayout;

  public View heightLayout;

  public View positionLayout;

  public View saveButton;

  public View playerHeadLayout;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butter Knife's Utils throws an IllegalStateException naming the
   * quoted field or method when an id is absent from source or the cast to the stated type fails.
   * The layout must therefore contain all these ids.
   */
  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity activity, View source) {
    this.activity = activity;

    // Reused for each clickable view so one reference can be cast into the activity field, stored
    // for unbind and given a listener.
    View view;
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    activity.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", EditText.class);
    // Clickable views are found once as a plain View and then cast, so a single lookup serves both
    // the typed activity field and the listener stored in sexLayout.
    view = Utils.findRequiredView(source, R.id.user_sex_lay, "field 'userLlSex' and method 'onClick'");
    activity.userLlSex = Utils.castView(view, R.id.user_sex_lay, "field 'userLlSex'", LinearLayout.class);
    sexLayout = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. Each listener here
    // forwards the tapped view, so the activity's onClick can tell the sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    activity.userTips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'userTips'", TextView.class);
    activity.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birth_lay, "field 'userLlBirth' and method 'onClick'");
    activity.userLlBirth = Utils.castView(view, R.id.birth_lay, "field 'userLlBirth'", LinearLayout.class);
    birthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.userBirth = Utils.findRequiredViewAsType(source, R.id.user_birth, "field 'userBirth'", TextView.class);
    activity.userHeight = Utils.findRequiredViewAsType(source, R.id.user_height, "field 'userHeight'", TextView.class);
    activity.userWeight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'userWeight'", TextView.class);
    activity.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    activity.userLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'userLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    activity.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_lay, "field 'positionLay' and method 'onClick'");
    activity.positionLay = Utils.castView(view, R.id.position_lay, "field 'positionLay'", LinearLayout.class);
    positionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // weightLine and mIdentifyLayout are kept as plain View, so no type cast can fail for them.
    activity.weightLine = Utils.findRequiredView(source, R.id.weight_line, "field 'weightLine'");
    activity.mUserJerseynum = Utils.findRequiredViewAsType(source, R.id.user_jerseynum, "field 'mUserJerseynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jerseynum_lay, "field 'mJerseynumLay' and method 'onClick'");
    activity.mJerseynumLay = Utils.castView(view, R.id.jerseynum_lay, "field 'mJerseynumLay'", LinearLayout.class);
    jerseyNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
    activity.mPlayerPosition = Utils.findRequiredViewAsType(source, R.id.player_position_lay, "field 'mPlayerPosition'", LinearLayout.class);
    activity.mPlayInfoLay = Utils.findRequiredViewAsType(source, R.id.player_info_lay, "field 'mPlayInfoLay'", LinearLayout.class);
    activity.mIdentifyLayout = Utils.findRequiredView(source, R.id.user_auth_user_identify_layout, "field 'mIdentifyLayout'");
    activity.mPlayerInfoIconView = Utils.findRequiredViewAsType(source, R.id.player_info_icon_view, "field 'mPlayerInfoIconView'", ImageView.class);
    // From here on the clickable views have no activity field, and the description names only the
    // method. The stored reference is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.user_portrial_lay, "method 'onClick'");
    portraitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_location_lay, "method 'onClick'");
    locationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tips_lay, "method 'onClick'");
    tipsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_lay, "method 'onClick'");
    weightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_lay, "method 'onClick'");
    heightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_head_lay, "method 'onClick'");
    playerHeadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  /**
   * Can run only once: the activity reference is read and cleared first, so a repeated call finds
   * null and throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the activity's fields drops its hold on the views of a layout that is going away.
    activity.toolbarTitle = null;
    activity.toolbar = null;
    activity.userIcon = null;
    activity.userNick = null;
    activity.userLlSex = null;
    activity.userSex = null;
    activity.userTips = null;
    activity.userName = null;
    activity.userLlBirth = null;
    activity.userBirth = null;
    activity.userHeight = null;
    activity.userWeight = null;
    activity.userPosition = null;
    activity.userLocation = null;
    activity.saveBtn = null;
    activity.positionLay = null;
    activity.weightLine = null;
    activity.mUserJerseynum = null;
    activity.mJerseynumLay = null;
    activity.mProgressBar = null;
    activity.mPlayerPosition = null;
    activity.mPlayInfoLay = null;
    activity.mIdentifyLayout = null;
    activity.mPlayerInfoIconView = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    sexLayout.setOnClickListener(null);
    sexLayout = null;
    birthLayout.setOnClickListener(null);
    birthLayout = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    positionLayout.setOnClickListener(null);
    positionLayout = null;
    jerseyNumLayout.setOnClickListener(null);
    jerseyNumLayout = null;
    portraitLayout.setOnClickListener(null);
    portraitLayout = null;
    locationLayout.setOnClickListener(null);
    locationLayout = null;
    tipsLayout.setOnClickListener(null);
    tipsLayout = null;
    weightLayout.setOnClickListener(null);
    weightLayout = null;
    heightLayout.setOnClickListener(null);
    heightLayout = null;
    playerHeadLayout.setOnClickListener(null);
    playerHeadLayout = null;
  }
}
