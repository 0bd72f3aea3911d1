/*
 * Binds views in a ChatRoomHomeFragment layout to eighteen of the fragment's fields and sends
 * clicks on seven of them to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id in the given root view and casts it to the field's type. For each clickable view
 * it also keeps a private reference, so the listener can be removed later. unbind undoes this by
 * nulling the fragment's fields and detaching the listeners. It works once per binding, and a
 * second call throws.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.RoundImageView;
import net.renleria.view.WALanguageTextView;

public class ChatRoomHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as the sign that the bindings were already removed.
   */
  private ChatRoomHomeFragment target;

  /**
   * Each clickable view is kept here, so unbind can detach its listener without reading back the
   * fragment fields it has just nulled.
   */
  private View giftView;
  private View anchorHeadView;
  private View giftAnimView;
  private View inputView;
  private View adImageView;
  private View closeView;
  private View liveFeedbackView;

  @UiThread
  public ChatRoomHomeFragment_ViewBinding(final ChatRoomHomeFragment target, View source) {
    this.target = target;

    target.mShortCutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mShortCutRecyclerView, "field 'mShortCutRecyclerView'", RecyclerView.class);
    target.chatRoomTvEnter = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_enter, "field 'chatRoomTvEnter'", TextView.class);
    // Reused for every clickable view: find it untyped, cast it into the fragment field, remember
    // it, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.chat_room_iv_gift, "field 'chatRoomIvGift' and method 'onViewClicked'");
    target.chatRoomIvGift = Utils.castView(view, R.id.chat_room_iv_gift, "field 'chatRoomIvGift'", ImageView.class);
    giftView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_anchorHead, "field 'chatRoomIvAnchorHead' and method 'onViewClicked'");
    target.chatRoomIvAnchorHead = Utils.castView(view, R.id.chat_room_iv_anchorHead, "field 'chatRoomIvAnchorHead'", CircleImageView.class);
    anchorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_gift_anim, "field 'chatRoomIvGiftAnim' and method 'onViewClicked'");
    target.chatRoomIvGiftAnim = Utils.castView(view, R.id.chat_room_iv_gift_anim, "field 'chatRoomIvGiftAnim'", ImageView.class);
    giftAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_tv_input, "field 'chatRoomTvInput' and method 'onViewClicked'");
    target.chatRoomTvInput = Utils.castView(view, R.id.chat_room_tv_input, "field 'chatRoomTvInput'", WALanguageTextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no private reference, because unbind only has to null their
    // fragment field.
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.mChatListView, "field 'mChatListView'", ListView.class);
    target.giftRewardLayout = Utils.findRequiredViewAsType(source, R.id.giftRewardLayout, "field 'giftRewardLayout'", RewardLayout.class);
    target.chatRoomFlAdBanner = Utils.findRequiredViewAsType(source, R.id.chat_room_fl_adBanner, "field 'chatRoomFlAdBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_room_iv_adImg, "field 'chatRoomIvAdImg' and method 'onViewClicked'");
    target.chatRoomIvAdImg = Utils.castView(view, R.id.chat_room_iv_adImg, "field 'chatRoomIvAdImg'", RoundImageView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_close, "field 'chatRoomIvClose' and method 'onViewClicked'");
    target.chatRoomIvClose = Utils.castView(view, R.id.chat_room_iv_close, "field 'chatRoomIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The constraint-layout banner and the frame-layout banner above are separate ids bound to
    // separate fields.
    target.chatRoomClAdBanner = Utils.findRequiredViewAsType(source, R.id.chat_room_cl_adBanner, "field 'chatRoomClAdBanner'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_room_tv_live_feedback, "field 'chatRoomTvLiveFeedback' and method 'onViewClicked'");
    target.chatRoomTvLiveFeedback = Utils.castView(view, R.id.chat_room_tv_live_feedback, "field 'chatRoomTvLiveFeedback'", TextView.class);
    liveFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRoomTvTip = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_tip, "field 'chatRoomTvTip'", TextView.class);
    target.chatRoomLlWelcomeNormal = Utils.findRequiredViewAsType(source, R.id.chat_room_ll_welcome_normal, "field 'chatRoomLlWelcomeNormal'", LinearLayout.class);
    target.chatRoomTvWelcomeNormal = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_welcome_normal, "field 'chatRoomTvWelcomeNormal'", TextView.class);
    target.chatRoomRelWelcomeVip = Utils.findRequiredViewAsType(source, R.id.chat_room_rel_welcome_vip, "field 'chatRoomRelWelcomeVip'", RelativeLayout.class);
    target.chatRoomTvWelcomeVip = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_welcome_vip, "field 'chatRoomTvWelcomeVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be cleared at once while the local is still used for
    // the nulling below.
    ChatRoomHomeFragment target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on the private view
    // fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later call hit the check above.
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop its view references once the views are
    // gone.
    target.mShortCutRecyclerView = null;
    target.chatRoomTvEnter = null;
    target.chatRoomIvGift = null;
    target.chatRoomIvAnchorHead = null;
    target.chatRoomIvGiftAnim = null;
    target.chatRoomTvInput = null;
    target.mChatListView = null;
    target.giftRewardLayout = null;
    target.chatRoomFlAdBanner = null;
    target.chatRoomIvAdImg = null;
    target.chatRoomIvClose = null;
    target.chatRoomClAdBanner = null;
    target.chatRoomTvLiveFeedback = null;
    target.chatRoomTvTip = null;
    target.chatRoomLlWelcomeNormal = null;
    target.chatRoomTvWelcomeNormal = null;
    target.chatRoomRelWelcomeVip = null;
    target.chatRoomTvWelcomeVip = null;

    // Each anonymous listener holds the fragment through its captured target. Removing the
    // listener keeps a view that outlives the binding from keeping the fragment reachable.
    giftView.setOnClickListener(null);
    giftView = null;
    anchorHeadView.setOnClickListener(null);
    anchorHeadView = null;
    giftAnimView.setOnClickListener(null);
    giftAnimView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    adImageView.setOnClickListener(null);
    adImageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    // Last of the seven retained views; if a clickable view is added in the constructor, it needs
    // a matching pair of lines here.
    liveFeedbackView.setOnClickListener(null);
    liveFeedbackView = null;
  }
}
