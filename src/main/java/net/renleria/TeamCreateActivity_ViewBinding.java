/*
 * Puts the views of a team-creation screen into TeamCreateActivity's fields through ButterKnife's
 * lookup helpers. Clicks on the location row, the create button and the logo row all go to the
 * activity's one onViewClick method. The constructor must run after the layout is set, because
 * each lookup requires its view to exist. unbind undoes this once: it clears the activity's fields
 * and detaches the three listeners.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.view.CircleImageView;

public class TeamCreateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, so a second unbind call is
   * caught and rejected.
   */
  public TeamCreateActivity activity;

  /**
   * This field and the next two keep the three clickable rows as plain Views, so unbind can remove
   * their listeners.
   */
  public View teamLocationView;

  public View createButtonView;

  public View teamLogoView;

  @UiThread
  public TeamCreateActivity_ViewBinding(TeamCreateActivity activity) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamCreateActivity_ViewBinding(final TeamCreateActivity activity, View source) {
    this.activity = activity;

    activity.teamLocationValue = Utils.findRequiredViewAsType(source, R.id.team_location_value, "field 'teamLocationValue'", TextView.class);
    View view;
    // Looked up once as a plain View so the same object can be cast into the field and also get a
    // listener. If the id is missing, the error message uses this description.
    view = Utils.findRequiredView(source, R.id.ll_team_location, "field 'llTeamLocation' and method 'onViewClick'");
    activity.llTeamLocation = Utils.castView(view, R.id.ll_team_location, "field 'llTeamLocation'", LinearLayout.class);
    teamLocationView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap cannot call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_button, "field 'mCreateButton' and method 'onViewClick'");
    activity.mCreateButton = Utils.castView(view, R.id.create_button, "field 'mCreateButton'", Button.class);
    createButtonView = view;
    // Same handler as the location row. The clicked view passed in is the only thing here that
    // tells the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
    activity.mUserIdentifyLayout = Utils.findRequiredView(source, R.id.user_auth_identify_layout, "field 'mUserIdentifyLayout'");
    view = Utils.findRequiredView(source, R.id.ll_team_logo, "field 'mLlTeamLogo' and method 'onViewClick'");
    activity.mLlTeamLogo = Utils.castView(view, R.id.ll_team_logo, "field 'mLlTeamLogo'", LinearLayout.class);
    teamLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    activity.mIvTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo_value, "field 'mIvTeamLogo'", CircleImageView.class);
    activity.mEtTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_name_value, "field 'mEtTeamName'", EditText.class);
    activity.mEtContacts = Utils.findRequiredViewAsType(source, R.id.league_contacts_edittext, "field 'mEtContacts'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCreateActivity activity = this.activity;
    // Copying the field to a local and then nulling it makes a repeated unbind fail fast instead
    // of clearing everything twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.teamLocationValue = null;
    activity.llTeamLocation = null;
    activity.mCreateButton = null;
    activity.mToolbarTitle = null;
    activity.mToolbar = null;
    activity.mToolbarLine = null;
    activity.mUserIdentifyLayout = null;
    activity.mLlTeamLogo = null;
    activity.mIvTeamLogo = null;
    activity.mEtTeamName = null;
    activity.mEtContacts = null;

    // The anonymous listeners capture the activity, so removing them drops the rows' last hold on
    // it.
    teamLocationView.setOnClickListener(null);
    teamLocationView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
    teamLogoView.setOnClickListener(null);
    teamLogoView = null;
  }
}
