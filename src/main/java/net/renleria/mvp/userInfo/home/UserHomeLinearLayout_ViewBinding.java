/*
 * Wires the views of a UserHomeLinearLayout to its fields and click handler, and releases them
 * again. The constructor looks up each view by resource id inside source, casts it and stores it
 * on the target. For nine of those views it also keeps its own reference and installs a listener
 * that forwards every click to target.click(v). unbind() must run at most once, after the
 * constructor: it nulls the target's fields and detaches the nine listeners through the references
 * this binding kept.
 */
package net.renleria.mvp.userInfo.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultRefreshLayout;

public class UserHomeLinearLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which checks it to reject a second call.
   */
  public UserHomeLinearLayout target;

  /**
   * These view fields hold the same views that got click listeners, so unbind() can still remove
   * those listeners after the target's fields are cleared.
   */
  public View userHeadView;

  public View addFriendView;

  public View cancelFriendView;

  public View addIconView;

  public View cancelIconView;

  public View editView;

  public View shareView;

  @UiThread
  public UserHomeLinearLayout_ViewBinding(UserHomeLinearLayout target) {
    // Uses the layout itself as the root for lookups, so every id must be found inside its own
    // view hierarchy.
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing in source or, for castView and findRequiredViewAsType,
   * if the view is not of the named class. The quoted text only labels the field or method in that
   * exception message. If a lookup fails part-way, the fields assigned before it stay set on
   * target.
   */
  @UiThread
  public UserHomeLinearLayout_ViewBinding(final UserHomeLinearLayout target, View source) {
    this.target = target;

    // Reused for each clickable view, so the view can be both cast into a field and kept here for
    // listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'mUserHead' and method 'click'");
    target.mUserHead = Utils.castView(view, R.id.user_head_icon, "field 'mUserHead'", CircleImageView.class);
    userHeadView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while the previous one
    // is still pending, so a fast double tap calls click once. Every listener calls the same
    // target.click, passing the tapped view so it can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Display-only views get a target field but no listener.
    target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
    target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.user_friend_num, "field 'mFriendNum'", TextView.class);
    target.mFanNum = Utils.findRequiredViewAsType(source, R.id.user_fan_num, "field 'mFanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'mAddFriend' and method 'click'");
    target.mAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'mAddFriend'", Button.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_friend, "field 'mCancelFriend' and method 'click'");
    target.mCancelFriend = Utils.castView(view, R.id.btn_cancel_friend, "field 'mCancelFriend'", Button.class);
    cancelFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.create_season_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_add_friend_icon, "field 'mAddIcon' and method 'click'");
    target.mAddIcon = Utils.castView(view, R.id.user_add_friend_icon, "field 'mAddIcon'", ImageView.class);
    addIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cancle_friend_icon, "field 'mCancleIcon' and method 'click'");
    target.mCancleIcon = Utils.castView(view, R.id.user_cancle_friend_icon, "field 'mCancleIcon'", ImageView.class);
    cancelIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSexIcon = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mSexIcon'", ImageView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.user_introduce, "field 'mIntroduce'", TextView.class);
    target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'mUserLocation'", TextView.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_user_location, "field 'mLlLocation'", LinearLayout.class);
    target.mBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_user_info, "field 'mBaseInfoLayout'", LinearLayout.class);
    target.mFanAndFriend = Utils.findRequiredViewAsType(source, R.id.rl_fan_friend, "field 'mFanAndFriend'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_apply, "field 'mEdit' and method 'click'");
    target.mEdit = Utils.castView(view, R.id.btn_edit_apply, "field 'mEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The share icon is stored in the target field named mSave.
    view = Utils.findRequiredView(source, R.id.user_share_icon, "field 'mSave' and method 'click'");
    target.mSave = Utils.castView(view, R.id.user_share_icon, "field 'mSave'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mUserTagContainer = Utils.findRequiredViewAsType(source, R.id.user_tag_container, "field 'mUserTagContainer'", LinearLayout.class);
    target.mPlayerPageMagicIndicator = Utils.findRequiredViewAsType(source, R.id.player_page_magic_indicator, "field 'mPlayerPageMagicIndicator'", MagicIndicator.class);
    target.mPlayerPageViewPager = Utils.findRequiredViewAsType(source, R.id.player_page_view_pager, "field 'mPlayerPageViewPager'", ViewPager.class);
    // The friend and fan layouts are bound only for their clicks, and no target field receives
    // them. They are reachable only through friendLayoutView and fanLayoutView.
    view = Utils.findRequiredView(source, R.id.ll_user_friend, "method 'click'");
    friendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_fan, "method 'click'");
    fanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeLinearLayout target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to every bound view, so layout code that reads these fields
    // after unbind gets null.
    target.mUserHead = null;
    target.mIvUserVip = null;
    target.mFriendNum = null;
    target.mFanNum = null;
    target.mAddFriend = null;
    target.mCancelFriend = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mAddIcon = null;
    target.mCancleIcon = null;
    target.mUserName = null;
    target.mSexIcon = null;
    target.mIntroduce = null;
    target.mUserLocation = null;
    target.mLlLocation = null;
    target.mBaseInfoLayout = null;
    target.mFanAndFriend = null;
    target.mRefreshLayout = null;
    target.mEdit = null;
    target.mSave = null;
    target.mUserTagContainer = null;
    target.mPlayerPageMagicIndicator = null;
    target.mPlayerPageViewPager = null;

    // Each anonymous listener holds target, so removing it stops these views from calling click on
    // an unbound layout.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    cancelFriendView.setOnClickListener(null);
    cancelFriendView = null;
    addIconView.setOnClickListener(null);
    addIconView = null;
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    friendLayoutView.setOnClickListener(null);
    friendLayoutView = null;
    fanLayoutView.setOnClickListener(null);
    fanLayoutView = null;
  }

  /**
   * Declared after unbind() but handled like the view fields above: set in the constructor and
   * cleared in unbind().
   */
  public View friendLayoutView;

  public View fanLayoutView;
}
