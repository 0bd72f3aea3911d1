/*
 * Connects a TeamTrainView's widgets to a root view through ButterKnife helpers. The constructor
 * looks up each required view by id and stores it in the target's fields. It sends taps on every
 * clickable view to target.choiceView, and text changes in the two team boxes to onEditTeamA and
 * onEditTeamB. Views that carry a listener are also saved on this object, because unbind later
 * uses those references to detach the listeners. unbind may run only once: it first nulls the
 * target's fields, then removes each listener and drops the saved references.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.R;

public class TeamTrainView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null here as a sign that it has
   * already run.
   */
  public TeamTrainView target;

  /**
   * Kept only so unbind can remove the click listener; the target also holds this widget in its
   * own typed field, mAddPlayer.
   */
  public View addPlayerView;

  public View editTeamAView;

  /**
   * Holds the exact watcher instance given to addTextChangedListener, because
   * removeTextChangedListener needs that same object to detach it.
   */
  public TextWatcher editTeamAWatcher;

  public View editTeamBView;

  public TextWatcher editTeamBWatcher;

  public View btnAView;

  public View btnBView;

  public View finishView;

  /**
   * The back and start_live views have no field on the target, so these saved references are
   * unbind's only way to reach their listeners.
   */
  public View backView;

  public View startLiveView;

  @UiThread
  public TeamTrainView_ViewBinding(TeamTrainView target) {
    // Uses the target itself as the root view, so every id bound below must be inside the target's
    // own subtree, or the required-view lookup throws.
    this(target, target);
  }

  @UiThread
  public TeamTrainView_ViewBinding(final TeamTrainView target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; the quoted description is used only in the exception thrown
    // when the view is missing or has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view that carries both a field and a listener is first fetched untyped, so the same
    // reference can be cast into the target field and also saved for unbind.
    view = Utils.findRequiredView(source, net.renleria.R.id.add_player, "field 'mAddPlayer' and method 'choiceView'");
    target.mAddPlayer = Utils.castView(view, net.renleria.R.id.add_player, "field 'mAddPlayer'", ImageView.class);
    addPlayerView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls choiceView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    view = Utils.findRequiredView(source, net.renleria.R.id.edit_team_train_a, "field 'mEditTeamA', method 'choiceView', and method 'onEditTeamA'");
    target.mEditTeamA = Utils.castView(view, net.renleria.R.id.edit_team_train_a, "field 'mEditTeamA'", EditText.class);
    editTeamAView = view;
    // This edit box gets both a click listener and a text watcher, so choiceView must also handle
    // this id, not only the buttons' ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    // Only afterTextChanged forwards anything; the other two callbacks are left empty. castParam
    // passes the Editable on as a CharSequence, so onEditTeamA receives the whole current text
    // after every change.
    editTeamAWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditTeamA(Utils.castParam(editable, "afterTextChanged", 0, "onEditTeamA", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editTeamAWatcher);
    view = Utils.findRequiredView(source, net.renleria.R.id.edit_team_train_b, "field 'mEditTeamB', method 'choiceView', and method 'onEditTeamB'");
    target.mEditTeamB = Utils.castView(view, net.renleria.R.id.edit_team_train_b, "field 'mEditTeamB'", EditText.class);
    editTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    editTeamBWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditTeamB(Utils.castParam(editable, "afterTextChanged", 0, "onEditTeamB", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editTeamBWatcher);
    // The recycler has no listener, so it is stored only on the target and not saved here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, net.renleria.R.id.team_train_player_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, net.renleria.R.id.btn_team_train_choice_a, "field 'mBtnA' and method 'choiceView'");
    target.mBtnA = Utils.castView(view, net.renleria.R.id.btn_team_train_choice_a, "field 'mBtnA'", Button.class);
    btnAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    view = Utils.findRequiredView(source, net.renleria.R.id.btn_team_train_choice_b, "field 'mBtnB' and method 'choiceView'");
    target.mBtnB = Utils.castView(view, net.renleria.R.id.btn_team_train_choice_b, "field 'mBtnB'", Button.class);
    btnBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    view = Utils.findRequiredView(source, net.renleria.R.id.btn_team_train_finish, "field 'mFinishChoice' and method 'choiceView'");
    target.mFinishChoice = Utils.castView(view, net.renleria.R.id.btn_team_train_finish, "field 'mFinishChoice'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    // The empty hint and the bottom layout, like the recycler, only need their field assigned.
    target.mEmptyView = Utils.findRequiredViewAsType(source, net.renleria.R.id.team_train_no_player_hint, "field 'mEmptyView'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, net.renleria.R.id.team_train_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The back view is bound only for its click, with no target field.
    view = Utils.findRequiredView(source, net.renleria.R.id.back, "method 'choiceView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
    view = Utils.findRequiredView(source, net.renleria.R.id.start_live, "method 'choiceView'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamTrainView target = this.target;
    // A second unbind call throws rather than doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout, so the views can be
    // collected even if the target lives on.
    target.mTitle = null;
    target.mAddPlayer = null;
    target.mEditTeamA = null;
    target.mEditTeamB = null;
    target.mRecyclerView = null;
    target.mBtnA = null;
    target.mBtnB = null;
    target.mFinishChoice = null;
    target.mEmptyView = null;
    target.mBottomLayout = null;

    // Each listener is cleared before its saved reference is nulled, because clearing needs that
    // reference.
    addPlayerView.setOnClickListener(null);
    addPlayerView = null;
    editTeamAView.setOnClickListener(null);
    ((TextView) editTeamAView).removeTextChangedListener(editTeamAWatcher);
    // The watcher is removed on the line above before it is dropped; nulling it first would pass
    // null to removeTextChangedListener and leave the original watcher attached.
    editTeamAWatcher = null;
    editTeamAView = null;
    editTeamBView.setOnClickListener(null);
    ((TextView) editTeamBView).removeTextChangedListener(editTeamBWatcher);
    editTeamBWatcher = null;
    editTeamBView = null;
    btnAView.setOnClickListener(null);
    btnAView = null;
    btnBView.setOnClickListener(null);
    btnBView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
