/*
 * Shows stored notifications in a swipe-to-load list. init reads one page of message records
 * through MessageBiz, parses each record's JSON content into a Notification tagged with the record
 * id, and adds it to the adapter. A pull to load only ends the loading indicator after one second.
 */
package net.renleria;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.List;

import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.adapter.UniversalListAdapter;
import net.renleria.common.item.Notification;
import net.renleria.db.MessageData;
import net.renleria.view.loadview.SwipeLoadLayout;

public class NotificationActivity extends BaseActivity 
        implements SwipeLoadLayout.OnLoadListener {
    private ListView listview;
    private UniversalListAdapter ula;
    /**
     * Page index passed to the query; it starts at 0 and no method here changes it.
     */
    private int ntfPage = 0;
    private boolean hasNext = false;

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
        this.setTitle(getString(R.string.text_notification));
        this.setContentView(R.layout.notification_layout);
        listview = (ListView) findViewById(R.id.notification_list);
        this.getActionBar().setDisplayHomeAsUpEnabled(true);

        swipeLayout = (SwipeLoadLayout) findViewById(R.id.swipe_load);
        swipeLayout.setOnLoadListener(this);

        ula = new UniversalListAdapter(this);
        listview.setAdapter(ula);

        init();
    }

    private void init() {
        List<MessageData> lmd = MessageBiz.queryMessageData(-1, ntfPage);
        // More than 14 records sets hasNext: 15 records make it true, 14 or fewer make it false.
        if (lmd.size() > 14) {
            hasNext = true;
        } else {
            hasNext = false;
        }

        for (MessageData md : lmd) {
            System.out.println(md.getContext());
            // Each record's content is parsed with the shared Gson instance, and the record id is
            // copied onto the result so the item stays linked to its stored message.
            Notification ntf = App.gson.fromJson(md.getContext(), Notification.class);
            ntf.setMsgId(md.getId());
            ula.addItem(ntf);
        }

        ula.notifyDataSetChanged();
    }

    private SwipeLoadLayout swipeLayout;

    @Override
    public void onLoad() {
        // The Handler is created on the main thread, so the Runnable runs there after 1000 ms and
        // can reset the loading state directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setLoading(false);
            }
        }, 1000L);
    }
}
