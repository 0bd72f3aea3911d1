/*
 * Binds the views of a fragment's inflated layout to that fragment's fields, and sends clicks on
 * fifteen of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by resource id inside the given source view, checks it against the field's declared
 * type, and stores it on the fragment. For each clickable view it also keeps its own reference, so
 * the listener can be removed later. unbind reverses all of this: it clears the fragment
 * reference, sets every bound field on the fragment to null, and then detaches each click
 * listener. Construct once after inflation and unbind once at teardown, because a second unbind
 * throws.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.ControlledSlideNestedScrollView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.banner.BannerViewPager;
import net.renleria.view.round.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object only as an Unbinder and
 * release every binding through one unbind call.
 */
public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. It is set in the constructor and nulled by
   * unbind, and unbind treats null as the marker that the bindings were already cleared.
   */
  private HomeRecommendFragment target;

  /**
   * Each of the fifteen view fields from here down keeps a clickable view separate from the
   * fragment's own field. unbind nulls the fragment's fields first and then still needs these
   * references to detach the listeners.
   */
  private View viewRelRecentlyExpand;

  private View viewRelRecentlyScdOneBeforeLayout;

  private View viewRelRecentlyScdOneOnLayout;

  private View viewRelRecentlyAmtOneScdLayout;

  private View viewRelRecentlyAmtOneRoomLayout;

  private View viewRelRecentlyMsg;

  private View viewRelRecentlyMsgClose;

  private View viewLlRecentlyMore;

  private View viewLlCompMore;

  private View viewLlCompRefresh;

  private View viewLlCompEnrollMore;

  private View viewLlCompEnrollRefresh;

  private View viewLlStadiumMore;

  private View viewLlHotTalkMore;

  private View viewLlHotDynamicMore;

  /**
   * Precondition: source must contain a view for every id below, each of a compatible class. A
   * missing id or a wrong class makes the Utils lookup throw, naming the field through the
   * description string. The fields are then bound in the order they appear.
   */
  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    // Stored before any lookup so that unbind can later find and clear the fragment that this
    // binding filled in.
    this.target = target;

    // Scratch local reused for each clickable view. The view is fetched once as a plain View, cast
    // into the fragment field, copied into the matching binding field, and then given its
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description is
    // used only to build the error message when the id is missing or the view is the wrong class.
    target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", ControlledSlideNestedScrollView.class);
    target.moduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'moduleRecyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BannerViewPager.class);
    target.mLlRecently = Utils.findRequiredViewAsType(source, R.id.mLlRecently, "field 'mLlRecently'", LinearLayout.class);
    target.mLlTotalLabel = Utils.findRequiredViewAsType(source, R.id.mLlTotalLabel, "field 'mLlTotalLabel'", LinearLayout.class);
    target.mRelCompLabel = Utils.findRequiredViewAsType(source, R.id.mRelCompLabel, "field 'mRelCompLabel'", RelativeLayout.class);
    target.mTvCompLabel = Utils.findRequiredViewAsType(source, R.id.mTvCompLabel, "field 'mTvCompLabel'", TextView.class);
    target.mRelScdLabel = Utils.findRequiredViewAsType(source, R.id.mRelScdLabel, "field 'mRelScdLabel'", RelativeLayout.class);
    target.mTvScdLabel = Utils.findRequiredViewAsType(source, R.id.mTvScdLabel, "field 'mTvScdLabel'", TextView.class);
    target.mRelLiveLabel = Utils.findRequiredViewAsType(source, R.id.mRelLiveLabel, "field 'mRelLiveLabel'", RelativeLayout.class);
    target.mTvLiveLabel = Utils.findRequiredViewAsType(source, R.id.mTvLiveLabel, "field 'mTvLiveLabel'", TextView.class);
    target.mRelMsgLabel = Utils.findRequiredViewAsType(source, R.id.mRelMsgLabel, "field 'mRelMsgLabel'", RelativeLayout.class);
    target.mTvMsgLabel = Utils.findRequiredViewAsType(source, R.id.mTvMsgLabel, "field 'mTvMsgLabel'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.mIvExpand, "field 'mIvExpand'", ImageView.class);
    // Clickable views use a two-step findRequiredView then castView instead of
    // findRequiredViewAsType, because the uncast View is also needed for the listener. The
    // description names both the field and the method, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyExpand, "field 'mRelRecentlyExpand' and method 'onViewClicked'");
    target.mRelRecentlyExpand = Utils.castView(view, R.id.mRelRecentlyExpand, "field 'mRelRecentlyExpand'", RelativeLayout.class);
    viewRelRecentlyExpand = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has processed the first one. A fast double tap therefore reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so onViewClicked must tell them apart by p0's
        // id. The anonymous class captures the constructor parameter target, not the field, so it
        // keeps the fragment reachable even after unbind nulls this.target. That is why unbind
        // also removes the listeners.
        target.onViewClicked(p0);
      }
    });
    target.mLlRecentlyContent = Utils.findRequiredViewAsType(source, R.id.mLlRecentlyContent, "field 'mLlRecentlyContent'", LinearLayout.class);
    target.mLlRecentlyCompetition = Utils.findRequiredViewAsType(source, R.id.mLlRecentlyCompetition, "field 'mLlRecentlyCompetition'", LinearLayout.class);
    target.mRelRecentlyScd = Utils.findRequiredViewAsType(source, R.id.mRelRecentlyScd, "field 'mRelRecentlyScd'", RelativeLayout.class);
    target.mRelRecentlyScdOne = Utils.findRequiredViewAsType(source, R.id.mRelRecentlyScdOne, "field 'mRelRecentlyScdOne'", RelativeLayout.class);
    target.mRecentlyScdRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecentlyScdRecyclerView, "field 'mRecentlyScdRecyclerView'", RecyclerView.class);
    // Same pattern as the expand row: one lookup, cast into the fragment field, keep the raw view,
    // then route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyScdOneBeforeLayout, "field 'mRelRecentlyScdOneBeforeLayout' and method 'onViewClicked'");
    target.mRelRecentlyScdOneBeforeLayout = Utils.castView(view, R.id.mRelRecentlyScdOneBeforeLayout, "field 'mRelRecentlyScdOneBeforeLayout'", RelativeLayout.class);
    viewRelRecentlyScdOneBeforeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views get no listener. They are only looked up and cast, so unbind only has to
    // null their fragment fields.
    target.mTvScdOneBeforeDate = Utils.findRequiredViewAsType(source, R.id.mTvScdOneBeforeDate, "field 'mTvScdOneBeforeDate'", TextView.class);
    target.mTvScdOneBeforeTime = Utils.findRequiredViewAsType(source, R.id.mTvScdOneBeforeTime, "field 'mTvScdOneBeforeTime'", TextView.class);
    // The cast checks against CircleImageView, so the layout must declare this id as that class or
    // a subclass, or the lookup fails when the binding is built.
    target.mIvScdOneBeforeHomeLogo = Utils.findRequiredViewAsType(source, R.id.mIvScdOneBeforeHomeLogo, "field 'mIvScdOneBeforeHomeLogo'", CircleImageView.class);
    target.mTvScdOneBeforeHomeName = Utils.findRequiredViewAsType(source, R.id.mTvScdOneBeforeHomeName, "field 'mTvScdOneBeforeHomeName'", TextView.class);
    target.mIvScdOneBeforeAwayLogo = Utils.findRequiredViewAsType(source, R.id.mIvScdOneBeforeAwayLogo, "field 'mIvScdOneBeforeAwayLogo'", CircleImageView.class);
    target.mTvScdOneBeforeAwayName = Utils.findRequiredViewAsType(source, R.id.mTvScdOneBeforeAwayName, "field 'mTvScdOneBeforeAwayName'", TextView.class);
    // The second clickable layout inside the same single-item group as the one above. Both report
    // to the same handler, which must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyScdOneOnLayout, "field 'mRelRecentlyScdOneOnLayout' and method 'onViewClicked'");
    target.mRelRecentlyScdOneOnLayout = Utils.castView(view, R.id.mRelRecentlyScdOneOnLayout, "field 'mRelRecentlyScdOneOnLayout'", RelativeLayout.class);
    viewRelRecentlyScdOneOnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as RoundedImageView or a subclass, because the cast here
    // checks that class.
    target.mIvScdOneOnCover = Utils.findRequiredViewAsType(source, R.id.mIvScdOneOnCover, "field 'mIvScdOneOnCover'", RoundedImageView.class);
    // Bound as WALanguageTextView rather than TextView, so a plain TextView under this id would
    // fail the type check.
    target.mTvScdOneOnStatus = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnStatus, "field 'mTvScdOneOnStatus'", WALanguageTextView.class);
    target.mTvScdOneOnTextLive = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnTextLive, "field 'mTvScdOneOnTextLive'", TextView.class);
    target.mIvScdOneOnHomeLogo = Utils.findRequiredViewAsType(source, R.id.mIvScdOneOnHomeLogo, "field 'mIvScdOneOnHomeLogo'", CircleImageView.class);
    target.mTvScdOneOnHomeScore = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnHomeScore, "field 'mTvScdOneOnHomeScore'", TextView.class);
    target.mTvScdOneOnAwayScore = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnAwayScore, "field 'mTvScdOneOnAwayScore'", TextView.class);
    target.mIvScdOneOnAwayLogo = Utils.findRequiredViewAsType(source, R.id.mIvScdOneOnAwayLogo, "field 'mIvScdOneOnAwayLogo'", CircleImageView.class);
    target.mTvScdOneOnHomeName = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnHomeName, "field 'mTvScdOneOnHomeName'", TextView.class);
    target.mTvScdOneOnAwayName = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnAwayName, "field 'mTvScdOneOnAwayName'", TextView.class);
    // The five stat fields that follow are independent lookups. Removing one from the layout
    // breaks the binding for the whole fragment, not just that field.
    target.mTvScdOneOnMyScore = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnMyScore, "field 'mTvScdOneOnMyScore'", TextView.class);
    target.mTvScdOneOnMyRebound = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnMyRebound, "field 'mTvScdOneOnMyRebound'", TextView.class);
    target.mTvScdOneOnMyAssists = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnMyAssists, "field 'mTvScdOneOnMyAssists'", TextView.class);
    target.mTvScdOneOnMySteal = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnMySteal, "field 'mTvScdOneOnMySteal'", TextView.class);
    target.mTvScdOneOnMyBlock = Utils.findRequiredViewAsType(source, R.id.mTvScdOneOnMyBlock, "field 'mTvScdOneOnMyBlock'", TextView.class);
    // Container, single-item group and list for this section are bound without listeners. Only the
    // two inner layouts below are clickable.
    target.mRelRecentlyAmt = Utils.findRequiredViewAsType(source, R.id.mRelRecentlyAmt, "field 'mRelRecentlyAmt'", RelativeLayout.class);
    target.mRelRecentlyAmtOne = Utils.findRequiredViewAsType(source, R.id.mRelRecentlyAmtOne, "field 'mRelRecentlyAmtOne'", RelativeLayout.class);
    target.mRecentlyAmtRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecentlyAmtRecyclerView, "field 'mRecentlyAmtRecyclerView'", RecyclerView.class);
    // Clickable. A click reaches onViewClicked with this view as p0.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyAmtOneScdLayout, "field 'mRelRecentlyAmtOneScdLayout' and method 'onViewClicked'");
    target.mRelRecentlyAmtOneScdLayout = Utils.castView(view, R.id.mRelRecentlyAmtOneScdLayout, "field 'mRelRecentlyAmtOneScdLayout'", RelativeLayout.class);
    viewRelRecentlyAmtOneScdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmtOneScdDate = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneScdDate, "field 'mTvAmtOneScdDate'", TextView.class);
    target.mTvAmtOneScdTime = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneScdTime, "field 'mTvAmtOneScdTime'", TextView.class);
    target.mIvAmtOneScdHomeLogo = Utils.findRequiredViewAsType(source, R.id.mIvAmtOneScdHomeLogo, "field 'mIvAmtOneScdHomeLogo'", CircleImageView.class);
    target.mTvAmtOneScdHomeName = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneScdHomeName, "field 'mTvAmtOneScdHomeName'", TextView.class);
    target.mIvAmtOneScdAwayLogo = Utils.findRequiredViewAsType(source, R.id.mIvAmtOneScdAwayLogo, "field 'mIvAmtOneScdAwayLogo'", CircleImageView.class);
    target.mTvAmtOneScdAwayName = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneScdAwayName, "field 'mTvAmtOneScdAwayName'", TextView.class);
    // Clickable as well. It shares the handler with its sibling above, so the id check in
    // onViewClicked is what separates the two actions.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyAmtOneRoomLayout, "field 'mRelRecentlyAmtOneRoomLayout' and method 'onViewClicked'");
    target.mRelRecentlyAmtOneRoomLayout = Utils.castView(view, R.id.mRelRecentlyAmtOneRoomLayout, "field 'mRelRecentlyAmtOneRoomLayout'", RelativeLayout.class);
    viewRelRecentlyAmtOneRoomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmtOneRoomDateTime = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneRoomDateTime, "field 'mTvAmtOneRoomDateTime'", TextView.class);
    target.mTvAmtOneRoomName = Utils.findRequiredViewAsType(source, R.id.mTvAmtOneRoomName, "field 'mTvAmtOneRoomName'", TextView.class);
    // The message row and its close control are two separate clickable views. A tap on the close
    // control reaches the handler with the close view's id, not the row's.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyMsg, "field 'mRelRecentlyMsg' and method 'onViewClicked'");
    target.mRelRecentlyMsg = Utils.castView(view, R.id.mRelRecentlyMsg, "field 'mRelRecentlyMsg'", RelativeLayout.class);
    viewRelRecentlyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound separately from the row above, so it needs its own stored reference and its own
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.mRelRecentlyMsgClose, "field 'mRelRecentlyMsgClose' and method 'onViewClicked'");
    target.mRelRecentlyMsgClose = Utils.castView(view, R.id.mRelRecentlyMsgClose, "field 'mRelRecentlyMsgClose'", RelativeLayout.class);
    viewRelRecentlyMsgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.mTvMsgContent, "field 'mTvMsgContent'", TextView.class);
    // Clickable container that also reports to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mLlRecentlyMore, "field 'mLlRecentlyMore' and method 'onViewClicked'");
    target.mLlRecentlyMore = Utils.castView(view, R.id.mLlRecentlyMore, "field 'mLlRecentlyMore'", LinearLayout.class);
    viewLlRecentlyMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as a ConstraintLayout, because the binding checks the class.
    target.mClBannerRecruitment = Utils.findRequiredViewAsType(source, R.id.mClBannerRecruitment, "field 'mClBannerRecruitment'", ConstraintLayout.class);
    target.mBannerRecruitment = Utils.findRequiredViewAsType(source, R.id.mBannerRecruitment, "field 'mBannerRecruitment'", BannerViewPager.class);
    target.mLlComp = Utils.findRequiredViewAsType(source, R.id.mLlComp, "field 'mLlComp'", LinearLayout.class);
    // The radio group and its three buttons are only bound as fields. No listener is attached to
    // them here, so their check changes never reach onViewClicked through this binding.
    target.mCompRadioGroup = Utils.findRequiredViewAsType(source, R.id.mCompRadioGroup, "field 'mCompRadioGroup'", RadioGroup.class);
    target.mRbRecommend = Utils.findRequiredViewAsType(source, R.id.mRbRecommend, "field 'mRbRecommend'", RadioButton.class);
    target.mRbHot = Utils.findRequiredViewAsType(source, R.id.mRbHot, "field 'mRbHot'", RadioButton.class);
    target.mRbLocal = Utils.findRequiredViewAsType(source, R.id.mRbLocal, "field 'mRbLocal'", RadioButton.class);
    target.mCompRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCompRecyclerView, "field 'mCompRecyclerView'", RecyclerView.class);
    // Clickable. Like every listener here, it calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.mLlCompMore, "field 'mLlCompMore' and method 'onViewClicked'");
    target.mLlCompMore = Utils.castView(view, R.id.mLlCompMore, "field 'mLlCompMore'", LinearLayout.class);
    viewLlCompMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state container is bound as a plain field. Only the refresh control below it
    // receives clicks.
    target.mLlCompEmptyView = Utils.findRequiredViewAsType(source, R.id.mLlCompEmptyView, "field 'mLlCompEmptyView'", LinearLayout.class);
    // Clickable refresh container. The image inside it, bound next, gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.mLlCompRefresh, "field 'mLlCompRefresh' and method 'onViewClicked'");
    target.mLlCompRefresh = Utils.castView(view, R.id.mLlCompRefresh, "field 'mLlCompRefresh'", LinearLayout.class);
    viewLlCompRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCompRefresh = Utils.findRequiredViewAsType(source, R.id.mIvCompRefresh, "field 'mIvCompRefresh'", ImageView.class);
    target.mLlCompEnroll = Utils.findRequiredViewAsType(source, R.id.mLlCompEnroll, "field 'mLlCompEnroll'", LinearLayout.class);
    // Clickable container for this section.
    view = Utils.findRequiredView(source, R.id.mLlCompEnrollMore, "field 'mLlCompEnrollMore' and method 'onViewClicked'");
    target.mLlCompEnrollMore = Utils.castView(view, R.id.mLlCompEnrollMore, "field 'mLlCompEnrollMore'", LinearLayout.class);
    viewLlCompEnrollMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompEnrollRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCompEnrollRecyclerView, "field 'mCompEnrollRecyclerView'", RecyclerView.class);
    // Clickable refresh container for this section. Its image view below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.mLlCompEnrollRefresh, "field 'mLlCompEnrollRefresh' and method 'onViewClicked'");
    target.mLlCompEnrollRefresh = Utils.castView(view, R.id.mLlCompEnrollRefresh, "field 'mLlCompEnrollRefresh'", LinearLayout.class);
    viewLlCompEnrollRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCompEnrollRefresh = Utils.findRequiredViewAsType(source, R.id.mIvCompEnrollRefresh, "field 'mIvCompEnrollRefresh'", ImageView.class);
    // This container and its list have no clickable view bound here, so no listener field exists
    // for them.
    target.mLlHotList = Utils.findRequiredViewAsType(source, R.id.mLlHotList, "field 'mLlHotList'", LinearLayout.class);
    target.mHotListRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHotListRecyclerView, "field 'mHotListRecyclerView'", RecyclerView.class);
    target.mLlStadium = Utils.findRequiredViewAsType(source, R.id.mLlStadium, "field 'mLlStadium'", LinearLayout.class);
    // Clickable container for this section.
    view = Utils.findRequiredView(source, R.id.mLlStadiumMore, "field 'mLlStadiumMore' and method 'onViewClicked'");
    target.mLlStadiumMore = Utils.castView(view, R.id.mLlStadiumMore, "field 'mLlStadiumMore'", LinearLayout.class);
    viewLlStadiumMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStadiumRecyclerView = Utils.findRequiredViewAsType(source, R.id.mStadiumRecyclerView, "field 'mStadiumRecyclerView'", RecyclerView.class);
    target.mLlHotTalk = Utils.findRequiredViewAsType(source, R.id.mLlHotTalk, "field 'mLlHotTalk'", LinearLayout.class);
    // Clickable container for this section.
    view = Utils.findRequiredView(source, R.id.mLlHotTalkMore, "field 'mLlHotTalkMore' and method 'onViewClicked'");
    target.mLlHotTalkMore = Utils.castView(view, R.id.mLlHotTalkMore, "field 'mLlHotTalkMore'", LinearLayout.class);
    viewLlHotTalkMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotTalkRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHotTalkRecyclerView, "field 'mHotTalkRecyclerView'", RecyclerView.class);
    // Bound as a plain field, with no listener attached.
    target.mDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDynamicRecyclerView, "field 'mDynamicRecyclerView'", RecyclerView.class);
    // The last clickable view. After this, all fifteen listener fields are set, which unbind
    // relies on when it calls setOnClickListener on each of them without a null check.
    view = Utils.findRequiredView(source, R.id.mLlHotDynamicMore, "field 'mLlHotDynamicMore' and method 'onViewClicked'");
    target.mLlHotDynamicMore = Utils.castView(view, R.id.mLlHotDynamicMore, "field 'mLlHotDynamicMore'", LinearLayout.class);
    viewLlHotDynamicMore = view;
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
    // A local copy lets the fragment's fields still be cleared after this.target has been set to
    // null on the next lines.
    HomeRecommendFragment target = this.target;
    // A second call finds target null and throws IllegalStateException. Callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails at the check above even though the view
    // fields are processed afterwards.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the views can
    // be collected while the fragment object lives on. After this, any fragment code that reads
    // these fields gets null.
    target.mDefaultRefreshLayout = null;
    target.mNestedScrollView = null;
    target.moduleRecyclerView = null;
    target.mBanner = null;
    target.mLlRecently = null;
    target.mLlTotalLabel = null;
    target.mRelCompLabel = null;
    target.mTvCompLabel = null;
    target.mRelScdLabel = null;
    target.mTvScdLabel = null;
    target.mRelLiveLabel = null;
    target.mTvLiveLabel = null;
    target.mRelMsgLabel = null;
    target.mTvMsgLabel = null;
    target.mIvExpand = null;
    target.mRelRecentlyExpand = null;
    target.mLlRecentlyContent = null;
    target.mLlRecentlyCompetition = null;
    target.mRelRecentlyScd = null;
    target.mRelRecentlyScdOne = null;
    target.mRecentlyScdRecyclerView = null;
    target.mRelRecentlyScdOneBeforeLayout = null;
    target.mTvScdOneBeforeDate = null;
    target.mTvScdOneBeforeTime = null;
    target.mIvScdOneBeforeHomeLogo = null;
    target.mTvScdOneBeforeHomeName = null;
    target.mIvScdOneBeforeAwayLogo = null;
    target.mTvScdOneBeforeAwayName = null;
    target.mRelRecentlyScdOneOnLayout = null;
    target.mIvScdOneOnCover = null;
    target.mTvScdOneOnStatus = null;
    target.mTvScdOneOnTextLive = null;
    target.mIvScdOneOnHomeLogo = null;
    target.mTvScdOneOnHomeScore = null;
    target.mTvScdOneOnAwayScore = null;
    target.mIvScdOneOnAwayLogo = null;
    target.mTvScdOneOnHomeName = null;
    target.mTvScdOneOnAwayName = null;
    target.mTvScdOneOnMyScore = null;
    target.mTvScdOneOnMyRebound = null;
    target.mTvScdOneOnMyAssists = null;
    target.mTvScdOneOnMySteal = null;
    target.mTvScdOneOnMyBlock = null;
    target.mRelRecentlyAmt = null;
    target.mRelRecentlyAmtOne = null;
    target.mRecentlyAmtRecyclerView = null;
    target.mRelRecentlyAmtOneScdLayout = null;
    target.mTvAmtOneScdDate = null;
    target.mTvAmtOneScdTime = null;
    target.mIvAmtOneScdHomeLogo = null;
    target.mTvAmtOneScdHomeName = null;
    target.mIvAmtOneScdAwayLogo = null;
    target.mTvAmtOneScdAwayName = null;
    target.mRelRecentlyAmtOneRoomLayout = null;
    target.mTvAmtOneRoomDateTime = null;
    target.mTvAmtOneRoomName = null;
    target.mRelRecentlyMsg = null;
    target.mRelRecentlyMsgClose = null;
    target.mTvMsgContent = null;
    target.mLlRecentlyMore = null;
    target.mClBannerRecruitment = null;
    target.mBannerRecruitment = null;
    target.mLlComp = null;
    target.mCompRadioGroup = null;
    target.mRbRecommend = null;
    target.mRbHot = null;
    target.mRbLocal = null;
    target.mCompRecyclerView = null;
    target.mLlCompMore = null;
    target.mLlCompEmptyView = null;
    target.mLlCompRefresh = null;
    target.mIvCompRefresh = null;
    target.mLlCompEnroll = null;
    target.mLlCompEnrollMore = null;
    target.mCompEnrollRecyclerView = null;
    target.mLlCompEnrollRefresh = null;
    target.mIvCompEnrollRefresh = null;
    target.mLlHotList = null;
    target.mHotListRecyclerView = null;
    target.mLlStadium = null;
    target.mLlStadiumMore = null;
    target.mStadiumRecyclerView = null;
    target.mLlHotTalk = null;
    target.mLlHotTalkMore = null;
    target.mHotTalkRecyclerView = null;
    target.mDynamicRecyclerView = null;
    target.mLlHotDynamicMore = null;

    // Listeners are removed only after the fragment fields are nulled. These are the binding's own
    // references, so they are still set here. Detaching them breaks the view-to-fragment link that
    // the captured target in each listener holds.
    viewRelRecentlyExpand.setOnClickListener(null);
    viewRelRecentlyExpand = null;
    viewRelRecentlyScdOneBeforeLayout.setOnClickListener(null);
    viewRelRecentlyScdOneBeforeLayout = null;
    viewRelRecentlyScdOneOnLayout.setOnClickListener(null);
    viewRelRecentlyScdOneOnLayout = null;
    viewRelRecentlyAmtOneScdLayout.setOnClickListener(null);
    viewRelRecentlyAmtOneScdLayout = null;
    viewRelRecentlyAmtOneRoomLayout.setOnClickListener(null);
    viewRelRecentlyAmtOneRoomLayout = null;
    viewRelRecentlyMsg.setOnClickListener(null);
    viewRelRecentlyMsg = null;
    viewRelRecentlyMsgClose.setOnClickListener(null);
    viewRelRecentlyMsgClose = null;
    // Same detach-then-null step for the recent-section container. Skipping either half would
    // leave the listener, or this binding's reference, keeping the view alive.
    viewLlRecentlyMore.setOnClickListener(null);
    viewLlRecentlyMore = null;
    viewLlCompMore.setOnClickListener(null);
    viewLlCompMore = null;
    viewLlCompRefresh.setOnClickListener(null);
    viewLlCompRefresh = null;
    viewLlCompEnrollMore.setOnClickListener(null);
    viewLlCompEnrollMore = null;
    viewLlCompEnrollRefresh.setOnClickListener(null);
    viewLlCompEnrollRefresh = null;
    viewLlStadiumMore.setOnClickListener(null);
    viewLlStadiumMore = null;
    viewLlHotTalkMore.setOnClickListener(null);
    viewLlHotTalkMore = null;
    viewLlHotDynamicMore.setOnClickListener(null);
    // After this last step, the binding holds no references to the fragment or to any view.
    viewLlHotDynamicMore = null;
  }
}
