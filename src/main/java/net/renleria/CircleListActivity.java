/*
 * Lists the circles of the signed-in user. onCreate shows a blocking progress dialog, posts the
 * user id to the circle-list endpoint and, on a success status, saves each returned circle locally
 * and adds it to the list adapter. Every outcome of the request ends in init, which dismisses the
 * dialog, and a toast reports a server or network failure. Tapping a row opens CircleActivity for
 * that Circle and closes this list.
 */
package net.renleria;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.adapter.ConversationListAdapter;
import net.renleria.db.CircleData;
import net.renleria.live.LiveProgressDialog;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppCircle;
import net.renleria.model.Circle;
import net.renleria.network.service.HttpHelper;

public class CircleListActivity extends BaseActivity {
    private ListView lv;
    /**
     * Holds the Circle items shown in lv; rows are added only by the response handler.
     */
    private ConversationListAdapter cla;
    
    private AdapterView.OnItemClickListener oic = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            Intent intent = new Intent(CircleListActivity.this, CircleActivity.class);
            intent.putExtra("circle", (Circle)cla.getItem(position));
            startActivity(intent);
            // Finishing here means that backing out of the opened circle does not return to this
            // list.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.label_circle));
        ActionBar bar = getActionBar();
        bar.setIcon(R.drawable.ic_logo);
        lv = new ListView(this);
        setContentView(lv);
        liveProgressDialog = new LiveProgressDialog(CircleListActivity.this);
        liveProgressDialog.setTitle(getString(R.string.title_alert_hint));
        liveProgressDialog.setMessage(getString(R.string.message_alert_loading));
        // Not cancelable, so the user waits until the request ends and init dismisses it.
        liveProgressDialog.setCancelable(false);
        liveProgressDialog.setIndeterminate(true);
        liveProgressDialog.show();
        bar.setDisplayHomeAsUpEnabled(true);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String userId = AccountBiz.queryCurrentUserId();
        cla = new ConversationListAdapter(this);
        lv.setAdapter(cla);
        lv.setOnItemClickListener(oic);


        // With no signed-in user no request is made; the dialog is dismissed and the screen closes
        // right away.
        if (userId == null) {
            init();
            finish();
            return;
        }

        params.put("userId", userId);
        client.post(HttpHelper.toLocal("http://www.courtside.example/m/getcircles"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response, ResponseData.class);
                    // A status of 0 marks success; the message field then carries the circle list
                    // as a JSON array string, and a null message leaves the list empty without a
                    // toast.
                    if (data.getStatus() == 0) {
                        String vals = data.getMessage();
                        if (vals != null) {
                            List<AppCircle> lac = JSON.parseArray(vals, AppCircle.class);
                            for (AppCircle ac : lac) {
                                CircleData cd = new CircleData();
                                cd.setCircleId(ac.getCircleId());
                                cd.setCircleName(ac.getCircleName());
                                cd.setLevel(ac.getLevel());
                                cd.setMember(ac.getMember());
                                cd.setTips(ac.getTips());
                                // Each circle is written to local storage before its Circle is
                                // built from the same CircleData and shown.
                                MessageBiz.insertOrUpdate(cd);
                                cla.addItem(new Circle(cd));
                            }
                            // Notified once after the whole batch rather than once per row.
                            cla.notifyDataSetChanged();
                        }
                    } else {
                        ToastCommon.badServerServices(CircleListActivity.this);
                    }
                } catch (Exception e) {
                    ToastCommon.badServerServices(CircleListActivity.this);
                }
                // Reached on every success path, so the dialog is dismissed whether or not parsing
                // worked.
                init();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable arg0) {
                ToastCommon.badNetWork(CircleListActivity.this);
                init();
            }
        });
    }
    
    private void init() {
        liveProgressDialog.dismiss();
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }
    
    /**
     * Created in onCreate before any request starts, so init always has a dialog to dismiss.
     */
    LiveProgressDialog liveProgressDialog;
}
