/*
 * Renders IMMessageBean chat messages into ListView rows inflated from item_chat. Each row is
 * styled by message kind: welcome, room notice, gift, manager or ordinary chat. Every bind also
 * installs a click handler. If the room entry set through setRoomData marks the viewer as studio
 * admin or monitor, tapping another user's ordinary message opens a LiveUserActionPop above the
 * nickname. A null roomEntry disables that popup.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.view.LiveUserActionPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.ToastUtil;

public class ChatAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Kept by reference; getCount reads its size on every call, so the owner mutates this list and
	 * then notifies the adapter.
	 */
	public List<IMMessageBean> messages;
	public LayoutInflater inflater;

	public static class ViewHolder{
		public TextView contentView;
		public TextView nickNameView;

	}

	public ChatAdapter(Context context,List<IMMessageBean> messages){
		this.context=context;
		this.messages=messages;
		inflater=LayoutInflater.from(context);
	}
	public LiveRoomEntry roomEntry;

	public void setRoomData(LiveRoomEntry roomData) {
		this.roomEntry = roomData;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// New rows cache their two TextViews in a ViewHolder stored as the view tag; recycled rows
		// fetch it back and skip findViewById.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_chat,null);
			vh=new ViewHolder();
			vh.contentView=(TextView)convertView.findViewById(R.id.content);
			vh.nickNameView = convertView.findViewById(R.id.nickName);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder)convertView.getTag();
		}
		IMMessageBean message = messages.get(position);
		// Kinds are tested in order and the first match wins. Each field must equal the literal
		// "welcome", "roomNotice" or "gift". Every branch resets drawables, colour, background and
		// padding, because a recycled row would otherwise keep the previous message's style.
		if(!TextUtils.isEmpty(message.getWelcomeType()) && message.getWelcomeType().equals("welcome")){
			vh.contentView.setCompoundDrawables(null,null,null,null);
			vh.contentView.setTextColor(AppUtils.getColor(R.color.color_FFAD10));
			vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_fff7e8_2));
			vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
			vh.contentView.setText(message.getMsg());
		}else if(!TextUtils.isEmpty(message.getRoomNotice()) && message.getRoomNotice().equals("roomNotice")){
			Drawable icon = AppUtils.getDrawable(R.drawable.icon_chat_notice);
			// setCompoundDrawables draws nothing without bounds, so the icon is given its minimum
			// width and height first.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			vh.contentView.setCompoundDrawables(icon,null,null,null);
			vh.contentView.setCompoundDrawablePadding(DisplayUtil.dip2px(context,3));
			vh.contentView.setTextColor(AppUtils.getColor(R.color.color_8196C1));
			vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_ebf7ff_2));
			vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
			vh.contentView.setText(message.getMsg());
		}else if(!TextUtils.isEmpty(message.getGiftType()) && message.getGiftType().equals("gift")){
			vh.contentView.setCompoundDrawables(null,null,null,null);
			vh.contentView.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
			vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_fff2ee_2));
			vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
			vh.contentView.setText(message.getMsg());
		}else {
			// Ordinary and manager messages show the prebuilt span; when span is null, nothing in
			// the row is changed.
			SpannableStringBuilder span = message.getSpan();
			if (span != null) {
				if (message.isManagerMsg()) {//管理员消息
					vh.contentView.setCompoundDrawables(null,null,null,null);
					vh.contentView.setTextColor(AppUtils.getColor(R.color.color_222222));
					vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_ebf7ff_2));
					vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
					vh.contentView.setText(span);
				} else {//普通聊天
					vh.contentView.setCompoundDrawables(null,null,null,null);
					vh.contentView.setTextColor(AppUtils.getColor(R.color.color_222222));
					vh.contentView.setBackground(null);
					vh.contentView.setPadding(0,DisplayUtil.dip2px(context,1),0,DisplayUtil.dip2px(context,1));
					vh.contentView.setText(span);
				}
				// Only span messages set the nickname, and nickNameView is the view the action
				// popup is anchored to.
				vh.nickNameView.setText(AppUtils.subWoaoUserName(message.getFromUser()));
			}
		}
		// A new listener replaces the old one on each bind and captures this position's message
		// and holder.
		vh.contentView.setOnClickListener(v -> {
			// A repeat tap judged by AppUtils.isFastDoubleClick with 800 is ignored.
			if (AppUtils.isFastDoubleClick(800)) {
				return;
			}
			if (roomEntry != null && (roomEntry.isStudioAdmin() || roomEntry.isMonitor())) {
				String user = message.getFromUser();
				// Only messages with a sender, a span and no type tag in their text can open the
				// popup.
				if (!TextUtils.isEmpty(user) && message.getSpan() != null && !containsTypeTag(message.getMsg())) {
					// Own messages are excluded either by the isMyself flag or by matching the
					// sender's extracted id to the current account id.
					if (!message.isMyself() && !AppUtils.subWoaoUserId(user).equals(AccountBiz.queryCurrentUserId())) {
						showUserActionPopup(vh.nickNameView, message);
					} else {
						ToastUtil.shortText("不能对自己操作");
					}
				}
			}
		});
		return convertView;
	}

	private void showUserActionPopup(View target, IMMessageBean message) {
		// Shows the popup above the nickname without a dimmed background, shifted 20dp
		// horizontally.
		XPopup.Builder builder = new XPopup.Builder(context)
				.hasShadowBg(false)
				.popupPosition(PopupPosition.Top)//手动指定弹窗的位置
				.atView(target)
				.offsetX(DisplayUtil.dip2px(context,20));
		builder.asCustom((new LiveUserActionPop(context,message,roomEntry)))
				.show();
	}

	/**
	 * Plain substring tests: "t=1" already matches any text containing "t=10", "t=11" or "t=12".
	 * For example, "t=15" returns true through "t=1", while "t=7" returns false.
	 */
	private boolean containsTypeTag(String message) {
		return message.contains("t=0")||message.contains("t=1")
				|| message.contains("t=2")||message.contains("t=3")
				|| message.contains("t=4")||message.contains("t=5")
				 || message.contains("t=6")||message.contains("t=10")
					|| message.contains("t=11")|| message.contains("t=12");
	}


}
