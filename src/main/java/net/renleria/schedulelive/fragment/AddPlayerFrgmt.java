/*
 * Lets the user add a player to one team of one schedule, either by searching or by typing a name.
 * newInstance puts the schedule and team ids into the arguments. onCreateView reads them, loads
 * the Schedule and wires the result list. Each edit of the search field calls searchChange. From
 * two characters on, searchPlayers zips a local SchedulePlayer query with a network search and
 * shows only the network hits not already stored locally. Picking a hit, or tapping the add-local
 * row, inserts a SchedulePlayer and a PlayerStatistics row, records chosenPlayer and goes back.
 * The analytics page is opened in onResume and closed in onPause.
 */
package net.renleria.schedulelive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.annimon.stream.Stream;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.Throw;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.network.service.PlayerService;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SchedulePlayerDao;
import net.renleria.util.StringUtil;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.dialog.OneMessageDialog;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class AddPlayerFrgmt extends Fragment {
    //添加球员参数
    public final static String ARG_SCHEDULE_ID = "scd_id";
    public final static String ARG_TEAM_ID = "team_id";
    @BindView(R.id.search_keyword_et)
    public EditText mSeachManage;
    @BindView(R.id.cancel_text)
    public TextView mCancelText;
    @BindView(R.id.toprela)
    public RelativeLayout mToprela;
    @BindView(R.id.add_local)
    public LinearLayout mAddLocal;
    @BindView(R.id.local_player_name)
    public TextView mLocalPlayerName;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;


    public long scheduleId;
    public long teamId;
    /**
     * Created once in onCreateView and handed to the adapter. It is then only cleared and refilled
     * in place, so the adapter always reads this same list.
     */
    public List<SchedulePlayer> players;
    public Schedule schedule;
    public SearchPlayerAdapter adapter;
    /**
     * Set just before the rows are inserted and exposed through getChosePlayer, so a caller can
     * read the added player once this screen has gone back.
     */
    public SchedulePlayer chosenPlayer;
    /**
     * Holds the one search in flight; each new search, a short keyword and onDestroyView
     * unsubscribe it.
     */
    private Subscription searchSubscription;

    /**
     * Ids go into the arguments Bundle rather than fields. Fragment arguments are restored when
     * the system recreates the fragment, and initArgs reads them back.
     */
    public static AddPlayerFrgmt newInstance(long scheduleId, long teamId) {
        AddPlayerFrgmt fragment = new AddPlayerFrgmt();
        Bundle args = new Bundle();
        args.putLong(ARG_SCHEDULE_ID, scheduleId);
        args.putLong(ARG_TEAM_ID, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    public SchedulePlayer getChosePlayer() {
        return chosenPlayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_add_player, container, false);
        ButterKnife.bind(this, root);

        // Must run before the Schedule load below, which needs scheduleId.
        initArgs();

        // Shared by searchPlayers and the result-tap handler, both of which read its season and
        // team ids.
        schedule = Daos.scd.load(scheduleId);


        mRv.setLayoutManager(new VerticalLayoutManager(getActivity()));
        players = new ArrayList<>();
        //添加球员接口
        adapter = new SearchPlayerAdapter(getActivity(), players, teamId);
        mRv.setAdapter(adapter);
        mSeachManage.setHint(R.string.text_search_player);
        // Clearing the text fires searchChange with an empty sequence, which also hides the
        // add-local row and empties the results.
        mDelete.setOnClickListener(view -> {
            mDelete.setVisibility(View.GONE);
            mSeachManage.setText("");
        });
        // Runs when a search result is tapped. It builds a SchedulePlayer for this team and
        // schedule from the hit's season, user id, name, head path and lucky number.
        adapter.setAddPlayerListener(player -> {

            SchedulePlayer schedulePlayer = new SchedulePlayer(null
                    , player.getSeasonId()
                    , teamId
                    , scheduleId
                    , player.getUserId()
                    , player.getPlayerName()
                    , player.getHeadPath()
                    , player.getLuckyNumber()
                    , 1
                    , false);
            chosenPlayer = schedulePlayer;
            // Defaults to "service" and becomes "active" only when the hit already belongs to this
            // team with state 3. For example, a hit on this team with state 1 stays "service". The
            // long teamId is boxed to a Long for equals.
            String joinState = PlayerStatistics.JoinState.SERVICE.toString().toLowerCase();
            if (player.getTeamId().equals(teamId) && player.getState().intValue() == 3) {
                joinState = PlayerStatistics.JoinState.ACTIVE.toString().toLowerCase();
            }
            PlayerStatistics playerStatistics = PlayerStatistics
                    .initInScheduleLive(schedule
                            , schedulePlayer
                            , teamId
                            , joinState
                            , System.currentTimeMillis()
                            , true
                            , false
                            , -1);

            // Both rows are written before going back, so the previous screen can read them at
            // once.
            Daos.scdPlayer.insert(schedulePlayer);
            Daos.pssDao.insert(playerStatistics);
            getActivity().onBackPressed();
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops a pending search so its callback does not refill the adapter after the views are
        // gone.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Any text shows the clear icon and the add-local row, whose label mirrors the text. Only two
     * or more characters start a search: typing "L" shows the row labelled "L" with no results,
     * while "Li" searches. Dropping below two characters cancels any search and empties the list.
     */
    @OnTextChanged(R.id.search_keyword_et)
    public void searchChange(CharSequence seq) {
        if (seq.length() > 0) {
            mDelete.setVisibility(View.VISIBLE);
            mAddLocal.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
            mAddLocal.setVisibility(View.GONE);
        }
        mLocalPlayerName.setText(seq.toString());
        if (seq.length() > 1) {
            searchPlayers(seq.toString());
        } else {
            if (searchSubscription != null) searchSubscription.unsubscribe();
            players.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The keyboard's search action searches even a one-character keyword. It returns true to
     * consume the action, or false so any other action keeps its default handling.
     */
    @OnEditorAction(R.id.search_keyword_et)
    public boolean doSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText())) {
                mLocalPlayerName.setText(v.getText());
                searchPlayers(v.getText().toString());
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.add_local)
    public void addPlayer() {
        // Reloaded here and kept final so the dialog callback below can use it.
        final Schedule mSchedule = Daos.scd.load(scheduleId);
        // Guards against a click while the row is hidden or its label is empty.
        if (!mAddLocal.isShown())
            return;
        if (TextUtils.isEmpty(mLocalPlayerName.getText()))
            return;
        // Loads every statistics row of this team in this schedule for the duplicate-name check.
        // The ordering only changes the scan order, not the result.
        List<PlayerStatistics> players = Daos.pssDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                        PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId)
                )
                .orderDesc(PlayerStatisticsDao.Properties.IsStarter,
                        PlayerStatisticsDao.Properties.IsPlaying,
                        PlayerStatisticsDao.Properties.Priority
                )
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
        boolean isRepeat = false;
        for (PlayerStatistics ps :
                players) {
            // TextUtils.equals compares the characters exactly, so names that differ only in case
            // or spacing count as new.
            if (TextUtils.equals(ps.getPlayerName(), mLocalPlayerName.getText())) {
                isRepeat = true;
                break;
            }
        }
        if (isRepeat) {
            // The message uses the search field's text, which equals the label because
            // searchChange copies the field into the label on every change. Confirming adds the
            // player anyway; the negative button does nothing.
            OneMessageDialog dialog = new OneMessageDialog(getActivity(),
                    StringUtil.getStringId(R.string.repeat_players_hint, mSeachManage.getText().toString())
                    , StringUtil.getStringId(R.string.add_hint), false);
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    addLocalPlayer(mSchedule);
                }

                @Override
                public void negativeClick() {

                }
            });
        } else {
            addLocalPlayer(mSchedule);
        }
    }

    /**
     * Creates a hand-entered player from the typed label. Its user id comes from
     * SchedulePlayer.getLocalUserId, its head path is empty, its number is 0 and its join state is
     * "local". The insert-and-go-back steps are the same as for a search hit.
     */
    private void addLocalPlayer(Schedule schedule) {
        SchedulePlayer schedulePlayer = new SchedulePlayer(null
                , schedule.getSeasonId()
                , teamId
                , scheduleId
                , SchedulePlayer.getLocalUserId()
                , mLocalPlayerName.getText().toString()
                , ""
                , 0
                , 1
                , false);
        chosenPlayer = schedulePlayer;
        PlayerStatistics playerStatistics = PlayerStatistics
                .initInScheduleLive(schedule
                        , schedulePlayer
                        , teamId
                        , PlayerStatistics.JoinState.LOCAL.toString().toLowerCase()
                        , System.currentTimeMillis()
                        , true
                        , false
                        , -1);

        Daos.scdPlayer.insert(schedulePlayer);
        Daos.pssDao.insert(playerStatistics);
        getActivity().onBackPressed();
    }

    @OnClick(R.id.cancel_text)
    public void cancel() {
        // Closes the whole activity, whereas adding a player only goes back one step.
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * For a league schedule, the local query is limited to the schedule's season and the network
     * search covers that season. Otherwise, the local query takes season id 0 and the network
     * search covers the home and away teams. Both local queries also require this schedule, this
     * team, not deleted and state 1.
     */
    private void searchPlayers(String keyword) {

        Observable<List<SchedulePlayer>> localPlayers = null;
        Observable<List<SchedulePlayer>> netPlayer = null;
        if (schedule.isLeagueSchedule()) {
            localPlayers = Observable.<List<SchedulePlayer>>create(subscriber -> {
                subscriber.onNext(Daos.scdPlayer.queryBuilder()
                        .where(SchedulePlayerDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                                SchedulePlayerDao.Properties.TeamId.eq(teamId),
                                SchedulePlayerDao.Properties.IsDeleted.eq(false),
                                SchedulePlayerDao.Properties.State.eq(1),
                                SchedulePlayerDao.Properties.SeasonId.eq(schedule.getSeasonId())).list());
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io());
            netPlayer = PlayerService.getInstance().searchSeasonPlayer(schedule.getSeasonId(), keyword);
        } else {
            localPlayers = Observable.<List<SchedulePlayer>>create(subscriber -> {
                subscriber.onNext(Daos.scdPlayer.queryBuilder()
                        .where(SchedulePlayerDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                                SchedulePlayerDao.Properties.TeamId.eq(teamId),
                                SchedulePlayerDao.Properties.IsDeleted.eq(false),
                                SchedulePlayerDao.Properties.State.eq(1),
                                SchedulePlayerDao.Properties.SeasonId.eq(0)).list());
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io());
            netPlayer = PlayerService.getInstance().searchTeamPlayer(schedule.getHomeTeamId(), schedule.getAwayTeamId(), keyword);
        }
        // Only the latest keyword's results may fill the list, so the earlier search is cancelled
        // first.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        // The zip emits once both sources have emitted; Pair::create puts the local list first and
        // the network list second.
        searchSubscription = Obs.io(Observable.zip(localPlayers, netPlayer, Pair::create))
                .subscribe(pair -> {
                    // Each network hit is stamped with the schedule's season id. Hits whose user
                    // id is already stored locally are then dropped: local ids [5, 9] and hits [5,
                    // 7] leave only 7.
                    List<Long> __userId = Stream.of(pair.first).map(SchedulePlayer::getUserId).toList();
                    List<SchedulePlayer> netPlayerList = pair.second;
                    Stream.of(netPlayerList).forEach(p -> {
                        p.setSeasonId(schedule.getSeasonId());
                    });
                    players.clear();
                    players.addAll(Stream.of(netPlayerList).
                            filterNot(p -> __userId.contains(p.getUserId()))
                            .toList());
                    adapter.notifyDataSetChanged();
                }, e -> {
                    e.printStackTrace();
                });
    }

    private void initArgs() {
        Bundle args = getArguments();
        // -1 is the default for a missing key, so an absent id, or a stored id of -1, is passed to
        // Throw.missingArgs.
        scheduleId = args.getLong(ARG_SCHEDULE_ID, -1);
        teamId = args.getLong(ARG_TEAM_ID, -1);
        if (scheduleId == -1 || teamId == -1) {
            Throw.missingArgs(args);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page label is used here and in onPause so the two calls pair up.
        MobclickAgent.onPageStart("添加球员");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加球员");
    }

    /**
     * Shows search hits and reports taps to the listener. It shares its items list with the
     * fragment by reference.
     */
    public static class SearchPlayerAdapter extends RecyclerView.Adapter<SearchPlayerAdapter.VH> {
        public final Context context;
        public List<SchedulePlayer> items;
        public final long teamId;
        public AddPlayerChangeListener listener;

        public SearchPlayerAdapter(Context context, List<SchedulePlayer> items, long teamId) {
            this.context = context;
            this.items = items;
            this.teamId = teamId;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.list_one_text, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SchedulePlayer p = items.get(position);
            // A hit already on this team gets an extra parenthesised suffix after "name_team".
            // Other hits show "name_team" only, e.g. "Li_Tigers".
            if (p.getTeamId().equals(teamId)) {
                holder.mName.setText(String.format("%s_%s (%s)", p.getPlayerName(), p.getTeamName(), "已退役"));
            } else {
                holder.mName.setText(String.format("%s_%s", p.getPlayerName(), p.getTeamName()));
            }
            // Captures this row's player at bind time; a tap with no listener set is ignored.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.addPlayer(p);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setAddPlayerListener(AddPlayerChangeListener listener) {
            this.listener = listener;
        }

        public interface AddPlayerChangeListener {
            void addPlayer(SchedulePlayer player);
        }

        /**
         * ButterKnife.bind fills mName through the generated VH view binding.
         */
        public static class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            public TextView mName;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
