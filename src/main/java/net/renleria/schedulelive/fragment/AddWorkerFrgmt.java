/*
 * Lets the user tick which of a season's workers belong to a schedule. onCreate reads the schedule
 * and season ids from the arguments and fills chosenUserIds with user ids from stored
 * ScheduleWorker rows for that schedule. It then gives the same filteredWorkers list and
 * chosenUserIds set to the adapter and the keyword filter. Once the view exists, loadWorkers
 * fetches the season's workers and refills both lists; pull-to-refresh, the refresh button and a
 * new-worker event run that load again. getChosenWorker turns the ticked users back into
 * ScheduleWorker records, and the nested dialog shows a QR code for the schedule's invitation
 * link.
 */
package net.renleria.schedulelive.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.zxing.WriterException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.renleria.R;
import net.renleria.Throw;
import net.renleria.filter.ListViewFilter;
import net.renleria.live.net.Urls;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.User;
import net.renleria.network.service.LeagueService;
import net.renleria.schedulelive.adapter.ChooseWorkerAdapter;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.db.ScheduleWorkerDao;
import net.renleria.schedulelive.event.NewLeagueWorkerJoinedEvent;
import net.renleria.util.CollectionUtil;
import net.renleria.util.EncodingHandler;
import net.renleria.util.ToastUtil;
import net.renleria.view.SwipeRefreshLayoutStyle;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddWorkerFrgmt extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * newInstance writes these keys and readArguments reads them; a missing key reads back as the
     * -1 sentinel.
     */
    public static final String ARG_SEASON_ID = "seasonId";
    public static final String ARG_SCHEDULE_ID = "scd_id";

    /**
     * Full result of the last fetch; getChosenWorker reads this rather than filteredWorkers, so
     * ticked users hidden by the current keyword are still returned.
     */
    public final List<User> allWorkers = new ArrayList<>();
    /**
     * The list the adapter shows and the keyword filter narrows; each successful load resets it to
     * the full fetched list.
     */
    public final List<User> filteredWorkers = new ArrayList<>();
    /**
     * Ticked user ids, first filled in onCreate from stored rows; a set, so an id stored twice
     * counts once.
     */
    public final HashSet<Long> chosenUserIds = new HashSet<>();
    public ChooseWorkerAdapter workerAdapter;
    public ListViewFilter<User> workerFilter;

    /**
     * Both stay at their default until readArguments runs in onCreate, and they are -1 if an
     * argument was absent.
     */
    public long scheduleId, seasonId;

    @BindView(R.id.search_keyword_et)
    public EditText mFilter;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.empty)
    public WoaoEmptyView mEmpty;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.add_worker_swipe_refresh)
    public SwipeRefreshLayout mRefreshLayoutl;

    /**
     * Copies the user's id, name and head path into a new ScheduleWorker for the current
     * scheduleId, with isDelete set to false.
     */
    private ScheduleWorker toScheduleWorker(User worker) {
        ScheduleWorker scdWorker = new ScheduleWorker();
        scdWorker.setScheduleId(scheduleId);
        scdWorker.setUserId(worker.getUserId());
        scdWorker.setUserName(worker.getUserName());
        scdWorker.setHeadPath(worker.getHeadPath());
        scdWorker.setIsDelete(false);
        return scdWorker;
    }

    /**
     * Must run after view binding and after onCreate has built workerAdapter and workerFilter,
     * since it uses both.
     */
    private void initViews() {
        ToolbarStyle.unify(mToolbar, R.string.tx_add_stuff, getActivity());
        SwipeRefreshLayoutStyle.uinify(mRefreshLayoutl);
        mRefreshLayoutl.setOnRefreshListener(this);
        // The clear icon hides itself and empties the keyword, which also resets the filter
        // through the bound text field.
        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            mFilter.setText("");
        });
        mFilter.setHint(R.string.search_worker);
        // Match is a case-insensitive substring test on the user name with the keyword trimmed;
        // for example " an " matches "Dan", and a user with a null name never matches.
        workerFilter.bind(mFilter, ((user, keyword) ->
                user.getUserName() != null &&
                        user.getUserName().toLowerCase().contains(keyword.trim().toLowerCase())
        ));
        mFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the clear icon visible only while the field holds text, however the text
            // changed.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mFilter.getText().toString())) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(getActivity()));
        mRecyclerView.setAdapter(workerAdapter);
    }

    private void readArguments() {
        scheduleId = getArguments().getLong(ARG_SCHEDULE_ID, -1);
        seasonId = getArguments().getLong(ARG_SEASON_ID, -1);

        // Either id missing hands the whole bundle to Throw.missingArgs.
        if (scheduleId == -1 || seasonId == -1) {
            Throw.missingArgs(getArguments());
        }
    }

    /**
     * Ids go into the arguments bundle so they come back when the system re-creates the fragment.
     */
    public static AddWorkerFrgmt newInstance(long scheduleId, long seasonId) {
        AddWorkerFrgmt fragment = new AddWorkerFrgmt();
        Bundle args = new Bundle();
        args.putLong(ARG_SCHEDULE_ID, scheduleId);
        args.putLong(ARG_SEASON_ID, seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null, not an empty list, when nothing has loaded yet. Otherwise it returns one
     * record per loaded user whose id is ticked, in load order. Example: loaded users 1, 2, 3 and
     * chosen {2, 5} give one record for user 2; id 5 is dropped because no loaded user has it.
     */
    public List<ScheduleWorker> getChosenWorker() {
        return CollectionUtil.isEmpty(allWorkers) ? null : Stream.of(allWorkers)
                .filter(w -> chosenUserIds.contains(w.getUserId()))
                .map(this::toScheduleWorker)
                .toList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();

        // Queries stored workers whose property c equals scheduleId and whose property h is false,
        // keeping only their user ids.
        chosenUserIds.addAll(Stream.of(Daos.scdWorker.queryBuilder()
                .where(ScheduleWorkerDao.Properties.c.eq(scheduleId),
                        ScheduleWorkerDao.Properties.h.eq(false))
                .list())
                .map(ScheduleWorker::getUserId)
                .toList());

        workerAdapter = new ChooseWorkerAdapter(getActivity(), filteredWorkers, chosenUserIds);
        // The filter works on the same list instance the adapter displays, and its callback
        // redraws the adapter after each filtering pass.
        workerFilter = new ListViewFilter<>(filteredWorkers, () -> workerAdapter.notifyDataSetChanged());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_worker, container, false);
        ButterKnife.bind(this, view);
        initViews();
        // Registration happens per created view and onDestroyView unregisters, so the pair stays
        // balanced when the view is rebuilt.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the worker list and tells the user with a short toast.
     */
    @Subscribe
    public void onNewWorkerJoined(NewLeagueWorkerJoinedEvent event) {
        refresh();
        ToastUtil.makeShortText(getActivity(), R.string.new_worker_joined);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page timing that onResume opened under the same page name.
        MobclickAgent.onPageEnd("添加工作人员");
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加工作人员");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the view exists, because the result handlers touch mEmpty and
        // mRefreshLayoutl.
        loadWorkers(seasonId);
    }

    @OnClick(R.id.refresh)
    public void refresh() {
        loadWorkers(seasonId);
    }

    @OnClick(R.id.qrcode)
    public void showQrCode() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Removes any fragment already tagged "dialog" in the same transaction, so a second tap
        // replaces the dialog instead of stacking another; the back-stack entry lets Back dismiss
        // it.
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DialogFragment newFragment = QrCodeDialog.newInstance(scheduleId);
        newFragment.show(ft, "dialog");
    }

    private void loadWorkers(long seasonId) {
        // Passes 0 and 100 with the season id. On success both lists are replaced by the result
        // before the empty state and spinner are updated.
        LeagueService.getInstance()
                .seasonWorkers(seasonId, 0, 100)
                .subscribe(users -> {
                    allWorkers.clear();
                    filteredWorkers.clear();
                    allWorkers.addAll(users);
                    filteredWorkers.addAll(users);

                    workerFilter.expireDataSource();

                    // An empty result shows the empty view and turns off swipe refresh, leaving
                    // only the refresh button to retry.
                    if (CollectionUtil.isEmpty(filteredWorkers)) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayoutl.setEnabled(false);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRefreshLayoutl.setEnabled(true);
                    }
                    mRefreshLayoutl.setRefreshing(false);
                    workerAdapter.notifyDataSetChanged();
                }, e -> {
                    e.printStackTrace();
                    // On failure both lists keep their old contents; the empty view appears only
                    // if nothing had been loaded, and the spinner stops either way.
                    if (CollectionUtil.isEmpty(filteredWorkers)) {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayoutl.setRefreshing(false);
                });

    }

    /**
     * Loads the schedule by id in onCreate and builds the QR bitmap then, so onCreateView only has
     * to choose the hint text and set the image.
     */
    public static class QrCodeDialog extends DialogFragment {

        public static final String ARG_SCD_ID = "scd_id";
        public long scheduleId;
        public Bitmap qrBitmap;
        public Schedule schedule;

        /**
         * Encodes the schedule's invitation URL from Urls.scheduleWorkerInvitation into a QR
         * bitmap.
         */
        private Bitmap createQrBitmap(Schedule s) throws WriterException {
            return EncodingHandler.createQRCode(Urls.scheduleWorkerInvitation(s), 600);
        }

        public static QrCodeDialog newInstance(long scdId) {
            QrCodeDialog fragment = new QrCodeDialog();
            Bundle args = new Bundle();
            args.putLong(ARG_SCD_ID, scdId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setCancelable(true);
            this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            // No default is passed, so an absent key reads as 0.
            scheduleId = this.getArguments().getLong(ARG_SCD_ID);
            schedule = Daos.scd.load(scheduleId);
            // On WriterException qrBitmap stays null, and onCreateView then leaves the image view
            // empty.
            try {
                qrBitmap = createQrBitmap(schedule);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }


        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.qrcode, container, false);
            ImageView qrcode = (ImageView) v.findViewById(R.id.qrcode);
            TextView qrHint = (TextView) v.findViewById(R.id.qr_hint);
            // Both branches use the same string resource; only the literal word passed into it
            // depends on isLeagueSchedule.
            if (schedule.isLeagueSchedule()) {
                qrHint.setText(getString(R.string.wechat_scan_to_be_league_worker, "联赛"));
            } else {
                qrHint.setText(getString(R.string.wechat_scan_to_be_league_worker, "球队"));
            }
            if (qrBitmap != null)
                qrcode.setImageBitmap(qrBitmap);
            return v;
        }
    }
}
