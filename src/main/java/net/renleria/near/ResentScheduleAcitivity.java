/*
 * Shows a paged list of match schedules fetched from a server, grouped under date header rows,
 * with pull-to-refresh and load-more paging. Each request posts the page number, page length and a
 * time value fixed at creation, and one callback object parses the JSON reply. The first page, or
 * a refresh, rebuilds the row list; a load appends a page to it. After either, setNearSchedule
 * either sets a new adapter or notifies the existing one. The flags isrefresh and isLoad record
 * which gesture started the request, and the callback, setNearSchedule and resetAfterFail read
 * them to pick a branch and then clear them.
 */
package net.renleria.near;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AppUtils;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * Acts as both the refresh and the load listener of rankRefresh, so one request method serves the
 * initial load, refreshes and page loads.
 */
public class ResentScheduleAcitivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rank_list)
    PinnedSectionListView rankList;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;
    @BindView(R.id.rank_loadfail)
    NetTextView rankLoadfail;
    public int selepostion=0;
    /**
     * One-based page index sent as the "page" parameter, set back to 1 by a refresh.
     */
    private int PAGE = 1; // 页数
    private int PAGELEAGTH = 15; // 条数
    /**
     * Set by onRefresh and cleared once the spinner is stopped, after a reply or a failure.
     */
    private boolean isrefresh=false;
    /**
     * Set by onLoad and read by the success callback to append instead of rebuilding, so it must
     * stay true until the reply is handled.
     */
    private boolean isLoad=false;
    private CustomProgressDialog dialog;
    /**
     * Taken once in onCreate and reused by every refresh and load, so all pages are queried
     * against the same moment.
     */
    private String time;
    /**
     * Raw rows of the latest first-page reply, without headers; its size decides whether more
     * pages may exist.
     */
    private  List<Schedule> schedules;
    /**
     * Rows shown by the list, with header rows interleaved; the adapter holds this same list, so
     * appends appear after notifyDataSetChanged.
     */
    private List<Schedule> schedulesData;
    /**
     * Rows of the most recent appended page; setNearSchedule treats an empty page as the end of
     * the data.
     */
    private List<Schedule> loadScheduleList;
    private NearScheduleAdapter adpter;
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dark_list);
        ButterKnife.bind(this);
        // OkHttpUtlis keeps this activity in a static field.
        OkHttpUtlis.context = this;
        time= AppUtils.sysTemHmsFormatSchedule();
        toolbarTitle.setText(getString(R.string.text_schedule));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        rankRefresh.setOnRefreshListener(this);
        rankRefresh.setOnLoadListener(this);
        rankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // date header rows carry Long.MAX_VALUE as home team id
                if(!schedulesData.get(position).getHomeTeamId().equals(Long.MAX_VALUE)){
                    Intent intent=new Intent();
                    intent.putExtra("schedule",(Parcelable) schedulesData.get(position));
                    intent.setClass(ResentScheduleAcitivity.this, ScheduleDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Nothing is on screen until the first reply, so cancelling this dialog closes the
        // activity instead of leaving an empty page.
        dialog = CustomProgressDialog.createDialog(this, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
        getResentScheudle(time);

    }

    /**
     * Sends the request for the current PAGE and installs the callback that handles it; callers
     * set PAGE and the flags first.
     */
    public void getResentScheudle(String time) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", PAGE+"");
        params.put("length", PAGELEAGTH+"");
        params.put("time", time);
        loadScheduleList=new ArrayList<Schedule>();
        OkHttpUtlis.normalPost("http://www.sportsapp.example/m/schedule/queryByTime", params);

        // The listener is a static field on OkHttpUtlis, replaced on every call, so only the
        // latest request's handler is kept.
        OkHttpUtlis.requestDealLinstener = new OkHttpUtlis.RequestDealLinstener() {
            @Override
            public void onSuccess(String context) {
                try {
                    ResponseData responseData= JSON.parseObject(context.toString(),ResponseData.class);
                    if (responseData.getStatus() == 1) {
                        String message = responseData.getMessage();
                        if (message != null) {
                            // Initial load or refresh: rebuilds schedulesData from scratch,
                            // dropping rows of earlier pages.
                            if(!isLoad){
                                schedules=JSON.parseArray(message, Schedule.class);
                                schedulesData=new ArrayList<Schedule>();
                                Schedule item;
                                for (int i = 0; i <schedules.size() ; i++) {
                                    item=schedules.get(i);
                                    schedulesData.add(item);
                                    // For rows A and B on one day and C on the next, the loop
                                    // gives [H1, A], then [H1, A, B], then adds C and inserts H2
                                    // before it, giving [H1, A, B, H2, C].
                                    if(i==0){
                                        Schedule scheduleTime = new Schedule();
                                        scheduleTime.setHomeTeamId(Long.MAX_VALUE);
                                        scheduleTime.setMatchTime(AppUtils.getDateDetail(schedules.get(i).getMatchTime()));
                                        schedulesData.add(i, scheduleTime);
                                    }else{
                                        Schedule itemBef=schedules.get(i-1);
                                        // Days are compared by the first ten characters of
                                        // matchTime; a value shorter than that throws, which lands
                                        // in the catch below.
                                        if (!item.getMatchTime().substring(0, 10).equals(itemBef.getMatchTime().substring(0, 10))) {
                                            Schedule scheduleTime = new Schedule();
                                            scheduleTime.setHomeTeamId(Long.MAX_VALUE);
                                            scheduleTime.setMatchTime(AppUtils.getDateDetail(schedules.get(i).getMatchTime()));
                                            // The current row was just added last, so size-1 puts
                                            // the header directly before it.
                                            schedulesData.add(schedulesData.size()-1, scheduleTime);
                                        }
                                    }
                                }
                            }else{
                                loadScheduleList=JSON.parseArray(message, Schedule.class);
                                // Row count before this page is appended. The header for the
                                // page's first row is placed at it.
                                int leng=schedulesData.size();
                                Schedule item;
                                for (int i = 0; i <loadScheduleList.size() ; i++) {
                                    item=loadScheduleList.get(i);
                                    schedulesData.add(item);
                                    if(i==0){
                                       // Compares the page's first row with the last row already
                                       // shown, so a page that continues the same day gets no new
                                       // header; when the list is empty, index 0 is the row just
                                       // added, which matches and adds no header.
                                       Schedule itemBer= schedulesData.get(Math.max(leng-1, 0));
                                        if (!item.getMatchTime().substring(0, 10).equals(itemBer.getMatchTime().substring(0, 10))) {
                                            Schedule scheduleTime = new Schedule();
                                            scheduleTime.setHomeTeamId(Long.MAX_VALUE);
                                            scheduleTime.setMatchTime(AppUtils.getDateDetail(loadScheduleList.get(i).getMatchTime()));
                                            // leng is the index where the page's first row went,
                                            // so the header lands just before it.
                                            schedulesData.add(leng, scheduleTime);
                                        }
                                    }else {
                                        Schedule itemBef=loadScheduleList.get(i-1);
                                        if (!item.getMatchTime().substring(0, 10).equals(itemBef.getMatchTime().substring(0, 10))) {
                                            Schedule scheduleTime = new Schedule();
                                            scheduleTime.setHomeTeamId(Long.MAX_VALUE);
                                            scheduleTime.setMatchTime(AppUtils.getDateDetail(loadScheduleList.get(i).getMatchTime()));
                                            schedulesData.add(schedulesData.size()-1, scheduleTime);
                                        }
                                    }
                                }

                            }
                            // Reached only when status is 1 and message is non-null; other replies
                            // leave the list and the indicators unchanged.
                            setNearSchedule();
                        }
                    }
                } catch (Exception e) {
                    // Parse or format errors show a generic error and the failure view instead of
                    // the list.
                    e.printStackTrace();
                    try {
                        ToastUtil.unKnowError(ResentScheduleAcitivity.this);
                        rankLoadfail.setVisibility(View.VISIBLE);
                    } catch (NullPointerException e1) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String context, int erroCode) {
                try {
                    // Undoes the page step and stops the spinner before the failure view is shown.
                    resetAfterFail();
                    rankLoadfail.setVisibility(View.VISIBLE);
                    ToastUtil.badNetWork(ResentScheduleAcitivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String context) {
                try {
                    resetAfterFail();
                    rankLoadfail.setVisibility(View.VISIBLE);
                    ToastUtil.badNetWork(ResentScheduleAcitivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetWorkErro() {
                // Only the indicators are reset here; no view or toast is shown.
                resetAfterFail();
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog shown in onCreate once any request finishes, whether it
                // worked or failed.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    private void setNearSchedule() {

        // A null or empty list shows the no-data text in the failure view instead of the list.
        if(schedulesData==null){
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        }else if(schedulesData!=null&&schedulesData.size()==0){
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
            if (isrefresh) {
                rankRefresh.setRefreshing(false);
                isrefresh = false;
            }
        }else{
            rankLoadfail.setVisibility(View.GONE);
            if(!isLoad) {
                // A new adapter is set only on the first page or a refresh; loads reuse it.
                adpter = new NearScheduleAdapter(this, schedulesData);
                rankList.setAdapter(adpter);
                // A full first page of 15 rows means more may follow, so load-more is enabled.
                if(schedules.size()>=15){
                    rankRefresh.setNoData(false);
                }
            if (isrefresh) {
                rankRefresh.setRefreshing(false);
                rankRefresh.removeFoot();
                isrefresh = false;
            }

        }else {
            // A non-empty page was already appended to schedulesData by the callback, so a notify
            // is enough.
            if(loadScheduleList.size()>0){
                adpter.notifyDataSetChanged();
                rankRefresh.setLoading(false);
                isLoad=false;
            }else{
                // An empty page marks the end of the data and stops further loads.
                rankRefresh.setNoData(true);
                rankRefresh.setLoading(false);
                isLoad=false;
            }
        }





        }

        }
    /**
     * Clears whichever gesture was pending; a failed load also steps PAGE back so the next load
     * asks for the same page.
     */
    private void resetAfterFail() {
        if (isLoad) {
            PAGE--;
            isLoad = false;
            rankRefresh.setLoading(false);
        }
        if (isrefresh) {
            rankRefresh.setRefreshing(false);
            isrefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued and running call on the shared OkHttp client, so no callback
        // touches this activity after it is gone.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    @Override
    public void onRefresh() {
        isrefresh=true;
        // Refresh always restarts from the first page, and the reply replaces the list.
        PAGE=1;
        getResentScheudle(time);
    }

    @Override
    public void onLoad() {
        // Must be set before the request so the reply is appended and not used to rebuild the
        // list.
        isLoad=true;
        // Advanced before the request and rolled back if the request fails.
        PAGE++;
        getResentScheudle(time);
    }
}
