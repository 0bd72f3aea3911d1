/*
 * Builds a new battle for the circle passed in the intent extra "circleId" and sends it to the
 * server. The button handler shows a non-cancellable progress dialog and fills an AppBattleData
 * with the current user id, the circle id, status "before", a name and a start time. An empty
 * field falls back to its hint text. If the location field is empty, the app's location request
 * supplies the place and calls sendNewBattle from its callback; otherwise sendNewBattle runs at
 * once. sendNewBattle posts newABD as JSON and closes the screen when the returned status is not
 * -1.
 */
package net.renleria.battle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.util.Date;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.live.LiveProgressDialog;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppBattleData;

public class NewBattleActivity extends Activity {
	

	private Button bt;
	private EditText title;
	private EditText time;
	private EditText location;
	/**
	 * Defaults to 0 when the intent carries no "circleId". With 0, the button only closes the
	 * screen.
	 */
	private int circleId;
	/**
	 * Shared by the click handler, the location callback and sendNewBattle, which serializes it
	 * once the location has been set.
	 */
	private AppBattleData newABD;
	private LiveProgressDialog liveProgressDialog;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home)
			finish();
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.title_newbattle));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		liveProgressDialog = new LiveProgressDialog(this);
		liveProgressDialog.setTitle(getString(R.string.title_alert_hint));
		liveProgressDialog
				.setMessage(getString(R.string.message_alert_loading));
		liveProgressDialog.setCancelable(false);
		liveProgressDialog.setIndeterminate(true);
		setContentView(R.layout.battle_create_layout);
		circleId = getIntent().getIntExtra("circleId", 0);
		title = (EditText) findViewById(R.id.newbattle_title);
		// The hint doubles as the default name, because an empty title field sends the hint text.
		title.setHint(AccountBiz.queryCurrentUserNickName() + " "
				+ getString(R.string.text_ones_battle));
		time = (EditText) findViewById(R.id.newbattle_time);
		// The hint is the current time in Constants.sdft format, so it can be parsed back when the
		// user picks no time.
		time.setHint(Constants.sdft.format(new Date(System.currentTimeMillis())));
		// Not focusable, so a tap opens the picker dialog instead of the keyboard.
		time.setFocusable(false);
		time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final View dtp = getLayoutInflater().inflate(
						R.layout.date_time_picker, null);
				new AlertDialog.Builder(NewBattleActivity.this)
						.setView(dtp)
						.setPositiveButton(
								getString(R.string.text_positive),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										DatePicker dp = (DatePicker) dtp
												.findViewById(R.id.date_picker);
										TimePicker tp = (TimePicker) dtp
												.findViewById(R.id.time_picker);
										// DatePicker months are zero-based, so 1 is added; for
										// example, picker month 0 is written as 01. The text is
										// later parsed with Constants.sdft.
										time.setText(String.format(
												"%04d-%02d-%02d %02d:%02d",
												dp.getYear(),
												dp.getMonth() + 1,
												dp.getDayOfMonth(),
												tp.getCurrentHour(),
												tp.getCurrentMinute()));
									}
								})
						.setNegativeButton(getString(R.string.text_negative),
								null).show();
			}
		});
		location = (EditText) findViewById(R.id.newbattle_location);
		location.setHint(getString(R.string.text_default_location));
		bt = (Button) findViewById(R.id.newbattle_button);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (circleId == 0) {
					NewBattleActivity.this.finish();
				} else {
					// The dialog cannot be cancelled and stays up until the request's onFinish
					// or a failed location lookup dismisses it.
					liveProgressDialog.show();
					newABD = new AppBattleData();
					newABD.setBattleCreateUserId(Integer.valueOf(AccountBiz
							.queryCurrentUserId()));
					newABD.setCircleId(circleId);
					newABD.setBattleStatus("before");
					// TextUtils.isEmpty treats null and zero-length text the same way.
					if (TextUtils.isEmpty(title.getText())) {
						newABD.setBattleName(title.getHint().toString());
					} else {
						newABD.setBattleName(title.getText().toString());
					}
					try {
						if (TextUtils.isEmpty(time.getText())) {
							newABD.setBattleStartTime(Constants.sdft.parse(
									time.getHint().toString()).getTime());
						} else {
							newABD.setBattleStartTime(Constants.sdft.parse(
									time.getText().toString()).getTime());
						}
					} catch (ParseException e) {
						newABD.setBattleStartTime(System.currentTimeMillis());
					}
					if (TextUtils.isEmpty(location.getText())) {
						// The location lookup is asynchronous, so sendNewBattle is called from
						// OnReceive only after newABD has its location.
						final App ap = (App) getApplication();
						ap.RequestLocation(new App.LocationListener() {
							@Override
							public void OnReceive(BDLocation location) {
								// Uses the full address string when there is one; otherwise joins
								// city, district and street with no separator.
								if (location.hasAddr()) {
									newABD.setBattleLocation(location
											.getAddrStr());
								} else {
									newABD.setBattleLocation(location.getCity()
											+ location.getDistrict()
											+ location.getStreet());
								}
								sendNewBattle();
							}

							@Override
							public void OnFailed() {
								// On failure only the dialog is closed and nothing is sent, so the
								// user stays on the form.
								liveProgressDialog.dismiss();

							}

						});
					} else {
						newABD.setBattleLocation(location.getText().toString());
						sendNewBattle();
					}
				}

			}
		});
	}

	public void sendNewBattle() {
		RequestParams params = new RequestParams();
		// The whole battle is sent as one JSON string under the parameter "newText".
		params.put("newText", App.gson.toJson(newABD));
		AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				ResponseData data = JSON.parseObject(response.toString(),
						ResponseData.class);
				// a status other than -1 is the id of the created battle
				if (data.getStatus() != -1) {
					// A returned status of -1 skips this, so the activity stays open and onFinish
					// still closes the dialog.
					newABD.setBattleId(data.getStatus());
					finish();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastCommon.badServerServices(NewBattleActivity.this);
			}

			@Override
			public void onFinish() {
				// onFinish follows both success and failure, so the progress dialog is closed
				// either way.
				liveProgressDialog.dismiss();
			}

		};
		App.sendRequest("http://www.battleapp.example/m/newbattle", params, handler);
	}
}
