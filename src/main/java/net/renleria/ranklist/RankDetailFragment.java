/*
 * Shows a daily player ranking for one statistic type in a pull-to-refresh list. getDay posts the
 * type, with a length of 10, to the day-rank endpoint and remembers the type. On a status of 1,
 * the response's message string is parsed as JSON and its "pss" array becomes the player list.
 * setPlayerData then binds that list through an adapter or shows a no-data notice instead. A pull
 * calls onRefresh, which repeats getDay with the remembered type, so getDay must have run once,
 * after onCreateView bound the views.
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

public class RankDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Unbinder unbinder;
    @BindView(R.id.rank_list)
    ListView rankList;
    @BindView(R.id.rank_refresh)
    RefreshLayout rankRefresh;
    @BindView(R.id.rank_loadfail)
    NetTextView rankLoadfail;
    @BindView(R.id.top_view)
    View topView;
    public boolean isFirstIn = false;

    /**
     * Result of the last load that parsed. A later response with a status other than 1 or a null
     * message does not overwrite it, so the earlier list is shown again.
     */
    private List<RankPlayerStatistics> playerStatisticses;

    /**
     * Set by onRefresh and not cleared here, so after the first pull every later load also stops
     * the spinner.
     */
    private boolean isrefresh = false;
    /**
     * Statistic type of the last getDay call, reused by onRefresh; it is null until getDay has
     * run.
     */
    private String detailType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rangk_fragment_item, null, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        rankRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        rankRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        rankRefresh.setOnRefreshListener(this);
        topView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The response callbacks touch rankList, rankRefresh and rankLoadfail, so this must run after
     * onCreateView. The type is stored first so that a refresh repeats this request even if this
     * one fails.
     */
    public void getDay(final   String CurrentType) {
        detailType = CurrentType;
        Map<String, String> params = new HashMap<>();
        params.put("length", "10");
        params.put("statisticsType", CurrentType);
        OkHttpUtils.post("http://www.hoopsapp.example/m/data/rank/player/day").params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                try {
                    ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                    // A status other than 1 skips parsing but still falls through to
                    // setPlayerData.
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            JSONObject jsonObject = JSON.parseObject(message);
                            // The message is itself a JSON string; for example, a message of
                            // {"pss":[]} yields an empty list, and setPlayerData shows no data.
                            playerStatisticses = JSON.parseArray(jsonObject.getString("pss"), RankPlayerStatistics.class);
                        }
                    }
                    setPlayerData(CurrentType);
                } catch (Exception e) {
                    // Reached when parsing fails or the body is null: the user gets a generic
                    // error toast and the failure view, and the spinner stops.
                    e.printStackTrace();
                    try {
                        ToastUtil.unKnowError(getActivity());
                        rankLoadfail.setVisibility(View.VISIBLE);
                        rankRefresh.setRefreshing(false);
                    } catch (NullPointerException e1) {
                        // If onDestroyView has already unbound the views, the view calls above
                        // throw a NullPointerException, which is only logged here.
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // Each step is null-checked because the request can finish after the view is
                // destroyed or the fragment is detached.
                if (rankLoadfail != null)
                    rankLoadfail.setVisibility(View.VISIBLE);
                if (rankRefresh != null)
                    rankRefresh.setRefreshing(false);
                if (getActivity() != null)
                    ToastUtil.badNetWork(getActivity());
            }
        });

    }

    /**
     * A null list and an empty list both show "no data". Every branch stops the refresh
     * indicator once a refresh has been requested.
     */
    private void setPlayerData(String type) {
        if (playerStatisticses == null) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        } else if (playerStatisticses != null && playerStatisticses.size() == 0) {
            rankLoadfail.setTextViewText(getString(R.string.no_data));
            rankLoadfail.setVisibility(View.VISIBLE);
        } else {
            rankLoadfail.setVisibility(View.GONE);
            DayRankPlayerAdapter adpter = new DayRankPlayerAdapter(getActivity(), playerStatisticses, type, "day");
            rankList.setAdapter(adpter);
        }
        if (isrefresh)
            rankRefresh.setRefreshing(false);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the network callbacks test for or
        // catch null views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        getDay(detailType);
    }
}
