/*
 * Binds the views of a CompHomeActivity layout to the activity's fields and sends clicks on twelve
 * of them to the activity's single onViewClicked(View) handler. The constructor looks up each id
 * under a root view and casts it to the field's widget type. It also keeps its own reference to
 * every view that receives a listener. unbind() reverses this: it clears the activity's view
 * fields, then detaches and forgets each listener. It may run only once, after binding has
 * completed.
 */
package net.renleria.competition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class CompHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind(), and unbind() checks this to reject a
     * second call.
     */
    private CompHomeActivity target;

    /**
     * This field and the eleven View fields below hold the views that got click listeners. They
     * are kept here, separate from the activity's fields, because unbind() nulls the activity's
     * fields first and still needs these references to remove the listeners.
     */
    private View relShareView;

    private View relCloseView;

    private View tvTabHomeView;

    private View tvTabScheduleView;

    private View tvTabDataView;

    private View tvTabExploitsView;

    private View tvTabMoreView;

    private View tvTabPlayerView;

    private View ivTopDefaultBannerImageView;

    private View llJumpLiveView;

    private View ivAdSmallBgView;

    private View ivAdSmallCloseView;

    @UiThread
    public CompHomeActivity_ViewBinding(CompHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompHomeActivity_ViewBinding(final CompHomeActivity target, View source) {
        this.target = target;

        // A reused temporary that holds each clickable view between its lookup and the attachment
        // of its listener.
        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", CustomWebView.class);
        target.mRelTopAction = Utils.findRequiredViewAsType(source, R.id.mRelTopAction, "field 'mRelTopAction'", RelativeLayout.class);
        target.mLlRightAction = Utils.findRequiredViewAsType(source, R.id.mLlRightAction, "field 'mLlRightAction'", LinearLayout.class);
        // Clickable views take two steps, find and then cast, so that the untyped view can be
        // stored for unbind(). The description string names both the field and the handler, and
        // appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.mRelShare, "field 'mRelShare' and method 'onViewClicked'");
        target.mRelShare = Utils.castView(view, R.id.mRelShare, "field 'mRelShare'", RelativeLayout.class);
        relShareView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before it forwards the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked, so the activity must tell the views
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
        // Bound as a plain View, with no cast, because the field only needs View behaviour.
        target.mViewActionLine = Utils.findRequiredView(source, R.id.mViewActionLine, "field 'mViewActionLine'");
        view = Utils.findRequiredView(source, R.id.mRelClose, "field 'mRelClose' and method 'onViewClicked'");
        target.mRelClose = Utils.castView(view, R.id.mRelClose, "field 'mRelClose'", RelativeLayout.class);
        relCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        target.mLlTopBasicInfo = Utils.findRequiredViewAsType(source, R.id.mLlTopBasicInfo, "field 'mLlTopBasicInfo'", LinearLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.mViewLine, "field 'mViewLine'");
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.mLlBottom, "field 'mLlBottom'", LinearLayout.class);
        target.mRelIncludeCompHome = Utils.findRequiredViewAsType(source, R.id.mRelIncludeCompHome, "field 'mRelIncludeCompHome'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mTvTabHome, "field 'mTvTabHome' and method 'onViewClicked'");
        target.mTvTabHome = Utils.castView(view, R.id.mTvTabHome, "field 'mTvTabHome'", TextView.class);
        tvTabHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTabSchedule, "field 'mTvTabSchedule' and method 'onViewClicked'");
        target.mTvTabSchedule = Utils.castView(view, R.id.mTvTabSchedule, "field 'mTvTabSchedule'", TextView.class);
        tvTabScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTabData, "field 'mTvTabData' and method 'onViewClicked'");
        target.mTvTabData = Utils.castView(view, R.id.mTvTabData, "field 'mTvTabData'", TextView.class);
        tvTabDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTabExploits, "field 'mTvTabExploits' and method 'onViewClicked'");
        target.mTvTabExploits = Utils.castView(view, R.id.mTvTabExploits, "field 'mTvTabExploits'", TextView.class);
        tvTabExploitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTabMore, "field 'mTvTabMore' and method 'onViewClicked'");
        target.mTvTabMore = Utils.castView(view, R.id.mTvTabMore, "field 'mTvTabMore'", TextView.class);
        tvTabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTabPlayer, "field 'mTvTabPlayer' and method 'onViewClicked'");
        target.mTvTabPlayer = Utils.castView(view, R.id.mTvTabPlayer, "field 'mTvTabPlayer'", TextView.class);
        tvTabPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvTopDefaultBgImage = Utils.findRequiredViewAsType(source, R.id.mIvTopDefaultBgImage, "field 'mIvTopDefaultBgImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mIvTopDefaultBannerImage, "field 'mIvTopDefaultBannerImage' and method 'onViewClicked'");
        target.mIvTopDefaultBannerImage = Utils.castView(view, R.id.mIvTopDefaultBannerImage, "field 'mIvTopDefaultBannerImage'", ImageView.class);
        ivTopDefaultBannerImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRelVideoView = Utils.findRequiredViewAsType(source, R.id.mRelVideoView, "field 'mRelVideoView'", RelativeLayout.class);
        // Typed as the Tencent RTMP SDK's video view, so a layout that uses another widget under
        // this id fails the cast at bind time.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mLlVideoTip = Utils.findRequiredViewAsType(source, R.id.mLlVideoTip, "field 'mLlVideoTip'", LinearLayout.class);
        target.mIvVideoLoading = Utils.findRequiredViewAsType(source, R.id.mIvVideoLoading, "field 'mIvVideoLoading'", ImageView.class);
        target.mTvVideoTip = Utils.findRequiredViewAsType(source, R.id.mTvVideoTip, "field 'mTvVideoTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLlJumpLive, "field 'mLlJumpLive' and method 'onViewClicked'");
        target.mLlJumpLive = Utils.castView(view, R.id.mLlJumpLive, "field 'mLlJumpLive'", LinearLayout.class);
        llJumpLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvCompLogo = Utils.findRequiredViewAsType(source, R.id.mIvCompLogo, "field 'mIvCompLogo'", CircleImageView.class);
        target.mTvCompName = Utils.findRequiredViewAsType(source, R.id.mTvCompName, "field 'mTvCompName'", TextView.class);
        // These ids are snake_case while the fields are camelCase. The description strings use the
        // field name, so errors point at the Java field.
        target.mClAdSmallBg = Utils.findRequiredViewAsType(source, R.id.cl_ad_small_bg, "field 'mClAdSmallBg'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg' and method 'onViewClicked'");
        target.mIvAdSmallBg = Utils.castView(view, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg'", ImageView.class);
        ivAdSmallBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_small_close, "field 'mIvAdSmallClose' and method 'onViewClicked'");
        target.mIvAdSmallClose = Utils.castView(view, R.id.iv_ad_small_close, "field 'mIvAdSmallClose'", ImageView.class);
        ivAdSmallCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is nulled, so the code below can still reach the
        // activity.
        CompHomeActivity target = this.target;
        // A second unbind, or an unbind after the target was cleared, fails here rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references into the view hierarchy.
        target.mScrollView = null;
        target.mWebView = null;
        target.mRelTopAction = null;
        target.mLlRightAction = null;
        target.mRelShare = null;
        target.mIvShare = null;
        target.mViewActionLine = null;
        target.mRelClose = null;
        target.mIvClose = null;
        target.mLlTopBasicInfo = null;
        target.mFrameLayout = null;
        target.mViewLine = null;
        target.mLlBottom = null;
        target.mRelIncludeCompHome = null;
        target.mTvTabHome = null;
        target.mTvTabSchedule = null;
        target.mTvTabData = null;
        target.mTvTabExploits = null;
        target.mTvTabMore = null;
        target.mTvTabPlayer = null;
        target.mIvTopDefaultBgImage = null;
        target.mIvTopDefaultBannerImage = null;
        target.mRelVideoView = null;
        target.mTXCloudVideoView = null;
        target.mLlVideoTip = null;
        target.mIvVideoLoading = null;
        target.mTvVideoTip = null;
        target.mLlJumpLive = null;
        target.mIvCompLogo = null;
        target.mTvCompName = null;
        target.mClAdSmallBg = null;
        target.mIvAdSmallBg = null;
        target.mIvAdSmallClose = null;

        // Removing each listener matters because the anonymous listeners capture the activity.
        // Once removed, the views no longer call into it or keep it reachable.
        relShareView.setOnClickListener(null);
        relShareView = null;
        relCloseView.setOnClickListener(null);
        relCloseView = null;
        tvTabHomeView.setOnClickListener(null);
        tvTabHomeView = null;
        tvTabScheduleView.setOnClickListener(null);
        tvTabScheduleView = null;
        tvTabDataView.setOnClickListener(null);
        tvTabDataView = null;
        tvTabExploitsView.setOnClickListener(null);
        tvTabExploitsView = null;
        tvTabMoreView.setOnClickListener(null);
        tvTabMoreView = null;
        tvTabPlayerView.setOnClickListener(null);
        tvTabPlayerView = null;
        ivTopDefaultBannerImageView.setOnClickListener(null);
        ivTopDefaultBannerImageView = null;
        llJumpLiveView.setOnClickListener(null);
        llJumpLiveView = null;
        ivAdSmallBgView.setOnClickListener(null);
        ivAdSmallBgView = null;
        ivAdSmallCloseView.setOnClickListener(null);
        ivAdSmallCloseView = null;
    }
}
