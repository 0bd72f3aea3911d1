/*
 * A leaderboard for one circle. A spinner picks one of five ranking modes, and its position is
 * sent to the server as the mode. Each reply is a ResponseData wrapper whose message is a JSON
 * array of AppRankData. Each entry becomes a RankItem numbered by the shared rank counter. A
 * pull-to-load gesture asks for the next page only when the last page held more than 9 entries.
 * Changing the mode resets page and rank and clears the list.
 */
package net.renleria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.List;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.RankItem;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppRankData;
import net.renleria.view.loadview.SwipeLoadLayout;

public class RankView extends FrameLayout implements SwipeLoadLayout.OnLoadListener {
	private SwipeLoadLayout swipeLayout;
	private Context context;
	private ListView listview;
	private UniversalListAdapter ula;
	private Integer circleId;
	private List<AppRankData> lrd;
	private ArrayAdapter<String> adapter;
	private Integer mode;
	private Integer page;
	private Integer rank;
	private Spinner modeSelector;

	public RankView(Context context, Integer circleId) {
		super(context);
		this.circleId = circleId;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.rank_layout, this, true);
		listview = (ListView) findViewById(R.id.rank_list);
		swipeLayout = (SwipeLoadLayout) findViewById(R.id.swipe_load);
		swipeLayout.setOnLoadListener(this);
		modeSelector = (Spinner) findViewById(R.id.rank_type);
		ula = new UniversalListAdapter(context);
		listview.setAdapter(ula);
		mode = 0;
		page = 0;
		rank = 1;
		adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item);
		adapter.add(context.getString(R.string.label_score));
		adapter.add(context.getString(R.string.label_beat));
		adapter.add(context.getString(R.string.label_battlematchcount));
		adapter.add(context.getString(R.string.label_wincount));
		adapter.add(context.getString(R.string.label_rebound));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSelector.setAdapter(adapter);
		modeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Spinner reports its first selection, position 0, which matches the starting mode
				// 0. That skips a second load, since the constructor already loads.
				if (position == mode) {
					return;
				}
				// A new mode restarts from page 0 and rank 1 with an empty list, so ranks are not
				// carried over between modes.
				mode = position;
				page = 0;
				rank = 1;
				ula.deleteAllItems();
				loadFromServer();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		loadFromServer();
	}

	public void loadFromServer() {
		RequestParams params = new RequestParams();
		if (circleId != null) {
			params.put("circleId", circleId.toString());
			params.put("mode", mode.toString());
			params.put("page", page.toString());
			AsyncHttpResponseHandler handle = new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, String response) {
					try {
						ResponseData rd = JSON.parseObject(response.toString(),
								ResponseData.class);
						// A non-zero status or a parse error leaves lrd null and adds no rows.
						// onFinish stops the loading indicator in every case.
						if (rd.getStatus() == 0) {
							lrd = JSON.parseArray(rd.getMessage(),
									AppRankData.class);
							init();
						}
					} catch (Exception e) {

					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

				}

				@Override
				public void onFinish() {
					swipeLayout.setLoading(false);
				}
			};
			// lrd is cleared before the request, so onLoad sees null while a request is pending or
			// after one fails, and does not advance the page.
			lrd = null;
			App.sendRequest("http://www.sports-app.example/m/getrankingincircle", params, handle);
		}
	}

	public void init() {
		// rank keeps counting across pages. A first page of 10 entries gets ranks 1 to 10, and the
		// next page starts at 11.
		for (AppRankData rd : lrd) {
			ula.addItem(new RankItem(rank++, rd));
		}
		ula.notifyDataSetChanged();
	}

	@Override
	public void onLoad() {
		// More than 9 entries, meaning 10 or more, counts as a full page, so another may follow.
		if (lrd != null && lrd.size() > 9) {
			page++;
			loadFromServer();
		} else {
			swipeLayout.setLoading(false);
		}
	}
}
