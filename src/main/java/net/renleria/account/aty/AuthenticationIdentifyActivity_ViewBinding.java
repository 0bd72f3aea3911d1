/*
 * Binds an AuthenticationIdentifyActivity's views, colors, text sizes and strings into its fields,
 * and sends taps on four status and action views to the activity's one onClick method. The
 * constructor looks up each view under the given root and throws if a required id is missing or
 * has the wrong type. It keeps its own references to the four clickable views so that unbind can
 * detach their listeners. unbind clears the activity's view fields and those listeners, and a
 * second call throws.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationIdentifyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public AuthenticationIdentifyActivity target;

    /**
     * Held apart from the activity's typed field so that unbind can still remove the click
     * listener after that field is cleared. The same holds for the three view fields below.
     */
    public View realNameNotPassedStatusView;

    public View judgeStatusView;

    public View coachStatusView;

    public View removeAuthView;

    @UiThread
    public AuthenticationIdentifyActivity_ViewBinding(AuthenticationIdentifyActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must sit in the
        // activity's view hierarchy, and the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationIdentifyActivity_ViewBinding(final AuthenticationIdentifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar. The
        // quoted text names the field in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // The view is fetched untyped first, so the same instance can be cast into the activity's
        // field, stored here for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.authentication_real_name_not_passed_status_tv, "field 'mRealNameNotPassedStatusText' and method 'onClick'");
        target.mRealNameNotPassedStatusText = Utils.castView(view, R.id.authentication_real_name_not_passed_status_tv, "field 'mRealNameNotPassedStatusText'", TextView.class);
        realNameNotPassedStatusView = view;
        // The debouncing listener filters out repeated taps in quick succession. All four
        // clickable views share target.onClick, which has to tell them apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRealNamePassedStatusLayout = Utils.findRequiredViewAsType(source, R.id.authentication_real_name_passed_status_rl, "field 'mRealNamePassedStatusLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.authentication_judge_status_tv, "field 'mJudgeStatusTv' and method 'onClick'");
        target.mJudgeStatusTv = Utils.castView(view, R.id.authentication_judge_status_tv, "field 'mJudgeStatusTv'", TextView.class);
        judgeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.authentication_coach_status_tv, "field 'mCoachStatusTv' and method 'onClick'");
        target.mCoachStatusTv = Utils.castView(view, R.id.authentication_coach_status_tv, "field 'mCoachStatusTv'", TextView.class);
        coachStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAuthRealNameText = Utils.findRequiredViewAsType(source, R.id.authentication_real_name_tv, "field 'mAuthRealNameText'", TextView.class);
        target.mAuthRealNameIdText = Utils.findRequiredViewAsType(source, R.id.authentication_real_name_id_tv, "field 'mAuthRealNameIdText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.authentication_tv_remove_auth, "field 'mTvRemoveAuth' and method 'onClick'");
        target.mTvRemoveAuth = Utils.castView(view, R.id.authentication_tv_remove_auth, "field 'mTvRemoveAuth'", TextView.class);
        removeAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Colors and dimensions come from the root view's context. getDimensionPixelSize converts
        // sp to whole pixels at the current font scale, so 15sp at a scaled density of 2.0 becomes
        // 30 px.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
        target.mGreyColor = ContextCompat.getColor(context, R.color.renleria_common_color_grey);
        target.mDoCertificateTextSize = res.getDimensionPixelSize(R.dimen.sp_15);
        target.mOtherStatusTextSize = res.getDimensionPixelSize(R.dimen.sp_12);
        // Strings are copied into fields once here, so the activity reads them later without
        // further resource lookups.
        target.mIdentifyAuthentication = res.getString(R.string.renleria_authentication_identify);
        target.mDoCertification = res.getString(R.string.renleria_authentication_do_certification);
        target.mCoachOrJudgeDoCertification = res.getString(R.string.renleria_coach_or_judge_do_certification);
        target.mInReview = res.getString(R.string.renleria_authentication_in_review);
        target.mLookUp = res.getString(R.string.renleria_authentication_look_up);
        target.mUpdateInReview = res.getString(R.string.renleria_authentication_update_in_review);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationIdentifyActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind fails here rather than
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared. The colors, sizes and strings stay on the activity because
        // they hold no view references.
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRealNameNotPassedStatusText = null;
        target.mRealNamePassedStatusLayout = null;
        target.mJudgeStatusTv = null;
        target.mCoachStatusTv = null;
        target.mAuthRealNameText = null;
        target.mAuthRealNameIdText = null;
        target.mTvRemoveAuth = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from its view.
        realNameNotPassedStatusView.setOnClickListener(null);
        realNameNotPassedStatusView = null;
        judgeStatusView.setOnClickListener(null);
        judgeStatusView = null;
        coachStatusView.setOnClickListener(null);
        coachStatusView = null;
        removeAuthView.setOnClickListener(null);
        removeAuthView = null;
    }
}
