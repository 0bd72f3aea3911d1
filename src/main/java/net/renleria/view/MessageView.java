/*
 * A chat view for one circle. It reads stored messages page by page through MessageBiz and shows
 * them in a ListView with date dividers placed between them. It sends typed text through
 * App.sendMessage, and on success it stores the message locally and appends it. The constructor
 * fills the static mhandle and isActive fields, so the static tryToRefresh can route incoming
 * messages to the most recently built view. A swipe refresh loads the next page only when the last
 * page looked full.
 */
package net.renleria.view;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.common.IListItem;
import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.Divider;
import net.renleria.common.item.Message;
import net.renleria.common.item.NewBattle;
import net.renleria.db.MessageData;
import net.renleria.util.CLog;

public class MessageView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
	public static boolean isActive = false;
	private Context context;
	private ListView listview;
	public static MessageView mhandle = null;
	private UniversalListAdapter mla;
	private SwipeRefreshLayout swipeLayout;
	private int circleId;
	private int msgPage = 0;
	private boolean hasNext;
	private EditText et;
	private Button bt;

	public MessageView(Context context, int circleId) {
		super(context);
		this.circleId = circleId;
		this.context = context;
		hasNext = false;
		LayoutInflater.from(context).inflate(R.layout.message_layout, this, true);
		listview = (ListView) findViewById(R.id.msg_list_lv);
		// 分割线
		listview.setDivider(null);
		listview.setClickable(false);
		et = (EditText) findViewById(R.id.msg_field_et);
		bt = (Button) findViewById(R.id.msg_send_bt);
		mla = new UniversalListAdapter(context);
		listview.setAdapter(mla);
		listview.setTranscriptMode(0);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		swipeLayout.setOnRefreshListener(this);
		mhandle = this;
		isActive = true;
		init();
	}


	/**
	 * 新消息属于当前圈子时直接加入列表, 否则发出通知
	 * 
	 * @param msg
	 * @param notify
	 */
	public static void tryToRefresh(IListItem msg, String notify) {
		if (msg != null) {
			try {
				// A message from another circle throws on purpose so that it takes the
				// notification path. Any other exception takes that path too, for example when no
				// view has been built yet and mhandle is null.
				if (msg.getLongTag().intValue() != mhandle.circleId)
					throw new Exception();
				// Compares now with prevTime, which only initMessage sets, to decide whether a
				// date divider goes before the new message.
				String dividerText=Constants.twoDateDivider(
						new Date(System.currentTimeMillis()),
						mhandle.prevTime);
				if (dividerText!=null) {
					mhandle.mla.addItem(new Divider(dividerText));
				}
				mhandle.mla.addItem(msg);
				// Selecting the item count scrolls the list to its end, so the new message is
				// visible.
				mhandle.listview.setSelection(mhandle.listview.getCount());
				// isActive is set to true in the constructor, so the plain notification is pushed
				// only after something else clears it.
				if (!MessageView.isActive)
					App.pushNotify();
			} catch (Exception e) {
				// A null notify text, as the send path passes, suppresses the notification.
				if (notify != null)
					App.pushNotify("新消息:" + notify);
			}
		}
	}

	private Date prevTime = null;

	/**
	 * Loads page msgPage. A result of more than 14 rows counts as a full page, so another page may
	 * exist. pos counts every row this batch adds. For example, two messages with a divider
	 * between them plus the closing divider give pos 4.
	 */
	public void initMessage() {
		List<MessageData> lmd = MessageBiz.queryMessageData(circleId, msgPage);
		if (lmd.size() > 14) {
			hasNext = true;
		} else {
			hasNext = false;
		}
		int pos = 0;
		// pos为0代表没有新消息加入
		if (lmd.size() > 0) {
			for (MessageData md : lmd) {
				// prevTime is a field, so a divider check also spans the gap between the previous
				// batch and this one.
				if (prevTime != null) {
					String dividerText = Constants.twoDateDivider(md.getSentTime(),
							prevTime);
					if (dividerText != null) {
						mla.addMsgItem(new Divider(dividerText));
						pos++;
					}
				}
				// Type 0 is parsed with fastjson and types 2 and 3 with gson. Any other type adds
				// no row but still moves prevTime forward.
				switch (md.getMsgType()) {
				case 0:
					CLog.info(context, "===0");
					mla.addMsgItem(JSON.parseObject(md.getContext(),
							Message.class));
					pos++;
					break;
				case 2:
					mla.addMsgItem(App.gson.fromJson(md.getContext(),
							Divider.class));
					pos++;
					break;
				case 3:
					mla.addMsgItem(App.gson.fromJson(md.getContext(),
							NewBattle.class));
					pos++;
					break;
				default:
					break;
				}
				prevTime = md.getSentTime();
			}
			// After the loop, prevTime holds the last message's time, and one more divider based
			// on it is appended.
			if (prevTime != null) {
				mla.addMsgItem(new Divider(Constants.twoDateDivider(null,
						prevTime)));
				pos++;
			}
			mla.notifyDataSetChanged();
			listview.setSelection(pos);
			listview.scrollBy(0, -10);
		}
		// Stops the refresh spinner whether or not any rows were found.
		swipeLayout.setRefreshing(false);
		
	}

	public void init() {
		et.clearFocus();
		bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
				final String msg = et.getText().toString();
				// Only non-empty text of at most 100 characters is sent. Otherwise nothing happens
				// and the text stays in the field.
				if (!TextUtils.isEmpty(msg) && msg.length() <= 100) {
					App.sendMessage(circleId, msg,
							new App.OnSucceedListener() {
								@Override
								public void OnSucceed() {
									// Runs only after the server accepts the message. It records a
									// type-0 message whose sender is the current user id, parsed
									// as an Integer.
									MessageData md = new MessageData();
									md.setMsgType(0);
									md.setCircleId(circleId);
									md.setSentTime(new Date(System
											.currentTimeMillis()));
									md.setSUserId(Integer.valueOf(AccountBiz
											.queryCurrentUserId()));
									Message message = new Message(AccountBiz
											.queryCurrentUserId(), String
											.valueOf(circleId), msg);
									md.setContext(App.gson.toJson(message));
									// The circle's summary is updated first, then the message is
									// stored, then it is shown. tryToRefresh gets a null notify
									// text, so a mismatch raises no notification.
									MessageBiz.updateCircle(circleId,
											md.getSUserId(), msg,
											md.getSentTime());
									MessageBiz.insertOrReplace(md);
									tryToRefresh(message, null);
								}
							});
					// The field is cleared as soon as the request is issued, before success is
					// known.
					et.setText(null);
				}
			}
		});
		initMessage();
	}

	@Override
	public void onRefresh() {
		// A new page is loaded only when the last batch was full. Otherwise the spinner is just
		// stopped.
		if (hasNext) {
			msgPage++;
			initMessage();
		} else {
			swipeLayout.setRefreshing(false);
		}
	}
}
