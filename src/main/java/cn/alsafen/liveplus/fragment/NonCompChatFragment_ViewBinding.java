/*
 * Binds a NonCompChatFragment's view fields to views found by id in an inflated layout, and sends
 * clicks on four of those views to the fragment's onViewClicked. The constructor fills every
 * field, casting each view to its field's type. It keeps the four clickable views in private
 * fields. unbind then nulls the fragment's fields and detaches the listeners through those stored
 * views. unbind may run only once per binding, since it clears target first and a second call
 * throws.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class NonCompChatFragment_ViewBinding implements Unbinder {
  private NonCompChatFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach this view to remove its listener
   * after that field is set to null.
   */
  private View giftView;

  private View anchorHeadView;

  private View giftAnimView;

  private View inputView;

  @UiThread
  public NonCompChatFragment_ViewBinding(final NonCompChatFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up untyped once, then cast, so the same
    // instance gets both the typed field and the click listener.
    View view;
    target.mShortCutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mShortCutRecyclerView, "field 'mShortCutRecyclerView'", RecyclerView.class);
    target.chatRoomTvEnter = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_enter, "field 'chatRoomTvEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_room_iv_gift, "field 'chatRoomIvGift' and method 'onViewClicked'");
    target.chatRoomIvGift = Utils.castView(view, R.id.chat_room_iv_gift, "field 'chatRoomIvGift'", ImageView.class);
    giftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so the fragment must tell them apart by
        // the view passed in, for example by its id.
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
    target.chatRoomTvInput = Utils.castView(view, R.id.chat_room_tv_input, "field 'chatRoomTvInput'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no listener, so a single lookup-and-cast call is enough and no
    // extra reference is kept.
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.mChatListView, "field 'mChatListView'", ListView.class);
    target.giftRewardLayout = Utils.findRequiredViewAsType(source, R.id.giftRewardLayout, "field 'giftRewardLayout'", RewardLayout.class);
    target.chatRoomLlWelcomeNormal = Utils.findRequiredViewAsType(source, R.id.chat_room_ll_welcome_normal, "field 'chatRoomLlWelcomeNormal'", LinearLayout.class);
    target.chatRoomTvWelcomeNormal = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_welcome_normal, "field 'chatRoomTvWelcomeNormal'", TextView.class);
    target.chatRoomRelWelcomeVip = Utils.findRequiredViewAsType(source, R.id.chat_room_rel_welcome_vip, "field 'chatRoomRelWelcomeVip'", RelativeLayout.class);
    target.chatRoomTvWelcomeVip = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_welcome_vip, "field 'chatRoomTvWelcomeVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonCompChatFragment target = this.target;
    // On the first call target is cleared to null below, so a repeated unbind lands here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShortCutRecyclerView = null;
    target.chatRoomTvEnter = null;
    target.chatRoomIvGift = null;
    target.chatRoomIvAnchorHead = null;
    target.chatRoomIvGiftAnim = null;
    target.chatRoomTvInput = null;
    target.mChatListView = null;
    target.giftRewardLayout = null;
    target.chatRoomLlWelcomeNormal = null;
    target.chatRoomTvWelcomeNormal = null;
    target.chatRoomRelWelcomeVip = null;
    target.chatRoomTvWelcomeVip = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above. Each stored reference is then dropped so the binding no longer holds any view.
    giftView.setOnClickListener(null);
    giftView = null;
    anchorHeadView.setOnClickListener(null);
    anchorHeadView = null;
    giftAnimView.setOnClickListener(null);
    giftAnimView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
