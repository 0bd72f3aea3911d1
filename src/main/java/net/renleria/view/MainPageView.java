/*
 * A FrameLayout that shows a user's profile page for a given userId. It shows a loading layout,
 * posts a request for that user's info, and then replaces its content with either a failure layout
 * or the detail layout. The reply is a ResponseData wrapper: status 0 means success, and its
 * message holds the UserInfo as JSON. The detail view shows visitor avatars taken from the remarks
 * field and five label/value rows.
 */
package net.renleria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.db.UserData;
import net.renleria.hb.views.CircleImageView;
import net.renleria.live.model.ResponseData;
import net.renleria.model.UserInfo;

public class MainPageView extends FrameLayout {
	public static MainPageView mhandle = null;
	private Context context;
	private Long userId;
	private UserInfo userInfo;

	public MainPageView(Context context, Long userId) {
		super(context);
		this.context = context;
		this.userId = userId;
		LayoutInflater.from(context).inflate(R.layout.loading_layout, this,
				true);
		loadFromServer();
	}

	private void loadFromServer() {
		RequestParams params = new RequestParams();
		params.put("userId", userId.toString());
		String str = AccountBiz.queryCurrentUserId();
		// suserId is sent only when someone is logged in and is looking at another user's page.
		// When viewing your own page, only userId is sent.
		if (str != null && !str.equals(userId.toString())) {
			params.put("suserId", str);
		}
		AsyncHttpResponseHandler handle = new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				// Any exception while parsing goes to the failure layout, such as a message that
				// is not valid UserInfo JSON. A non-zero status also goes there.
				try {
					ResponseData rd = JSON.parseObject(response.toString(),
							ResponseData.class);
					if (rd.getStatus() == 0) {
						userInfo = JSON.parseObject(rd.getMessage(),
								UserInfo.class);
						initSucceed();
					} else {
						initFailed();
					}
				} catch (Exception e) {
					initFailed();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				initFailed();
			}
		};
		App.sendRequest("http://www.sports-app.example/m/getuserinfo", params, handle);
	}

	private void initFailed() {
		// Clears the loading layout first. In a FrameLayout the new layout would otherwise be
		// stacked on top of it.
		removeAllViews();
		LayoutInflater.from(context).inflate(R.layout.loading_failed_layout,
				this, true);
	}

	private void initSucceed() {
		removeAllViews();
		LayoutInflater.from(context).inflate(R.layout.mainpage_detail, this,
				true);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_visitors);
		String visitors = userInfo.getRemarks();
		if (visitors != null) {
			// Refers to FrameLayout's nested LayoutParams, set to 60 by 60 pixels. The same object
			// is shared by every avatar.
			LayoutParams lp = new LayoutParams(60, 60);
			// Remarks hold visitor ids joined by underscores. For "12__34", split gives "12", ""
			// and "34", and the empty part is skipped.
			for (String s : visitors.split("_")) {
				if (s.length() == 0)
					continue;
				// Each avatar is added to the row before its user data arrives, so avatars keep
				// the order of the remarks whatever order the callbacks come back in.
				final CircleImageView civ = new CircleImageView(context);
				ll.addView(civ, lp);
				App.getUserData(Long.valueOf(s), new App.UserDataListener() {
					@Override
					public void OnReceive(UserData ud) {
						App.LoadRenleriaPortrait(civ, ud.getUserId().toString(),
								ud.getHeadPath(), 0);
					}
				});
			}
		}
		// The five info rows are built the same way: inflate an item, then child 0 takes the label
		// and child 1 takes the value.
		ll = (LinearLayout) findViewById(R.id.info_item);
		LinearLayout newitem = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.mainpage_detail_item, null);
		TextView tv = (TextView) newitem.getChildAt(0);
		tv.setText(context.getString(R.string.label_gender));
		tv = (TextView) newitem.getChildAt(1);
		tv.setText(userInfo.getGender());
		ll.addView(newitem);
		newitem = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.mainpage_detail_item, null);
		tv = (TextView) newitem.getChildAt(0);
		tv.setText(context.getString(R.string.label_birthday));
		tv = (TextView) newitem.getChildAt(1);
		// A birthday equal to "aNa" is shown as empty text.
		tv.setText("aNa".equals(userInfo.getBirthday()) ? null : userInfo
				.getBirthday());
		ll.addView(newitem);
		newitem = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.mainpage_detail_item, null);
		tv = (TextView) newitem.getChildAt(0);
		tv.setText(context.getString(R.string.label_location));
		tv = (TextView) newitem.getChildAt(1);
		tv.setText(userInfo.getLocation());
		ll.addView(newitem);
		newitem = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.mainpage_detail_item, null);
		tv = (TextView) newitem.getChildAt(0);
		tv.setText(context.getString(R.string.label_briefing));
		tv = (TextView) newitem.getChildAt(1);
		tv.setText(userInfo.getBriefing());
		ll.addView(newitem);
		newitem = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.mainpage_detail_item, null);
		tv = (TextView) newitem.getChildAt(0);
		tv.setText(context.getString(R.string.label_regtime));
		tv = (TextView) newitem.getChildAt(1);
		tv.setText(userInfo.getRegTime());
		ll.addView(newitem);
	}
}
