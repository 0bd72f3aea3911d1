/*
 * Shows one user's career battle statistics: totals and per-game averages. It starts on a loading
 * layout. It reuses the statistic held in RenleriaCache when that belongs to the same user, and
 * otherwise fetches it. Status 0 caches the result and renders it. Any other status shows a
 * no-data layout, and a failed request or an exception shows a failure layout. Each outcome
 * replaces the whole content. With the refresh flag, the detail layout carries a swipe-to-refresh
 * that fetches again.
 */
package net.renleria.view;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.RenleriaCache;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppPlayerBattleStatistic;

public class BattleCareerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private Long userId;
    /**
     * Statistic being shown. A successful fetch also stores it in RenleriaCache.
     */
    private AppPlayerBattleStatistic apbs;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Chooses between the detail layout with swipe-to-refresh and the plain one.
     */
    private boolean withRefresh;

    public BattleCareerView(Context _context, Long _userId, boolean refresh) {
        super(_context);
        userId = _userId;
        context = _context;
        withRefresh = refresh;
        LayoutInflater.from(_context).inflate(R.layout.loading_layout, this, true);
        apbs = RenleriaCache.getAppPlayerBattleStatistic();
        // The cached statistic is reused only when its user id equals the requested id taken as an
        // int.
        if (apbs != null && apbs.getUserId().equals(_userId.intValue())) {
            initSucceed();
        } else {
            loadFromServer();
        }
    }

    public void loadFromServer() {
        final RequestParams params = new RequestParams();
        // A user id of 0 sends nothing, so the loading layout stays.
        if (userId != 0) {
            params.put("userId", userId.toString());
            final AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                    try {
                        final ResponseData rd = JSON.parseObject(responseBody.toString(), ResponseData.class);
                        if (rd.getStatus() == 0) {
                            apbs = JSON.parseObject(rd.getMessage(), AppPlayerBattleStatistic.class);
                            // Caching here lets a later view for the same user skip the request.
                            RenleriaCache.save(apbs);
                            initSucceed();
                        } else {
                            initNoData();
                        }
                    } catch (Exception e) {
                        // initSucceed runs inside this try, so an exception while rendering also
                        // ends on the failure layout.
                        initFailed();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                    initFailed();
                }
            };
            // Cleared before sending, so only the fetched result is rendered.
            apbs = null;
            App.sendRequest("http://www.hoopsclub.example/m/getstatistics", params, handler);
        }
    }

    private void initNoData() {
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.loading_failed_battle_career_layout, this, true);
    }

    private void initFailed() {
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.loading_failed_layout, this, true);
    }

    /**
     * Replaces all children with the detail layout. It needs apbs set and its counts non-null,
     * since each one is turned into text.
     */
    private void initSucceed() {
        removeAllViews();
        if (withRefresh) {
            LayoutInflater.from(context).inflate(R.layout.battle_detail_with_ref, this, true);
            // The swipe-refresh view exists only in the refresh layout, so swipeLayout stays unset
            // otherwise.
            swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
            swipeLayout.setOnRefreshListener(this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.battle_detail, this, true);
        }
        TextView tv = (TextView) findViewById(R.id.battle_score);
        tv.setText(apbs.getScore().toString());
        TextView tv1 = (TextView) findViewById(R.id.battle_beat);
        tv1.setText(apbs.getBc().toString());
        TextView tv2 = (TextView) findViewById(R.id.battle_rebound);
        tv2.setText(apbs.getR().toString());
        TextView tv3 = (TextView) findViewById(R.id.battle_freethrow);
        tv3.setText(apbs.getY1().toString());
        TextView tv4 = (TextView) findViewById(R.id.battle_2pt);
        tv4.setText(apbs.getY().toString());
        TextView tv5 = (TextView) findViewById(R.id.battle_threepoint);
        tv5.setText(apbs.getY3().toString());
        TextView tv6 = (TextView) findViewById(R.id.battle_win);
        tv6.setText(apbs.getWins().toString());
        TextView tv7 = (TextView) findViewById(R.id.battle_match);
        // A missing participation count is treated as 0 games.
        Integer part = apbs.getParticipation() == null ? 0 : apbs.getParticipation();
        tv7.setText(part.toString());
        // With no games played, the averages are divided by one so that they show the totals.
        if (part == 0) part = 1;

        // Held as a float so the division keeps fractions. A score of 45 over 4 games shows
        // "11.25".
        float t = apbs.getScore();
        String str = "%.2f";
        tv = (TextView) findViewById(R.id.battle_score_per);
        tv.setText(String.format(str, t / part));

        t = apbs.getBc();
        tv = (TextView) findViewById(R.id.battle_beat_per);
        tv.setText(String.format(str, t / part));

        t = apbs.getR();
        tv = (TextView) findViewById(R.id.battle_rebound_per);
        tv.setText(String.format(str, t / part));

        t = apbs.getY1();
        tv = (TextView) findViewById(R.id.battle_freethrow_per);
        tv.setText(String.format(str, t / part));

        t = apbs.getY();
        tv = (TextView) findViewById(R.id.battle_2pt_per);
        tv.setText(String.format(str, t / part));

        t = apbs.getY3();
        tv = (TextView) findViewById(R.id.battle_threepoint_per);
        tv.setText(String.format(str, t / part));

        // Win rate is a fraction, not a percent. 3 wins in 4 games shows "0.75".
        t = apbs.getWins();
        tv = (TextView) findViewById(R.id.battle_winrate);
        tv.setText(String.format(str, t / part));
    }

    /**
     * Nothing stops the spinner here; each outcome instead swaps the whole layout, dropping the
     * refreshing view with it.
     */
    @Override
    public void onRefresh() {
        loadFromServer();
    }
}
