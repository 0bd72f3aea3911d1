/*
 * A bottom popup dialog in which the user picks players from one team of a schedule and then a
 * gift to send to them. initView sets up three parts: home/away tabs, a horizontal list of enabled
 * gifts, and a two-column player grid loaded through ScheduleService. Clicking a tab switches
 * teamId, clears the current selection and fetches that team's players again. The selectedPlayers
 * map is handed to the player adapter, and a gift click reads it to build the comma-separated ids
 * passed to listener.onClickGift. initView must run before setFreeCount, because giftAdapter is
 * created there.
 */
package net.renleria.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.ContributionPlayerAdapter;
import net.renleria.account.adapter.GiftRecyclerAdapter;
import net.renleria.dialog.BottomPopupDialog;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;

public class ContributionGiftDialog extends BottomPopupDialog {
    public ContributionPlayerAdapter playerAdapter;
    public GiftRecyclerAdapter giftAdapter;
    public List<SupportPlayerInfoResp> playerList = new ArrayList<>();
    public Activity activity;
    public GifDialogListener listener;
    public View emptyView;
    public long scheduleId;
    public long teamId;
    public boolean isHomeTab;
    public List<GiftInfoResponse> giftList;
    public RecyclerView giftRecyclerView;
    public RecyclerView playerRecyclerView;
    /**
     * Remaining free supports; a gift whose code is FREE_LIMIT_CODE is refused while this is zero
     * or below.
     */
    public int freeCount = 0;

    public Schedule schedule;

    /**
     * Gift code of the free gift, which may only go to exactly one player.
     */
    public static final int FREE_LIMIT_CODE = 2006;

    public String homeTeamName = "";
    public String awayTeamName = "";

    public static final int FAST_CLICK_INTERVAL = 1000;
    /**
     * Static, so the 1000 ms window is shared by every instance of this dialog.
     */
    public static long lastClickTime;


    public boolean isHome;

    /**
     * Incremented on each fetch; each callback compares it with the value it captured, so only the
     * newest request may touch the views.
     */
    private int fetchGeneration;

    /**
     * The schedule must be non-null, since it is dereferenced at once; teamId starts as the home
     * or away team depending on isHome.
     */
    public ContributionGiftDialog(Activity context, Schedule schedule, List<GiftInfoResponse> giftList, boolean isHome, GifDialogListener listener) {
        super(context);
        this.context = context;
        this.activity = context;
        this.isHome = isHome;
        this.giftList = giftList;
        this.listener = listener;
        this.scheduleId = schedule.getScheduleId();
        this.teamId = isHome ? schedule.getHomeTeamId() : schedule.getAwayTeamId();
        this.schedule = schedule;
    }

    /**
     * A rejected click does not move lastClickTime. For example, with the last click at 5000 ms, a
     * call at 5600 returns true, and a call at 6000 (difference not below 1000) returns false and
     * stores 6000.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void initView(View view) {
        initTabs(view);
        TextView title = (TextView) view.findViewById(R.id.contribution_gift_dialog_title_label);
        View closeIcon = view.findViewById(R.id.contribution_gift_dialog_close_icon);
        emptyView = view.findViewById(R.id.contribution_gift_empty_view);
        // The layout must hold a MaxHeightRecyclerView under this id, or the cast throws
        // ClassCastException.
        playerRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.contribution_player_recycler_view);
        giftRecyclerView = view.findViewById(R.id.contribution_gift_list_recycler_view);

        setContentView(view);
        setCancelable(true);
        styleTitle(title);
        // giftRecyclerView and playerRecyclerView must already be found, since both init methods
        // set their adapters.
        initGiftList();
        // The assignment sets isHomeTab to the starting side, which the tab adapter reads when
        // choosing the selected background.
        initPlayerList(isHomeTab = isHome);
        closeIcon.setOnClickListener(v -> dismiss());

        // Runs for the close icon and for a cancel alike, so the listener hears of every
        // dismissal.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.renleria_dialog_contribution_gift;
    }

    public interface GifDialogListener {
        void onDismiss();

        void onClickGift(GiftInfoResponse gift, String mateIds, int selectedMatesNum, String teamPlayerIds);
    }

    /**
     * Pushes the new count into the adapter and redraws every gift, so the free gift's state
     * matches the count.
     */
    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
        giftAdapter.setFreeCount(freeCount);
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * get player selected for support
     */
    private String getSelectedTeamPlayerIds() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        }

        StringBuilder teamPlayers = new StringBuilder();
        for (SupportPlayerInfoResp player : selectedPlayers.values()) {
            teamPlayers.append(player.getTeamPlayerId()).append(",");
        }
        // Drops the trailing comma; the string is never empty here because an empty map returned
        // earlier.
        teamPlayers.delete(teamPlayers.length() - 1, teamPlayers.length());
        CLog.d("raytest", teamPlayers.toString());
        return teamPlayers.toString();
    }

    /**
     * Same joining as getSelectedTeamPlayerIds but with user ids.
     */
    private String getSelectedUserIds() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        }

        StringBuilder teamPlayers = new StringBuilder();
        for (SupportPlayerInfoResp player : selectedPlayers.values()) {
            teamPlayers.append(player.getUserId()).append(",");
        }
        teamPlayers.delete(teamPlayers.length() - 1, teamPlayers.length());
        CLog.d("raytest", teamPlayers.toString());
        return teamPlayers.toString();
    }

    /**
     * get how much players are selected for support
     */
    private int getSelectedCount() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return 0;
        } else {
            return selectedPlayers.size();
        }
    }

    /**
     * Only enabled gifts reach the adapter; disabled ones are skipped, not shown greyed.
     */
    private void initGiftList() {
        List<GiftInfoResponse> enabledGifts = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).isEnabled()) {
                enabledGifts.add(giftList.get(i));
            }
        }

        // Checks run in this order: no player selected gives a toast; a free gift with freeCount
        // at zero or below gives a toast; a free gift with more than one player selected gives a
        // toast; otherwise the listener is called. For example, freeCount 1 with two players
        // selected stops at the third check. freeCount is not decremented here, so the caller must
        // report the new value through setFreeCount.
        giftAdapter = new GiftRecyclerAdapter(activity, freeCount, enabledGifts, (gift) -> {
            if (checkNoPlayerSelected()) {
                return;
            }
            if (gift.getCode() == FREE_LIMIT_CODE) {
                //if this free gift can not send
                if (freeCount <= 0) {
                    ToastUtil.makeShortText(context, "免费支持次数已经用完");
                } else {
                    if (selectedPlayers.size() > 1) {
                        ToastUtil.makeShortText(context, "不要把我送给多个球员哦，我是独一无二的");
                    } else {
                        listener.onClickGift(gift, getSelectedUserIds(), getSelectedCount(), getSelectedTeamPlayerIds());
                    }
                }
            } else {
                listener.onClickGift(gift, getSelectedUserIds(), getSelectedCount(), getSelectedTeamPlayerIds());
            }

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftRecyclerView.setLayoutManager(layoutManager);
        giftRecyclerView.setAdapter(giftAdapter);
    }


    private void initTabs(View view) {
        List<String> list = Arrays.asList(schedule.getHomeTeamName(), schedule.getAwayTeamName());

        TabFlowLayout flowLayout = view.findViewById(R.id.rectflow);
        // Tab 0 is the home team and tab 1 the away team, matching the order of the label list.
        flowLayout.setDefaultPosition(isHome ? 0 : 1);
        flowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.item_tab_text, list) {
            @Override
            public void onItemSelectState(View view, boolean select) {
                super.onItemSelectState(view, select);
                if (select) {
                    // The selected background depends on the current side, not on the tab being
                    // drawn.
                    if (isHomeTab) {
                        view.setBackgroundResource(R.drawable.tab_home_bg);
                    } else {
                        view.setBackgroundResource(R.drawable.tab_array_bg);
                    }
                    setTextColor(view, R.id.item_text, Color.WHITE);
                } else {
                    setTextColor(view, R.id.item_text, Color.BLACK);
                    view.setBackground(null);
                }
            }

            @Override
            public void bindView(View view, String data, int position) {
                setText(view, R.id.item_text, data);
                // Records each label, so onItemClick can tell which side was clicked; the margins
                // are raw pixel values.
                if (position == 0) {
                    homeTeamName = data;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(120, 30, 120, 30);
                    view.setLayoutParams(layoutParams);
                } else {
                    awayTeamName = data;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(60, 30, 60, 30);
                    view.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onItemClick(View view, String s, int position) {
                CLog.error("TEST", "ContributionGiftDialog >>>>>>>" + position + "  " + s);

                //reset selected players, and update player list
                if (homeTeamName.equals(s)) {
                    teamId = schedule.getHomeTeamId();
                    playerAdapter.setIsHome(true);
                    isHomeTab = true;
                } else {
                    teamId = schedule.getAwayTeamId();
                    playerAdapter.setIsHome(false);
                    isHomeTab = false;
                }

                // The selection is cleared before fetching, so a gift cannot go to players of the
                // team that was left. playerList is emptied because fetchPlayers appends to it.
                selectedPlayers.clear();
                playerAdapter.clearSelectedMap();
                playerList.clear();
                fetchPlayers();
            }
        });
    }

    private void fetchPlayers() {
        // For example, a tab click starts generation 3 and a second click starts 4; a late reply
        // for 3 is then ignored.
        final int generation = ++fetchGeneration;
        ScheduleService.getInstance().fetchPlayerSupportInfo(scheduleId, teamId)
                .subscribe(playerSupportInfoRespList -> {
                    if (generation != fetchGeneration) {
                        return;
                    }

                    // Only code 200 with a non-empty list fills the grid; an empty list, any other
                    // code, or an error shows the empty view.
                    if (playerSupportInfoRespList.getCode() == 200) {
                        if (CollectionUtil.isEmpty(playerSupportInfoRespList.getData())) {
                            emptyView.setVisibility(View.VISIBLE);
                            playerRecyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            playerRecyclerView.setVisibility(View.VISIBLE);

                            // Appends to the list, so callers must clear playerList first; the
                            // adapter gets the same list instance back.
                            playerList.addAll(playerSupportInfoRespList.getData());
                            playerAdapter.setPlayerInfoDataList(playerList);
                            playerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        playerRecyclerView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    if (generation != fetchGeneration) {
                        return;
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    playerRecyclerView.setVisibility(View.GONE);

                });
    }

    private void styleTitle(TextView title) {
        String text = title.getText().toString();
        SpannableString spannableString = new SpannableString(text);

        // Greys the last five characters of the title; a title shorter than five characters gives
        // a negative start, and setSpan throws.
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.renleria_common_color_grey)), spannableString.length() - 5,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        title.setText(spannableString);
    }


    /**
     * Null until initPlayerList runs, which is why the readers check for null before use.
     */
    public ArrayMap<Integer, SupportPlayerInfoResp> selectedPlayers;

    /**
     * The parameter hides the isHome field and sets only the adapter's starting side.
     */
    private void initPlayerList(boolean isHome) {
        selectedPlayers = new ArrayMap<>();
        playerRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        playerRecyclerView.setHasFixedSize(true);
        // The adapter gets the same playerList and selectedPlayers instances this dialog later
        // reads and clears.
        playerAdapter = new ContributionPlayerAdapter(context, isHome, playerList, selectedPlayers, false);
        playerRecyclerView.setAdapter(playerAdapter);
        fetchPlayers();
    }

    /**
     *
     * @return true if no players selected
     */
    private boolean checkNoPlayerSelected() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            ToastUtil.makeShortText(context, "名花还无主哦，快选择你支持的球员吧");
            return true;
        }
        return false;
    }
}
