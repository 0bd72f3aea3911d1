/*
 * Shows a paged list of schedules near a given longitude and latitude, fetched from a server, and
 * opens ScheduleDetailActivity when a row is tapped. A caller starts the first fetch with
 * getNearSchedule. Pull-to-refresh (onRefresh) and load-more (onLoad) set the isrefresh or isLoad
 * flag and the PAGE counter, then call the same method. The response callback parses the JSON and
 * either replaces schedules or appends one page to it. setNearSchedule then updates the list, the
 * failure view and the spinners from those shared flags, so each request path must clear the flag
 * it set.
 */
package net.renleria.near;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.ToastUtil;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class NearDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    private Unbinder unbinder;
    @BindView(R.id.rank_list)
    ListView rankList;
    @BindView(R.id.rank_loadfail)
    NetTextView rankLoadfail;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;
    @BindView(R.id.top_view)
    View topView;


    public boolean isFirstIn = false;

    private NearScheduleAdapter adpter;
    /**
     * Rows the adapter shows: replaced on a first fetch or a refresh, and grown by addAll on each
     * load-more page.
     */
    private List<Schedule> schedules;
    /**
     * Holds only the page from the latest load-more, so setNearSchedule can check its size to tell
     * whether the server had more rows.
     */
    private List<Schedule> loadScheduleList;
    String type;
    String longitude;
    String latitude;


    // 是否在刷新
    private boolean isrefresh = false;
    // 是否执行了load数据
    private boolean isLoad = false;
    /**
     * Page number sent to the server, starting at 1. onLoad raises it before fetching, and the
     * failure handlers lower it again so a failed page is requested once more.
     */
    private int PAGE = 1;
    /**
     * Rows asked for per page. setNearSchedule compares against the literal 15, so change both
     * together.
     */
    private int PAGELEAGTH = 15;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rangk_fragment_item, null, false);
        // Binding fills the @BindView fields, and they stay usable until onDestroyView unbinds
        // them. After that they are null.
        unbinder = ButterKnife.bind(this, view);
        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        rankRefresh.setOnRefreshListener(this);
        rankRefresh.setOnLoadListener(this);

        rankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is used as an index into schedules as it is. The cast requires
                // Schedule to be Parcelable, or it throws ClassCastException.
                intent.putExtra("schedule", (Parcelable) schedules.get(position));
                intent.setClass(getActivity(), ScheduleDetailActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Sends a neighbour query for the current PAGE and stores the coordinates so onRefresh and
     * onLoad can repeat it. For example, after one successful load-more the request carries page=2
     * and length=15.
     */
    public void getNearSchedule(String longitude, String latitude) {
        type = "schedule";
        this.longitude = longitude;
        this.latitude = latitude;

        Map<String, String> params = new HashMap();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("page", "" + PAGE);
        params.put("length", "" + PAGELEAGTH);
        // Cleared for each request. The load branch of the response handler replaces it with the
        // parsed page.
        loadScheduleList = new ArrayList();

        // OkHttpUtlis is used through static fields, so the context and the listener below are
        // shared by every caller and the latest assignment applies.
        OkHttpUtlis.context = getActivity();

        OkHttpUtlis.normalPost("http://www.api.example/m/schedule/getNeighbor", params);

        OkHttpUtlis.requestDealLinstener = new OkHttpUtlis.RequestDealLinstener() {
            @Override
            public void onSuccess(String context) {
                try {
                    // Only status 1 with a non-null message changes the list. Any other reply
                    // leaves the list, the flags and the spinners as they were.
                    ResponseData data = JSON.parseObject(context.toString(), ResponseData.class);

                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            if (!isLoad) {
                                schedules = JSON.parseArray(message, Schedule.class);
                            } else {
                                // 如果执行的是load操作
                                loadScheduleList = JSON.parseArray(message, Schedule.class);
                                // Appending in place requires an earlier successful fetch to have
                                // set schedules.
                                schedules.addAll(loadScheduleList);
                            }
                            setNearSchedule();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors land here and the fail view is shown. If the views have already
                    // been unbound, the NullPointerException from rankLoadfail is swallowed.
                    e.printStackTrace();
                    try {
                        ToastUtil.unKnowError(getActivity());
                        rankLoadfail.setVisibility(View.VISIBLE);
                    } catch (NullPointerException e1) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String context, int status) {
                try {
                    if (isLoad) {
                        isLoad = false;
                        // Undoes onLoad's increment so the next load-more requests the same page
                        // again. For example, a failed page 3 puts PAGE back to 2.
                        PAGE--;
                        rankRefresh.setLoading(false);
                    }
                    rankLoadfail.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        ToastUtil.badNetWork(getActivity());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetWorkErro() {
                // Only rolls back a pending load-more. Unlike the other failure paths it shows no
                // fail view or toast, and the null check covers views that are already unbound.
                if (isLoad && rankRefresh != null) {
                    isLoad = false;
                    PAGE--;
                    rankRefresh.setLoading(false);
                }
            }

            @Override
            public void onFail(String context) {
                try {
                    rankLoadfail.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        ToastUtil.badNetWork(getActivity());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }


    /**
     * Picks the UI state from schedules and the flags. No rows shows the no-data text, and a fresh
     * list gets a new adapter. A load-more either refreshes the adapter or marks the end of the
     * data.
     */
    private void setNearSchedule() {
        if (schedules == null) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
            if (isrefresh) {
                rankRefresh.setRefreshing(false);
                isrefresh = false;
            }
        } else if (schedules != null && schedules.size() == 0) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
            if (isrefresh) {
                rankRefresh.setRefreshing(false);
                isrefresh = false;
            }
        } else {
            rankLoadfail.setVisibility(View.GONE);
            //第一次加载或者刷新的
            if (!isLoad) {
                adpter = new NearScheduleAdapter(getActivity(), schedules);
                rankList.setAdapter(adpter);
                // A full first page of 15 rows means more may follow, so load-more is enabled
                // again. A shorter page leaves the layout's no-data state as it was.
                if (schedules.size() >= 15) {
                    rankRefresh.setNoData(false);
                }
                if (isrefresh) {
                    rankRefresh.setRefreshing(false);
                    rankRefresh.removeFoot();
                    isrefresh = false;
                }

            } else {
                // An empty appended page means the server has no more rows, so setNoData(true)
                // switches further loading off. Both branches stop the load spinner and clear
                // isLoad.
                if (loadScheduleList.size() > 0) {
                    adpter.notifyDataSetChanged();
                    rankRefresh.setLoading(false);
                    isLoad = false;
                } else {
                    //没有数据
                    rankRefresh.setNoData(true);
                    rankRefresh.setLoading(false);
                    isLoad = false;
                }

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AsyncHttpUtil.cancelAllWhenLeaveActivity();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 and leaves load-more mode, so the response replaces
        // schedules instead of appending to it.
        isrefresh = true;
        isLoad = false;
        PAGE = 1;
        getNearSchedule(longitude, latitude);
    }

    @Override
    public void onLoad() {
        // PAGE is raised before the request is sent, and the failure callbacks lower it again if
        // the fetch fails.
        isLoad = true;
        PAGE++;
        getNearSchedule(longitude, latitude);
    }
}
