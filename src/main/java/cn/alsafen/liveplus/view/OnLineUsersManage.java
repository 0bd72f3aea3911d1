/*
 * Keeps a horizontal RecyclerView of online users filled page by page, asking the host for index
 * ranges through ExecuteCallback and merging the pages that come back into one shared list. init,
 * called from the constructor, wires the layout manager, scroll listener and adapter; start() then
 * schedules LoadDataTask every refreshInterval milliseconds on a Timer thread. The scroll listener
 * moves the start/stop request window toward the visible items and clears idle while the list
 * moves, so the timer skips its requests then. changeDateAndNotify writes each returned page into
 * users at the page's start index and refreshes the adapter; in mock mode loadMockData builds
 * placeholder pages and feeds them through the same method.
 */
package cn.alsafen.liveplus.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.adapter.OnLineAdapter;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsers;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsersParcel;
import cn.alsafen.liveplus.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线用户管理类
 */
public class OnLineUsersManage {
    /**
     * Receives an inclusive index range [start, stop] to fetch; onRun is called on the Timer
     * thread from LoadDataTask, and on the scrolling thread from preload.
     */
    public interface ExecuteCallback {
        void onRun(int start, int stop);
    }

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Context context;
    public ExecuteCallback callback;
    public OnLineAdapter adapter;
    /**
     * When true, requests are answered by loadMockData, which needs context to be an Activity.
     */
    public boolean mockData = false;
    /**
     * Backing list handed to the adapter; mutated under this object's lock by changeDateAndNotify
     * and recycle.
     */
    public List<IMOnlineUsers> users = new ArrayList<>();
    /**
     * Last lastVisible value at which a preload was considered, so one scroll position triggers at
     * most one preload.
     */
    public int preloadPosition;
    /**
     * Cleared while the list is dragged or settling, so timer refreshes do not change the data
     * under a moving list.
     */
    public volatile boolean idle = true;
    public static final int refreshInterval = 10 * 1000;
    public View.OnClickListener itemClickListener;
    public Timer timer = new Timer();
    /**
     * Static, so setPageSize and setMaxItems calls, including the doubling in onScrolled, affect
     * every instance.
     */
    public static int pageSize = 50;
    public static int maxItems = 250;

    public int firstVisible;
    public int lastVisible;

    public static int getMaxItems() {
        return maxItems;
    }

    public static int getPageSize() {
        return pageSize;
    }

    /**
     * Inclusive request window the timer refreshes; stop is computed from pageSize at construction
     * time, e.g. 0..49 with the default 50.
     */
    public int start = 0;
    public int stop = start + pageSize - 1;
    public int visibleCount = 0;

    /**
     * The constructor builds the list views immediately, but no loading happens until start() is
     * called.
     */
    public OnLineUsersManage(Context context, RecyclerView recyclerView, ExecuteCallback callback) {
        this.context = context;
        this.callback = callback;
        this.recyclerView = recyclerView;
        init();
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * After this the timer is gone; start() creates a new one.
     */
    public synchronized void recycle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        users.clear();
    }

    public void setOnClickItemListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    /**
     * Delay 0 makes the first request fire at once, then every refreshInterval.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new OnLineUsersManage.LoadDataTask(), 0, refreshInterval);
    }

    /**
     * Cancelling and replacing the Timer drops the pending period, so the next load runs delay
     * milliseconds after scrolling stops.
     */
    private void restartTimer(int delay) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new OnLineUsersManage.LoadDataTask(), delay, refreshInterval);
    }

    public static int setMaxItems(int maxItems) {
        OnLineUsersManage.maxItems = maxItems;
        return maxItems;
    }

    public static int setPageSize(int pageSize) {
        OnLineUsersManage.pageSize = pageSize;
        return pageSize;
    }

    /**
     * One tick: snapshot the window under the lock, then either refresh it or request the page
     * after the list's end.
     */
    public class LoadDataTask extends TimerTask {
        private LoadDataTask() {}

        @Override
        public void run() {
            if (!LiveSDK.getNetworkState()) {
                return;
            }
            LogUtil.infoTag("0512", ">>>>>>>>>run");
            // A tick that finds idle false is skipped without being rescheduled; the next period
            // tries again.
            if (idle && callback != null) {
                int end;
                int windowStart;
                int windowStop;
                synchronized (OnLineUsersManage.this) {
                    // Once the list holds maxItems or more users, the window snaps back to the
                    // first page.
                    if (users.size() >= maxItems) {
                        start = 0;
                        stop = start + pageSize - 1;
                    }
                    end = users.size();
                    windowStart = start;
                    windowStop = stop;
                }

                if (mockData) {
                    if (windowStop >= end) {
                        loadMockData(end, end + pageSize - 1);
                    } else {
                        loadMockData(windowStart, windowStop);
                    }

                } else {
                    // When the window reaches past the loaded items and at least one full page
                    // exists, fetch the next page instead. Example: 50 users, window 0..49 gives
                    // onRun(50, 99); with only 30 users, the window 0..49 is re-requested.
                    if (windowStop >= end && end >= pageSize) {
                        LogUtil.infoTag("0512", "run>>>>>>>>>" + end + ">>" + windowStop);
                        callback.onRun(end, end + pageSize - 1);
                    } else {
                        LogUtil.infoTag("0512", "run>>>>>>>>>" + windowStart + ">>" + windowStop);
                        callback.onRun(windowStart, windowStop);
                    }

                }
            }
        }
    }

    /**
     * 初始化在线用户列表
     */
    public void init() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(LiveSDK.application);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LogUtil.infoTag("0512", "RecyclerView.SCROLL_STATE_IDLE:");
                        // On idle, the timer is restarted with a full interval of delay, but only
                        // when the visible items are fewer than the loaded ones.
                        idle = true;

                        if (visibleCount > 0 && visibleCount < users.size()) {
                            restartTimer(refreshInterval);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        LogUtil.infoTag("0512", "RecyclerView.SCROLL_STATE_DRAGGING:");

                        idle = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LogUtil.infoTag("0512", "RecyclerView.SCROLL_STATE_SETTLING:");

                        idle = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();

                // Example: first 10, last 14 gives visibleCount 5.
                visibleCount = lastVisible - firstVisible + 1;

                // Near the head of the list the window stays at the first page: with pageSize 50
                // and 5 visible, this holds while lastVisible is below 44.
                if (lastVisible < pageSize - 1 - visibleCount) {
                    synchronized (OnLineUsersManage.this) {
                        start = 0;
                        stop = start + pageSize - 1;
                    }
                } else {
                    // Otherwise the window is roughly centred on the visible items. Example:
                    // pageSize 50, 5 visible, firstVisible 60 gives offset 22, tempIndex 39 and
                    // window 39..88.
                    int offset = (pageSize - visibleCount) / 2;
                    if (offset > 0) {
                        int tempIndex = firstVisible - offset + 1;
                        LogUtil.errorTag("0512", "tempIndex>>>>>" + tempIndex);
                        if (tempIndex < 0) {
                            tempIndex = 0;
                        }
                        synchronized (OnLineUsersManage.this) {
                            start = tempIndex;
                            stop = start + pageSize - 1;
                        }
                    } else {
                        // If a page cannot exceed the visible count, both static limits are
                        // doubled instead.
                        setPageSize(2 * pageSize);
                        setMaxItems(2 * maxItems);
                    }
                }

                // Preload while moving once the last visible item is one screenful from the end.
                // Example: 50 users, 5 visible, lastVisible 45 gives 45 + 4 = 49.
                if (!idle && visibleCount > 0 && visibleCount < users.size()
                        && (lastVisible + visibleCount - 1 == users.size() - 1)
                        ) {
                    LogUtil.infoTag("0512", "preload>>>>>");
                    if (lastVisible > preloadPosition) {
                        preload();
                    }
                    preloadPosition = lastVisible;
                }

                LogUtil.infoTag("0512", "LastVisibleItemPosition>>>>>" + lastVisible);

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets clickProxy, so a listener set later through setOnClickItemListener
        // still takes effect; clickProxy is already assigned here because field initializers run
        // before the constructor body calls init.
        adapter = new OnLineAdapter(context, users, clickProxy);
        recyclerView.setAdapter(adapter);
    }

    public View.OnClickListener clickProxy = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onClick(v);
            }
        }
    };

    /**
     * Merges one page into users by its start index. Pages starting beyond the current size are
     * ignored.
     */
    public synchronized void changeDateAndNotify(IMOnlineUsersParcel parcel) {

        int fromIndex = parcel.getStart();
        parcel.getStop();
        LogUtil.infoTag("0512", "changeDateAndNotify>>>>>>>>>" + start + ">>" + stop);
        List<IMOnlineUsers> newList = parcel.getUsers();
        if (newList == null) {
            return;
        }
        int size = newList.size();
        LogUtil.infoTag("0512", "changeDateAndNotify>>>>>size>>>>>>>>>" + size);
        // A page starting at 0 replaces the whole list.
        if (fromIndex == 0) {
            users.clear();
            users.addAll(newList);

            adapter.notifyDataSetChanged();

        } else if (fromIndex <= users.size()) {
            // Pages are removed from the top index down so the indices still to be removed do not
            // shift. Example: 100 users and 50 new items at 50: indices 99..50 are removed, then
            // the 50 are inserted, leaving 100.
            if (fromIndex == users.size()) {
                users.addAll(newList);
                adapter.notifyDataSetChanged();
            } else if (size + fromIndex <= users.size()) {
                for (int i = size + fromIndex - 1; i > fromIndex - 1; i--) {
                    users.remove(i);
                }
                users.addAll(fromIndex, newList);
                adapter.notifyDataSetChanged();
            } else {
                // The page runs past the end, so everything from fromIndex on is dropped before
                // the page is appended. Example: 120 users and 50 new items at 100 gives 150.
                int usersSize = users.size();
                LogUtil.infoTag("0512", "changeDateAndNotify>>>>>sss>>>>>>>>>" + usersSize);
                for (int i = usersSize - 1; i > fromIndex - 1; i--) {
                    users.remove(i);
                }
                users.addAll(fromIndex, newList);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void loadMockData(final int start, final int stop) {

        LogUtil.infoTag("0512", "test>>>>>>>>>" + start + ">>" + stop);

        final IMOnlineUsersParcel parcel = new IMOnlineUsersParcel();
        parcel.setStart(start);
        parcel.setStop(stop);

        // Mock pages stop at index 299: a stop of 300 or more yields items start..299.
        int end = stop > 300 ? 300 : stop + 1;

        List<IMOnlineUsers> list = new ArrayList<>();

        for (int i = start; i < end; i++) {
            IMOnlineUsers users = new IMOnlineUsers();

            users.setRich_level("3");
            list.add(users);
        }

        parcel.setUsers(list);
        LogUtil.infoTag("0512", "size>>>>>>>>>" + list.size());
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Marshals onto the UI thread, since the adapter must be notified there.
                changeDateAndNotify(parcel);

            }
        });

    }

    /**
     * Requests the page right after the last loaded user, e.g. 100 users gives 100..149.
     */
    private void preload() {
        int start = users.size();

        if (callback != null) {
            LogUtil.infoTag("0512", ">>>>>>>>>preload");
            LogUtil.infoTag("0512", "preload>>>>>>>>>" + start + ">>" + (start + pageSize - 1));

            if (mockData) {
                loadMockData(start, start + pageSize - 1);
            } else {
                callback.onRun(start, start + pageSize - 1);

            }
        }

    }
}
