/*
 * Wires the views of the share-game screen to fields of ShareGameActivity and routes their clicks,
 * using ButterKnife. The two-argument constructor looks up each required view id under a root
 * view, casts it to its field's type and stores it on the activity. Six of those views also get a
 * debouncing click listener that calls the activity's onViewClicked. unbind must run once, after
 * binding, and undoes that work: it nulls every activity field and detaches the six listeners
 * through the view references this object keeps.
 */
package net.renleria.game.activity;

import android.view.View;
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
import net.renleria.view.HeadFlowLayout;
import net.renleria.view.round.RoundedImageView;

public class ShareGameActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ShareGameActivity target;

  /**
   * Clickable views are kept here, not just on the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View shareGameLlPicView;
  private View shareGameLlLinkView;
  private View relBackView;
  private View leftPageLlSaveView;
  private View leftPageLlShareView;
  private View rightPageTvShareView;

  @UiThread
  public ShareGameActivity_ViewBinding(ShareGameActivity target) {
    // Uses the window's decor view as the search root, so every id below must be inside the
    // activity's window content; call only after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGameActivity_ViewBinding(final ShareGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the field if the id is
    // missing from the layout, and castView does the same if the view has another type, so a
    // layout that drops or retypes any of these views crashes at bind time rather than leaving a
    // null field.
    target.shareGameTvPic = Utils.findRequiredViewAsType(source, R.id.share_game_tv_pic, "field 'shareGameTvPic'", TextView.class);
    target.shareGameLinePic = Utils.findRequiredView(source, R.id.share_game_line_pic, "field 'shareGameLinePic'");
    // The description string names both the field and the click method so that a missing-view
    // error points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.share_game_ll_pic, "field 'shareGameLlPic' and method 'onViewClicked'");
    target.shareGameLlPic = Utils.castView(view, R.id.share_game_ll_pic, "field 'shareGameLlPic'", LinearLayout.class);
    shareGameLlPicView = view;
    // The listener captures the final target, so each of these views holds a reference to the
    // activity until unbind removes the listener. Debouncing drops further clicks that arrive
    // before the library's posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same method, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.shareGameTvLink = Utils.findRequiredViewAsType(source, R.id.share_game_tv_link, "field 'shareGameTvLink'", TextView.class);
    target.shareGameLineLink = Utils.findRequiredView(source, R.id.share_game_line_link, "field 'shareGameLineLink'");
    view = Utils.findRequiredView(source, R.id.share_game_ll_link, "field 'shareGameLlLink' and method 'onViewClicked'");
    target.shareGameLlLink = Utils.castView(view, R.id.share_game_ll_link, "field 'shareGameLlLink'", LinearLayout.class);
    shareGameLlLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator layout is bound for the activity's use only; it gets no listener.
    target.shareGameLlIndicator = Utils.findRequiredViewAsType(source, R.id.share_game_ll_indicator, "field 'shareGameLlIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_page_ll_save, "field 'leftPageLlSave' and method 'onViewClicked'");
    target.leftPageLlSave = Utils.castView(view, R.id.left_page_ll_save, "field 'leftPageLlSave'", LinearLayout.class);
    leftPageLlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_page_ll_share, "field 'leftPageLlShare' and method 'onViewClicked'");
    target.leftPageLlShare = Utils.castView(view, R.id.left_page_ll_share, "field 'leftPageLlShare'", LinearLayout.class);
    leftPageLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to leftPage, the views are bound as display fields only; their types, such as
    // CircleImageView or RoundedImageView, must match the layout or the cast fails.
    target.leftPageIvUserLogo = Utils.findRequiredViewAsType(source, R.id.left_page_iv_userLogo, "field 'leftPageIvUserLogo'", CircleImageView.class);
    target.leftPageTvUserName = Utils.findRequiredViewAsType(source, R.id.left_page_tv_userName, "field 'leftPageTvUserName'", TextView.class);
    target.leftPageTvShareDesc = Utils.findRequiredViewAsType(source, R.id.left_page_tv_shareDesc, "field 'leftPageTvShareDesc'", TextView.class);
    target.leftPageTvMatchTopic = Utils.findRequiredViewAsType(source, R.id.left_page_tv_matchTopic, "field 'leftPageTvMatchTopic'", TextView.class);
    target.leftPageTvMatchAddress = Utils.findRequiredViewAsType(source, R.id.left_page_tv_matchAddress, "field 'leftPageTvMatchAddress'", TextView.class);
    target.leftPageTvMatchTime = Utils.findRequiredViewAsType(source, R.id.left_page_tv_matchTime, "field 'leftPageTvMatchTime'", TextView.class);
    target.leftPageIvMatchGameLogo = Utils.findRequiredViewAsType(source, R.id.left_page_iv_match_gameLogo, "field 'leftPageIvMatchGameLogo'", RoundedImageView.class);
    target.leftPageTvMatchGameName = Utils.findRequiredViewAsType(source, R.id.left_page_tv_match_gameName, "field 'leftPageTvMatchGameName'", TextView.class);
    target.leftPageLlMatchInfo = Utils.findRequiredViewAsType(source, R.id.left_page_ll_matchInfo, "field 'leftPageLlMatchInfo'", LinearLayout.class);
    target.leftPageIvGameLogo = Utils.findRequiredViewAsType(source, R.id.left_page_iv_gameLogo, "field 'leftPageIvGameLogo'", RoundedImageView.class);
    target.leftPageTvGameName = Utils.findRequiredViewAsType(source, R.id.left_page_tv_gameName, "field 'leftPageTvGameName'", TextView.class);
    target.mHeadFlowLayout = Utils.findRequiredViewAsType(source, R.id.mHeadFlowLayout, "field 'mHeadFlowLayout'", HeadFlowLayout.class);
    target.leftPageTvPlayerCount = Utils.findRequiredViewAsType(source, R.id.left_page_tv_playerCount, "field 'leftPageTvPlayerCount'", TextView.class);
    target.leftPageLlGameInfo = Utils.findRequiredViewAsType(source, R.id.left_page_ll_gameInfo, "field 'leftPageLlGameInfo'", LinearLayout.class);
    target.leftPageIvGameQrCode = Utils.findRequiredViewAsType(source, R.id.left_page_iv_game_qrCode, "field 'leftPageIvGameQrCode'", ImageView.class);
    target.leftPageLlCardView = Utils.findRequiredViewAsType(source, R.id.left_page_ll_cardView, "field 'leftPageLlCardView'", LinearLayout.class);
    target.leftPage = Utils.findRequiredViewAsType(source, R.id.left_page, "field 'leftPage'", RelativeLayout.class);
    target.rightPageTvTitle = Utils.findRequiredViewAsType(source, R.id.right_page_tv_title, "field 'rightPageTvTitle'", TextView.class);
    target.rightPageIvSnapshot = Utils.findRequiredViewAsType(source, R.id.right_page_iv_snapshot, "field 'rightPageIvSnapshot'", ImageView.class);
    // Sixth and last clickable view; like the others, it is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.right_page_tv_share, "field 'rightPageTvShare' and method 'onViewClicked'");
    target.rightPageTvShare = Utils.castView(view, R.id.right_page_tv_share, "field 'rightPageTvShare'", TextView.class);
    rightPageTvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightPage is looked up last, but lookup order does not matter because each call searches the
    // same source view independently.
    target.rightPage = Utils.findRequiredViewAsType(source, R.id.right_page, "field 'rightPage'", LinearLayout.class);
  }

  /**
   * CallSuper marks that any override must still call this method so that the fields and listeners
   * are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareGameActivity target = this.target;
    // A second unbind, or one after a failed binding, finds target already null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, a repeated call is
    // still rejected above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind; a field added to the constructor must also be cleared here.
    target.shareGameTvPic = null;
    target.shareGameLinePic = null;
    target.shareGameLlPic = null;
    target.shareGameTvLink = null;
    target.shareGameLineLink = null;
    target.shareGameLlLink = null;
    target.shareGameLlIndicator = null;
    target.relBack = null;
    target.leftPageLlSave = null;
    target.leftPageLlShare = null;
    target.leftPageIvUserLogo = null;
    target.leftPageTvUserName = null;
    target.leftPageTvShareDesc = null;
    target.leftPageTvMatchTopic = null;
    target.leftPageTvMatchAddress = null;
    target.leftPageTvMatchTime = null;
    target.leftPageIvMatchGameLogo = null;
    target.leftPageTvMatchGameName = null;
    target.leftPageLlMatchInfo = null;
    target.leftPageIvGameLogo = null;
    target.leftPageTvGameName = null;
    target.mHeadFlowLayout = null;
    target.leftPageTvPlayerCount = null;
    target.leftPageLlGameInfo = null;
    target.leftPageIvGameQrCode = null;
    target.leftPageLlCardView = null;
    target.leftPage = null;
    target.rightPageTvTitle = null;
    target.rightPageIvSnapshot = null;
    target.rightPageTvShare = null;
    target.rightPage = null;

    // Removing each listener breaks the view-to-activity reference held by the captured target;
    // the kept view fields are non-null here because the constructor either set all six or threw
    // before this object existed.
    shareGameLlPicView.setOnClickListener(null);
    shareGameLlPicView = null;
    shareGameLlLinkView.setOnClickListener(null);
    shareGameLlLinkView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
    leftPageLlSaveView.setOnClickListener(null);
    leftPageLlSaveView = null;
    leftPageLlShareView.setOnClickListener(null);
    leftPageLlShareView = null;
    rightPageTvShareView.setOnClickListener(null);
    rightPageTvShareView = null;
  }
}
