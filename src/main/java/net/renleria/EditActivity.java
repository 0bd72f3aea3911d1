/*
 * Single-field editor for one profile value, picked by the integer "mode" extra: nickname, tips,
 * circle name, weight, height or real name. onCreate reads the mode, original text, circle id and
 * an "item" key from the Intent, shapes the field for that mode and sets the title. The confirm
 * menu item does the saving: if the text differs from the original it posts to an endpoint chosen
 * by mode and, on success, writes the value into local storage through AccountBiz and UserBiz
 * before finishing. The on-screen button repeats the nickname, tips and circle-name path itself
 * and hands weight, height and real-name saves to the menu handler through confirmItem.
 */
package net.renleria;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.biz.AccountBiz;
import net.renleria.db.UserFriend;
import net.renleria.live.LiveProgressDialog;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;

public class EditActivity extends BaseActivity {
	/**
	 * Mode values match the "mode" Intent extra; -1 means the extra was absent.
	 */
	public static final int MODE_NICK = 0;

	public static final int MODE_TIPS = 1;

	public static final int MODE_CIRCLENAME = 2;

	public static final int MODE_WEIGHT = 3;

	public static final int MODE_HEIGHT = 4;
	public static final int MODE_REAL = 5;

	private EditText et;

	private TextView ut;
	private TextView hint_text;

	private Button bt;

	/**
	 * Falls back to -1 when the extra is absent; it is sent only in circle-name mode.
	 */
	private Integer circleId;

	private Integer mode;

	/**
	 * Original value; null or a text containing 未设置 becomes "", and a save is skipped when the
	 * field still equals it.
	 */
	private String preText;
	/**
	 * The "item" extra, sent as the items field of the batch update used for weight and height.
	 */
	String changTag;

	private LiveProgressDialog liveProgressDialog;
	/**
	 * Held so the button can call onOptionsItemSelected; null until onCreateOptionsMenu has run.
	 */
	private MenuItem confirmItem;

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(getString(R.string.label_confirm));
		confirmItem = item;
		item.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is added without an id, so it is recognised by its title string.
		if (item.getTitle().equals(getString(R.string.label_confirm))) {
			final String text = et.getText().toString();
			// Unchanged text closes without a request; e.g. an original "" and an empty field just
			// finish.
			if (!preText.equals(text)) {
				RequestParams params = new RequestParams();
				if (mode == MODE_CIRCLENAME) {
					params.put("circleId", circleId.toString());
				} else {
					params.put("userId", AccountBiz.queryCurrentUserId());
				}
				params.put("newText", text);
				// Shared by nickname, tips and circle name; status 0 is success, and only nickname
				// and tips update local data.
				TextHttpResponseHandler handler = new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, String res) {
						ResponseData data = JSON.parseObject(res.toString(),
								ResponseData.class);
						if (data.getStatus() == 0) {
							switch (mode) {
							case MODE_NICK:
								AccountBiz.updateNickName(text);
								UserBiz.upUserNick(text);
								break;
							case MODE_TIPS:
								AccountBiz.updateCurrentTips(text);
								UserBiz.upUserTips(text);
								break;
							}
						}
						// Runs after any parsed reply, so a non-zero status also closes the
						// screen; only a network failure keeps it open with a toast.
						finish();
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, String arg2,
							Throwable arg3) {
						arg3.printStackTrace();
						ToastUtil.makeShortText(EditActivity.this, "修改失败，请重试");
					}
				};

				// 身高、体重通过批量更新接口修改
				RequestParams pas = new RequestParams();
				pas.put("items", changTag);
				pas.put("values", text);
				Urls.wrapRequestWithCode(pas);
				TextHttpResponseHandler hdler = new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
							// Status 1 is success here; e.g. "175" is stored as 175.0f, while an
							// empty field makes Float.valueOf throw, and the catch shows a toast
							// and keeps the screen open.
							if (data.getStatus() == 1) {
								switch (mode) {
								case MODE_WEIGHT:
									AccountBiz.updateCurrentWeight(Float.valueOf(text));
									break;
								case MODE_HEIGHT:
									AccountBiz.updateCurrentHeight(Float.valueOf(text));
									break;
								}
							}
							// Inside the try, after the status check, so any parsed reply closes
							// the screen.
							finish();
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.makeShortText(EditActivity.this, "修改失败，请重试");
						}
					}

					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						ToastUtil.makeShortText(EditActivity.this, "修改失败，请重试");
					}
				};
				RequestParams paramss = new RequestParams();
				paramss.put("item", "userName");
				paramss.put("value", text);
				Urls.wrapRequestWithCode(paramss);

				TextHttpResponseHandler nameHadler = new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
							// Only status 1 closes the screen; a null user object still closes it
							// after the failure toast, and other statuses do nothing.
							if (data.getStatus() == 1) {
								String message = data.getMessage();
								UserFriend userInfo = JSON.parseObject(message, UserFriend.class);
								if (userInfo != null) {
									AccountBiz.updateUserName(text);
								} else {
									ToastUtil.makeShortText(EditActivity.this, getString(R.string.account_name_upfail));
								}
								EditActivity.this.finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.makeShortText(EditActivity.this, getString(R.string.account_name_upfail));
						}
					}

					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						ToastUtil.makeShortText(EditActivity.this, getString(R.string.account_name_upfail));

					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				};

				// A mode outside these six posts nothing.
				switch (mode) {
				case MODE_NICK:
					AsyncHttpUtil.post("https://www.hoops.example/m/setnick", params, handler);
					break;
				case MODE_TIPS:
					AsyncHttpUtil.post("https://www.hoops.example/m/settips", params, handler);
					break;
				case MODE_CIRCLENAME:
					AsyncHttpUtil.post("http://www.hoops.example/m/circlename", params, handler);
					break;
				case MODE_WEIGHT:
					AsyncHttpUtil.post("https://www.hoops.example/m/user/batchUpdate", pas, hdler);
					break;
				case MODE_HEIGHT:
					AsyncHttpUtil.post("https://www.hoops.example/m/user/batchUpdate", pas, hdler);
					break;
				case MODE_REAL:
					AsyncHttpUtil.post("https://www.hoops.example/m/user/update", paramss, nameHadler);
					break;
				}
			} else {
				finish();
			}
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Every item is reported as handled, including ones matching neither branch.
		return true;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_layout);

		et = (EditText) findViewById(R.id.edit_field);
		ut = (TextView) findViewById(R.id.unit_text);
		hint_text = (TextView) findViewById(R.id.hint_text);

		bt = (Button) findViewById(R.id.edit_button);

		mode = getIntent().getIntExtra("mode", -1);
		circleId = getIntent().getIntExtra("circleId", -1);

		// finish() only schedules closing, so the setup below still runs with mode -1 and falls to
		// the default title.
		if (mode == -1) {
			finish();
		}

		preText = getIntent().getStringExtra("text");

		changTag = getIntent().getStringExtra("item");

		if (preText == null || preText.contains("未设置")) {
			preText = "";
		}

		et.setText(preText);
		if (mode == MODE_WEIGHT) {
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			et.setHint(getString(R.string.hint_weight));
			// Setting filters replaces any earlier ones; three characters allow up to 999 kg.
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
			ut.setText("kg");

		}
		if (mode == MODE_HEIGHT) {
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			et.setHint(getString(R.string.hint_height));
			// The same three-character cap applies to height, e.g. 180 cm.
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});//身高限制三位
			ut.setText("cm");
		}

		if (mode == MODE_NICK) {
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
		}

		if (mode == MODE_REAL) {
			hint_text.setVisibility(View.VISIBLE);
		} else {
			hint_text.setVisibility(View.GONE);
		}

		if (mode == MODE_TIPS) {
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
			et.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				public void afterTextChanged(Editable s) {
					// The 30-character filter stops further input, so the toast appears as the
					// field reaches its limit, shown near the top, 235 px down.
					if (s.toString().length() >= 30) {
						Toast toast = Toast.makeText(
								getApplicationContext(),
								"字符不能超过30个",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, 235);
						toast.show();
					}
				}
			});

		}

		// 设置光标
		et.setSelection(et.getText().length());

		setWindowTitle(mode);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		liveProgressDialog = new LiveProgressDialog(this);
		liveProgressDialog.setTitle(getString(R.string.title_alert_hint));
		liveProgressDialog.setMessage(getString(R.string.message_alert_loading));
		liveProgressDialog.setCancelable(false);
		liveProgressDialog.setIndeterminate(true);

		// Button path: a changed value is saved directly for nickname, tips and circle name;
		// unchanged text does nothing here rather than closing.
		bt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				final String text = et.getText().toString();
				if (!preText.equals(text)) {
					RequestParams params = new RequestParams();
					if (mode == MODE_CIRCLENAME) {
						params.put("circleId", circleId.toString());
					} else {
						params.put("userId", AccountBiz.queryCurrentUserId());
					}
					params.put("newText", text);

					TextHttpResponseHandler handler = new TextHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String res) {
							ResponseData data = JSON.parseObject(
									res.toString(), ResponseData.class);
							if (data.getStatus() == 0) {
								switch (mode) {
								case MODE_NICK:
									AccountBiz.updateNickName(text);
									UserBiz.upUserNick(text);
									break;
								case MODE_TIPS:
									// Tips success here updates only AccountBiz, not UserBiz.
									AccountBiz.updateCurrentTips(text);
									break;
								}
							}
							finish();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							ToastUtil.makeShortText(EditActivity.this, "修改失败，请重试");
						}
					};
					switch (mode) {
					case MODE_NICK:
						AsyncHttpUtil.post("https://www.hoops.example/m/setnick", params, handler);
						break;
					case MODE_TIPS:
						AsyncHttpUtil.post("https://www.hoops.example/m/settips", params, handler);
						break;
					case MODE_CIRCLENAME:
						AsyncHttpUtil.post("http://www.hoops.example/m/circlename", params, handler);
						break;
					case MODE_WEIGHT:
					case MODE_HEIGHT:
					case MODE_REAL:
						// Depends on onCreateOptionsMenu having set confirmItem, since the menu
						// handler reads its title.
						onOptionsItemSelected(confirmItem);
						break;

					}
				}
			}
		});

	}

	/**
	 * Circle name has no case of its own and, like any unknown mode, gets the general change
	 * title.
	 */
	private void setWindowTitle(int mode) {
		switch (mode) {
		case MODE_NICK:
			setTitle(getString(R.string.tx_modify_nickname));
			break;
		case MODE_TIPS:
			setTitle(getString(R.string.tx_modify_usertips));
			break;
		case MODE_WEIGHT:
			setTitle(getString(R.string.tx_modify_userweight));
			break;
		case MODE_HEIGHT:
			setTitle(getString(R.string.tx_modify_userheight));
			break;
		case MODE_REAL:
			setTitle(getString(R.string.reak_name));
			break;

		default:
			setTitle(getString(R.string.title_change));
			break;
		}
	}
}
