/*
 * A bottom popup for one schedule where the user picks players of the home or away team in a
 * four-column grid, then taps a gift in a horizontal strip; the tap goes to a GifDialogListener
 * along with the picked players' ids. initView wires everything once: the team tabs, the list of
 * enabled gifts, the player grid, and three network fetches for home players, away players and the
 * away free-support count. The isHome flag is shared state: tab clicks flip it, and each async
 * callback reads it on arrival to decide whether its result is shown now or kept for a later tab
 * switch. Picked players live in one map that is emptied on every tab switch.
 */
package net.renleria.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.ContributionPlayerAdapter;
import net.renleria.account.adapter.GiftRecyclerAdapter;
import net.renleria.application.RenleriaApplication;
import net.renleria.dialog.BottomPopupDialog;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.ToastUtil;

public class ContributionGiftDialogLP extends BottomPopupDialog {

    /**
     * Code of the gift that spends a free support. Only this gift is checked against the shown
     * team's free count and limited to one picked player.
     */
    public static final int freeGiftCode = 2006;

    public RecyclerView playerRecyclerView;
    public ContributionPlayerAdapter playerAdapter;
    public List<SupportPlayerInfoResp> homePlayers;
    public List<SupportPlayerInfoResp> awayPlayers;

    /**
     * Created in setupPlayerList and handed to the player adapter. The gift click handler reads
     * it, and both tab clicks empty it. Both join methods walk it in the same order, so the n-th
     * user id and the n-th team player id belong to the same player.
     */
    public ArrayMap<Integer, SupportPlayerInfoResp> selectedPlayers;

    public TextView homeTeamView;
    public TextView awayTeamView;
    /**
     * Which tab is shown. It starts from the constructor, is flipped by tab clicks, and is read by
     * the fetch callbacks and the gift click handler.
     */
    public boolean isHome;

    public RecyclerView giftRecyclerView;
    public GiftRecyclerAdapter giftAdapter;

    public GifDialogListener listener;
    public Activity a;
    public Activity activity;
    public List<GiftInfoResponse> gifts;

    /**
     * Free supports left per team, both starting at 0. The away count is fetched in initView; the
     * home count changes only through setHomeFreeCount.
     */
    public int homeFreeCount = 0;
    public int awayFreeCount = 0;

    public View emptyView;

    /**
     * Supplies the schedule id and team ids for every fetch, and the tab titles.
     */
    public Schedule schedule;


    public ContributionGiftDialogLP(Activity activity, Schedule schedule,
                                    List<GiftInfoResponse> gifts,
                                    boolean isHome, GifDialogListener listener) {
        super(activity);
        this.a = activity;
        this.activity = activity;
        this.schedule = schedule;
        this.isHome = isHome;
        this.gifts = gifts;
        this.listener = listener;
    }


    @Override
    public int getResId() {
        return R.layout.renleria_dialog_contribution_gift_lp;
    }

    @Override
    public void initView(View contentView) {
        View closeIcon = contentView.findViewById(R.id.contribution_gift_dialog_close_icon);
        emptyView = contentView.findViewById(R.id.contribution_gift_empty_view);

        // 支持球员
        playerRecyclerView =
                (MaxHeightRecyclerView) contentView.findViewById(R.id.contribution_player_recycler_view);

        // 贡献榜
        giftRecyclerView = contentView.findViewById(R.id.contribution_gift_list_recycler_view);

        // home team & away teams
        homeTeamView = contentView.findViewById(R.id.contribution_gift_dialog_title_home_team);
        awayTeamView = contentView.findViewById(R.id.contribution_gift_dialog_title_away_team);

        // Order matters below. setupTeamTabs only registers listeners that use playerAdapter and
        // selectedPlayers, which setupPlayerList creates afterwards, so the tabs work once
        // initView has returned.
        setContentView(contentView);
        setCancelable(true);

        setupTeamTabs();

        setupGiftList();

        setupPlayerList(isHome);

        // Runs after setupGiftList because its success path calls setAwayFreeCount, which uses
        // giftAdapter.
        fetchAwayFreeCount();


        closeIcon.setOnClickListener(view -> dismiss());

        // Fires for the close icon and for any other dismissal, since the dialog is cancelable.
        // The null check makes the listener optional here.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Leaves a 50dp strip above the dialog. For example, on a 2000px tall screen where 50dp
        // converts to 150px, the window is 1850px high.
        attributes.height = DisplayUtil.getScreenHeight(activity) - DisplayUtil.dip2px(activity, 50);
        getWindow().setAttributes(attributes);
    }

    private void fetchAwayFreeCount() {
        ScheduleService.getInstance().fetchTeamFreeSupportCount(
                schedule.getScheduleId(),
                schedule.getAwayTeamId()).subscribe(response -> {
            // On error the count keeps its previous value, 0 unless set otherwise, so tapping the
            // free gift on the away tab shows the used-up toast.
            setAwayFreeCount(response.getData());
        }, error -> {
            Log.e("demouser", "requestAwayFreeSupportCount error");
        });
    }

    /**
     * This stores the value. The gift adapter receives it now if the away tab is shown, else when
     * the away tab is clicked.
     */
    public void setAwayFreeCount(int awayFreeCount) {
        this.awayFreeCount = awayFreeCount;
        if (!isHome) {
            giftAdapter.setFreeCount(awayFreeCount);
            giftAdapter.notifyDataSetChanged();
        }
    }


    public void setHomeFreeCount(int homeFreeCount) {
        this.homeFreeCount = homeFreeCount;
        // giftAdapter must exist already, so call this only after initView. Like the away count,
        // it reaches the gift adapter now only if the home tab is shown.
        if (isHome) {
            giftAdapter.setFreeCount(homeFreeCount);
            giftAdapter.notifyDataSetChanged();
        }
    }

    private void setupGiftList() {
        // Only enabled gifts are listed; if none are enabled, the strip is empty.
        List<GiftInfoResponse> enableGifts = new ArrayList<>();
        for (GiftInfoResponse response : gifts) {
            if (response.isEnabled()) {
                enableGifts.add(response);
            }
        }

        // Each tapped gift comes back here as value, and the checks run in order. If no player is
        // picked, every gift stops. The free gift then also needs a count above 0 for the shown
        // team and at most one picked player. For example, with awayFreeCount 1 on the away tab
        // and two players picked, the free gift shows the one-player toast, while any other gift
        // goes straight to the listener with both players.
        giftAdapter = new GiftRecyclerAdapter(activity, homeFreeCount,
                enableGifts, (value) -> {
            if (checkSelectedPlayers()) return;
            if (value.getCode() == freeGiftCode) {
                if ((isHome ? homeFreeCount : awayFreeCount) <= 0) {
                    ToastUtil.makeShortText(a, "免费支持次数已经用完");
                    return;
                }
                if (selectedPlayers.size() > 1) {
                    ToastUtil.makeShortText(a, "不要把我送给多个球员哦，" +
                            "我是独一无二的");
                    return;
                }
                listener.onClickGift(value, joinUserIds(), isHome,
                        getSelectedCount(), joinTeamPlayerIds());
            } else {
                listener.onClickGift(value, joinUserIds(), isHome,
                        getSelectedCount(), joinTeamPlayerIds());
            }


        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftRecyclerView.setLayoutManager(layoutManager);
        giftRecyclerView.setAdapter(giftAdapter);

    }

    /**
     * Returns true when the click must stop, which is when no player is picked, after showing a
     * toast.
     */
    private boolean checkSelectedPlayers() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            ToastUtil.makeShortText(a, "名花还无主哦，快选择你支持的球员吧");
            return true;
        }
        return false;
    }

    private String joinUserIds() {
        // The empty check also keeps the trailing-comma removal below from running on an empty
        // builder, where delete(-1, 0) would throw.
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (SupportPlayerInfoResp player : selectedPlayers.values()) {
            // 需要用userId
            stringBuilder.append(player.getUserId());
            stringBuilder.append(",");
        }
        // Drops the last comma; for example, user ids 11 and 42 give "11,42".
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        CLog.d("qatest", stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Builds the same comma-joined string as joinUserIds, but from team player ids, walking the
     * map in the same order.
     */
    private String joinTeamPlayerIds() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (SupportPlayerInfoResp player : selectedPlayers.values()) {
            stringBuilder.append(player.getTeamPlayerId());
            stringBuilder.append(",");
        }
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        CLog.d("qatest", stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Null and empty both give 0; otherwise the result is the number of picked players.
     */
    private int getSelectedCount() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return 0;
        }
        return selectedPlayers.size();
    }

    private void setupTeamTabs() {

        homeTeamView.setText(schedule.getHomeTeamName());
        awayTeamView.setText(schedule.getAwayTeamName());

        homeTeamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs swaps in the team's player list, clears the picks so players of
                // the other team are not sent with this team's gift, and hands the gift adapter
                // this team's free count. homePlayers is shown even if its fetch has not returned
                // yet; the fetch callback later appends into that same list and refreshes.
                isHome = true;
                homeTeamView.setBackgroundResource(R.drawable.renleria_support_player_corners_rect_linear_red);
                homeTeamView.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                awayTeamView.setBackgroundColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                awayTeamView.setTextColor(ContextCompat.getColor(RenleriaApplication.context(),
                        R.color.renleria_common_color_grey));
                playerAdapter.setPlayerInfoDataList(homePlayers);
                playerAdapter.setIsHome(isHome);
                selectedPlayers.clear();
                playerAdapter.notifyDataSetChanged();
                giftAdapter.setFreeCount(homeFreeCount);
                giftAdapter.notifyDataSetChanged();
            }
        });

        awayTeamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHome = false;
                awayTeamView.setBackgroundResource(R.drawable.renleria_support_player_corners_rect_linear_blue);
                awayTeamView.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                homeTeamView.setBackgroundColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                homeTeamView.setTextColor(ContextCompat.getColor(RenleriaApplication.context(),
                        R.color.renleria_common_color_grey));
                playerAdapter.setIsHome(isHome);
                playerAdapter.setPlayerInfoDataList(awayPlayers);
                // Same reset as on the home tab. The away list built by fetchAwayPlayers is shown
                // from here, or when it arrives while the away tab is shown.
                selectedPlayers.clear();
                playerAdapter.notifyDataSetChanged();
                giftAdapter.setFreeCount(awayFreeCount);
                giftAdapter.notifyDataSetChanged();
            }
        });
    }

    private void fetchHomePlayers() {
        // A new list is made before the request, so a tab click can hand it to the adapter at
        // once, and the response appends into this same list.
        homePlayers = new ArrayList<>();
        ScheduleService.getInstance()
                .fetchPlayerSupportInfo(schedule.getScheduleId(), schedule.getHomeTeamId())
                .subscribe(response -> {
                    if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
                        // Both player fetches toggle the same emptyView and playerRecyclerView.
                        // Whichever response arrives last decides what is visible, except that an
                        // empty or failed away fetch shows the empty view only on the away tab.
                        emptyView.setVisibility(View.GONE);
                        playerRecyclerView.setVisibility(View.VISIBLE);
                        homePlayers.addAll(response.getData());
                        if (isHome) {
                            playerAdapter.setPlayerInfoDataList(homePlayers);
                            playerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        playerRecyclerView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    emptyView.setVisibility(View.VISIBLE);
                    playerRecyclerView.setVisibility(View.GONE);
                });

    }


    /**
     * The parameter shadows the field and only sets the adapter's starting tab. homePlayers is
     * still null the first time this adapter is built, since fetchHomePlayers creates it just
     * after.
     */
    private void setupPlayerList(boolean isHome) {
        selectedPlayers = new ArrayMap<>();
        // Four players per row.
        playerRecyclerView.setLayoutManager(new GridLayoutManager(a, 4));
        playerRecyclerView.setHasFixedSize(true);

        playerAdapter = new ContributionPlayerAdapter(a, isHome,
                homePlayers, selectedPlayers, true);
        playerRecyclerView.setAdapter(playerAdapter);

        // Both fetches start at once and may return in either order. Each callback checks isHome
        // at the moment it arrives, not when it was started.
        fetchHomePlayers();
        fetchAwayPlayers();
    }

    private void fetchAwayPlayers() {
        // Created before the request so that the away tab click and the response share one list
        // object.
        awayPlayers = new ArrayList<>();
        ScheduleService.getInstance()
                .fetchPlayerSupportInfo(schedule.getScheduleId(), schedule.getAwayTeamId())
                .subscribe(response -> {
                    if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
                        emptyView.setVisibility(View.GONE);
                        playerRecyclerView.setVisibility(View.VISIBLE);
                        // Like the home fetch, this gives the list to the adapter only while its
                        // tab is shown.
                        awayPlayers.addAll(response.getData());
                        if (!isHome) {
                            playerAdapter.setPlayerInfoDataList(awayPlayers);
                            playerAdapter.notifyDataSetChanged();
                        }
                    } else if (!isHome) {
                        emptyView.setVisibility(View.VISIBLE);
                        playerRecyclerView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    if (!isHome) {
                        emptyView.setVisibility(View.VISIBLE);
                        playerRecyclerView.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Callbacks to the dialog's owner. onClickGift gets the gift, the comma-joined user ids, the
     * tab shown, the number of picked players and the comma-joined team player ids in matching
     * order. onDismiss runs on every dismissal.
     */
    public interface GifDialogListener {
        void onClickGift(GiftInfoResponse response, String userId, boolean isHome,
                         int selectedCount, String teamPlayerIds);

        void onDismiss();
    }
}
