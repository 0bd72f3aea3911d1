/*
 * Butter Knife binding for LocalPlaybackActivity. The constructor looks up every required view by
 * id under a root view, casts it, and stores it in the activity's fields. For each clickable view
 * it keeps its own reference and attaches a debouncing listener that forwards the click to the
 * activity's single onClick. unbind reverses this: it nulls the activity's fields and detaches the
 * listeners through the kept references. It may run only once for a binding; a second call throws.
 */
package net.renleria.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStdLocalPlayback;

import net.renleria.R;

public class LocalPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the "already cleared" marker for any later unbind call.
   */
  private LocalPlaybackActivity target;

  /**
   * This field and the 17 below keep each clickable view apart from the activity's fields, so
   * unbind can still remove the listeners after those fields are nulled.
   */
  private View viewIvBack;

  private View viewIvData;

  private View viewIvPlayer;

  private View viewRelRecord;

  private View viewIvDelete;

  private View viewLlActionHigh;

  private View viewLlActionJ;

  private View viewRootLlPlayer;

  private View viewIvPlayerClose;

  private View viewIvRecordListClose;

  private View viewRootLlPlayerEnterRemark;

  private View viewTvEnterPlayer;

  private View viewTvRemarkPlayer;

  private View viewLlAddPlayer;

  private View viewTvFinish;

  private View viewRootLlPlayerUnSign;

  private View viewTvSearchPlayer;

  private View viewTvConfirm;

  @UiThread
  public LocalPlaybackActivity_ViewBinding(LocalPlaybackActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalPlaybackActivity_ViewBinding(final LocalPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted description names the field in that message.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", JzvdStdLocalPlayback.class);
    target.mRootRelAction = Utils.findRequiredViewAsType(source, R.id.mRootRelAction, "field 'mRootRelAction'", RelativeLayout.class);
    // For clickable views, the lookup and the cast are split so the raw View can be kept in
    // viewIvBack; the description names both the field and the onClick method for error messages.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks from any such listener until its re-enable,
    // posted to the main thread, has run. All 18 listeners call the same target.onClick, so that
    // method must tell clicks apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvData, "field 'mIvData' and method 'onClick'");
    target.mIvData = Utils.castView(view, R.id.mIvData, "field 'mIvData'", ImageView.class);
    viewIvData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvPlayer, "field 'mIvPlayer' and method 'onClick'");
    target.mIvPlayer = Utils.castView(view, R.id.mIvPlayer, "field 'mIvPlayer'", ImageView.class);
    viewIvPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelRecord, "field 'mRelRecord' and method 'onClick'");
    target.mRelRecord = Utils.castView(view, R.id.mRelRecord, "field 'mRelRecord'", RelativeLayout.class);
    viewRelRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only with findRequiredViewAsType get no listener and have no kept field, so
    // unbind only nulls them on the activity.
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.mTvRecordTime, "field 'mTvRecordTime'", TextView.class);
    target.mTvRecordPlayerName = Utils.findRequiredViewAsType(source, R.id.mTvRecordPlayerName, "field 'mTvRecordPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvDelete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecordActionName = Utils.findRequiredViewAsType(source, R.id.mTvRecordActionName, "field 'mTvRecordActionName'", TextView.class);
    target.mLlActions = Utils.findRequiredViewAsType(source, R.id.mLlActions, "field 'mLlActions'", LinearLayout.class);
    // Both action rows go through the same onClick as every other clickable view.
    view = Utils.findRequiredView(source, R.id.mLlActionHigh, "field 'mLlActionHigh' and method 'onClick'");
    target.mLlActionHigh = Utils.castView(view, R.id.mLlActionHigh, "field 'mLlActionHigh'", LinearLayout.class);
    viewLlActionHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlActionJ, "field 'mLlActionJ' and method 'onClick'");
    target.mLlActionJ = Utils.castView(view, R.id.mLlActionJ, "field 'mLlActionJ'", LinearLayout.class);
    viewLlActionJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RecyclerViews are only located and assigned here; this binding gives them no adapter or
    // layout manager.
    target.mActionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mActionsRecyclerView, "field 'mActionsRecyclerView'", RecyclerView.class);
    // The player panel's root layout is itself clickable, so taps on its bare area reach onClick
    // separately from its child views.
    view = Utils.findRequiredView(source, R.id.mRootLlPlayer, "field 'mRootLlPlayer' and method 'onClick'");
    target.mRootLlPlayer = Utils.castView(view, R.id.mRootLlPlayer, "field 'mRootLlPlayer'", LinearLayout.class);
    viewRootLlPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPlayerActionName = Utils.findRequiredViewAsType(source, R.id.mTvPlayerActionName, "field 'mTvPlayerActionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvPlayerClose, "field 'mIvPlayerClose' and method 'onClick'");
    target.mIvPlayerClose = Utils.castView(view, R.id.mIvPlayerClose, "field 'mIvPlayerClose'", ImageView.class);
    viewIvPlayerClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayersRecyclerView, "field 'mPlayersRecyclerView'", RecyclerView.class);
    // The record-list container gets no listener; only its close button, bound next, is clickable.
    target.mRootLlRecordList = Utils.findRequiredViewAsType(source, R.id.mRootLlRecordList, "field 'mRootLlRecordList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvRecordListClose, "field 'mIvRecordListClose' and method 'onClick'");
    target.mIvRecordListClose = Utils.castView(view, R.id.mIvRecordListClose, "field 'mIvRecordListClose'", ImageView.class);
    viewIvRecordListClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecordListRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecordListRecyclerView, "field 'mRecordListRecyclerView'", RecyclerView.class);
    // The enter/remark root layout is clickable in the same way as the player root above.
    view = Utils.findRequiredView(source, R.id.mRootLlPlayerEnterRemark, "field 'mRootLlPlayerEnterRemark' and method 'onClick'");
    target.mRootLlPlayerEnterRemark = Utils.castView(view, R.id.mRootLlPlayerEnterRemark, "field 'mRootLlPlayerEnterRemark'", LinearLayout.class);
    viewRootLlPlayerEnterRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEnterPlayer, "field 'mTvEnterPlayer' and method 'onClick'");
    target.mTvEnterPlayer = Utils.castView(view, R.id.mTvEnterPlayer, "field 'mTvEnterPlayer'", TextView.class);
    viewTvEnterPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRemarkPlayer, "field 'mTvRemarkPlayer' and method 'onClick'");
    target.mTvRemarkPlayer = Utils.castView(view, R.id.mTvRemarkPlayer, "field 'mTvRemarkPlayer'", TextView.class);
    viewTvRemarkPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-player row is a LinearLayout, so the click target is the whole row rather than one
    // child.
    view = Utils.findRequiredView(source, R.id.mLlAddPlayer, "field 'mLlAddPlayer' and method 'onClick'");
    target.mLlAddPlayer = Utils.castView(view, R.id.mLlAddPlayer, "field 'mLlAddPlayer'", LinearLayout.class);
    viewLlAddPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFinish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, R.id.mTvFinish, "field 'mTvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks; the activity reaches them only through its fields.
    target.mLlEnterPlayerTip = Utils.findRequiredViewAsType(source, R.id.mLlEnterPlayerTip, "field 'mLlEnterPlayerTip'", LinearLayout.class);
    target.mTvRemarkPlayerTip = Utils.findRequiredViewAsType(source, R.id.mTvRemarkPlayerTip, "field 'mTvRemarkPlayerTip'", TextView.class);
    target.mEnterPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEnterPlayerRecyclerView, "field 'mEnterPlayerRecyclerView'", RecyclerView.class);
    target.mPlayerRemarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayerRemarkRecyclerView, "field 'mPlayerRemarkRecyclerView'", RecyclerView.class);
    // The unsigned-player root layout is also clickable.
    view = Utils.findRequiredView(source, R.id.mRootLlPlayerUnSign, "field 'mRootLlPlayerUnSign' and method 'onClick'");
    target.mRootLlPlayerUnSign = Utils.castView(view, R.id.mRootLlPlayerUnSign, "field 'mRootLlPlayerUnSign'", LinearLayout.class);
    viewRootLlPlayerUnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSearchPlayer, "field 'mTvSearchPlayer' and method 'onClick'");
    target.mTvSearchPlayer = Utils.castView(view, R.id.mTvSearchPlayer, "field 'mTvSearchPlayer'", TextView.class);
    viewTvSearchPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; any missing id in the sequence above throws before this line is reached, leaving
    // the activity partly bound.
    target.mUnSignPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnSignPlayerRecyclerView, "field 'mUnSignPlayerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared at once while the activity's fields are still
    // nulled through the local.
    LocalPlaybackActivity target = this.target;
    // A second unbind on the same binding ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before any other work, so an exception later in this method still
    // leaves the binding counted as unbound.
    this.target = null;

    // All 34 bound fields on the activity are nulled, so the activity must not use any of them
    // after unbind.
    target.mPlayer = null;
    target.mRootRelAction = null;
    target.mIvBack = null;
    target.mIvData = null;
    target.mIvPlayer = null;
    target.mRelRecord = null;
    target.mTvRecordTime = null;
    target.mTvRecordPlayerName = null;
    target.mIvDelete = null;
    target.mTvRecordActionName = null;
    target.mLlActions = null;
    target.mLlActionHigh = null;
    target.mLlActionJ = null;
    target.mActionsRecyclerView = null;
    target.mRootLlPlayer = null;
    target.mTvPlayerActionName = null;
    target.mIvPlayerClose = null;
    target.mPlayersRecyclerView = null;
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

    // Each kept view has its listener removed before its reference is dropped, so a late click
    // cannot call onClick on an unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvData.setOnClickListener(null);
    viewIvData = null;
    viewIvPlayer.setOnClickListener(null);
    viewIvPlayer = null;
    viewRelRecord.setOnClickListener(null);
    viewRelRecord = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewLlActionHigh.setOnClickListener(null);
    viewLlActionHigh = null;
    viewLlActionJ.setOnClickListener(null);
    viewLlActionJ = null;
    viewRootLlPlayer.setOnClickListener(null);
    viewRootLlPlayer = null;
    viewIvPlayerClose.setOnClickListener(null);
    viewIvPlayerClose = null;
    viewIvRecordListClose.setOnClickListener(null);
    viewIvRecordListClose = null;
    viewRootLlPlayerEnterRemark.setOnClickListener(null);
    viewRootLlPlayerEnterRemark = null;
    viewTvEnterPlayer.setOnClickListener(null);
    viewTvEnterPlayer = null;
    viewTvRemarkPlayer.setOnClickListener(null);
    viewTvRemarkPlayer = null;
    viewLlAddPlayer.setOnClickListener(null);
    viewLlAddPlayer = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewRootLlPlayerUnSign.setOnClickListener(null);
    viewRootLlPlayerUnSign = null;
    viewTvSearchPlayer.setOnClickListener(null);
    viewTvSearchPlayer = null;
    // The last of the 18 kept views; any new clickable binding needs both a field above and a
    // matching pair of lines here.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
