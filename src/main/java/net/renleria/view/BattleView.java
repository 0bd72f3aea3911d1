/*
 * Shows a circle's battles as a paged list, grouped under start-date headers. Swiping up loads the
 * next page; pulling down clears the list and reloads from page 0. The progress bar is hidden
 * after the first response. A button opens NewBattleActivity for this circle. The static mhandle
 * lets other code reach the current instance.
 */
package net.renleria.view;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.List;

import net.renleria.R;
import net.renleria.battle.NewBattleActivity;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.common.UniversalListView;
import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.Battle;
import net.renleria.common.item.BattleDate;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppBattleData;
import net.renleria.model.BattleData;
import net.renleria.view.loadview.SwipeLoadLayout;

public class BattleView extends FrameLayout implements SwipeLoadLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private int circleId;
    private UniversalListAdapter bla;
    private SwipeLoadLayout swipeLayout;
    private UniversalListView listview;
    private Integer page;
    /**
     * Battles of the latest response; onLoad reads its size to decide whether to page on.
     */
    private List<AppBattleData> labd;
    private ProgressBar pb;
    /**
     * Holds the most recently constructed or attached instance. It is cleared when that instance
     * is detached from its window.
     */
    public static BattleView mhandle;
    private SwipeRefreshLayout swipe_refresh;

    public BattleView(Context _context, int _circleId) {
        super(_context);
        circleId = _circleId;
        context = _context;
        LayoutInflater.from(_context).inflate(R.layout.battle_list_layout, this, true);
        listview = (UniversalListView) findViewById(R.id.battle_list);
        swipeLayout = (SwipeLoadLayout) findViewById(R.id.swipe_load);
        swipeLayout.setOnLoadListener(this);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        bla = new UniversalListAdapter(_context);
        pb = (ProgressBar) findViewById(R.id.battle_progressing);
        listview.setAdapter(bla);
        page = 0;
        findViewById(R.id.battle_new).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewBattleActivity.class);
                intent.putExtra("circleId", circleId);
                context.startActivity(intent);
            }
        });
        // Registered at construction as well as on attach, so the instance is reachable before it
        // is shown.
        mhandle = this;
        init();
    }

    /**
     * Requests the current page and appends its battles. A date header goes before the first
     * battle of the page and before each battle whose formatted start date differs from the one
     * before. Dates A, A, B give header A, battle, battle, header B, battle.
     */
    public void initBattle() {
        final RequestParams params = new RequestParams();
        params.put("circleId", String.valueOf(circleId));
        params.put("page", page.toString());

        final AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                final ResponseData rd = JSON.parseObject(responseBody.toString(), ResponseData.class);
                if (rd.getStatus() == 0) {
                    labd = JSON.parseArray(rd.getMessage(), AppBattleData.class);
                    String str = null;
                    for (final AppBattleData abd : labd) {
                        final BattleData bd = new BattleData(abd);
                        final String nowstr = Constants.sdfmw.format(bd.getBattleStartTime());
                        if (str == null) {
                            bla.addItem(new BattleDate(nowstr));
                        } else {
                            if (!str.equals(nowstr)) {
                                bla.addItem(new BattleDate(nowstr));
                            }
                        }
                        str = nowstr;
                        bla.addItem(new Battle(bd));
                    }
                    bla.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

            }

            // Runs after success or failure, so the load and refresh spinners and the progress bar
            // are cleared either way.
            @Override
            public void onFinish() {
                swipeLayout.setLoading(false);
                swipe_refresh.setRefreshing(false);
                pb.setVisibility(GONE);
            }
        };
        App.sendRequest("http://www.hoopsclub.example/m/getbattles", params, handler);
    }

    /**
     * Clears the adapter and resets to page 0 before fetching. Both the constructor and
     * pull-to-refresh use it.
     */
    public void init() {
        bla.deleteAllItems();
        page = 0;
        initBattle();
    }

    @Override
    public void onLoad() {
        // More than 4 battles counts as a full page. With 5, the next page is fetched; with 4 or
        // fewer, only the spinner is stopped.
        if (labd != null && labd.size() > 4) {
            page = page + 1;
            initBattle();
        } else {
            swipeLayout.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mhandle = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only if it still points here, so a newer instance registered meanwhile stays
        // reachable.
        if (mhandle == this) {
            mhandle = null;
        }
    }
}
