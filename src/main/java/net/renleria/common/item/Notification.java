/*
 * Displays a circle join request, or the reply to one, as a row with title, text and formatted
 * time. Entries that need confirmation show either a result label or accept and reject buttons.
 * Accepting sends the current user id and the circle id taken from code to the path also taken
 * from code. Only a response status of 0 records the decision through saveStatus and swaps the
 * buttons for the label. Rejecting records the decision and swaps at once without any request.
 * init clears the cached View so the next getView rebuilds it from the current flags.
 */
package net.renleria.common.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.common.IListItem;
import net.renleria.live.model.ResponseData;

/**
 * 请求加入圈子的提醒，加入请求响应显示的数据
 */
public class Notification implements IListItem
{
	/**
	 * Static, so every instance shares one value, and getLongTag returns this shared value rather
	 * than anything per message; it is -1 until assigned.
	 */
	public static Long circleId = -1L;
	
	private Long msgId;
	private String title;
	private String text;
	private String code;
	private Date time;
	/**
	 * When false no confirmation UI is set up; when true, isConfirmed picks the label or the
	 * buttons and isAccepted picks the label's text.
	 */
	private boolean needConfirm;
	private boolean isConfirmed;
	private boolean isAccepted;
	private View view;

	public Notification()
	{
		
	}
	
	public Notification(Long msgId, String title, String text, Date time, boolean needConfirm, boolean isConfirmed, boolean isAccepted, String code)
	{
		this.msgId = msgId;
		this.title = title;
		this.text = text;
		this.time = time;
		this.needConfirm = needConfirm;
		this.isAccepted = isAccepted;
		this.isConfirmed = isConfirmed;
		this.code = code;
	}
	
	/**
	 * Call this after changing the flags through the setters, because getView otherwise keeps
	 * returning the View built from the old flags.
	 */
	public void init() {
		this.view = null;
	}

	@Override
	public View getView(final Context context) {
		System.out.println(title + " " + text + " " + time);
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.notification_item, null);
			TextView titleView = (TextView) view.findViewById(R.id.notification_title);
			titleView.setText(title);
			TextView textView = (TextView) view.findViewById(R.id.notification_text);
			textView.setText(text);
			
			TextView timeView = (TextView) view.findViewById(R.id.notification_time);
			timeView.setText(Constants.sdft.format(time));
			
			if(needConfirm) {
				if(isConfirmed) {
					TextView confirmTextView = (TextView) view.findViewById(R.id.notification_confirm_tv);
					confirmTextView.setVisibility(View.VISIBLE);
					if(isAccepted) {
						confirmTextView.setText(context.getString(R.string.text_accepted));
					}
					else {
						confirmTextView.setText(context.getString(R.string.text_rejected));
					}
				}
				else {
					view.findViewById(R.id.notification_confirm).setVisibility(View.VISIBLE);
					
					//接受
					ImageButton acceptButton = (ImageButton) view.findViewById(R.id.notification_confirm_ac);
					acceptButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							RequestParams	 params = new RequestParams();
							
							params.put("userId", AccountBiz.queryCurrentUserId());
							// code 形如 "<接口路径>#<圈子id>"
							String[] str = code.split("#");
							params.put("circleId", str[1]);
							
							App.sendRequest("http://www.server.example/m/" + str[0], params, new TextHttpResponseHandler() {
								
								//从服务器端返回响应信息
								@Override
								public void onSuccess(int statusCode, Header[] headers, String response) {
									//提取数据
									ResponseData responseData = JSON.parseObject(response.toString(), ResponseData.class);
									
									// Only status 0 counts as acceptance; any other status leaves
									// the buttons visible and the flags unchanged, so the user can
									// press again.
									if(responseData.getStatus() == 0)
									{
										isConfirmed = true;
										isAccepted = true;
										saveStatus();
										
										view.findViewById(R.id.notification_confirm).setVisibility(View.GONE);
										
										TextView confirmTextView = (TextView) view.findViewById(R.id.notification_confirm_tv);
										confirmTextView.setVisibility(View.VISIBLE);
										confirmTextView.setText(context.getString(R.string.text_accepted));
									}
								}
								@Override
								public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
									Log.e("Notification", "accept request failed, status " + statusCode, error);
									Toast.makeText(context, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
								}
							});
						}
					});
					
					//拒绝
					ImageButton rejectButton = (ImageButton) view.findViewById(R.id.notification_confirm_rj);
					rejectButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// A rejection is recorded locally only: no request is sent to the
							// server.
							isConfirmed = true;
							isAccepted = false;
							saveStatus();
							
							view.findViewById(R.id.notification_confirm).setVisibility(View.GONE);
							
							TextView confirmTextView = (TextView) view.findViewById(R.id.notification_confirm_tv);
							confirmTextView.setVisibility(View.VISIBLE);
							confirmTextView.setText(context.getString(R.string.text_rejected));
						}
					});
				}
			}
		}
		return view;
	}

	protected void saveStatus() {
		// Passes msgId with both flags to MessageBiz so the decision is saved under this message.
		MessageBiz.saveNotificationStatus(msgId, isConfirmed, isAccepted);
	}

	@Override
	public void performAction(Context context) {
	}

	@Override
	public Long getLongTag() {
		return circleId;
	}

	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public boolean isConfirmed() {
		return isConfirmed;
	}

	public void setConfirmed(boolean isConfirmed) {
		this.isConfirmed = isConfirmed;
	}

	public boolean isAccepted() {
		return isAccepted;
	}

	public void setAccepted(boolean isAccepted) {
		this.isAccepted = isAccepted;
	}
}
