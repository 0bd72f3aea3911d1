/*
 * Shows one weekly, ten-entry player ranking for a single statistic. getDay posts the statistic
 * code to the ranking endpoint. On status 1, it parses the "pss" array inside the JSON-encoded
 * message into RankPlayerStatistics, and setPlayerData then shows either a no-data notice or a
 * DayRankPlayerAdapter. Swipe-to-refresh calls onRefresh, which repeats getDay with the last code.
 * isFirstIn is public so that AllRankFragment can record that this page has already loaded.
 */
package net.renleria.ranklist;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.common.adapter.DayRankPlayerAdapter;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.model.ResponseData;
import net.renleria.util.ToastUtil;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AllDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private Unbinder unbinder;
    @BindView(R.id.rank_list)
    ListView rankList;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;
    /**
     * Stays null until a status-1 response with a non-null message arrives. A later response with
     * another status leaves the earlier list in place.
     */
    private List<RankPlayerStatistics> playerStatisticses;

    @BindView(R.id.rank_loadfail)
    NetTextView                                  rankLoadfail;

    @BindView(R.id.top_view)
    View                                         topView;
    /**
     * Never read here; AllRankFragment sets and checks it to load each page only once.
     */
    public boolean isFirstIn = false;
    /**
     * Holds the code of the last getDay call, which onRefresh reuses. It is null if a refresh
     * comes before any load.
     */
    private String detailType;
    /**
     * Set by onRefresh and never cleared, so after the first pull every later successful load also
     * stops the spinner.
     */
    private boolean isrefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.rangk_fragment_item,null,false);
        unbinder = ButterKnife.bind(this,view);
        topView.setVisibility(View.GONE);

        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        rankRefresh.setOnRefreshListener(this);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void getDay(final String type) {
        detailType = type;
        Map<String, String> params = new HashMap<String, String>();
        params.put("length", "10");// 排名总长度
        params.put("statisticsType", type);// 查询数据类别：得分score 篮板rs 助攻a 抢断s 盖帽b 三分y3
        params.put("recordType", "week");// 排名类别：周week
        OkHttpUtils.post("http://www.sports-app.example/m/data/rank/player/record").params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String body, Request request, @Nullable Response response) {
                try {
                    ResponseData data = JSON.parseObject(body.toString(), ResponseData.class);
                    // The status must be 1. The message field is itself a JSON string whose "pss"
                    // member holds the player array.
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            JSONObject jsonObject = JSON.parseObject(message);
                            playerStatisticses = JSON.parseArray(jsonObject.getString("pss"), RankPlayerStatistics.class);
                        }
                    }
                    // Runs whatever the status, so a failed status still shows the stored list, or
                    // the no-data notice if there is none.
                    setPlayerData(type);
                }catch (Exception e){
                    e.printStackTrace();
                    try {
                        ToastUtil.unKnowError(getActivity());
                        rankLoadfail.setVisibility(View.VISIBLE);
                        rankRefresh.setRefreshing(false);
                    }catch (NullPointerException npe){
                        npe.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if(rankLoadfail!=null)rankLoadfail.setVisibility(View.VISIBLE);
                if(rankRefresh!=null)rankRefresh.setRefreshing(false);
                if(getActivity()!=null){
                    ToastUtil.badNetWork(getActivity());
                }
            }
        });

    }

    private void setPlayerData(String type) {
        // A null list and an empty list both show the same no-data text.
        if (playerStatisticses == null) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        } else if (playerStatisticses != null && playerStatisticses.size() == 0) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        } else {
            rankLoadfail.setVisibility(View.GONE);
            // A new adapter is built on every load, with the record type fixed to "week".
            DayRankPlayerAdapter adpter = new DayRankPlayerAdapter(getActivity(), playerStatisticses, type, "week");
            rankList.setAdapter(adpter);
        }
        if(isrefresh){
            rankRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null, which is why the network
        // callbacks guard them.
        unbinder.unbind();

    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        getDay(detailType);
    }
}
