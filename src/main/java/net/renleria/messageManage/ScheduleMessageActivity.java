/*
 * Shows a paged list of schedule messages using the same refresh and load-more scheme as the
 * league list: isrefresh and isloadmore mark the request in flight, and PAGE_NO is rolled back
 * when a load-more fails. Opening the screen also posts an update that sets every schedule
 * message's isReaded to 1. Tapping a row opens ScheduleDetailActivity for that row's schedule.
 * Both toolbar navigation and the back key set App.messageIndex to 2 and start HomeActivity.
 */
package net.renleria.messageManage;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.HomeActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.common.App;
import net.renleria.common.adapter.ScheduleMessageAdapter;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.ScheduleMessages;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class ScheduleMessageActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Injected by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private RefreshLayout scheduleRefresh;
    private ListView teamList;

    private ScheduleMessageAdapter adapter;
    private CustomProgressDialog createDialog;
    private NetTextView fail;
    /**
     * Holds every page loaded so far; the row click handler indexes it directly by list position.
     */
    private List<ScheduleMessages> scheduleMessages;
    /**
     * Holds only the latest load-more page; setData checks its size to tell whether the end has
     * been reached.
     */
    private List<ScheduleMessages> loadScheduleMessages;
    private boolean isloadmore = false;
    private boolean isrefresh = false;
    private int PAGE_NO = 1;
    private String selectedScheduleId;
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_message);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.text_matchnews));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.messageIndex = 2;
                startActivity(new Intent(ScheduleMessageActivity.this, HomeActivity.class));
                finish();
            }
        });
        // The dialog is created before the first fetch, because getScheduleMessage shows it for
        // any request that is not a load-more.
        createDialog = CustomProgressDialog.createDialog(this,true);
        createDialog.setCanceledOnTouchOutside(true);
        initView();
        getScheduleMessage();
        // The mark-read request and the first page fetch run concurrently, with no ordering
        // between their responses.
        updateAll();
    }

    // Marks all schedule messages as read
    private void updateAll() {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("items", "isReaded");
        params.put("values", "1");
        AsyncHttpUtil.post("https://www.app.example/m/message/scheduleMessage/updateAll", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        try {
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                if (HomeActivity.handle != null) HomeActivity.handle.initDot();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        error.printStackTrace();
                    }
                });
    }


    private void getScheduleMessage() {
        // Load-more skips the progress dialog. Unlike the league list, this request sends no type
        // parameter.
        if (isloadmore == true) {
            loadScheduleMessages = new ArrayList<ScheduleMessages>();
        } else {
            createDialog.show();
        }
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("page", PAGE_NO + "");
        params.put("length", "15");
        AsyncHttpUtil.post("https://www.app.example/m/message/scheduleMessages", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        try {
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                String message = data.getMessage();
                                JSONObject mesObj = JSON.parseObject(message);
                                // Replace on a first load or refresh; append on load-more, which
                                // relies on the list from an earlier first load.
                                if (!isloadmore) {
                                    scheduleMessages = JSON.parseArray(mesObj.getString("scheduleMessages"),
                                            ScheduleMessages.class);
                                } else {
                                    loadScheduleMessages = JSON.parseArray(mesObj.getString("scheduleMessages"),
                                            ScheduleMessages.class);
                                    scheduleMessages.addAll(loadScheduleMessages);
                                }
                                setData();
                            } else {
                                resetAfterFailedLoad();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            resetAfterFailedLoad();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        error.printStackTrace();
                        resetAfterFailedLoad();
                    }
                });
    }

    /**
     * Stops the pull spinner and clears isrefresh every time. The load-more spinner and the
     * PAGE_NO decrement apply only to a load-more, e.g. a failed page 2 request returns PAGE_NO to
     * 1.
     */
    private void resetAfterFailedLoad() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        scheduleRefresh.setRefreshing(false);
        if (isloadmore) {
            scheduleRefresh.setLoading(false);
            PAGE_NO--;
            isloadmore = false;
        }
        isrefresh = false;
    }

    /**
     * Returns early when nothing was parsed, leaving the current rows on screen.
     */
    private void setData() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        fail.setVisibility(View.GONE);
        if (scheduleMessages == null) {
            return;
        }
        // An empty list shows the placeholder, detaches the adapter, stops both spinners and
        // clears both flags.
        if (scheduleMessages != null && scheduleMessages.size() <= 0) {
            fail.setTextViewText("-暂无动态-");
            fail.setVisibility(View.VISIBLE);
            teamList.setAdapter(null);
            scheduleRefresh.setRefreshing(false);
            scheduleRefresh.setLoading(false);
            isrefresh = false;
            isloadmore = false;
            return;
        }
        // A first load or refresh builds a fresh adapter. A refresh also clears the no-data state
        // and footer so paging can resume.
        if (!isloadmore) {
            adapter = new ScheduleMessageAdapter(this, scheduleMessages);
            teamList.setAdapter(adapter);
            if (isrefresh) {
                scheduleRefresh.setNoData(false);
                scheduleRefresh.setRefreshing(false);
                scheduleRefresh.removeFoot();
                isrefresh = false;
            }

        }
        // An empty load-more page marks the layout as having no more data, e.g. a request for page
        // 3 after 15 and 8 rows have been shown.
        if (isloadmore) {
            if (loadScheduleMessages.size() > 0) {
                adapter.notifyDataSetChanged();
                scheduleRefresh.setLoading(false);
                isloadmore = false;
            } else {
                scheduleRefresh.setNoData(true);
                scheduleRefresh.setLoading(false);
                isloadmore = false;
            }
        }

    }

    private void initView() {
        scheduleRefresh = (RefreshLayout) this.findViewById(R.id.schedulemsg_refresh);
        teamList = (ListView) this.findViewById(R.id.schedulemsg_list);
        fail = (NetTextView) this.findViewById(R.id.schedulemsg_fail);
        scheduleRefresh.setOnRefreshListener(this);
        scheduleRefresh.setOnLoadListener(this);
        scheduleRefresh.setColorSchemeResources(R.color.renleria_orange);
        scheduleRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        scheduleRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        teamList.setDivider(getResources().getDrawable(R.drawable.divider_black));
        teamList.setDividerHeight(1);
        // Row taps go to ListItemClickListener, which opens the schedule detail.
        teamList.setOnItemClickListener(new ListItemClickListener());
    }


    private void deleteScheduleMessage() {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("scheduleMessageIds", "2");
        AsyncHttpUtil.post("https://www.app.example/m/message/scheduleMessage/delete", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        try {
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                data.getMessage();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        error.printStackTrace();
                    }
                });
    }


    @Override
    public void onLoad() {
        // The flag is set before the fetch, since getScheduleMessage reads it at once.
        isloadmore = true;
        PAGE_NO++;
        getScheduleMessage();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, stores 2 in App.messageIndex and starts HomeActivity,
        // the same as the toolbar navigation.
        super.onBackPressed();
        App.messageIndex = 2;
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the current rows, notifying any adapter so the stale rows
        // disappear before the reload.
        isrefresh = true;
        PAGE_NO = 1;
        if (scheduleMessages != null) {
            scheduleMessages.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getScheduleMessage();
    }

    class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ScheduleMessages schMes = scheduleMessages.get(position);
            Intent intent = new Intent();
            intent.putExtra("schedule", schMes.getSchedule());
            intent.setClass(ScheduleMessageActivity.this, ScheduleDetailActivity.class);
            startActivity(intent);
        }
    }
}
