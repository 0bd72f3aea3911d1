/*
 * Shows a circle's achievements as a list that grows page by page from the server. The constructor
 * inflates the layout, wires the swipe-to-load listener and requests page 0. A response with
 * status 0 is parsed into laai, and init appends its items to the adapter, with a date header
 * before each run of items sharing a formatted date. When the user swipes to load, onLoad asks for
 * the next page only if the last page looked full.
 */
package net.renleria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.Date;
import java.util.List;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.AchieveItem;
import net.renleria.common.item.BattleDate;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppAchieveItem;
import net.renleria.view.loadview.SwipeLoadLayout;

public class AchieveView extends FrameLayout implements SwipeLoadLayout.OnLoadListener {
    private Context context;
    private UniversalListAdapter ula;
    private SwipeLoadLayout swipeLayout;
    private ListView listview;
    /**
     * When null, loadFromServer sends nothing.
     */
    private Integer circleId;
    /**
     * Zero-based page number sent with each request; only onLoad increases it.
     */
    private Integer page;
    /**
     * Items of the latest response. It stays null while a request is pending, after a failure or
     * after a non-zero status, and onLoad reads it to decide whether to page on.
     */
    private List<AppAchieveItem> laai;

    public AchieveView(Context _context, Integer _circleId) {
        super(_context);
        circleId = _circleId;
        context = _context;
        LayoutInflater.from(_context).inflate(R.layout.achieve_layout, this, true);
        listview = (ListView) findViewById(R.id.achieve_list);
        swipeLayout = (SwipeLoadLayout) findViewById(R.id.swipe_load);
        swipeLayout.setOnLoadListener(this);
        ula = new UniversalListAdapter(_context);
        listview.setAdapter(ula);
        page = 0;
        loadFromServer();
    }

    public void loadFromServer() {
        final RequestParams params = new RequestParams();
        if (circleId != null) {
            params.put("circleId", circleId.toString());
            params.put("page", page.toString());

            final AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                    swipeLayout.setLoading(false);
                    try {
                        // A parse error is swallowed, so the list just stays as it was.
                        final ResponseData rd = JSON.parseObject(responseBody.toString(), ResponseData.class);
                        if (rd.getStatus() == 0) {
                            laai = JSON.parseArray(rd.getMessage(), AppAchieveItem.class);
                            init();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                    swipeLayout.setLoading(false);

                }
            };
            // Cleared before sending, so an onLoad during the request or after a failed one stops
            // the loading spinner instead of skipping ahead a page.
            laai = null;
            App.sendRequest("http://www.hoopsclub.example/m/getachieves", params, handler);
        }
    }

    /**
     * Appends rather than replaces. It compares each item's formatted date with the previous one.
     * Dates formatting to A, A, B give header A, item, item, header B, item.
     */
    public void init() {
        int i = 0;
        String str = null;
        for (final AppAchieveItem aai : laai) {
            final String nowstr = Constants.sdfmw.format(new Date(aai.getDate()));
            if (i == 0) {
                ula.addItem(new BattleDate(nowstr));
            } else {
                if (!str.equals(nowstr)) {
                    ula.addItem(new BattleDate(nowstr));
                }
            }
            str = nowstr;
            i++;
            ula.addItem(new AchieveItem(aai));
        }
        ula.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
        // More than 10 items counts as a full page. With 11 items, page 0 becomes page 1 and is
        // fetched; with 10 or fewer, only the spinner is stopped.
        if (laai != null && laai.size() > 10) {
            page = page + 1;
            loadFromServer();
        } else {
            swipeLayout.setLoading(false);
        }
    }
}
