/*
 * Edits one team field, the name pair or the introduction, named by the "items" extra and
 * prefilled from the "values" extra. The text is shown in an editable box that warns once it
 * reaches 30 characters. The confirm action posts the text with the team id to the team update
 * endpoint. On a response whose status is 1 it returns the new text to the caller as RESULT_OK and
 * closes.
 */
package net.renleria;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;

/**
 * 编辑球队通用界面
 */
public class TeamSettinCommonActivity extends Activity {
    /**
     * Field key sent to the server. It also picks the title and decides whether the confirm action
     * sends an update.
     */
    private String item;
    /**
     * Starts as the incoming text and is replaced with the edited text when a menu item is tapped.
     * It is later returned as "newValue".
     */
    private String value;
    private EditText valueTx;
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_settin_common);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        item = getIntent().getStringExtra("items");
        value = getIntent().getStringExtra("values");
        teamId = getIntent().getStringExtra("teamId");
        initView();
        // Only the two known keys get a title; any other key keeps the default title.
        if(item.equals("teamName,teamShortName")) setTitle(getString(R.string.tx_team_name));
        else if(item.equals("introduction")) setTitle(getString(R.string.tx_team_intro));
    }

    private void initView() {
        valueTx = (EditText) findViewById(R.id.tx_team_value);
        valueTx.setText(value);
        // Puts the cursor after the prefilled text so typing appends to it.
        valueTx.setSelection(valueTx.getText().length());
        valueTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns at 30 or more characters; it does not stop input, so longer text can
                // still be sent.
                if (s.toString().length() >= 30) {
                    Toast toast = Toast.makeText(getApplicationContext(), "字符不能超过30个", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 235);
                    toast.show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single confirm entry, shown as an always-visible action icon.
        SubMenu publish = menu.addSubMenu(getString(R.string.text_positive));
        MenuItem item = publish.getItem();
        item.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        String title = menuItem.getTitle().toString();
        value = valueTx.getText().toString();
        // Home closes without saving; for either known key any other item triggers the update.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }else if(item.equals("teamName,teamShortName")){
            updateTeam(item, value);
        }else if(item.equals("introduction")){
            updateTeam(item, value);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    //更新球队的信息
    private void updateTeam(String items, String values) {
        RequestParams parms = new RequestParams();
        Urls.wrapRequestWithCode(parms);
        parms.put("items", items);
        if(items.equals("teamName,teamShortName")) {
            // The same text fills both fields, e.g. "Tigers" is sent as "Tigers,Tigers" for name
            // and short name.
            parms.put("values", values + "," + values);
        }else {
            parms.put("values", values);
        }
        parms.put("tid", teamId);
        AsyncHttpUtil.post("http://www.teamapp.example/m/team/update", parms, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.badNetWork(TeamSettinCommonActivity.this);
            }

            @Override
            public void onSuccess(int status, Header[] headers, String response) {
                try {
                    // A malformed body throws here and is caught below, showing the failure toast.
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        // Reuses the launch intent as the result, so the caller gets its own
                        // extras back plus "newValue". Any status other than 1 leaves the screen
                        // open.
                        getIntent().putExtra("newValue", value);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeShortText(TeamSettinCommonActivity.this, "修改失败");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
