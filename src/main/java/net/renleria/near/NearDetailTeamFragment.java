/*
 * Shows a paged list of teams near a given longitude and latitude, fetched with AsyncHttpUtil, and
 * opens MyTeamActivity when a row is tapped. getNearTeam records the coordinates and posts the
 * request only if the views exist. Otherwise onViewCreated replays it, so a caller may ask before
 * the page's view is built. onRefresh and onLoad set the isrefresh or isLoad flag and PAGE, then
 * call getNearTeam again. The handler replaces or appends to teams, and setNearTeam updates the
 * list, failure view and spinners from those flags. onFailure undoes the flags instead.
 */
package net.renleria.near;

import android.content.Intent;
import android.os.Bundle;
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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.live.db.Team;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class NearDetailTeamFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    private Unbinder unbinder;
    @BindView(R.id.rank_list)
    ListView rankList;
    @BindView(R.id.rank_loadfail)
    NetTextView rankLoadfail;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;


    public boolean isFirstIn = false;

    private NearTeamAdapter adpter;
    /**
     * Rows the adapter shows: replaced on a first fetch or a refresh, and grown by addAll on each
     * load-more page.
     */
    private List<Team> teams;
    /**
     * Holds just the latest load-more page, so setNearTeam can tell an empty page from one with
     * rows.
     */
    private List<Team> loadTeamList;
    /**
     * Non-null once getNearTeam has been called. onViewCreated uses it to know that a request is
     * waiting for the views.
     */
    String type;
    String longitude;
    String latitude;


    // 是否在刷新
    private boolean isrefresh = false;
    // 是否执行了load数据
    private boolean isLoad = false;
    /**
     * Page number sent to the server, starting at 1. onLoad raises it and onFailure lowers it
     * again. For example, a failed page 2 returns PAGE to 1.
     */
    private int PAGE = 1;
    /**
     * Page size sent to the server. setNearTeam tests its list against the literal 15.
     */
    private int PAGELEAGTH = 15;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.near_team_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        rankRefresh.setOnRefreshListener(this);
        rankRefresh.setOnLoadListener(this);

        rankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is used as an index into teams as it is. teamId is passed as a
                // String built from getTeamId(), and isff is sent as false.
                intent.putExtra("teamId", teams.get(position).getTeamId() + "");
                intent.putExtra("isff", false);
                intent.setClass(getActivity(), MyTeamActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A request asked for before the pager made this page's view is sent now.
        if (type != null) {
            getNearTeam(longitude, latitude);
        }
    }


    public void getNearTeam(String longitude, String latitude) {
        type = "team";
        this.longitude = longitude;
        this.latitude = latitude;
        // The answer is shown in this page's views: without them yet, onViewCreated sends it.
        if (rankLoadfail == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("page", "" + PAGE);
        params.put("length", "" + PAGELEAGTH);

        loadTeamList = new ArrayList();

        AsyncHttpUtil.post("http://www.api.example/m/team/getNeighbor", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure undoes whichever mode was active: a load-more gives back its page
                // number, and a refresh stops its spinner. Views are null-checked because the
                // reply may arrive after onDestroyView has unbound them.
                if (isLoad) {
                    isLoad = false;
                    PAGE--;
                    if (rankRefresh != null) {
                        rankRefresh.setLoading(false);
                    }
                }
                if (isrefresh) {
                    isrefresh = false;
                    if (rankRefresh != null) {
                        rankRefresh.setRefreshing(false);
                    }
                }
                if (rankLoadfail == null) {
                    return;
                }
                rankLoadfail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    ToastUtil.badNetWork(getActivity());
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);

                    // Only status 1 with a non-null message updates the list. Other replies leave
                    // the flags and spinners as they were.
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            if (!isLoad) {
                                teams = JSON.parseArray(message, Team.class);
                            } else {
                                // 如果执行的是load操作
                                loadTeamList = JSON.parseArray(message, Team.class);
                                // Appending requires an earlier successful fetch to have set
                                // teams.
                                teams.addAll(loadTeamList);
                            }
                            setNearTeam();
                        }
                    }
                } catch (Exception e) {
                    // A parse error shows the network toast and the fail view but leaves isLoad,
                    // isrefresh and PAGE unchanged.
                    e.printStackTrace();
                    if (getActivity() != null) {
                        ToastUtil.badNetWork(getActivity());
                    }
                    if (rankLoadfail != null) {
                        rankLoadfail.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }


    /**
     * Chooses the UI state. No rows shows the no-data text, and a first fetch or refresh installs
     * a new adapter. A load-more either refreshes the adapter or marks the end of the data with
     * setNoData(true).
     */
    private void setNearTeam() {
        if (teams == null) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
            if (isrefresh) {
                rankRefresh.setRefreshing(false);
                isrefresh = false;
            }
        } else if (teams != null && teams.size() == 0) {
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
                adpter = new NearTeamAdapter(getActivity(), teams);
                rankList.setAdapter(adpter);
                // Fifteen or more rows means another page may exist, so load-more is enabled
                // again.
                if (teams.size() >= 15) {
                    rankRefresh.setNoData(false);
                }
                if (isrefresh) {
                    rankRefresh.setRefreshing(false);
                    rankRefresh.removeFoot();
                    isrefresh = false;
                }

            } else {
                // An empty appended page ends paging. Both branches stop the load spinner and
                // clear isLoad.
                if (loadTeamList.size() > 0) {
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
        // Unbinding sets the view fields to null, which the null checks in getNearTeam and
        // onFailure rely on.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and sets isrefresh, so setNearTeam stops the spinner and
        // removes the footer.
        isrefresh = true;
        PAGE = 1;
        getNearTeam(longitude, latitude);
    }

    @Override
    public void onLoad() {
        // PAGE is raised before the request is sent, and onFailure lowers it again if the fetch
        // fails.
        isLoad = true;
        PAGE++;
        getNearTeam(longitude, latitude);
    }
}
