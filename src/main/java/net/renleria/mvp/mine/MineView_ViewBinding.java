/*
 * Connects a MineView to the child views of its layout. Each lookup finds a view by resource id,
 * checks its class, and stores it in a MineView field. Clickable views also get a debouncing
 * listener that forwards the tap to the MineView's single onClick method. The binding keeps its
 * own reference to every view that got a listener, because some of those views have no MineView
 * field and because unbind nulls the MineView's fields before it detaches listeners. The
 * constructor runs on the UI thread once the children exist; unbind undoes it exactly once.
 */
package net.renleria.mvp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference and click
 * listener with one unbind call.
 */
public class MineView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public MineView target;

  /**
   * This field and the View fields after it each hold a view that received a click listener, so
   * unbind can still reach that view after the MineView fields are gone.
   */
  public View refereeLayoutView;

  public View bindPhoneHintView;

  public View myDataView;

  public View playbackView;

  public View bestRecordView;

  public View authenticationIdentifyView;

  public View authenticationAffectionView;

  public View claimDataView;

  public View loginUserPhotoView;

  public View nickNameView;

  public View sexView;

  public View rechargeRecordView;

  public View slidingDrawerView;

  public View relAoBiView;

  public View gameIconView;

  public View mallIconView;

  public View premiumCameraView;

  public View settingContainerView;

  public View headAttentionView;

  public View headFansView;

  public View myLeagueView;

  public View myTeamView;

  public View editInfoView;

  public View myGameView;

  public View photoAndNickView;

  public View wxLoginButton;

  public View otherLoginWayView;

  public View finishButton;

  public View memberLayoutView;

  /**
   * Binds against the MineView itself, so every id below is searched in the MineView's own
   * subtree; this relies on MineView being a View.
   */
  @UiThread
  public MineView_ViewBinding(MineView target) {
    this(target, target);
  }

  /**
   * Each findRequired call throws IllegalStateException, quoting its description string, when the
   * id is absent from source. Each cast throws when the found view has the wrong class, so a
   * layout edit that drops or retypes one of these views fails here instead of leaving a null
   * field.
   */
  @UiThread
  public MineView_ViewBinding(final MineView target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: the view is found once, cast into its
    // MineView field, copied into a binding field, and given a listener.
    View view;
    // Views that need only a field and no click handler are found and cast in a single call.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_view, "field 'swipeLayout'", DefaultRefreshLayout.class);
    target.mBindWx = Utils.findRequiredViewAsType(source, R.id.bind_wx_hint, "field 'mBindWx'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSchedule = Utils.findRequiredViewAsType(source, R.id.user_game_num, "field 'userSchedule'", TextView.class);
    target.mTeam = Utils.findRequiredViewAsType(source, R.id.user_team_num, "field 'mTeam'", TextView.class);
    target.mLeague = Utils.findRequiredViewAsType(source, R.id.user_league_num, "field 'mLeague'", TextView.class);
    target.attentionText = Utils.findRequiredViewAsType(source, R.id.user_attention_num, "field 'attentionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_main_my_referee, "field 'mReferee' and method 'onClick'");
    // Cast separately from the lookup because the same untyped view is also kept in
    // refereeLayoutView and given a listener.
    target.mReferee = Utils.castView(view, R.id.user_main_my_referee, "field 'mReferee'", RelativeLayout.class);
    refereeLayoutView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // re-enables it with a post to the main thread, so a second tap on any bound view before that
    // post runs is dropped. Every listener here sends the tapped view to the same target.onClick,
    // which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final constructor parameter, not this.target, so the listener keeps reaching
        // the MineView even after unbind nulls the field; only removing the listener stops it.
        target.onClick(v);
      }
    });
    target.fansText = Utils.findRequiredViewAsType(source, R.id.user_fans_num, "field 'fansText'", TextView.class);
    // Kept as a plain View with no cast, so a view of any class with this id satisfies the
    // binding.
    target.mInfoHasLoginContainerView = Utils.findRequiredView(source, R.id.user_main_has_login_container, "field 'mInfoHasLoginContainerView'");
    view = Utils.findRequiredView(source, R.id.bind_phone_hint, "field 'mBindPhone' and method 'onClick'");
    target.mBindPhone = Utils.castView(view, R.id.bind_phone_hint, "field 'mBindPhone'", LinearLayout.class);
    bindPhoneHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.user_feed_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.mVersionIcon = Utils.findRequiredViewAsType(source, R.id.version_red_icon, "field 'mVersionIcon'", ImageView.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_lay, "field 'mLoginLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", DefaultLoadingView.class);
    // The id user_main_my_data fills mClaimData, while user_main_claim_data further down fills
    // mClaimLayout; keep each id paired with its field when renaming either.
    view = Utils.findRequiredView(source, R.id.user_main_my_data, "field 'mClaimData' and method 'onClick'");
    target.mClaimData = Utils.castView(view, R.id.user_main_my_data, "field 'mClaimData'", RelativeLayout.class);
    myDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_playback, "field 'mPlaybackLayout' and method 'onClick'");
    target.mPlaybackLayout = Utils.castView(view, R.id.user_main_playback, "field 'mPlaybackLayout'", RelativeLayout.class);
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_best_record, "field 'mBestRecord' and method 'onClick'");
    target.mBestRecord = Utils.castView(view, R.id.user_main_best_record, "field 'mBestRecord'", RelativeLayout.class);
    bestRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoginOptions = Utils.findRequiredViewAsType(source, R.id.userinfo_login_options, "field 'mLoginOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_main_authentication_identify, "field 'mAuthenticationIdentifyLayout' and method 'onClick'");
    // Stored untyped, like mInfoHasLoginContainerView, so only the id must match, not the class.
    target.mAuthenticationIdentifyLayout = view;
    authenticationIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_authentication_affection, "field 'mAuthenticationAffectionLayout' and method 'onClick'");
    target.mAuthenticationAffectionLayout = view;
    authenticationAffectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_claim_data, "field 'mClaimLayout' and method 'onClick'");
    target.mClaimLayout = Utils.castView(view, R.id.user_main_claim_data, "field 'mClaimLayout'", RelativeLayout.class);
    claimDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_photo, "field 'mDilaogHead' and method 'onClick'");
    // The layout must declare this view as CircleImageView or a subclass of it, or the cast
    // throws.
    target.mDilaogHead = Utils.castView(view, R.id.login_user_photo, "field 'mDilaogHead'", CircleImageView.class);
    loginUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_login_nick_name, "field 'mNickName' and method 'onClick'");
    // The nickname view is cast to EditText and still routed to onClick, so taps on it arrive in
    // the same handler as the other views.
    target.mNickName = Utils.castView(view, R.id.edit_user_login_nick_name, "field 'mNickName'", EditText.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_login_sex, "field 'mSex' and method 'onClick'");
    target.mSex = Utils.castView(view, R.id.tv_user_login_sex, "field 'mSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPerfectView = Utils.findRequiredViewAsType(source, R.id.mine_perfect_info_view, "field 'mPerfectView'", RelativeLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mine_head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mUserHasAuthTagView = Utils.findRequiredView(source, R.id.user_has_auth_tag_view, "field 'mUserHasAuthTagView'");
    target.mUserTagContainer = Utils.findRequiredViewAsType(source, R.id.user_tag_container, "field 'mUserTagContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_main_recharge_record_layout, "field 'mRechargeLayout' and method 'onClick'");
    // Stored untyped, so only the id must match, not the class.
    target.mRechargeLayout = view;
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_sliding_drawer, "field 'mSlidingDrawerView' and method 'onClick'");
    target.mSlidingDrawerView = view;
    slidingDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.member_state = Utils.findRequiredViewAsType(source, R.id.member_state, "field 'member_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rel_ao_bi, "field 'mUserRelAoBi' and method 'onClick'");
    target.mUserRelAoBi = Utils.castView(view, R.id.user_rel_ao_bi, "field 'mUserRelAoBi'", RelativeLayout.class);
    relAoBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_iv_game, "field 'mUserIvGame' and method 'onClick'");
    // The game and mall icons are cast to ImageView, so their layout entries must be ImageView or
    // a subclass.
    target.mUserIvGame = Utils.castView(view, R.id.user_iv_game, "field 'mUserIvGame'", ImageView.class);
    gameIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_iv_mall, "field 'mUserIvMall' and method 'onClick'");
    target.mUserIvMall = Utils.castView(view, R.id.user_iv_mall, "field 'mUserIvMall'", ImageView.class);
    mallIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only. The MineView has no field for them, so the
    // binding field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.user_main_premium_camera_layout, "method 'onClick'");
    premiumCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_setting_container, "method 'onClick'");
    settingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_head_attention, "method 'onClick'");
    headAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_head_fans, "method 'onClick'");
    headFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_league, "method 'onClick'");
    myLeagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_team, "method 'onClick'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_edit_info, "method 'onClick'");
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_main_my_game, "method 'onClick'");
    myGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_photo_and_nick, "method 'onClick'");
    photoAndNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    wxLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    otherLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_finish, "method 'onClick'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Any new clickable view needs the same lookup, field copy and listener here, plus a matching
    // detach-and-null pair in unbind, or its listener stays attached to the MineView.
    view = Utils.findRequiredView(source, R.id.memberLayout, "method 'onClick'");
    memberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineView target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Clears every MineView field the constructor set. The click-only views never had a field and
    // need no entry in this block.
    target.swipeLayout = null;
    target.mBindWx = null;
    target.userIcon = null;
    target.userName = null;
    target.userSchedule = null;
    target.mTeam = null;
    target.mLeague = null;
    target.attentionText = null;
    target.mReferee = null;
    target.fansText = null;
    target.mInfoHasLoginContainerView = null;
    target.mBindPhone = null;
    target.mWoaoEmptyView = null;
    target.mVersionIcon = null;
    target.mLoginLayout = null;
    target.mProgressBar = null;
    target.mClaimData = null;
    target.mPlaybackLayout = null;
    target.mBestRecord = null;
    target.mLoginOptions = null;
    target.mAuthenticationIdentifyLayout = null;
    target.mAuthenticationAffectionLayout = null;
    target.mClaimLayout = null;
    target.mDilaogHead = null;
    target.mNickName = null;
    target.mSex = null;
    target.mPerfectView = null;
    target.mHeadLayout = null;
    target.mUserHasAuthTagView = null;
    target.mUserTagContainer = null;
    target.mRechargeLayout = null;
    target.mSlidingDrawerView = null;
    target.member_state = null;
    target.mUserRelAoBi = null;
    target.mUserIvGame = null;
    target.mUserIvMall = null;

    // Each binding field is non-null here because the constructor either set all of them or threw.
    // Removing the listener cuts the link from the view back to the MineView through the captured
    // target; the field is then nulled.
    refereeLayoutView.setOnClickListener(null);
    refereeLayoutView = null;
    bindPhoneHintView.setOnClickListener(null);
    bindPhoneHintView = null;
    myDataView.setOnClickListener(null);
    myDataView = null;
    playbackView.setOnClickListener(null);
    playbackView = null;
    bestRecordView.setOnClickListener(null);
    bestRecordView = null;
    authenticationIdentifyView.setOnClickListener(null);
    authenticationIdentifyView = null;
    authenticationAffectionView.setOnClickListener(null);
    authenticationAffectionView = null;
    claimDataView.setOnClickListener(null);
    claimDataView = null;
    loginUserPhotoView.setOnClickListener(null);
    loginUserPhotoView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    slidingDrawerView.setOnClickListener(null);
    slidingDrawerView = null;
    relAoBiView.setOnClickListener(null);
    relAoBiView = null;
    gameIconView.setOnClickListener(null);
    gameIconView = null;
    mallIconView.setOnClickListener(null);
    mallIconView = null;
    premiumCameraView.setOnClickListener(null);
    premiumCameraView = null;
    settingContainerView.setOnClickListener(null);
    settingContainerView = null;
    headAttentionView.setOnClickListener(null);
    headAttentionView = null;
    headFansView.setOnClickListener(null);
    headFansView = null;
    myLeagueView.setOnClickListener(null);
    myLeagueView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    myGameView.setOnClickListener(null);
    myGameView = null;
    photoAndNickView.setOnClickListener(null);
    photoAndNickView = null;
    wxLoginButton.setOnClickListener(null);
    wxLoginButton = null;
    otherLoginWayView.setOnClickListener(null);
    otherLoginWayView = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;
  }
}
