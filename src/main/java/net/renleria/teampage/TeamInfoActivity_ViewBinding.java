/*
 * Binds the team-info screen's views into the activity's fields by resource id and routes user
 * input back to the activity. Four views send clicks to target.onClick: the save button and the
 * logo, intro and location rows. The team-name field forwards each text change to
 * onTeamNameTextChanged. The binder keeps its own references to those five views and to the
 * watcher, so that unbind can detach what the constructor attached and then null every bound field
 * on the activity.
 */
package net.renleria.teampage;

import android.text.Editable;
import android.text.TextWatcher;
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

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that bindings were already cleared.
   */
  public TeamInfoActivity target;

  /**
   * Held apart from the activity fields so unbind can still remove listeners after it has nulled
   * those fields.
   */
  public View saveBtnView;

  public View teamLogoView;

  public View teamNameValueView;

  /**
   * Kept so removeTextChangedListener receives the same instance that was added; a new watcher
   * would not match and would leave the old one attached.
   */
  public TextWatcher teamNameWatcher;

  public View teamIntroView;

  public View teamLocationView;

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view has another type;
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // Lookup and cast are split here because the same view also gets a click listener below.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps. All four clickable views share
    // target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txTeamLogo = Utils.findRequiredViewAsType(source, R.id.tx_team_logo, "field 'txTeamLogo'", TextView.class);
    target.txTeamLogoValue = Utils.findRequiredViewAsType(source, R.id.tx_team_logo_value, "field 'txTeamLogoValue'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_logo, "field 'llTeamLogo' and method 'onClick'");
    target.llTeamLogo = Utils.castView(view, R.id.ll_team_logo, "field 'llTeamLogo'", LinearLayout.class);
    teamLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_name, "field 'txTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_team_name_value, "field 'txTeamNameValue' and method 'onTeamNameTextChanged'");
    target.txTeamNameValue = Utils.castView(view, R.id.tx_team_name_value, "field 'txTeamNameValue'", EditText.class);
    teamNameValueView = view;
    // Only onTextChanged forwards, and it passes the whole current text, not just the changed
    // range. For example, typing "A" after "Te" passes "TeA". The watcher is attached right after
    // it is built.
    teamNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTeamNameTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(teamNameWatcher);
    target.llTeamName = Utils.findRequiredViewAsType(source, R.id.ll_team_name, "field 'llTeamName'", LinearLayout.class);
    target.txTeamIntro = Utils.findRequiredViewAsType(source, R.id.tx_team_intro, "field 'txTeamIntro'", TextView.class);
    target.txTeamIntroValue = Utils.findRequiredViewAsType(source, R.id.tx_team_intro_value, "field 'txTeamIntroValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_intro, "field 'llTeamIntro' and method 'onClick'");
    target.llTeamIntro = Utils.castView(view, R.id.ll_team_intro, "field 'llTeamIntro'", LinearLayout.class);
    teamIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txTeamLocation = Utils.findRequiredViewAsType(source, R.id.tx_team_location, "field 'txTeamLocation'", TextView.class);
    target.txTeamLocationValue = Utils.findRequiredViewAsType(source, R.id.tx_team_location_value, "field 'txTeamLocationValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_location, "field 'llTeamLocation' and method 'onClick'");
    target.llTeamLocation = Utils.castView(view, R.id.ll_team_location, "field 'llTeamLocation'", LinearLayout.class);
    teamLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above catches any repeat call.
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.txTeamLogo = null;
    target.txTeamLogoValue = null;
    target.llTeamLogo = null;
    target.txTeamName = null;
    target.txTeamNameValue = null;
    target.llTeamName = null;
    target.txTeamIntro = null;
    target.txTeamIntroValue = null;
    target.llTeamIntro = null;
    target.txTeamLocation = null;
    target.txTeamLocationValue = null;
    target.llTeamLocation = null;

    // Listeners are removed from the views as well as the fields nulled, so these views stop
    // calling back into the unbound activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    teamLogoView.setOnClickListener(null);
    teamLogoView = null;
    ((TextView) teamNameValueView).removeTextChangedListener(teamNameWatcher);
    // The watcher is removed from the view before either reference is dropped, because the removal
    // needs both.
    teamNameWatcher = null;
    teamNameValueView = null;
    teamIntroView.setOnClickListener(null);
    teamIntroView = null;
    teamLocationView.setOnClickListener(null);
    teamLocationView = null;
  }
}
