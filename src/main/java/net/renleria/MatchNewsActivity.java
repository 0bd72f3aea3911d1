/*
 * Shows a match news list inside a swipe-to-load layout. init fills the adapter once with a fixed
 * sequence of divider, item, divider, item, and no other code adds entries. A pull to load only
 * clears the loading state after one second without fetching anything.
 */
package net.renleria;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.Divider;
import net.renleria.common.item.MatchNews;
import net.renleria.view.loadview.SwipeLoadLayout;

public class MatchNewsActivity extends BaseActivity
        implements SwipeLoadLayout.OnLoadListener  {
    private ListView listview;
    private UniversalListAdapter ula;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.text_matchnews));
        this.setContentView(R.layout.notification_layout);
        listview = (ListView) findViewById(R.id.notification_list);
        // Row separators are turned off, so the Divider items act as the only visible breaks
        // between entries.
        listview.setDivider(null);
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        swipeLayout = (SwipeLoadLayout) findViewById(R.id.swipe_load);
        swipeLayout.setOnLoadListener(this);
        ula = new UniversalListAdapter(this);
        listview.setAdapter(ula);

        init();
    }

    private void init() {
        ula.addItem(new Divider("10分钟前"));
        ula.addItem(new MatchNews(0L, "Guest", "赛程提醒", "篮球邀请赛 3月10日 15:00", "化大教工", "中国蓝星", true, false, null));
        ula.addItem(new Divider("30分钟前"));
        ula.addItem(new MatchNews(0L, "Guest", "我的数据", "篮球邀请赛 2月20日 17:00", "Never Young", "化大教工", false, true, "21分 8板 4助攻 6抢断 20效率值"));
        ula.notifyDataSetChanged();
    }

    private SwipeLoadLayout swipeLayout;

    @Override
    public void onLoad() {
        // The Handler is created on the main thread, so the Runnable runs there after 1000 ms and
        // may touch the layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setLoading(false);
            }
        }, 1000L);
    }
}
