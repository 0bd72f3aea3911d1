/*
 * Shows one monthly ranking list for a single statistic type, fetched by a POST and drawn with
 * DayRankPlayerAdapter. The parent MonthRankFragment calls getDay with a type code and sets
 * isFirstIn. getDay keeps the code in detailType, so a pull-to-refresh through onRefresh repeats
 * the same request. The response callback parses the pss array into playerStatisticses and hands
 * it to setPlayerData, which shows either the list or the no-data text. Views are bound in
 * onCreateView and released in onDestroyView, so a response that arrives later depends on null
 * checks or a caught NullPointerException.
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
import com.lzy.okhttputils.request.PostRequest;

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

public class MonthDetailFragment  extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Loaded marker owned by the parent pager fragment. The parent reads it before calling getDay
     * and sets it afterwards; nothing in this class changes it.
     */
    public boolean isFirstIn = false;
    private Unbinder unbinder;
    @BindView(R.id.rank_list)
    ListView rankList;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;
    @BindView(R.id.rank_loadfail)
    NetTextView rankLoadfail;
    @BindView(R.id.top_view)
    View topView;


    private List<RankPlayerStatistics> playerStatisticses;
    /**
     * onRefresh sets this to true, and setPlayerData only stops the refresh spinner while it is
     * true.
     */
    private boolean isrefresh = false;
    /**
     * Type code of the last request. It stays null until getDay first runs.
     */
    private String detailType;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rangk_fragment_item, null, false);
        unbinder = ButterKnife.bind(this,view);
        topView.setVisibility(View.GONE);
        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        // Pull gestures on the list call onRefresh on this fragment.
        rankRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void getDay(String type) {
        this.detailType = type;
        // The form fields are a fixed length of 10, the given statistic type passed through
        // unchanged, and month as the record type.
        Map<String,String> params = new HashMap<>();
        params.put("length","10");
        params.put("statisticsType",type);
        params.put("recordType","month");

        PostRequest mPost = OkHttpUtils.post("http://www.rank-data.example/m/data/rank/player/record").params(params);

        mPost.execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                try {

                    // playerStatisticses changes only when the status is 1 and the message is
                    // non-null. Otherwise the previous list stays, which before the first success
                    // is null and shows the no-data text. Example: a message of {"pss":[]} parses
                    // to an empty list, which also shows the no-data text.
                    ResponseData mResponseData = JSON.parseObject(result.toString(), ResponseData.class);
                    if(mResponseData.getStatus()==1) {
                        String message = mResponseData.getMessage();
                        if(message!=null){
                            JSONObject jo = JSON.parseObject(message);
                            playerStatisticses = JSON.parseArray(jo.getString("pss"),RankPlayerStatistics.class);
                        }
                    }

                    // This runs for every response that parses, even when the status check failed.
                    setPlayerData(type);
                }catch (Exception e){
                    e.printStackTrace();
                    // The inner catch handles the same situation for the error display itself,
                    // when the views or the activity are already gone.
                    try {
                        rankRefresh.setRefreshing(false);
                        ToastUtil.unKnowError(getActivity());
                        rankLoadfail.setVisibility(View.VISIBLE);
                    }catch (NullPointerException ne){
                        ne.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // The two views and the activity are checked separately, because the request can
                // finish after onDestroyView or after the fragment has been detached.
                if(rankLoadfail!=null){
                    rankLoadfail.setVisibility(View.VISIBLE);
                }
                if(rankRefresh!=null){
                    rankRefresh.setRefreshing(false);
                }
                if(getActivity()!=null){
                    ToastUtil.badNetWork(getActivity());
                }
            }
        });

    }



    /**
     * A null list and an empty list both show the no-data text. Only a non-empty list replaces the
     * adapter. The spinner is stopped on every path.
     */
    private void setPlayerData(String type) {
        // The spinner is stopped here only when a pull-to-refresh has set isrefresh.
        if(isrefresh){
            rankRefresh.setRefreshing(false);
        }
        if (playerStatisticses == null) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        } else {
            if (playerStatisticses != null && playerStatisticses.size() == 0) {
                rankLoadfail.setTextViewText(getString(R.string.no_data));
                rankLoadfail.setVisibility(View.VISIBLE);
            } else {
                rankLoadfail.setVisibility(View.GONE);
                // A new adapter is built for each non-empty result. Along with the rows, it
                // receives the type code and the month record type.
                DayRankPlayerAdapter adpter = new DayRankPlayerAdapter(getActivity(), playerStatisticses, type, "month");
                rankList.setAdapter(adpter);

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. ButterKnife sets those fields to null, which is what the null
        // checks in onError test for.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Repeats the request with the stored type. If getDay has never run, detailType is null
        // and that null goes into the request parameters.
        isrefresh = true;
        getDay(detailType);
    }
}
