/*
 * Binds MineFragment's header, toolbar, list, login and profile views by id from one root view,
 * and routes clicks on 13 of them to the fragment's single onViewClicked method. The constructor
 * does every lookup at once. For a clickable view it finds the raw view, casts it into the
 * fragment field, keeps its own copy and attaches a debounced listener. unbind reverses this in a
 * fixed order: it drops the target, nulls every fragment field, then detaches the listeners
 * through the copies. The binding holds for one use only, from construction to a single unbind.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind; a null value means the bindings are already
    * released.
    */
   public MineFragment target;

   /**
    * This and the following View fields keep the raw clickable views, so unbind can still reach
    * them to remove listeners after the fragment's own fields have been nulled.
    */
   public View mineLlUserInfoView;

   public View mineIvWalletView;

   public View mineTvFollowCountView;

   public View mineTvFollowView;

   public View mineTvFansCountView;

   public View mineTvFansView;

   public View mineRelMsgView;

   public View mineIvSettingView;

   public View mineTvBindWeChatView;

   public View mineTvWxLoginView;

   public View mineTvOtherLoginView;

   public View mineLlTopView;

   public View mineRelOpenVipView;

   /**
    * Every id looked up here must exist in the inflated layout with a compatible type.
    * ButterKnife's required lookups throw IllegalStateException with the quoted description when
    * an id is missing or the cast fails, so a layout change that drops or retypes a view breaks
    * binding right away.
    */
   @UiThread
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      this.target = target;

      // Views without click handling take the single-step lookup that finds and casts together.
      target.mineIvHeadLarge = Utils.findRequiredViewAsType(source, R.id.mine_iv_head_large, "field 'mineIvHeadLarge'", CircleImageView.class);
      target.mineRelTopBg = Utils.findRequiredViewAsType(source, R.id.mine_rel_top_bg, "field 'mineRelTopBg'", RelativeLayout.class);
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
      target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.buttonGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.buttonGroupRecyclerView, "field 'buttonGroupRecyclerView'", RecyclerView.class);
      target.componentRecyclerView = Utils.findRequiredViewAsType(source, R.id.componentRecyclerView, "field 'componentRecyclerView'", RecyclerView.class);
      target.mineTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_userName, "field 'mineTvUserName'", TextView.class);
      target.mineIvVip = Utils.findRequiredViewAsType(source, R.id.mine_iv_vip, "field 'mineIvVip'", ImageView.class);
      target.mineLlUserTag = Utils.findRequiredViewAsType(source, R.id.mine_ll_userTag, "field 'mineLlUserTag'", LinearLayout.class);
      // The description names both the field and the method, so a missing view reports that the
      // click binding failed as well as the field.
      View view = Utils.findRequiredView(source, R.id.mine_ll_userInfo, "field 'mineLlUserInfo' and method 'onViewClicked'");
      // The lookup and the cast are split because the uncast view is still needed below for the
      // stored copy and the listener.
      target.mineLlUserInfo = Utils.castView(view, R.id.mine_ll_userInfo, "field 'mineLlUserInfo'", LinearLayout.class);
      // The copy must be stored before the shared local is reassigned by the next block, or unbind
      // would have no way to reach this view.
      this.mineLlUserInfoView = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives in quick succession
      // after another, which guards against double taps that would run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // The listener captures the final target parameter, so while it stays attached the
            // view keeps the fragment reachable; unbind removes it for that reason.
            target.onViewClicked(clicked);
         }
      });
      // The same local variable is reused for each clickable view, so each block must run find,
      // cast, store and listener in this order before moving on.
      view = Utils.findRequiredView(source, R.id.mine_iv_wallet, "field 'mineIvWallet' and method 'onViewClicked'");
      target.mineIvWallet = Utils.castView(view, R.id.mine_iv_wallet, "field 'mineIvWallet'", ImageView.class);
      this.mineIvWalletView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.mine_tv_followCount, "field 'mineTvFollowCount' and method 'onViewClicked'");
      target.mineTvFollowCount = Utils.castView(view, R.id.mine_tv_followCount, "field 'mineTvFollowCount'", TextView.class);
      this.mineTvFollowCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.mine_tv_follow, "field 'mineTvFollow' and method 'onViewClicked'");
      target.mineTvFollow = Utils.castView(view, R.id.mine_tv_follow, "field 'mineTvFollow'", TextView.class);
      this.mineTvFollowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.mine_tv_fansCount, "field 'mineTvFansCount' and method 'onViewClicked'");
      target.mineTvFansCount = Utils.castView(view, R.id.mine_tv_fansCount, "field 'mineTvFansCount'", TextView.class);
      this.mineTvFansCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.mine_tv_fans, "field 'mineTvFans' and method 'onViewClicked'");
      target.mineTvFans = Utils.castView(view, R.id.mine_tv_fans, "field 'mineTvFans'", TextView.class);
      this.mineTvFansView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The message icon and its count badge are only bound; taps on the message area reach the
      // fragment through the mineRelMsg container below.
      target.mineIvMsg = Utils.findRequiredViewAsType(source, R.id.mine_iv_msg, "field 'mineIvMsg'", ImageView.class);
      target.mineIvMsgCount = Utils.findRequiredViewAsType(source, R.id.mine_iv_msgCount, "field 'mineIvMsgCount'", ImageView.class);
      // onViewClicked receives the clicked view, so the fragment has to tell the message container
      // apart from the other clickable views by that argument.
      view = Utils.findRequiredView(source, R.id.mine_rel_msg, "field 'mineRelMsg' and method 'onViewClicked'");
      target.mineRelMsg = Utils.castView(view, R.id.mine_rel_msg, "field 'mineRelMsg'", RelativeLayout.class);
      this.mineRelMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The settings icon itself is clickable, unlike the message icons above.
      view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
      target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
      this.mineIvSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The open-VIP text is bound without a listener; clicks for that area are attached to
      // mineRelOpenVip further down.
      target.mineTvOpenVip = Utils.findRequiredViewAsType(source, R.id.mine_tv_openVip, "field 'mineTvOpenVip'", TextView.class);
      // Only this text view gets the WeChat binding click; the mineRelBindWeChat layout on the
      // next line is bound for display only.
      view = Utils.findRequiredView(source, R.id.mine_tv_bindWeChat, "field 'mineTvBindWeChat' and method 'onViewClicked'");
      target.mineTvBindWeChat = Utils.castView(view, R.id.mine_tv_bindWeChat, "field 'mineTvBindWeChat'", TextView.class);
      this.mineTvBindWeChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.mineRelBindWeChat = Utils.findRequiredViewAsType(source, R.id.mine_rel_bindWeChat, "field 'mineRelBindWeChat'", RelativeLayout.class);
      target.mineIvVersionTip = Utils.findRequiredViewAsType(source, R.id.mine_iv_versionTip, "field 'mineIvVersionTip'", ImageView.class);
      target.mineLlFansAndFollow = Utils.findRequiredViewAsType(source, R.id.mine_ll_fansAndFollow, "field 'mineLlFansAndFollow'", LinearLayout.class);
      target.mineRelMsgAndSetting = Utils.findRequiredViewAsType(source, R.id.mine_rel_msgAndSetting, "field 'mineRelMsgAndSetting'", RelativeLayout.class);
      // The no-login layout is bound without a listener, while the two login text views that
      // follow each get their own click binding.
      target.mineLlNoLogin = Utils.findRequiredViewAsType(source, R.id.mine_ll_noLogin, "field 'mineLlNoLogin'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.mine_tv_wxLogin, "field 'mineTvWxLogin' and method 'onViewClicked'");
      target.mineTvWxLogin = Utils.castView(view, R.id.mine_tv_wxLogin, "field 'mineTvWxLogin'", TextView.class);
      this.mineTvWxLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // Both login options call the same onViewClicked, distinguished only by the view passed in.
      view = Utils.findRequiredView(source, R.id.mine_tv_otherLogin, "field 'mineTvOtherLogin' and method 'onViewClicked'");
      target.mineTvOtherLogin = Utils.castView(view, R.id.mine_tv_otherLogin, "field 'mineTvOtherLogin'", TextView.class);
      this.mineTvOtherLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The game icon, title, list and container are bound for display; none of them takes part in
      // click routing.
      target.mineIvGameIcon = Utils.findRequiredViewAsType(source, R.id.mine_iv_gameIcon, "field 'mineIvGameIcon'", ImageView.class);
      target.mineTvGameTitle = Utils.findRequiredViewAsType(source, R.id.mine_tv_gameTitle, "field 'mineTvGameTitle'", TextView.class);
      target.mineGameRecyclerView = Utils.findRequiredViewAsType(source, R.id.mineGameRecyclerView, "field 'mineGameRecyclerView'", RecyclerView.class);
      target.mineLlGame = Utils.findRequiredViewAsType(source, R.id.mine_ll_game, "field 'mineLlGame'", LinearLayout.class);
      target.mineIvTopUserHead = Utils.findRequiredViewAsType(source, R.id.mine_iv_topUserHead, "field 'mineIvTopUserHead'", CircleImageView.class);
      target.mineTvTopUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_topUserName, "field 'mineTvTopUserName'", TextView.class);
      // The top layout with the small avatar and name is clickable as a whole, while the avatar
      // and name views above are plain fields.
      view = Utils.findRequiredView(source, R.id.mine_ll_top, "field 'mineLlTop' and method 'onViewClicked'");
      target.mineLlTop = Utils.castView(view, R.id.mine_ll_top, "field 'mineLlTop'", LinearLayout.class);
      this.mineLlTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
      target.mineTvExpireTime = Utils.findRequiredViewAsType(source, R.id.mine_tv_expireTime, "field 'mineTvExpireTime'", TextView.class);
      // mineRelOpenVip is the last clickable view; its copy completes the set of view fields that
      // unbind later detaches.
      view = Utils.findRequiredView(source, R.id.mine_rel_openVip, "field 'mineRelOpenVip' and method 'onViewClicked'");
      target.mineRelOpenVip = Utils.castView(view, R.id.mine_rel_openVip, "field 'mineRelOpenVip'", RelativeLayout.class);
      this.mineRelOpenVipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   /**
    * Must be called exactly once, after the constructor has finished; the view-field cleanup below
    * assumes every stored copy is non-null.
    */
   @Override
   @CallSuper
   public void unbind() {
      MineFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Clearing the target first means any later call fails at the check above rather than
      // nulling fields a second time.
      this.target = null;

      // Nulling the fragment's fields lets the views be collected while the fragment object may
      // live on, and any fragment code that touches them afterwards sees null.
      target.mineIvHeadLarge = null;
      target.mineRelTopBg = null;
      target.mToolbar = null;
      target.mCollapsingToolbarLayout = null;
      target.mAppBarLayout = null;
      target.mSwipeRefreshLayout = null;
      target.buttonGroupRecyclerView = null;
      target.componentRecyclerView = null;
      target.mineTvUserName = null;
      target.mineIvVip = null;
      target.mineLlUserTag = null;
      target.mineLlUserInfo = null;
      target.mineIvWallet = null;
      target.mineTvFollowCount = null;
      target.mineTvFollow = null;
      target.mineTvFansCount = null;
      target.mineTvFans = null;
      target.mineIvMsg = null;
      target.mineIvMsgCount = null;
      target.mineRelMsg = null;
      target.mineIvSetting = null;
      target.mineTvOpenVip = null;
      target.mineTvBindWeChat = null;
      target.mineRelBindWeChat = null;
      target.mineIvVersionTip = null;
      target.mineLlFansAndFollow = null;
      target.mineRelMsgAndSetting = null;
      target.mineLlNoLogin = null;
      target.mineTvWxLogin = null;
      target.mineTvOtherLogin = null;
      target.mineIvGameIcon = null;
      target.mineTvGameTitle = null;
      target.mineGameRecyclerView = null;
      target.mineLlGame = null;
      target.mineIvTopUserHead = null;
      target.mineTvTopUserName = null;
      target.mineLlTop = null;
      target.mNestedScrollView = null;
      target.mineTvExpireTime = null;
      target.mineRelOpenVip = null;

      // Removing each listener breaks the view-to-listener-to-fragment chain built in the
      // constructor, and the copy is dropped right after.
      this.mineLlUserInfoView.setOnClickListener(null);
      this.mineLlUserInfoView = null;
      this.mineIvWalletView.setOnClickListener(null);
      this.mineIvWalletView = null;
      this.mineTvFollowCountView.setOnClickListener(null);
      this.mineTvFollowCountView = null;
      this.mineTvFollowView.setOnClickListener(null);
      this.mineTvFollowView = null;
      this.mineTvFansCountView.setOnClickListener(null);
      this.mineTvFansCountView = null;
      this.mineTvFansView.setOnClickListener(null);
      this.mineTvFansView = null;
      this.mineRelMsgView.setOnClickListener(null);
      this.mineRelMsgView = null;
      this.mineIvSettingView.setOnClickListener(null);
      this.mineIvSettingView = null;
      this.mineTvBindWeChatView.setOnClickListener(null);
      this.mineTvBindWeChatView = null;
      this.mineTvWxLoginView.setOnClickListener(null);
      this.mineTvWxLoginView = null;
      this.mineTvOtherLoginView.setOnClickListener(null);
      this.mineTvOtherLoginView = null;
      this.mineLlTopView.setOnClickListener(null);
      this.mineLlTopView = null;
      this.mineRelOpenVipView.setOnClickListener(null);
      this.mineRelOpenVipView = null;
   }
}
