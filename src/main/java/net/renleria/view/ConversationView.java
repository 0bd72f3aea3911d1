/*
 * Lists conversations built from the locally stored circles, plus entries added by
 * AdminMessageUtil. Tapping an entry opens a screen chosen by the row view's id. Pull-to-refresh
 * only calls App.refreshCircle; in this class, the spinner is stopped only by the static
 * tryToRefresh. tryToRefresh reloads the list through mhandle, the most recently constructed
 * instance.
 */
package net.renleria.view;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

import net.renleria.CircleActivity;
import net.renleria.NotificationActivity;
import net.renleria.R;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.adapter.ConversationListAdapter;
import net.renleria.messageManage.DataClaimActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.model.Circle;
import net.renleria.util.AdminMessageUtil;

public class ConversationView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by each constructor and never cleared here.
     */
    public static ConversationView mhandle;
    private Context context;
    private ListView listview;
    private ConversationListAdapter cla;
    private SwipeRefreshLayout swipeLayout;

    public ConversationView(final Context _context) {
        super(_context);
        context = _context;
        LayoutInflater.from(_context).inflate(R.layout.conversation_list, this, true);
        listview = (ListView) findViewById(R.id.conversation_list);
        mhandle = this;
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeLayout.setOnRefreshListener(this);

        init();
    }

    /**
     * Any exception is swallowed, including the one thrown when no instance exists yet, so the
     * call then does nothing.
     */
    public static void tryToRefresh() {
        try {
            mhandle.initConversation();
            mhandle.swipeLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    public void initConversation() {
        // Reads circles from local storage only and hands them to the adapter.
        final List<Circle> lc = MessageBiz.queryLocalCircles();
        cla.setData(lc);
    }

    private void init() {
        AdminMessageUtil.showMessageInConversion(); //构建自动添加的会话数据
        cla = new ConversationListAdapter(context);
        listview.setAdapter(cla);
        cla.notifyDataSetChanged();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row view ids pick the target: any id of 0 or more opens the circle in the row
                // tag, -1 opens notifications, -2 the league creation request screen and -3 the
                // data claim screen.
                if (view.getId() >= 0) {
                    Intent intent = new Intent(context, CircleActivity.class);
                    intent.putExtra("circle", (Circle) view.getTag());
                    context.startActivity(intent);
                } else if (view.getId() == -1) {
                    Intent intent = new Intent(context, NotificationActivity.class);
                    context.startActivity(intent);
                } else if (view.getId() == -2) {
                    Intent intent = new Intent(context, LeagueCreateApplyActivity.class);
                    // The extra is the view id as a long, so this entry always sends -2L.
                    intent.putExtra("circleId", (view.getId() + 0L));
                    context.startActivity(intent);
                } else if (view.getId() == -3) {
                    Intent intent = new Intent(context, DataClaimActivity.class);
                    intent.putExtra("circleId", (view.getId() + 0L));
                    context.startActivity(intent);
                }
            }
        });
        // Runs after the adapter is attached, so the first list shows at once.
        initConversation();
    }

    @Override
    public void onRefresh() {
        App.refreshCircle();
    }
}
