/*
 * Drives a RecyclerView that lists one team's player statistics under a colour-picker header row
 * and above a forfeit row, writing edits straight back through MatchBiz's DAOs. The row kind is
 * read from each PlayerStatistics element itself, so the list must carry a header element and a
 * footer element alongside the players. Binding the header stores its TopViewHolder in topHolder
 * and triggers navigation(), which shows guide pop-up windows anchored to that holder's views
 * according to the step saved in SharedPreferencesUtil. Jersey number and name edits go through
 * per-row TextWatchers, and the forfeit button opens a confirmation dialog that finishes the
 * hosting Activity.
 */
package net.renleria.simulation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.UpDownMessageDialog;

public class TeamPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the header, player and footer entries in display order; setData replaces the whole
     * list.
     */
    public List<PlayerStatistics> players;
    public Context context;
    /**
     * Long.MAX_VALUE marks the home team throughout this class; any other value is handled as the
     * away team.
     */
    public Long teamId;
    /**
     * Set only when the header row is bound; navigation() and showSwip() dereference it, so they
     * must run after that bind.
     */
    public TopViewHolder topHolder;
    /**
     * The three guide windows are created lazily and reused; dismissing one leaves its field set.
     */
    public AddPopWindow colorPopWindow;
    public AddPopWindow hintPopWindow;
    public AddPopWindow swipePopWindow;

    public ScheduleTeamFragment fragment;

    public final int viewTypeTop = 0;
    public final int viewTypePlayer = 1;
    public final int viewTypeBottom = 2;
    public CustomProgressDialog progressDialog;


    public TeamPlayerAdapter(Context context, List<PlayerStatistics> players, Long teamId, ScheduleTeamFragment fragment) {
        super();
        this.players = players;
        this.context = context;
        this.teamId = teamId;
        this.fragment = fragment;
    }

    public void dismissAll() {
        if (colorPopWindow != null) {
            colorPopWindow.dismiss();
        }
        if (hintPopWindow != null) {
            hintPopWindow.dismiss();
        }
        if (swipePopWindow != null) {
            swipePopWindow.dismiss();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == viewTypeTop) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_setting_title, parent, false);
            holder = new TopViewHolder(v);
        } else if (viewType == viewTypePlayer) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scd_setting_player, parent, false);
            // Each player row gets its own pair of watchers, one for the jersey number and one for
            // the name. Their position field starts at 0 and must be set through updatePosition
            // for each bind, or edits land on element 0.
            MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();
            MyCustomEditTextListener2 myCustomEditTextListener2 = new MyCustomEditTextListener2();
            holder = new PlayerViewHolder(v, myCustomEditTextListener, myCustomEditTextListener2);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_setting_bottom, parent, false);
            holder = new BottomViewHolder(v);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayerStatistics player = players.get(position);
        if (viewHolder instanceof TopViewHolder) {
            // Storing the holder here lets navigation() and showSwip() anchor their pop-ups;
            // setInfo then calls navigation(), so the header must be bound before any guide is
            // shown.
            this.topHolder = (TopViewHolder) viewHolder;
            topHolder.setInfo(TeamPlayerAdapter.this, teamId);
        } else if (viewHolder instanceof PlayerViewHolder) {
            PlayerViewHolder viewHolder1 = (PlayerViewHolder) viewHolder;
            viewHolder1.setPlayerInfo(position, player, colorPopWindow, hintPopWindow, context, isHomeTeam(), players, TeamPlayerAdapter.this);
        } else {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) viewHolder;
            // The button label depends only on whether this adapter shows the home team; the click
            // itself is handled by onClick below.
            if (teamId.longValue() == Long.MAX_VALUE) {
                bottomViewHolder.btnWaiver.setText("主队弃权");
            } else {
                bottomViewHolder.btnWaiver.setText("客队弃权");
            }
            bottomViewHolder.btnWaiver.setOnClickListener(this);
        }

    }

    @Override
    public int getItemCount() {
        return players.size();

    }

    @Override
    public int getItemViewType(int position) {
        if (players.get(position).getTeamId() != null) {
            return viewTypePlayer;
        } else if (players.get(position).getPlayerName() != null) {
            return viewTypeTop;
        } else {
            return viewTypeBottom;
        }
    }

    /**
     * Swaps in a new list and redraws every row; the watchers read the players field, so their
     * positions now index the new list.
     */
    public void setData(List<PlayerStatistics> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    public class MyCustomEditTextListener implements TextWatcher {
        public int position;

        // position of the player whose jersey number this watcher edits
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            // Empty or non-numeric text, or a value beyond int range, leaves jerseyNumber at 0, so
            // clearing the field stores 0 rather than skipping the update.
            int jerseyNumber = 0;
            try {
                jerseyNumber = Integer.parseInt(temp);
            } catch (Exception e) {
            }
            // The player is located by the last position set through updatePosition, and that
            // element's database row is the one updated.
            PlayerStatistics statistics = players.get(position);
            statistics.setJerseyNumber(jerseyNumber);
            MatchBiz.playerStatisticsDao.update(statistics);
        }
    }

    public class MyCustomEditTextListener2 implements TextWatcher {
        public int position;

        // position of the player whose name this watcher edits
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            // Empty text is ignored, so deleting the whole name keeps the last non-empty name in
            // the database.
            if (temp != null && temp.length() > 0) {
                PlayerStatistics statistics = players.get(position);
                statistics.setPlayerName(temp);
                MatchBiz.playerStatisticsDao.update(statistics);
            }
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_schedule_setting)
        public LinearLayout llScheduleSetting;
        @BindView(R.id.btn_waiver)
        public Button btnWaiver;
        @BindView(R.id.waiver_text)
        public TextView waiverText;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the chosen colour on the schedule loaded by id Long.MAX_VALUE: as the home colour
     * when this adapter shows the home team, and as the away colour otherwise. If that schedule is
     * missing, nothing is written.
     */
    public void setTeamColor(String color) {

        Schedule schedule = MatchBiz.queryScheduleById(Long.MAX_VALUE);
        if (schedule != null) {
            if (teamId.equals(Long.MAX_VALUE)) {
                schedule.setHomeTeamColor(color);
            } else {
                schedule.setAwayTeamColor(color);
            }
            MatchBiz.scheduleDao.update(schedule);
        }
        // Only the home team advances the guide. From step 1 it moves to step 2 and hands over to
        // the fragment, so navigation() stops showing the colour hint.
        if (isHomeTeam()) {
            if (SharedPreferencesUtil.getStep(context) == 1) {
                SharedPreferencesUtil.setStep(context, 2);
                guideSetp(0, 0);
            }
        }
    }

    /**
     * Both arguments are ignored; the call only forwards to the fragment's setPortital().
     */
    public void guideSetp(int step, int viewType) {
        fragment.setPortital();
    }

    /**
     * Shows the guide pop-up that matches the saved step. At step 1, for the home team, it shows a
     * colour hint anchored on the blue colour button. At step 5 it closes the colour and hint
     * windows and, for the home team, shows a new swipe hint anchored on the grabber icon. Other
     * steps show nothing. The context must be an Activity, because it is cast when a window is
     * created.
     */
    public void navigation() {
        if (SharedPreferencesUtil.getStep(context) == 1 && isHomeTeam()) {
            if (colorPopWindow != null) {
                colorPopWindow.dismiss();
                colorPopWindow.setLeft("点击选择队服颜色");
                colorPopWindow.showPopupWindow(topHolder.btScheduleSettingBlue);
            } else {
                colorPopWindow = new AddPopWindow((Activity) context, "点击选择队服颜色", 0, false);
                colorPopWindow.showPopupWindow(topHolder.btScheduleSettingBlue);
            }
        }
        if (SharedPreferencesUtil.getStep(context) == 5) {
            if (colorPopWindow != null) {
                colorPopWindow.dismiss();
            }
            if (hintPopWindow != null) {
                hintPopWindow.dismiss();
            }
            if (isHomeTeam()) {
                if (swipePopWindow != null) {
                    swipePopWindow.dismiss();
                }
                // Unlike showSwip(), this path always builds a new window instead of reusing the
                // old one.
                swipePopWindow = new AddPopWindow((Activity) context, "左滑此处删除球员", 2, true);
                swipePopWindow.showSwip(topHolder.ivGrabber);
            }
        }
    }

    private boolean isHomeTeam() {
        return teamId.longValue() == Long.MAX_VALUE;
    }

    /**
     * Shows the swipe-to-delete hint on the header's grabber icon whatever the guide step, reusing
     * the existing window after resetting its text.
     */
    public void showSwip() {
        if (swipePopWindow != null) {
            swipePopWindow.dismiss();
            swipePopWindow.setSwip("左滑此处删除球员");
            swipePopWindow.showSwip(topHolder.ivGrabber);
        } else {
            swipePopWindow = new AddPopWindow((Activity) context, "左滑此处删除球员", 2, true);
            swipePopWindow.showSwip(topHolder.ivGrabber);
        }
    }

    /**
     * Closes whichever guide windows exist without clearing the fields, so later calls reuse those
     * objects.
     */
    public void hideAddPopWindow() {
        if (colorPopWindow != null) {
            colorPopWindow.dismiss();
        }
        if (hintPopWindow != null) {
            hintPopWindow.dismiss();
        }
        if (swipePopWindow != null) {
            swipePopWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_waiver:
                // The schedule is loaded by the fixed id Long.MAX_VALUE; its id and team names are
                // read next, so it must exist.
                Schedule schedule = MatchBiz.scheduleDao.load(Long.MAX_VALUE);
                if (teamId.equals(Long.MAX_VALUE)) {
                    // A forfeit is refused once the schedule has any live record whose action is
                    // outside the four listed; records with only those actions still allow it.
                    List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder()
                            .where(LiveRecordDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                                    LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join")).list();
                    if (liveRecords != null && liveRecords.size() > 0) {
                        ToastUtil.makeShortText(context, context.getString(R.string.can_not_araiver));
                        return;
                    }
                    // The fourth argument is true here and false in the away branch, and that is
                    // the only difference between the two branches.
                    UpDownMessageDialog upDownMessageDialog = new UpDownMessageDialog(context,
                            schedule.getHomeTeamName(), schedule.getAwayTeamName(), true,
                            context.getString(R.string.text_finish_game),
                            context.getString(R.string.renleria_common_cancel_text));
                    upDownMessageDialog.showOneMessageDialog();
                    upDownMessageDialog.setOnDialogClckListener(new UpDownMessageDialog.dialogClickListener() {

                        @Override
                        public void sureBtnClick() {
                            // Confirming shows a non-cancellable progress dialog. After a very
                            // short delay posted to a Handler, it dismisses the dialog and
                            // finishes the Activity; no schedule or record is changed in this
                            // handler.
                            progressDialog = CustomProgressDialog.createDialog(context, false);
                            progressDialog.setMessage(context.getString(R.string.title_alert_upload));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ((Activity) context).finish();
                                }
                            }, 0x2);
                        }

                        @Override
                        public void negativeClick() {

                        }
                    });
                } else {
                    List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder()
                            .where(LiveRecordDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                                    LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join")).list();
                    if (liveRecords != null && liveRecords.size() > 0) {
                        ToastUtil.makeShortText(context, context.getString(R.string.can_not_araiver));
                        return;
                    }
                    UpDownMessageDialog upDownMessageDialog = new UpDownMessageDialog(context,
                            schedule.getHomeTeamName(), schedule.getAwayTeamName(), false,
                            context.getString(R.string.text_finish_game),
                            context.getString(R.string.renleria_common_cancel_text));
                    upDownMessageDialog.showOneMessageDialog();
                    upDownMessageDialog.setOnDialogClckListener(new UpDownMessageDialog.dialogClickListener() {

                        @Override
                        public void sureBtnClick() {
                            progressDialog = CustomProgressDialog.createDialog(context, false);
                            progressDialog.setMessage(context.getString(R.string.title_alert_upload));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ((Activity) context).finish();
                                }
                            }, 0x2);
                        }

                        @Override
                        public void negativeClick() {

                        }
                    });
                }
                break;
        }
    }
}
