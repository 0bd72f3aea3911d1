/*
 * Binds HomeAffectionFragment's views from an inflated layout root and sends clicks on six of them
 * to the fragment's onAffectionViewOnClick, passing the tapped view. The constructor looks up each
 * required id under source, writes eleven fragment fields, and keeps the six clickable views in
 * its own fields. unbind later clears both sets, so the constructor must run first, and a second
 * unbind throws. Only the sliding drawer view is both a fragment field and a click target; the
 * other five clickable views are reachable only through this binding.
 */
package net.renleria.account.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;

public class HomeAffectionFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public HomeAffectionFragment target;

    /**
     * Kept so unbind can detach the listener from the same view instance; the five fields below
     * serve the same purpose.
     */
    public View viewSlidingDrawer;
    public View viewSettingContainer;
    public View viewPhotoAndNick;
    public View viewEditInfo;
    public View viewHeadAttention;
    public View viewHeadFans;

    /**
     * Each lookup throws, with the field or method description in the message, if the id is
     * missing or has the wrong type, so a layout that drops one of these ids fails here when the
     * binding is created rather than later.
     */
    @UiThread
    public HomeAffectionFragment_ViewBinding(final HomeAffectionFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_affection_swipe_refresh, "field 'mSwipeRefreshLayout'", DefaultRefreshLayout.class);
        target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.fragment_affection_progressbar, "field 'mProgressBarLoading'", DefaultLoadingView.class);
        target.mUserIconView = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIconView'", CircleImageView.class);
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameTextView'", TextView.class);
        target.mAttentionTextView = Utils.findRequiredViewAsType(source, R.id.user_attention_num, "field 'mAttentionTextView'", TextView.class);
        target.mFansTextView = Utils.findRequiredViewAsType(source, R.id.user_fans_num, "field 'mFansTextView'", TextView.class);
        target.mUserTagContainer = Utils.findRequiredViewAsType(source, R.id.user_tag_container, "field 'mUserTagContainer'", LinearLayout.class);
        // The untyped findRequiredView is used because the drawer is stored on the fragment as a
        // plain View.
        view = Utils.findRequiredView(source, R.id.ic_sliding_drawer, "field 'mSlidingDrawerView' and method 'onAffectionViewOnClick'");
        target.mSlidingDrawerView = view;
        viewSlidingDrawer = view;
        // DebouncingOnClickListener filters rapid repeat taps; doClick forwards the tapped view,
        // so one shared handler receives all six click sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });
        target.mPlayerPageMagicIndicator = Utils.findRequiredViewAsType(source, R.id.player_page_magic_indicator, "field 'mPlayerPageMagicIndicator'", MagicIndicator.class);
        target.mPlayerPageViewPager = Utils.findRequiredViewAsType(source, R.id.player_page_view_pager, "field 'mPlayerPageViewPager'", ViewPager.class);
        target.mUserRelAoBi = Utils.findRequiredViewAsType(source, R.id.user_rel_ao_bi, "field 'mUserRelAoBi'", RelativeLayout.class);

        // This view and the four after it have no fragment field; the local variable is reused, so
        // the binding's own fields are the only remaining references to them.
        view = Utils.findRequiredView(source, R.id.user_main_setting_container, "method 'onAffectionViewOnClick'");
        viewSettingContainer = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_photo_and_nick, "method 'onAffectionViewOnClick'");
        viewPhotoAndNick = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_edit_info, "method 'onAffectionViewOnClick'");
        viewEditInfo = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_main_head_attention, "method 'onAffectionViewOnClick'");
        viewHeadAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_main_head_fans, "method 'onAffectionViewOnClick'");
        viewHeadFans = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffectionViewOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second call sees null and throws instead of
        // clearing the views twice.
        HomeAffectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mProgressBarLoading = null;
        target.mUserIconView = null;
        target.mUserNameTextView = null;
        target.mAttentionTextView = null;
        target.mFansTextView = null;
        target.mUserTagContainer = null;
        target.mSlidingDrawerView = null;
        target.mPlayerPageMagicIndicator = null;
        target.mPlayerPageViewPager = null;
        target.mUserRelAoBi = null;

        // The listeners are removed explicitly because each anonymous listener captures target,
        // and a listener left on a view would keep the fragment reachable.
        viewSlidingDrawer.setOnClickListener(null);
        viewSlidingDrawer = null;
        viewSettingContainer.setOnClickListener(null);
        viewSettingContainer = null;
        viewPhotoAndNick.setOnClickListener(null);
        viewPhotoAndNick = null;
        viewEditInfo.setOnClickListener(null);
        viewEditInfo = null;
        viewHeadAttention.setOnClickListener(null);
        viewHeadAttention = null;
        viewHeadFans.setOnClickListener(null);
        viewHeadFans = null;
    }
}
