/*
 * Connects a HighLiveActivity to the views of its layout, implementing ButterKnife's Unbinder
 * contract. The constructor looks up every view by its resource id and stores it in a field of the
 * activity. Views that react to taps also get a debouncing click listener, and each listener
 * forwards the tap to the activity's single onViewClicked(View) handler. Those tappable views are
 * also kept in fields of this object so that unbind() can later detach their listeners.
 * Construction has to happen once the layout is inflated, and unbind() may run only once per
 * binding.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

import net.renleria.R;
import net.renleria.view.BatteryView;
import net.renleria.view.CircleImageView;
import net.renleria.view.StatusBarView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance serves one activity: everything it binds lives in the view tree given to the
 * constructor, and after unbind() the instance cannot be used again.
 */
public class HighLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value means the bindings
   * are already gone, and unbind() checks exactly that.
   */
  public HighLiveActivity target;

  /**
   * This field and the other View fields below it hold only the views that received a click
   * listener. unbind() reads them to call setOnClickListener(null), so each one must be assigned
   * in the constructor before unbind() can succeed.
   */
  public View relBackView;

  public View relFeedbackView;

  public View llLiveView;

  public View llRecordsView;

  public View tvCancelOrBackView;

  public View tvAddTypeWxView;

  public View tvAddTypeQrCodeView;

  public View tvAddTypeManualView;

  public View tvAddTypeMyselfView;

  public View ivPlayerHeadView;

  public View tvAddView;

  public View ivAdBannerCloseView;

  /**
   * Despite the short name, this holds the landscape back button (landscape_fetch_iv_back), not
   * the portrait fetch_iv_back image, which gets no listener.
   */
  public View ivBackView;

  public View tvReadyView;

  /**
   * Holds the landscape close button (landscape_fetch_iv_close), which is the only close control
   * bound here with a listener.
   */
  public View ivCloseView;

  public View ivMoreView;

  public View ivRankView;

  public View ivAddView;

  public View llQuickMarkView;

  public View tvRevokeView;

  public View relUnknownView;

  public View ivDeleteScreenshotView;

  /**
   * Binds against the window's decor view, so the activity must already have inflated its layout.
   * If it has not, the required lookups below fail and construction throws.
   */
  @UiThread
  public HighLiveActivity_ViewBinding(HighLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in layout order, and the first missing id or wrong type stops construction
   * with an exception; activity fields assigned before that point stay set. The target parameter
   * is final because every anonymous click listener below captures it.
   */
  @UiThread
  public HighLiveActivity_ViewBinding(final HighLiveActivity target, View source) {
    this.target = target;

    // A reusable temporary for tappable views. Each one is fetched as a plain View so the same
    // reference can be cast into the activity field, saved in this object's field, and given a
    // listener.
    View view;
    // findRequiredViewAsType both looks up the id and casts the result. The quoted text names the
    // field and is used only to build the error message when the view is missing or has the wrong
    // type.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.fetchIvBg = Utils.findRequiredViewAsType(source, R.id.fetch_iv_bg, "field 'fetchIvBg'", ImageView.class);
    target.fetchLlPortrait = Utils.findRequiredViewAsType(source, R.id.fetch_ll_portrait, "field 'fetchLlPortrait'", LinearLayout.class);
    target.fetchRelLandscape = Utils.findRequiredViewAsType(source, R.id.fetch_rel_landscape, "field 'fetchRelLandscape'", RelativeLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.mStatusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.fetchIvBack = Utils.findRequiredViewAsType(source, R.id.fetch_iv_back, "field 'fetchIvBack'", ImageView.class);
    // The description names both the field and the onViewClicked method, so an error message tells
    // you that the id is needed for the tap handler as well as for the field.
    view = Utils.findRequiredView(source, R.id.fetch_rel_back, "field 'fetchRelBack' and method 'onViewClicked'");
    target.fetchRelBack = Utils.castView(view, R.id.fetch_rel_back, "field 'fetchRelBack'", RelativeLayout.class);
    // Kept here, and not read back from the activity, because unbind() nulls the activity field
    // before it removes the listeners.
    relBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier tap
    // handled through such a listener is still pending, so a quick double tap reaches the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the tapped view. The
        // activity therefore has to tell the sources apart itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetch_rel_feedback, "field 'fetchRelFeedback' and method 'onViewClicked'");
    target.fetchRelFeedback = Utils.castView(view, R.id.fetch_rel_feedback, "field 'fetchRelFeedback'", RelativeLayout.class);
    relFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fetchTvLive = Utils.findRequiredViewAsType(source, R.id.fetch_tv_live, "field 'fetchTvLive'", TextView.class);
    // Bound without a type cast, so any kind of view with this id is accepted, and the field is
    // only written to, never tapped.
    target.fetchLineLive = Utils.findRequiredView(source, R.id.fetch_line_live, "field 'fetchLineLive'");
    view = Utils.findRequiredView(source, R.id.fetch_ll_live, "field 'fetchLlLive' and method 'onViewClicked'");
    target.fetchLlLive = Utils.castView(view, R.id.fetch_ll_live, "field 'fetchLlLive'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fetchTvRecords = Utils.findRequiredViewAsType(source, R.id.fetch_tv_records, "field 'fetchTvRecords'", TextView.class);
    // Like the live underline, this records underline is taken as an untyped View.
    target.fetchLineRecords = Utils.findRequiredView(source, R.id.fetch_line_records, "field 'fetchLineRecords'");
    view = Utils.findRequiredView(source, R.id.fetch_ll_records, "field 'fetchLlRecords' and method 'onViewClicked'");
    target.fetchLlRecords = Utils.castView(view, R.id.fetch_ll_records, "field 'fetchLlRecords'", LinearLayout.class);
    llRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fetchRelToolbar = Utils.findRequiredViewAsType(source, R.id.fetch_rel_toolbar, "field 'fetchRelToolbar'", RelativeLayout.class);
    // Only the list widget is bound here; its adapter and layout manager are not set up in this
    // class.
    target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.liveRecyclerView, "field 'liveRecyclerView'", RecyclerView.class);
    target.fetchRelLeftPage = Utils.findRequiredViewAsType(source, R.id.fetch_rel_leftPage, "field 'fetchRelLeftPage'", RelativeLayout.class);
    target.fetchLlRightPage = Utils.findRequiredViewAsType(source, R.id.fetch_ll_rightPage, "field 'fetchLlRightPage'", LinearLayout.class);
    target.fetchLlIndicator = Utils.findRequiredViewAsType(source, R.id.fetch_ll_indicator, "field 'fetchLlIndicator'", LinearLayout.class);
    // The first tappable control of the add-player flow. Each add-type option after it is
    // registered the same way and sends its tap to the same handler.
    view = Utils.findRequiredView(source, R.id.fetch_tv_cancelOrBack, "field 'fetchTvCancelOrBack' and method 'onViewClicked'");
    target.fetchTvCancelOrBack = Utils.castView(view, R.id.fetch_tv_cancelOrBack, "field 'fetchTvCancelOrBack'", TextView.class);
    tvCancelOrBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four add-type options (wx, qrCode, manual, myself) all share onViewClicked, so adding
    // another option means adding a matching branch on its id in the activity.
    view = Utils.findRequiredView(source, R.id.fetch_tv_addType_wx, "field 'fetchTvAddTypeWx' and method 'onViewClicked'");
    target.fetchTvAddTypeWx = Utils.castView(view, R.id.fetch_tv_addType_wx, "field 'fetchTvAddTypeWx'", TextView.class);
    tvAddTypeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetch_tv_addType_qrCode, "field 'fetchTvAddTypeQrCode' and method 'onViewClicked'");
    target.fetchTvAddTypeQrCode = Utils.castView(view, R.id.fetch_tv_addType_qrCode, "field 'fetchTvAddTypeQrCode'", TextView.class);
    tvAddTypeQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetch_tv_addType_manual, "field 'fetchTvAddTypeManual' and method 'onViewClicked'");
    target.fetchTvAddTypeManual = Utils.castView(view, R.id.fetch_tv_addType_manual, "field 'fetchTvAddTypeManual'", TextView.class);
    tvAddTypeManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetch_tv_addType_myself, "field 'fetchTvAddTypeMyself' and method 'onViewClicked'");
    target.fetchTvAddTypeMyself = Utils.castView(view, R.id.fetch_tv_addType_myself, "field 'fetchTvAddTypeMyself'", TextView.class);
    tvAddTypeMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to LinearLayout whatever its id suggests, so the layout element with this id must be a
    // LinearLayout or a subclass of it, or the cast fails.
    target.fetchRelAddType = Utils.findRequiredViewAsType(source, R.id.fetch_rel_addType, "field 'fetchRelAddType'", LinearLayout.class);
    target.fetchIvQrCode = Utils.findRequiredViewAsType(source, R.id.fetch_iv_qrCode, "field 'fetchIvQrCode'", ImageView.class);
    target.fetchRelQrAdd = Utils.findRequiredViewAsType(source, R.id.fetch_rel_qr_add, "field 'fetchRelQrAdd'", LinearLayout.class);
    target.fetchLlManualAdd = Utils.findRequiredViewAsType(source, R.id.fetch_ll_manual_add, "field 'fetchLlManualAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fetch_iv_playerHead, "field 'fetchIvPlayerHead' and method 'onViewClicked'");
    // The player head view is cast to the app's CircleImageView and is also tappable, so it is
    // bound through the two-step find-then-cast path.
    target.fetchIvPlayerHead = Utils.castView(view, R.id.fetch_iv_playerHead, "field 'fetchIvPlayerHead'", CircleImageView.class);
    ivPlayerHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name input is bound as a plain EditText with no listener; its text has to be read by the
    // activity when it handles the add tap.
    target.fetchEtPlayerName = Utils.findRequiredViewAsType(source, R.id.fetch_et_playerName, "field 'fetchEtPlayerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fetch_tv_add, "field 'fetchTvAdd' and method 'onViewClicked'");
    target.fetchTvAdd = Utils.castView(view, R.id.fetch_tv_add, "field 'fetchTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fetchRelAddPage = Utils.findRequiredViewAsType(source, R.id.fetch_rel_addPage, "field 'fetchRelAddPage'", RelativeLayout.class);
    // The refresh container and its list are bound as separate fields; any refresh listener is
    // attached elsewhere.
    target.recordsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recordsSwipeRefreshLayout, "field 'recordsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordsRecyclerView, "field 'recordsRecyclerView'", RecyclerView.class);
    target.fetchAdBannerConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fetch_adBannerConstraintLayout, "field 'fetchAdBannerConstraintLayout'", ConstraintLayout.class);
    // The banner widget comes from the Banner library; only the close icon next to it gets a tap
    // listener here.
    target.fetchAdBanner = Utils.findRequiredViewAsType(source, R.id.fetch_adBanner, "field 'fetchAdBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.fetch_adBannerIvClose, "field 'fetchAdBannerIvClose' and method 'onViewClicked'");
    target.fetchAdBannerIvClose = Utils.castView(view, R.id.fetch_adBannerIvClose, "field 'fetchAdBannerIvClose'", ImageView.class);
    ivAdBannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Landscape-mode views start here. They are looked up in the same source tree as the portrait
    // views, so both sets must exist in the one layout at once.
    target.landscapeFetchRelPrepare = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_rel_prepare, "field 'landscapeFetchRelPrepare'", RelativeLayout.class);
    target.landscapeFetchIvWaterMark = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_iv_waterMark, "field 'landscapeFetchIvWaterMark'", ImageView.class);
    target.landscapeFetchRelCount = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_rel_count, "field 'landscapeFetchRelCount'", RelativeLayout.class);
    // Its saved reference goes into ivBackView, the field that unbind() later clears for this
    // button.
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_back, "field 'landscapeFetchIvBack' and method 'onViewClicked'");
    target.landscapeFetchIvBack = Utils.castView(view, R.id.landscape_fetch_iv_back, "field 'landscapeFetchIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_fetch_tv_ready, "field 'landscapeFetchTvReady' and method 'onViewClicked'");
    target.landscapeFetchTvReady = Utils.castView(view, R.id.landscape_fetch_tv_ready, "field 'landscapeFetchTvReady'", TextView.class);
    tvReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The countdown and tip texts are display-only and need no listener.
    target.landscapeFetchTvCount = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_count, "field 'landscapeFetchTvCount'", TextView.class);
    target.landscapeFetchTvTopTip = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_topTip, "field 'landscapeFetchTvTopTip'", TextView.class);
    target.landscapeFetchTvBottomTip = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_bottomTip, "field 'landscapeFetchTvBottomTip'", TextView.class);
    target.landscapeFetchRelLiving = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_rel_living, "field 'landscapeFetchRelLiving'", RelativeLayout.class);
    // Close, more, rank and add below are all landscape toolbar icons that share the common
    // onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_close, "field 'landscapeFetchIvClose' and method 'onViewClicked'");
    target.landscapeFetchIvClose = Utils.castView(view, R.id.landscape_fetch_iv_close, "field 'landscapeFetchIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_more, "field 'landscapeFetchIvMore' and method 'onViewClicked'");
    target.landscapeFetchIvMore = Utils.castView(view, R.id.landscape_fetch_iv_more, "field 'landscapeFetchIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_rank, "field 'landscapeFetchIvRank' and method 'onViewClicked'");
    target.landscapeFetchIvRank = Utils.castView(view, R.id.landscape_fetch_iv_rank, "field 'landscapeFetchIvRank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_add, "field 'landscapeFetchIvAdd' and method 'onViewClicked'");
    target.landscapeFetchIvAdd = Utils.castView(view, R.id.landscape_fetch_iv_add, "field 'landscapeFetchIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This quick-mark container is a LinearLayout, so a tap anywhere inside it that its children
    // do not consume reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.landscape_fetch_ll_quickMark, "field 'landscapeFetchLlQuickMark' and method 'onViewClicked'");
    target.landscapeFetchLlQuickMark = Utils.castView(view, R.id.landscape_fetch_ll_quickMark, "field 'landscapeFetchLlQuickMark'", LinearLayout.class);
    llQuickMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The player list in landscape mode is bound without a listener; row taps, if any, come from
    // its adapter.
    target.landscapeFetchPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_playerRecyclerView, "field 'landscapeFetchPlayerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.landscape_fetch_tv_revoke, "field 'landscapeFetchTvRevoke' and method 'onViewClicked'");
    target.landscapeFetchTvRevoke = Utils.castView(view, R.id.landscape_fetch_tv_revoke, "field 'landscapeFetchTvRevoke'", TextView.class);
    tvRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another RelativeLayout container that takes taps as a whole, in the same way as the
    // quick-mark row.
    view = Utils.findRequiredView(source, R.id.landscape_fetch_rel_unknown, "field 'landscapeFetchRelUnknown' and method 'onViewClicked'");
    target.landscapeFetchRelUnknown = Utils.castView(view, R.id.landscape_fetch_rel_unknown, "field 'landscapeFetchRelUnknown'", RelativeLayout.class);
    relUnknownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeFetchRelScreenshot = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_rel_screenshot, "field 'landscapeFetchRelScreenshot'", RelativeLayout.class);
    target.landscapeFetchIvScreenshot = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_iv_screenshot, "field 'landscapeFetchIvScreenshot'", ImageView.class);
    // The delete icon is the only tappable part of the screenshot group; the screenshot container
    // and image above it are display-only.
    view = Utils.findRequiredView(source, R.id.landscape_fetch_iv_deleteScreenshot, "field 'landscapeFetchIvDeleteScreenshot' and method 'onViewClicked'");
    target.landscapeFetchIvDeleteScreenshot = Utils.castView(view, R.id.landscape_fetch_iv_deleteScreenshot, "field 'landscapeFetchIvDeleteScreenshot'", ImageView.class);
    ivDeleteScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeFetchLlGif = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_ll_gif, "field 'landscapeFetchLlGif'", LinearLayout.class);
    // GifImageView comes from the android-gif-drawable library; the id must refer to that widget
    // type, or the cast fails.
    target.landscapeFetchGifImageView = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_gifImageView, "field 'landscapeFetchGifImageView'", GifImageView.class);
    target.landscapeFetchTvUploadSpeed = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_uploadSpeed, "field 'landscapeFetchTvUploadSpeed'", TextView.class);
    target.landscapeFetchTvTimeText = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_timeText, "field 'landscapeFetchTvTimeText'", TextView.class);
    target.landscapeFetchTvTime = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_time, "field 'landscapeFetchTvTime'", TextView.class);
    target.landscapeFetchTvBattery = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_battery, "field 'landscapeFetchTvBattery'", TextView.class);
    // The app's BatteryView sits next to the battery text view; both are bound only as fields.
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.landscapeFetchLlMarkInfo = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_ll_markInfo, "field 'landscapeFetchLlMarkInfo'", LinearLayout.class);
    target.landscapeFetchIvMarkPlayerLogo = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_iv_markPlayerLogo, "field 'landscapeFetchIvMarkPlayerLogo'", CircleImageView.class);
    target.landscapeFetchTvMarkPlayerName = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_markPlayerName, "field 'landscapeFetchTvMarkPlayerName'", TextView.class);
    // This is the last lookup. Only after it succeeds is the binding fully built, and only then
    // can unbind() run without meeting a null listener field.
    target.landscapeFetchTvMarkPlayerCount = Utils.findRequiredViewAsType(source, R.id.landscape_fetch_tv_markPlayerCount, "field 'landscapeFetchTvMarkPlayerCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is cleared, so the rest of the method can still
    // reach the activity after this object has forgotten it.
    HighLiveActivity target = this.target;
    // Guards against a second unbind(): after the first call target is null, so the repeat call
    // throws and does not dereference nulls further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry hits the guard above
    // instead of running half the cleanup again.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds views from the
    // old hierarchy. Any activity code that runs afterwards and touches these fields will see
    // null.
    target.mTXCloudVideoView = null;
    target.fetchIvBg = null;
    target.fetchLlPortrait = null;
    target.fetchRelLandscape = null;
    target.mStatusBarView = null;
    target.fetchIvBack = null;
    target.fetchRelBack = null;
    target.fetchRelFeedback = null;
    target.fetchTvLive = null;
    target.fetchLineLive = null;
    target.fetchLlLive = null;
    target.fetchTvRecords = null;
    target.fetchLineRecords = null;
    target.fetchLlRecords = null;
    target.fetchRelToolbar = null;
    target.liveRecyclerView = null;
    target.fetchRelLeftPage = null;
    target.fetchLlRightPage = null;
    target.fetchLlIndicator = null;
    target.fetchTvCancelOrBack = null;
    target.fetchTvAddTypeWx = null;
    target.fetchTvAddTypeQrCode = null;
    target.fetchTvAddTypeManual = null;
    target.fetchTvAddTypeMyself = null;
    target.fetchRelAddType = null;
    target.fetchIvQrCode = null;
    target.fetchRelQrAdd = null;
    target.fetchLlManualAdd = null;
    target.fetchIvPlayerHead = null;
    target.fetchEtPlayerName = null;
    target.fetchTvAdd = null;
    target.fetchRelAddPage = null;
    target.recordsSwipeRefreshLayout = null;
    target.recordsRecyclerView = null;
    target.fetchAdBannerConstraintLayout = null;
    target.fetchAdBanner = null;
    target.fetchAdBannerIvClose = null;
    target.landscapeFetchRelPrepare = null;
    target.landscapeFetchIvWaterMark = null;
    target.landscapeFetchRelCount = null;
    target.landscapeFetchIvBack = null;
    target.landscapeFetchTvReady = null;
    target.landscapeFetchTvCount = null;
    target.landscapeFetchTvTopTip = null;
    target.landscapeFetchTvBottomTip = null;
    target.landscapeFetchRelLiving = null;
    target.landscapeFetchIvClose = null;
    target.landscapeFetchIvMore = null;
    target.landscapeFetchIvRank = null;
    target.landscapeFetchIvAdd = null;
    target.landscapeFetchLlQuickMark = null;
    target.landscapeFetchPlayerRecyclerView = null;
    target.landscapeFetchTvRevoke = null;
    target.landscapeFetchRelUnknown = null;
    target.landscapeFetchRelScreenshot = null;
    target.landscapeFetchIvScreenshot = null;
    target.landscapeFetchIvDeleteScreenshot = null;
    target.landscapeFetchLlGif = null;
    target.landscapeFetchGifImageView = null;
    target.landscapeFetchTvUploadSpeed = null;
    target.landscapeFetchTvTimeText = null;
    target.landscapeFetchTvTime = null;
    target.landscapeFetchTvBattery = null;
    target.mBatteryView = null;
    target.landscapeFetchLlMarkInfo = null;
    target.landscapeFetchIvMarkPlayerLogo = null;
    target.landscapeFetchTvMarkPlayerName = null;
    target.landscapeFetchTvMarkPlayerCount = null;

    // Each anonymous listener captures the activity, so removing it from its view ends that view's
    // reference to the activity. Each saved field is then nulled as well.
    relBackView.setOnClickListener(null);
    relBackView = null;
    relFeedbackView.setOnClickListener(null);
    relFeedbackView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llRecordsView.setOnClickListener(null);
    llRecordsView = null;
    tvCancelOrBackView.setOnClickListener(null);
    tvCancelOrBackView = null;
    tvAddTypeWxView.setOnClickListener(null);
    tvAddTypeWxView = null;
    tvAddTypeQrCodeView.setOnClickListener(null);
    tvAddTypeQrCodeView = null;
    tvAddTypeManualView.setOnClickListener(null);
    tvAddTypeManualView = null;
    tvAddTypeMyselfView.setOnClickListener(null);
    tvAddTypeMyselfView = null;
    ivPlayerHeadView.setOnClickListener(null);
    ivPlayerHeadView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivAdBannerCloseView.setOnClickListener(null);
    ivAdBannerCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReadyView.setOnClickListener(null);
    tvReadyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llQuickMarkView.setOnClickListener(null);
    llQuickMarkView = null;
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
    relUnknownView.setOnClickListener(null);
    relUnknownView = null;
    // This is the last listener removal. A tappable view added to the constructor needs its own
    // pair of lines here too, or its listener stays attached.
    ivDeleteScreenshotView.setOnClickListener(null);
    ivDeleteScreenshotView = null;
  }
}
