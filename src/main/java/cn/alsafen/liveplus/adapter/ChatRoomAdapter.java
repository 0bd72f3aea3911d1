/*
 * Renders UserMessageEntry messages into item_chat rows, styled by kind: platform notice, welcome
 * text, statistics, data notice, gift or anchor, manager, or ordinary chat. It saves the content
 * TextView's original colours when a row is inflated and restores them on every bind. Because of
 * that, only the welcome branch changes the text colour. Taps on statistics messages go to the
 * SupCallback. Taps on other user messages open a RoomUserPop for the room set by setRoomData.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.view.RoomUserPop;

import com.lxj.xpopup.XPopup;

import java.util.List;

import net.renleria.R;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;

public class ChatRoomAdapter extends BaseAdapter{

	public Context context;
	public List<UserMessageEntry> messages;
	public LayoutInflater inflater;

	public static class ViewHolder{
		public TextView contentView;
		public TextView nickNameView;
		/**
		 * Captured once from the inflated layout and used as the baseline colour for every later
		 * bind of this row.
		 */
		public ColorStateList defaultTextColors;

	}

	public ChatRoomAdapter(Context context, List<UserMessageEntry> messages){
		this.context=context;
		this.messages=messages;
		inflater= LayoutInflater.from(context);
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
		if(convertView==null){
			convertView= inflater.inflate(R.layout.item_chat,null);
			vh=new ViewHolder();
			vh.contentView= convertView.findViewById(R.id.content);
			vh.nickNameView = convertView.findViewById(R.id.nickName);
			vh.defaultTextColors = vh.contentView.getTextColors();
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder)convertView.getTag();
		}
		UserMessageEntry userMessage = messages.get(position);
		// Restoring first keeps a recycled row from carrying over the welcome branch's colour.
		vh.contentView.setTextColor(vh.defaultTextColors);
		if(userMessage.isPlatformNotice()){
			vh.contentView.setCompoundDrawables(null,null,null,null);
			vh.contentView.setBackground(null);
			vh.contentView.setPadding(0,DisplayUtil.dip2px(context,1),0,DisplayUtil.dip2px(context,1));
			vh.contentView.setText(userMessage.getSpan());
		}else if(userMessage.isWelcomeText()){
			vh.contentView.setCompoundDrawables(null,null,null,null);
			vh.contentView.setTextColor(AppUtils.getColor(R.color.color_FFAD10));
			vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_fff7e8_2));
			vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
			vh.contentView.setText(userMessage.getMsg());
		}else if(userMessage.isDataStatistics() || userMessage.isDataNotice() || userMessage.isGift() || FormatUtils.isAnchor(userMessage.getRole())){
			if(userMessage.getSpan() != null){
				vh.contentView.setCompoundDrawables(null,null,null,null);
				vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_fff2ee_2));
				vh.contentView.setPadding(DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6),DisplayUtil.dip2px(context,6));
				vh.contentView.setText(userMessage.getSpan());
			}
		}else {
			if (userMessage.getSpan() != null) {
				// Manager roles get the pale box with 6dp padding; other users get plain text with
				// 1dp vertical padding.
				if (FormatUtils.isManager(userMessage.getRole())) {//管理员消息
					vh.contentView.setCompoundDrawables(null, null, null, null);
					vh.contentView.setBackground(AppUtils.getDrawable(R.drawable.shape_ebf7ff_2));
					vh.contentView.setPadding(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6));
					vh.contentView.setText(userMessage.getSpan());
				} else {//普通聊天
					vh.contentView.setCompoundDrawables(null, null, null, null);
					vh.contentView.setBackground(null);
					vh.contentView.setPadding(0, DisplayUtil.dip2px(context, 1), 0, DisplayUtil.dip2px(context, 1));
					vh.contentView.setText(userMessage.getSpan());
				}
			}
		}
		// Replaced on every bind and captures this row's message.
		vh.contentView.setOnClickListener(v -> {
			if (AppUtils.isFastDoubleClick()) {
				return;
			}
			// Platform notices, welcome texts, data notices and gifts ignore taps. Anchor and
			// manager messages fall through to the checks below.
			if(!userMessage.isPlatformNotice() && !userMessage.isWelcomeText() && !userMessage.isDataNotice() && !userMessage.isGift()){
				// Statistics taps never open the user popup; they go to supCallback if one is set,
				// and are otherwise dropped.
				if(userMessage.isDataStatistics()){
					if(supCallback != null){
						supCallback.onSupOne(userMessage);
					}
					return;
				}
				// Without room data the popup cannot be built, so the tap does nothing.
				if(roomEntry == null){
					return;
				}
				XPopup.Builder builder = new XPopup.Builder(context);
				builder.asCustom(new RoomUserPop(context,5,userMessage,roomEntry)).show();
			}
		});
		return convertView;
	}

	/**
	 * Receives the statistics message the user tapped.
	 */
	public interface SupCallback{
		void onSupOne(UserMessageEntry userMessage);
	}

	/**
	 * Null until setSupCallback is called; statistics taps are ignored in the meantime.
	 */
	public SupCallback supCallback;

	public void setSupCallback(SupCallback supCallback) {
		this.supCallback = supCallback;
	}
}
