package net.renleria.publicalbum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.AtAfterScheduleActivity;
import net.renleria.R;
import net.renleria.common.adapter.AtScheduleAdapter;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;

/**
 * Publishes a post to a league's feed: its text and the finished schedules it mentions. The
 * schedules are picked on AtAfterScheduleActivity into the shared selectedSchedules list, which
 * is cleared once the post is sent.
 */
public class ReleaseActivity extends AppCompatBaseActivity {

    /** The schedules the post mentions, in the order they were picked. */
    public static List<Schedule> selectedSchedules = new ArrayList<>();

    private String leagueId;
    private EditText contentEdit;
    private ListView atList;

    /** Gives a list inside a scrolling page the full height of its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        leagueId = getIntent().getStringExtra("leagueId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.publish_feed);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        contentEdit = findViewById(R.id.release_content);
        atList = findViewById(R.id.release_at_list);
        findViewById(R.id.release_at).setOnClickListener(v -> startActivity(
                new Intent(this, AtAfterScheduleActivity.class).putExtra("leagueId", leagueId)));
        findViewById(R.id.release_send).setOnClickListener(v -> release());
    }

    @Override
    protected void onResume() {
        super.onResume();
        atList.setAdapter(new AtScheduleAdapter(this, selectedSchedules, atList));
        setListViewHeightBasedOnChildren(atList);
    }

    private void release() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content) && selectedSchedules.isEmpty()) {
            ToastUtil.shortText(getString(R.string.release_empty_hint));
            return;
        }
        StringBuilder scheduleIds = new StringBuilder();
        for (Schedule schedule : selectedSchedules) {
            if (scheduleIds.length() > 0) {
                scheduleIds.append(',');
            }
            scheduleIds.append(schedule.getScheduleId());
        }
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId);
        params.put("content", content);
        params.put("scheduleIds", scheduleIds.toString());
        Urls.wrapRequestWithCode(params);
        showDialog();
        AsyncHttpUtil.post("http://www.sports-app.example/m/league/feed/release", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                dismissDialog();
                ResponseData data = JSON.parseObject(response, ResponseData.class);
                if (data != null && data.getStatus() == 1) {
                    selectedSchedules.clear();
                    finish();
                } else {
                    ToastUtil.badNetWork(ReleaseActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissDialog();
                ToastUtil.badNetWork(ReleaseActivity.this);
            }
        });
    }
}
