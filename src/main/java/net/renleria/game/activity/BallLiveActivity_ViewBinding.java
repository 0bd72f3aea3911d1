/*
 * Binds the views of BallLiveActivity's layout into that activity's fields and routes their clicks
 * to its single onClick method, using ButterKnife's Unbinder pattern. The constructor looks up
 * each view by resource id under a source view, casts it to the field's declared type and assigns
 * it to the activity. For each clickable view it also keeps the view in a private field of this
 * binding and attaches a DebouncingOnClickListener that forwards the tapped view to
 * target.onClick. unbind undoes this work: it clears the activity's view fields, detaches every
 * listener and drops the kept references, and it can succeed only once per binding.
 */
package net.renleria.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import net.renleria.R;
import net.renleria.view.BatteryView;
import net.renleria.view.WALanguageTextView;

/**
 * Holds the link between one activity instance and its inflated views. The binding stays usable
 * from the constructor until unbind. Each private View field mirrors one clickable activity field
 * so that unbind can remove that view's listener even after the activity field has been set to
 * null.
 */
public class BallLiveActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null state is how a second unbind call is detected, and it also
   * stops this binding from keeping the activity reachable afterwards.
   */
  private BallLiveActivity target;

  /**
   * This field and the View fields below it are set only for views that get a click listener in
   * the constructor. Non-clickable views have no matching field here because they carry nothing
   * that needs to be detached. A new clickable view needs a field here, an assignment in the
   * constructor and a detach line in unbind.
   */
  private View prepareBackView;

  private View startRecordView;

  private View startLiveView;

  private View backView;

  private View dataView;

  private View playerView;

  private View moreView;

  private View recordView;

  private View deleteView;

  private View actionHighView;

  private View actionJView;

  private View rootPlayerView;

  private View playerCloseView;

  private View rootChooseActionView;

  private View chooseActionCloseView;

  private View chooseActionHighView;

  private View chooseActionJView;

  private View recordListCloseView;

  private View rootPlayerEnterRemarkView;

  private View enterPlayerView;

  private View remarkPlayerView;

  private View addPlayerView;

  private View finishView;

  private View rootPlayerUnSignView;

  private View searchPlayerView;

  private View confirmView;

  /**
   * Convenience entry point for binding an activity's own content. It must be called after the
   * activity's layout has been set, or the required lookups will not find their ids.
   */
  @UiThread
  public BallLiveActivity_ViewBinding(BallLiveActivity target) {
    // The window's decor view is the root of everything the activity shows, so every id in its
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups and listener wiring in one pass, on the UI thread. Every lookup is
   * "required": ButterKnife throws IllegalStateException, naming the field from the description
   * string, when an id is missing from the source tree. A view of the wrong class fails in the
   * same way during the cast. Any one of those failures stops the constructor partway, leaving
   * earlier fields assigned and later ones still null.
   */
  @UiThread
  public BallLiveActivity_ViewBinding(final BallLiveActivity target, View source) {
    // The target is stored before any lookup so that unbind later has the activity whose fields it
    // must clear.
    this.target = target;

    // One local variable is reused for every clickable view. Each block reassigns it, then copies
    // it into that view's own private field before the next block overwrites it.
    View view;
    // findRequiredViewAsType performs the lookup and the cast in one call, so it is used for views
    // that only need a field and no listener.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.mIvWaterMark, "field 'mIvWaterMark'", ImageView.class);
    target.mPreView = Utils.findRequiredViewAsType(source, R.id.mPreView, "field 'mPreView'", PreviewView.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.mTvNetwork, "field 'mTvNetwork'", TextView.class);
    target.mTvSystemTime = Utils.findRequiredViewAsType(source, R.id.mTvSystemTime, "field 'mTvSystemTime'", TextView.class);
    target.mTvLiveTimeText = Utils.findRequiredViewAsType(source, R.id.mTvLiveTimeText, "field 'mTvLiveTimeText'", TextView.class);
    target.mTvLiveTime = Utils.findRequiredViewAsType(source, R.id.mTvLiveTime, "field 'mTvLiveTime'", TextView.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.mTvBattery, "field 'mTvBattery'", TextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.mRootRelPrepare = Utils.findRequiredViewAsType(source, R.id.mRootRelPrepare, "field 'mRootRelPrepare'", RelativeLayout.class);
    // Clickable views go through two steps instead of one. First the untyped view is fetched, so
    // the same View object can be both cast for the activity field and kept for listener removal.
    // The description string names the onClick method so that an error message points to the click
    // binding as well.
    view = Utils.findRequiredView(source, R.id.mIvPrepareBack, "field 'mIvPrepareBack' and method 'onClick'");
    target.mIvPrepareBack = Utils.castView(view, R.id.mIvPrepareBack, "field 'mIvPrepareBack'", ImageView.class);
    prepareBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a control such as back
    // does not reach onClick twice. Every listener in this constructor forwards the raw view, so
    // onClick must tell callers apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two prepare-tip layouts and the prepare root container are only displayed or hidden by
    // the activity, so they get a field and no click handler.
    target.mLlPrepareLocalRecordTip = Utils.findRequiredViewAsType(source, R.id.mLlPrepareLocalRecordTip, "field 'mLlPrepareLocalRecordTip'", LinearLayout.class);
    target.mLlPrepareLiveTip = Utils.findRequiredViewAsType(source, R.id.mLlPrepareLiveTip, "field 'mLlPrepareLiveTip'", LinearLayout.class);
    // mTvStartRecord and mTvStartLive use WALanguageTextView rather than TextView. The cast class
    // must match what the layout declares, or castView throws.
    view = Utils.findRequiredView(source, R.id.mTvStartRecord, "field 'mTvStartRecord' and method 'onClick'");
    target.mTvStartRecord = Utils.castView(view, R.id.mTvStartRecord, "field 'mTvStartRecord'", WALanguageTextView.class);
    startRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvStartLive, "field 'mTvStartLive' and method 'onClick'");
    target.mTvStartLive = Utils.castView(view, R.id.mTvStartLive, "field 'mTvStartLive'", WALanguageTextView.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views in the in-match action area begin here: the match name, the action root container and
    // the menu row, interleaved with their clickable icons.
    target.mTvBallGameMatchName = Utils.findRequiredViewAsType(source, R.id.mTvBallGameMatchName, "field 'mTvBallGameMatchName'", TextView.class);
    target.mRootRelAction = Utils.findRequiredViewAsType(source, R.id.mRootRelAction, "field 'mRootRelAction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.mLlMenu, "field 'mLlMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvData, "field 'mIvData' and method 'onClick'");
    target.mIvData = Utils.castView(view, R.id.mIvData, "field 'mIvData'", ImageView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvPlayer, "field 'mIvPlayer' and method 'onClick'");
    target.mIvPlayer = Utils.castView(view, R.id.mIvPlayer, "field 'mIvPlayer'", ImageView.class);
    playerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record area's container itself receives clicks. A tap on the container reaches onClick
    // with mRelRecord as the view, while a tap on the delete icon inside it arrives as mIvDelete.
    view = Utils.findRequiredView(source, R.id.mRelRecord, "field 'mRelRecord' and method 'onClick'");
    target.mRelRecord = Utils.castView(view, R.id.mRelRecord, "field 'mRelRecord'", RelativeLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.mTvRecordTime, "field 'mTvRecordTime'", TextView.class);
    // mDivider is declared as a plain View, so findRequiredView alone is enough and no cast is
    // needed.
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    target.mTvRecordPlayerName = Utils.findRequiredViewAsType(source, R.id.mTvRecordPlayerName, "field 'mTvRecordPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvDelete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecordActionName = Utils.findRequiredViewAsType(source, R.id.mTvRecordActionName, "field 'mTvRecordActionName'", TextView.class);
    target.mLlActions = Utils.findRequiredViewAsType(source, R.id.mLlActions, "field 'mLlActions'", LinearLayout.class);
    // High and J action buttons are bound here for the action bar. Their counterparts in the
    // choose-action panel further below are separate views with separate fields, so onClick sees
    // different ids for each.
    view = Utils.findRequiredView(source, R.id.mLlActionHigh, "field 'mLlActionHigh' and method 'onClick'");
    target.mLlActionHigh = Utils.castView(view, R.id.mLlActionHigh, "field 'mLlActionHigh'", LinearLayout.class);
    actionHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlActionJ, "field 'mLlActionJ' and method 'onClick'");
    target.mLlActionJ = Utils.castView(view, R.id.mLlActionJ, "field 'mLlActionJ'", LinearLayout.class);
    actionJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This file binds several RecyclerViews: actions, players for the action view, players,
    // choose-action, record list, enter-player, player remark and unsigned players. Only the views
    // are bound here; adapters and layout managers must be attached by the activity after this
    // constructor returns.
    target.mActionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mActionsRecyclerView, "field 'mActionsRecyclerView'", RecyclerView.class);
    target.mPlayersRecyclerViewActionView = Utils.findRequiredViewAsType(source, R.id.mPlayersRecyclerViewActionView, "field 'mPlayersRecyclerViewActionView'", RecyclerView.class);
    // The root layouts of the player, choose-action, enter-remark and unsign panels are clickable.
    // Taps on blank panel areas therefore reach onClick with the root's id, separately from taps
    // on the child controls inside those panels.
    view = Utils.findRequiredView(source, R.id.mRootLlPlayer, "field 'mRootLlPlayer' and method 'onClick'");
    target.mRootLlPlayer = Utils.castView(view, R.id.mRootLlPlayer, "field 'mRootLlPlayer'", LinearLayout.class);
    rootPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPlayerActionName = Utils.findRequiredViewAsType(source, R.id.mTvPlayerActionName, "field 'mTvPlayerActionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvPlayerClose, "field 'mIvPlayerClose' and method 'onClick'");
    target.mIvPlayerClose = Utils.castView(view, R.id.mIvPlayerClose, "field 'mIvPlayerClose'", ImageView.class);
    playerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayersRecyclerView, "field 'mPlayersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mRootLlChooseAction, "field 'mRootLlChooseAction' and method 'onClick'");
    target.mRootLlChooseAction = Utils.castView(view, R.id.mRootLlChooseAction, "field 'mRootLlChooseAction'", LinearLayout.class);
    rootChooseActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChooseActionPlayerName = Utils.findRequiredViewAsType(source, R.id.mTvChooseActionPlayerName, "field 'mTvChooseActionPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvChooseActionClose, "field 'mIvChooseActionClose' and method 'onClick'");
    target.mIvChooseActionClose = Utils.castView(view, R.id.mIvChooseActionClose, "field 'mIvChooseActionClose'", ImageView.class);
    chooseActionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChooseActionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mChooseActionRecyclerView, "field 'mChooseActionRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLlChooseActionHigh, "field 'mLlChooseActionHigh' and method 'onClick'");
    target.mLlChooseActionHigh = Utils.castView(view, R.id.mLlChooseActionHigh, "field 'mLlChooseActionHigh'", LinearLayout.class);
    chooseActionHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlChooseActionJ, "field 'mLlChooseActionJ' and method 'onClick'");
    target.mLlChooseActionJ = Utils.castView(view, R.id.mLlChooseActionJ, "field 'mLlChooseActionJ'", LinearLayout.class);
    chooseActionJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRootLlRecordList gets no listener, unlike the other panel roots, so taps on its empty area
    // do not reach onClick. Only its close icon is wired.
    target.mRootLlRecordList = Utils.findRequiredViewAsType(source, R.id.mRootLlRecordList, "field 'mRootLlRecordList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvRecordListClose, "field 'mIvRecordListClose' and method 'onClick'");
    target.mIvRecordListClose = Utils.castView(view, R.id.mIvRecordListClose, "field 'mIvRecordListClose'", ImageView.class);
    recordListCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecordListRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecordListRecyclerView, "field 'mRecordListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mRootLlPlayerEnterRemark, "field 'mRootLlPlayerEnterRemark' and method 'onClick'");
    target.mRootLlPlayerEnterRemark = Utils.castView(view, R.id.mRootLlPlayerEnterRemark, "field 'mRootLlPlayerEnterRemark'", LinearLayout.class);
    rootPlayerEnterRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enter, remark, add-player and finish controls below belong to the enter/remark panel
    // whose root was bound just above.
    view = Utils.findRequiredView(source, R.id.mTvEnterPlayer, "field 'mTvEnterPlayer' and method 'onClick'");
    target.mTvEnterPlayer = Utils.castView(view, R.id.mTvEnterPlayer, "field 'mTvEnterPlayer'", TextView.class);
    enterPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRemarkPlayer, "field 'mTvRemarkPlayer' and method 'onClick'");
    target.mTvRemarkPlayer = Utils.castView(view, R.id.mTvRemarkPlayer, "field 'mTvRemarkPlayer'", TextView.class);
    remarkPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlAddPlayer, "field 'mLlAddPlayer' and method 'onClick'");
    target.mLlAddPlayer = Utils.castView(view, R.id.mLlAddPlayer, "field 'mLlAddPlayer'", LinearLayout.class);
    addPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFinish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, R.id.mTvFinish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These tip views and recycler views in the enter/remark panel are display-only and need no
    // listener.
    target.mLlEnterPlayerTip = Utils.findRequiredViewAsType(source, R.id.mLlEnterPlayerTip, "field 'mLlEnterPlayerTip'", LinearLayout.class);
    target.mTvRemarkPlayerTip = Utils.findRequiredViewAsType(source, R.id.mTvRemarkPlayerTip, "field 'mTvRemarkPlayerTip'", TextView.class);
    target.mEnterPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEnterPlayerRecyclerView, "field 'mEnterPlayerRecyclerView'", RecyclerView.class);
    target.mPlayerRemarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayerRemarkRecyclerView, "field 'mPlayerRemarkRecyclerView'", RecyclerView.class);
    // The unsign panel's root, search control and confirm control are the last clickable views to
    // be bound.
    view = Utils.findRequiredView(source, R.id.mRootLlPlayerUnSign, "field 'mRootLlPlayerUnSign' and method 'onClick'");
    target.mRootLlPlayerUnSign = Utils.castView(view, R.id.mRootLlPlayerUnSign, "field 'mRootLlPlayerUnSign'", LinearLayout.class);
    rootPlayerUnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSearchPlayer, "field 'mTvSearchPlayer' and method 'onClick'");
    target.mTvSearchPlayer = Utils.castView(view, R.id.mTvSearchPlayer, "field 'mTvSearchPlayer'", TextView.class);
    searchPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final lookup. Reaching this line means every required id was present and every cast
    // succeeded.
    target.mUnSignPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnSignPlayerRecyclerView, "field 'mUnSignPlayerRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears every reference this binding created. It should run when the activity's views are going
   * away, for example in onDestroy. CallSuper requires any override to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    BallLiveActivity target = this.target;
    // A second call finds target already null and throws here, before touching any view
    // references, because those were cleared on the first call. Calling unbind before the
    // constructor has completed is not supported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first and the cleanup works from the local copy. If any later line throws,
    // a retry still fails fast at the check above instead of running a half-finished cleanup
    // again.
    this.target = null;

    // Each view field that the constructor assigned is set back to null, so the activity no longer
    // holds views after unbinding. Any activity code that reads these fields after unbind gets
    // null.
    target.mTXCloudVideoView = null;
    target.mIvWaterMark = null;
    target.mPreView = null;
    target.mTvNetwork = null;
    target.mTvSystemTime = null;
    target.mTvLiveTimeText = null;
    target.mTvLiveTime = null;
    target.mTvBattery = null;
    target.mBatteryView = null;
    target.mRootRelPrepare = null;
    target.mIvPrepareBack = null;
    target.mLlPrepareLocalRecordTip = null;
    target.mLlPrepareLiveTip = null;
    target.mTvStartRecord = null;
    target.mTvStartLive = null;
    target.mTvBallGameMatchName = null;
    target.mRootRelAction = null;
    target.mIvBack = null;
    target.mLlMenu = null;
    target.mIvData = null;
    target.mIvPlayer = null;
    target.mIvMore = null;
    target.mRelRecord = null;
    target.mTvRecordTime = null;
    target.mDivider = null;
    target.mTvRecordPlayerName = null;
    target.mIvDelete = null;
    target.mTvRecordActionName = null;
    target.mLlActions = null;
    target.mLlActionHigh = null;
    target.mLlActionJ = null;
    target.mActionsRecyclerView = null;
    target.mPlayersRecyclerViewActionView = null;
    target.mRootLlPlayer = null;
    target.mTvPlayerActionName = null;
    target.mIvPlayerClose = null;
    target.mPlayersRecyclerView = null;
    target.mRootLlChooseAction = null;
    target.mTvChooseActionPlayerName = null;
    target.mIvChooseActionClose = null;
    target.mChooseActionRecyclerView = null;
    target.mLlChooseActionHigh = null;
    target.mLlChooseActionJ = null;
    target.mRootLlRecordList = null;
    target.mIvRecordListClose = null;
    target.mRecordListRecyclerView = null;
    target.mRootLlPlayerEnterRemark = null;
    target.mTvEnterPlayer = null;
    target.mTvRemarkPlayer = null;
    target.mLlAddPlayer = null;
    target.mTvFinish = null;
    target.mLlEnterPlayerTip = null;
    target.mTvRemarkPlayerTip = null;
    target.mEnterPlayerRecyclerView = null;
    target.mPlayerRemarkRecyclerView = null;
    target.mRootLlPlayerUnSign = null;
    target.mTvSearchPlayer = null;
    target.mTvConfirm = null;
    target.mUnSignPlayerRecyclerView = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null by this point. Without this step each view would still hold a listener that captures
    // the activity through the constructor's final target parameter.
    prepareBackView.setOnClickListener(null);
    prepareBackView = null;
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    playerView.setOnClickListener(null);
    playerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    actionHighView.setOnClickListener(null);
    actionHighView = null;
    actionJView.setOnClickListener(null);
    actionJView = null;
    rootPlayerView.setOnClickListener(null);
    rootPlayerView = null;
    playerCloseView.setOnClickListener(null);
    playerCloseView = null;
    rootChooseActionView.setOnClickListener(null);
    rootChooseActionView = null;
    chooseActionCloseView.setOnClickListener(null);
    chooseActionCloseView = null;
    chooseActionHighView.setOnClickListener(null);
    chooseActionHighView = null;
    chooseActionJView.setOnClickListener(null);
    chooseActionJView = null;
    recordListCloseView.setOnClickListener(null);
    recordListCloseView = null;
    rootPlayerEnterRemarkView.setOnClickListener(null);
    rootPlayerEnterRemarkView = null;
    enterPlayerView.setOnClickListener(null);
    enterPlayerView = null;
    remarkPlayerView.setOnClickListener(null);
    remarkPlayerView = null;
    addPlayerView.setOnClickListener(null);
    addPlayerView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    rootPlayerUnSignView.setOnClickListener(null);
    rootPlayerUnSignView = null;
    searchPlayerView.setOnClickListener(null);
    searchPlayerView = null;
    confirmView.setOnClickListener(null);
    // After this line the binding holds no references, and it cannot be bound again. A fresh
    // binding needs a new instance.
    confirmView = null;
  }
}
