/*
 * Connects the chat room fragment's fields to views found under a root view and routes clicks on
 * seven of them to the fragment's single onViewClicked handler. The constructor looks up each id,
 * failing with an exception that quotes the field if a view is missing or of the wrong type,
 * assigns it to the fragment and, for clickable views, also keeps its own reference. unbind
 * reverses this exactly once: it clears the fragment's fields, detaches the click listeners
 * through the kept references, and a second call throws.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import net.renleria.view.HeadFlowLayout;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  public ChatRoomFragment target;

  /**
   * This and the following View fields hold the clickable views, kept apart from the fragment's
   * typed fields so unbind can still detach their listeners after those fields are nulled.
   */
  public View chatRoomIvGiftView;

  public View chatRoomIvAnchorHeadView;

  public View chatRoomIvGiftAnimView;

  public View chatRoomTvInputView;

  public View chatRoomLlHotView;

  public View chatRoomIvAdImgView;

  public View chatRoomIvCloseView;

  /**
   * Runs on the UI thread. Each required lookup throws if the id is absent under source; the
   * description names both the field and the click method so the error points to the right
   * binding.
   */
  @UiThread
  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    target.mShortCutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mShortCutRecyclerView, "field 'mShortCutRecyclerView'", RecyclerView.class);
    target.chatRoomTvEnter = Utils.findRequiredViewAsType(source, R.id.chat_room_tv_enter, "field 'chatRoomTvEnter'", TextView.class);
    // Reused for each clickable view: it is looked up untyped first so the same instance can be
    // cast for the fragment field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.chat_room_iv_gift, "field 'chatRoomIvGift' and method 'onViewClicked'");
    target.chatRoomIvGift = Utils.castView(view, R.id.chat_room_iv_gift, "field 'chatRoomIvGift'", ImageView.class);
    chatRoomIvGiftView = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable is
    // processed on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share onViewClicked, so the passed view is the only way the
        // fragment can tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_anchorHead, "field 'chatRoomIvAnchorHead' and method 'onViewClicked'");
    target.chatRoomIvAnchorHead = Utils.castView(view, R.id.chat_room_iv_anchorHead, "field 'chatRoomIvAnchorHead'", CircleImageView.class);
    chatRoomIvAnchorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_gift_anim, "field 'chatRoomIvGiftAnim' and method 'onViewClicked'");
    target.chatRoomIvGiftAnim = Utils.castView(view, R.id.chat_room_iv_gift_anim, "field 'chatRoomIvGiftAnim'", ImageView.class);
    chatRoomIvGiftAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_tv_input, "field 'chatRoomTvInput' and method 'onViewClicked'");
    target.chatRoomTvInput = Utils.castView(view, R.id.chat_room_tv_input, "field 'chatRoomTvInput'", TextView.class);
    chatRoomTvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound with a single typed lookup and need no stored
    // reference.
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.mChatListView, "field 'mChatListView'", ListView.class);
    target.mHeadFlowLayout = Utils.findRequiredViewAsType(source, R.id.mHeadFlowLayout, "field 'mHeadFlowLayout'", HeadFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_room_ll_hot, "field 'chatRoomLlHot' and method 'onViewClicked'");
    target.chatRoomLlHot = Utils.castView(view, R.id.chat_room_ll_hot, "field 'chatRoomLlHot'", LinearLayout.class);
    chatRoomLlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.giftRewardLayout = Utils.findRequiredViewAsType(source, R.id.giftRewardLayout, "field 'giftRewardLayout'", RewardLayout.class);
    target.chatRoomFlAdBanner = Utils.findRequiredViewAsType(source, R.id.chat_room_fl_adBanner, "field 'chatRoomFlAdBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_room_iv_adImg, "field 'chatRoomIvAdImg' and method 'onViewClicked'");
    target.chatRoomIvAdImg = Utils.castView(view, R.id.chat_room_iv_adImg, "field 'chatRoomIvAdImg'", ImageView.class);
    chatRoomIvAdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_iv_close, "field 'chatRoomIvClose' and method 'onViewClicked'");
    target.chatRoomIvClose = Utils.castView(view, R.id.chat_room_iv_close, "field 'chatRoomIvClose'", ImageView.class);
    chatRoomIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chatRoomClAdBanner = Utils.findRequiredViewAsType(source, R.id.chat_room_cl_adBanner, "field 'chatRoomClAdBanner'", ConstraintLayout.class);
  }

  /**
   * Overrides must call super. Clearing target first makes a second call throw before any field is
   * touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views; any later use of the fields inside the
    // fragment sees null.
    target.mShortCutRecyclerView = null;
    target.chatRoomTvEnter = null;
    target.chatRoomIvGift = null;
    target.chatRoomIvAnchorHead = null;
    target.chatRoomIvGiftAnim = null;
    target.chatRoomTvInput = null;
    target.mChatListView = null;
    target.mHeadFlowLayout = null;
    target.chatRoomLlHot = null;
    target.giftRewardLayout = null;
    target.chatRoomFlAdBanner = null;
    target.chatRoomIvAdImg = null;
    target.chatRoomIvClose = null;
    target.chatRoomClAdBanner = null;

    // Listeners are removed through the stored references because the fragment fields were just
    // cleared; dropping them releases the anonymous listeners, which each refer to the fragment.
    chatRoomIvGiftView.setOnClickListener(null);
    chatRoomIvGiftView = null;
    chatRoomIvAnchorHeadView.setOnClickListener(null);
    chatRoomIvAnchorHeadView = null;
    chatRoomIvGiftAnimView.setOnClickListener(null);
    chatRoomIvGiftAnimView = null;
    chatRoomTvInputView.setOnClickListener(null);
    chatRoomTvInputView = null;
    chatRoomLlHotView.setOnClickListener(null);
    chatRoomLlHotView = null;
    chatRoomIvAdImgView.setOnClickListener(null);
    chatRoomIvAdImgView = null;
    chatRoomIvCloseView.setOnClickListener(null);
    chatRoomIvCloseView = null;
  }
}
