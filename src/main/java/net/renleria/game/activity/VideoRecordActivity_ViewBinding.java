/*
 * Connects a video-recording screen's layout to its activity by copying each required view into a
 * field of the activity and sending the clicks of sixteen of those views to the activity's single
 * onViewClicked handler. The constructor finds every view by resource id under one root and casts
 * it to the field's declared type. For the clickable views, it also keeps the raw view in a
 * private field of this object, which exists only so the listener can be detached later. unbind
 * reverses the work exactly once: it nulls the activity's view fields, removes the listeners and
 * drops its own references, so the binding must be created after the layout is inflated and
 * cleared at most once.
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

import net.renleria.R;
import net.renleria.view.BatteryView;

/**
 * Implements the library's Unbinder contract, so the owner holds this instance after binding and
 * calls unbind when the views must be let go, for example when the activity is being destroyed.
 */
public class VideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as its only marker of whether
   * clearing has already happened.
   */
  private VideoRecordActivity target;

  /**
   * This field and the other fifteen private View fields below are written once in the constructor
   * and read only in unbind, where each listener is removed.
   */
  private View contentView;

  private View moreView;

  private View dataView;

  private View bottomItemDeleteView;

  private View highTipView;

  private View highView;

  private View addScanView;

  private View addPasserView;

  private View addPlayerRemarkView;

  private View keepPlayingView;

  private View playerRemarkEditView;

  private View editFinishView;

  private View startRecordView;

  private View backView;

  private View stopView;

  private View scoreboardView;

  /**
   * Binds against the whole window, so setContentView must already have run on the activity;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // The decor view is the root of the window's hierarchy, so any id in the inflated layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding the uncast view of each clickable element, so the same
    // object can be cast into the activity field and also stored for unbinding.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type; the quoted field description only shapes that error message.
    target.mPreView = Utils.findRequiredViewAsType(source, R.id.mPreView, "field 'mPreView'", PreviewView.class);
    target.lpRecordTvNetwork = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_network, "field 'lpRecordTvNetwork'", TextView.class);
    target.lpRecordTvTime = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_time, "field 'lpRecordTvTime'", TextView.class);
    target.lpRecordTvRecordTimeText = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_recordTimeText, "field 'lpRecordTvRecordTimeText'", TextView.class);
    target.lpRecordTvRecordTime = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_recordTime, "field 'lpRecordTvRecordTime'", TextView.class);
    target.lpRecordTvBattery = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_battery, "field 'lpRecordTvBattery'", TextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    // Clickable views are looked up in two steps (find, then castView) instead of one, because the
    // listener and the unbind bookkeeping need the view itself, whatever its declared type.
    view = Utils.findRequiredView(source, R.id.lp_record_tv_startRecord, "field 'lpRecordTvStartRecord' and method 'onViewClicked'");
    target.lpRecordTvStartRecord = Utils.castView(view, R.id.lp_record_tv_startRecord, "field 'lpRecordTvStartRecord'", TextView.class);
    startRecordView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; because all sixteen listeners call the
        // same method, onViewClicked must work out from this view which element fired.
        target.onViewClicked(p0);
      }
    });
    target.lpRecordLlPrepare = Utils.findRequiredViewAsType(source, R.id.lp_record_ll_prepare, "field 'lpRecordLlPrepare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lp_record_iv_back, "field 'lpRecordIvBack' and method 'onViewClicked'");
    target.lpRecordIvBack = Utils.castView(view, R.id.lp_record_iv_back, "field 'lpRecordIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RelativeLayout is a clickable container, so taps on its area that no clickable child
    // consumes also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.lp_record_rel_content, "field 'lpRecordRelContent' and method 'onViewClicked'");
    target.lpRecordRelContent = Utils.castView(view, R.id.lp_record_rel_content, "field 'lpRecordRelContent'", RelativeLayout.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_iv_stop, "field 'lpRecordIvStop' and method 'onViewClicked'");
    target.lpRecordIvStop = Utils.castView(view, R.id.lp_record_iv_stop, "field 'lpRecordIvStop'", ImageView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_ll_scoreboard, "field 'lpRecordLlScoreboard' and method 'onViewClicked'");
    target.lpRecordLlScoreboard = Utils.castView(view, R.id.lp_record_ll_scoreboard, "field 'lpRecordLlScoreboard'", LinearLayout.class);
    scoreboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_iv_more, "field 'lpRecordIvMore' and method 'onViewClicked'");
    target.lpRecordIvMore = Utils.castView(view, R.id.lp_record_iv_more, "field 'lpRecordIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_iv_data, "field 'lpRecordIvData' and method 'onViewClicked'");
    target.lpRecordIvData = Utils.castView(view, R.id.lp_record_iv_data, "field 'lpRecordIvData'", ImageView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display content, such as this list, get no listener and no private field;
    // unbind only nulls them on the activity.
    target.mPlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayersRecyclerView, "field 'mPlayersRecyclerView'", RecyclerView.class);
    target.lpRecordLlBottomItem = Utils.findRequiredViewAsType(source, R.id.lp_record_ll_bottomItem, "field 'lpRecordLlBottomItem'", LinearLayout.class);
    target.lpRecordTvBottomItemName = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_bottomItem_name, "field 'lpRecordTvBottomItemName'", TextView.class);
    target.lpRecordTvBottomItemContent = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_bottomItem_content, "field 'lpRecordTvBottomItemContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lp_record_rel_bottomItem_delete, "field 'lpRecordRelBottomItemDelete' and method 'onViewClicked'");
    target.lpRecordRelBottomItemDelete = Utils.castView(view, R.id.lp_record_rel_bottomItem_delete, "field 'lpRecordRelBottomItemDelete'", RelativeLayout.class);
    bottomItemDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mActionsRecyclerView, "field 'mActionsRecyclerView'", RecyclerView.class);
    // Fields are matched to ids only through these calls, so renaming a layout id, such as this
    // one under the action prefix, means editing the lookup here as well.
    target.lpRecordRelHigh = Utils.findRequiredViewAsType(source, R.id.lp_record_action_rel_high, "field 'lpRecordRelHigh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lp_record_action_iv_high_tip, "field 'lpRecordIvHighTip' and method 'onViewClicked'");
    target.lpRecordIvHighTip = Utils.castView(view, R.id.lp_record_action_iv_high_tip, "field 'lpRecordIvHighTip'", ImageView.class);
    highTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_action_iv_high, "field 'lpRecordIvHigh' and method 'onViewClicked'");
    target.lpRecordIvHigh = Utils.castView(view, R.id.lp_record_action_iv_high, "field 'lpRecordIvHigh'", ImageView.class);
    highView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lpRecordRelCenterPlayer = Utils.findRequiredViewAsType(source, R.id.lp_record_rel_center_player, "field 'lpRecordRelCenterPlayer'", RelativeLayout.class);
    // Bound as a plain View with no cast, so the layout may declare any view class for this id.
    target.lpRecordCenterDivider = Utils.findRequiredView(source, R.id.lp_record_center_divider, "field 'lpRecordCenterDivider'");
    target.lpRecordTvCenterPlayerName = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_center_playerName, "field 'lpRecordTvCenterPlayerName'", TextView.class);
    target.lpRecordTvCenterPlayerRemark = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_center_playerRemark, "field 'lpRecordTvCenterPlayerRemark'", TextView.class);
    // Container looked up as a RelativeLayout; changing its tag in the layout to another class
    // makes this lookup throw at bind time.
    target.layoutRelPlayerEnter = Utils.findRequiredViewAsType(source, R.id.layout_rel_player_enter, "field 'layoutRelPlayerEnter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lp_record_tv_addScan, "field 'lpRecordTvAddScan' and method 'onViewClicked'");
    target.lpRecordTvAddScan = Utils.castView(view, R.id.lp_record_tv_addScan, "field 'lpRecordTvAddScan'", TextView.class);
    addScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_tv_addPasser, "field 'lpRecordTvAddPasser' and method 'onViewClicked'");
    target.lpRecordTvAddPasser = Utils.castView(view, R.id.lp_record_tv_addPasser, "field 'lpRecordTvAddPasser'", TextView.class);
    addPasserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_tv_addPlayerRemark, "field 'lpRecordTvAddPlayerRemark' and method 'onViewClicked'");
    target.lpRecordTvAddPlayerRemark = Utils.castView(view, R.id.lp_record_tv_addPlayerRemark, "field 'lpRecordTvAddPlayerRemark'", TextView.class);
    addPlayerRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_record_iv_keepPlaying, "field 'lpRecordIvKeepPlaying' and method 'onViewClicked'");
    target.lpRecordIvKeepPlaying = Utils.castView(view, R.id.lp_record_iv_keepPlaying, "field 'lpRecordIvKeepPlaying'", ImageView.class);
    keepPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate player lists are bound here; each must exist in the layout even if it starts
    // out hidden, because the lookup is required.
    target.mEnterPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEnterPlayerRecyclerView, "field 'mEnterPlayerRecyclerView'", RecyclerView.class);
    target.mUnSignPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnSignPlayerRecyclerView, "field 'mUnSignPlayerRecyclerView'", RecyclerView.class);
    target.lpRecordTvUnSignTitle = Utils.findRequiredViewAsType(source, R.id.lp_record_tv_unSignTitle, "field 'lpRecordTvUnSignTitle'", TextView.class);
    // Another clickable container: a tap on this panel's background goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_rel_player_remark_edit, "field 'layoutRelPlayerRemarkEdit' and method 'onViewClicked'");
    target.layoutRelPlayerRemarkEdit = Utils.castView(view, R.id.layout_rel_player_remark_edit, "field 'layoutRelPlayerRemarkEdit'", RelativeLayout.class);
    playerRemarkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit-finish control also uses the shared handler, so onViewClicked has to tell it apart
    // from the panel above.
    view = Utils.findRequiredView(source, R.id.lp_remark_tv_editFinish, "field 'lpRemarkTvEditFinish' and method 'onViewClicked'");
    target.lpRemarkTvEditFinish = Utils.castView(view, R.id.lp_remark_tv_editFinish, "field 'lpRemarkTvEditFinish'", TextView.class);
    editFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup up to this point throws, the constructor stops partway: the earlier fields are
    // already set on the activity and their listeners are already attached.
    target.mPlayerRemarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayerRemarkRecyclerView, "field 'mPlayerRemarkRecyclerView'", RecyclerView.class);
    target.lpRemarkRelRemarkTitle = Utils.findRequiredViewAsType(source, R.id.lp_remark_rel_remark_title, "field 'lpRemarkRelRemarkTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A second call throws instead of failing with a NullPointerException further down, because
    // the first call already nulled target and every stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected here.
    this.target = null;

    // Every view field the constructor set on the activity is nulled. After this, activity code
    // that reads these fields gets null instead of a view that is no longer in use.
    target.mPreView = null;
    target.lpRecordTvNetwork = null;
    target.lpRecordTvTime = null;
    target.lpRecordTvRecordTimeText = null;
    target.lpRecordTvRecordTime = null;
    target.lpRecordTvBattery = null;
    target.mBatteryView = null;
    target.lpRecordTvStartRecord = null;
    target.lpRecordLlPrepare = null;
    target.lpRecordIvBack = null;
    target.lpRecordRelContent = null;
    target.lpRecordIvStop = null;
    target.lpRecordLlScoreboard = null;
    target.lpRecordIvMore = null;
    target.lpRecordIvData = null;
    target.mPlayersRecyclerView = null;
    target.lpRecordLlBottomItem = null;
    target.lpRecordTvBottomItemName = null;
    target.lpRecordTvBottomItemContent = null;
    target.lpRecordRelBottomItemDelete = null;
    target.mActionsRecyclerView = null;
    target.lpRecordRelHigh = null;
    target.lpRecordIvHighTip = null;
    target.lpRecordIvHigh = null;
    target.lpRecordRelCenterPlayer = null;
    target.lpRecordCenterDivider = null;
    target.lpRecordTvCenterPlayerName = null;
    target.lpRecordTvCenterPlayerRemark = null;
    target.layoutRelPlayerEnter = null;
    target.lpRecordTvAddScan = null;
    target.lpRecordTvAddPasser = null;
    target.lpRecordTvAddPlayerRemark = null;
    target.lpRecordIvKeepPlaying = null;
    target.mEnterPlayerRecyclerView = null;
    target.mUnSignPlayerRecyclerView = null;
    target.lpRecordTvUnSignTitle = null;
    target.layoutRelPlayerRemarkEdit = null;
    target.lpRemarkTvEditFinish = null;
    target.mPlayerRemarkRecyclerView = null;
    target.lpRemarkRelRemarkTitle = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference;
    // each removal comes before the field is nulled, because the stored view is needed to reach
    // the listener.
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    scoreboardView.setOnClickListener(null);
    scoreboardView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    bottomItemDeleteView.setOnClickListener(null);
    bottomItemDeleteView = null;
    highTipView.setOnClickListener(null);
    highTipView = null;
    highView.setOnClickListener(null);
    highView = null;
    addScanView.setOnClickListener(null);
    addScanView = null;
    addPasserView.setOnClickListener(null);
    addPasserView = null;
    addPlayerRemarkView.setOnClickListener(null);
    addPlayerRemarkView = null;
    keepPlayingView.setOnClickListener(null);
    keepPlayingView = null;
    playerRemarkEditView.setOnClickListener(null);
    playerRemarkEditView = null;
    editFinishView.setOnClickListener(null);
    // After the last pair, this object holds no views and no activity; it can only be discarded,
    // since nothing can bind it again.
    editFinishView = null;
  }
}
