/*
 * Collects the settings for generating a match schedule (start date, match times, circulation way,
 * pairing method and playing weekdays) and forwards them with the team list to
 * ConfirmScheduleActivity. Every choice is written into fields of the LoadPortraitManager
 * singleton (tempName, tempKey, tempPath, dataRows, pendingRows), so it outlives this activity
 * while the user visits other screens. onCreate reads the teams and ids from the launching Intent,
 * and initData seeds defaults only where the singleton still holds null. onResume then rebuilds
 * the time grid and the weekday text from the shared lists each time the screen returns. The same
 * Intent object is reused for every outgoing navigation, so its original extras travel along.
 */
package net.renleria;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.renleria.generation.GenerarionTimeAdapter;
import net.renleria.live.db.SeasonTeam;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.timepicker.DataTime;
import net.renleria.util.AppManager;
import net.renleria.view.dialog.CutomTimePickerDialog;

public class GenerationScheduleActivity extends AppCompatBaseActivity {

    @BindView(R.id.start_time)
    public RelativeLayout startTimeBtn;

    @BindView(R.id.date_textview)
    public TextView dateTextView;

    @BindView(R.id.game_time)
    public RelativeLayout gameTimeBtn;

    @BindView(R.id.time_select)
    public TextView timeSelectView;

    @BindView(R.id.circulation_way)
    public RelativeLayout circulationWayBtn;

    @BindView(R.id.circul_text)
    public TextView circulText;

    @BindView(R.id.game_dayofweek)
    public RelativeLayout gameDayofweekBtn;

    @BindView(R.id.week_text)
    public TextView weekTextView;


    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.save_btn)
    public Button saveBtn;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.schedul_time)
    public RecyclerView schedulTime;

    @BindView(R.id.arit_text)
    public TextView mAritText;

    public int mode = 1;

    public String startDate;

    /**
     * Space-separated list of all chosen match times, shown in timeSelectView, rebuilt from
     * dataRows on every refresh.
     */
    public StringBuffer timeBuffer;

    public StringBuffer weekDaysBuffer;

    public String selectedTime;

    public GenerarionTimeAdapter timeAdapter;

    public List<String> labels;

    /**
     * Cells for the three-column grid: one "HH:mm N场" string per dataRows entry, followed by one
     * trailing empty string.
     */
    public List<String> rows;

    public String[] circulOptions, arithmeticOptions;

    public String dayText;

    /**
     * Weekday maps from pendingRows, ordered by their "item" value; reused and cleared on each
     * onResume.
     */
    public List<HashMap<String, Object>> selectedItems = new ArrayList<>();

    public ArrayList<SeasonTeam> teams;

    /**
     * The launching Intent, kept and reused as the outgoing Intent for both GameDayOfWeekActivity
     * and ConfirmScheduleActivity.
     */
    public Intent intent;

    public Long leagueId;

    public Long seasonId;
    public Long stageId;

    @BindView(R.id.circulation_arit)
    public RelativeLayout mCirculationArit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_schedule);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);

        // Must exist before initData runs, because initDefaultTime fills it.
        rows = new ArrayList<>();

        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(GenerationScheduleActivity.this, 3);
        // Three grid cells per row for the match-time entries.
        schedulTime.setLayoutManager(layoutManager);

        //设置布局间距
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);

        // Uses the 10dp dimension for the left and bottom gaps only, as SpacesItemDecoration sets
        // no top or right offset.
        schedulTime.addItemDecoration(new SpacesItemDecoration(space));

        // Runs after ButterKnife.bind, because it writes straight into the bound TextViews.
        initData();


        toolbarTitle.setText(R.string.tx_generation);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        saveBtn.setVisibility(View.VISIBLE);

        saveBtn.setText(R.string.generate);

        // Adds the collected values to the Intent that started this screen, so extras it already
        // carried stay in place; teams go back under the same "teamName" key they were read from.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent
                        .putExtra("teamName", teams);
                intent
                        .putExtra("startdate", startDate);
                intent
                        .putExtra("leagueId", leagueId);
                intent
                        .putExtra("seasonId", seasonId);
                intent
                        .putExtra("stageId", stageId);
                intent
                        .setClass(GenerationScheduleActivity.this, ConfirmScheduleActivity.class);
                startActivity(intent);
            }
        });
        // The toolbar title was cleared first so that only toolbarTitle shows a title; the back
        // arrow simply finishes the activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //排序算法/排赛方式
        circulOptions = new String[]{getString(R.string.circul_single), getString(R.string.circul_double)};
        arithmeticOptions = new String[]{getString(R.string.reverse_rotation_method), getString(R.string.berger_algorithm)};


    }

    private void initData() {
        teams = new ArrayList<>();
        intent = getIntent();

        // leagueId, seasonId and stageId fall back to 0 when the Intent lacks them.
        teams = (ArrayList<SeasonTeam>) intent.getSerializableExtra("teamName");
        leagueId = intent.getLongExtra("leagueId", 0);
        seasonId = intent.getLongExtra("seasonId", 0);
        stageId = intent.getLongExtra("stageId", 0);

        // The singleton fields are null only before the first selection, so later instances show
        // the user's last choice instead of the default.
        if (LoadPortraitManager.getInstance().tempKey == null) {
            circulText.setText(getString(R.string.circul_single));

            LoadPortraitManager.getInstance().tempKey = getString(R.string.circul_single);
        } else {
            circulText.setText(LoadPortraitManager.getInstance().tempKey);
        }


        if (LoadPortraitManager.getInstance().tempPath == null) {
            mAritText.setText(getString(R.string.reverse_rotation_method));
            LoadPortraitManager.getInstance().tempPath = getString(R.string.reverse_rotation_method);

        } else {
            mAritText.setText(LoadPortraitManager.getInstance().tempPath);
        }


        // Today's date as yyyy-MM-dd, used only when no start date has been stored yet.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // On the first visit, today becomes the start date and its weekday is seeded into
        // pendingRows as a checked entry whose "item" number later drives the weekday sort in
        // onResume.
        if (LoadPortraitManager.getInstance().tempName != null) {
            dateTextView.setText(LoadPortraitManager.getInstance().tempName);
            startDate = LoadPortraitManager.getInstance().tempName;

        } else {
            dateTextView.setText(date);

            LoadPortraitManager.getInstance().tempName = date;
            startDate = date;


            HashMap<String, Object> item = new HashMap<String, Object>();

            item.put("item_text", DataTime.getDayofweek(LoadPortraitManager.getInstance().tempName)); //当前日期转换成周

            item.put("item_check", true);

            item.put("item", DataTime.getNum(LoadPortraitManager.getInstance().tempName));

            LoadPortraitManager.getInstance().pendingRows.add(item);


            String dayofweek = DataTime.getDayofweekNum(LoadPortraitManager.getInstance().tempName);

            // onResume rebuilds weekTextView from pendingRows and overwrites this value.
            weekTextView.setText(dayofweek);

        }


        initDefaultTime();


    }

    /**
     * Acts only when dataRows exists but is empty: it adds one entry for the current time with a
     * count of 1, then builds the text and the grid. For example, at 14:05 timeSelectView shows
     * "14:05 " and rows becomes ["14:05 1场", ""]. The loop covers every entry but the last, which
     * is appended on its own, so a single entry makes the loop run zero times.
     */
    private void initDefaultTime() {

        if (LoadPortraitManager.getInstance().dataRows != null && LoadPortraitManager.getInstance().dataRows.size() == 0) {


            Calendar c = Calendar.getInstance();

            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("timelong", c.getTimeInMillis());

            item.put("selectedtime", getStringDate(c.getTimeInMillis()));
            item.put("selectednum", 1);
            LoadPortraitManager.getInstance().dataRows.add(item);



            timeBuffer = new StringBuffer();

            rows.clear();

            for (int i = 0; i < LoadPortraitManager.getInstance().dataRows.size() - 1; i++) {

                selectedTime = (String) LoadPortraitManager.getInstance().dataRows.get(i).get("selectedtime");

                timeBuffer.append(selectedTime + " ");
                rows.add(selectedTime + " " + LoadPortraitManager.getInstance().dataRows.get(i).get("selectednum") + "场");
            }
            timeBuffer.append(LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectedtime") + " ");
            timeSelectView.setText(timeBuffer.toString());

            rows.add(LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectedtime")
                    + " " + LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectednum") + "场");

            // Trailing empty cell after the time entries, passed to the adapter along with them.
            rows.add("");
            bindAdapter();
        }
    }

    /**
     * Formats epoch milliseconds as 24-hour "HH:mm"; DateFormat.format accepts the Long as a
     * Number of milliseconds.
     */
    public static String getStringDate(Long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(currentTime);
    }


    /**
     * Builds a new adapter on the freshly filled rows list each time instead of notifying the old
     * one.
     */
    private void bindAdapter() {
        timeAdapter = new GenerarionTimeAdapter(rows, GenerationScheduleActivity.this);
        schedulTime.setAdapter(timeAdapter);
    }

    @OnClick(R.id.game_dayofweek)
    public void gameDayofweek() {

        // Sends the same Intent, with the extras it already holds, on to the weekday screen.
        intent.setClass(this, GameDayOfWeekActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.circulation_way)
    public void formatWay() {
        new AlertDialog.Builder(GenerationScheduleActivity.this).setItems(circulOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                circulText.setText(circulOptions[which]);
                dialog.dismiss();

                // Stores the label text so initData can show it again on the next visit.
                LoadPortraitManager.getInstance().tempKey = circulOptions[which];
                checkInputs();

            }
        }).show();
    }

    @OnClick(R.id.circulation_arit)
    public void arithmetic() {

        new AlertDialog.Builder(GenerationScheduleActivity.this).setItems(arithmeticOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAritText.setText(arithmeticOptions[which]);
                dialog.dismiss();

                LoadPortraitManager.getInstance().tempPath = arithmeticOptions[which];

                checkInputs();
            }
        }).show();
    }


    /**
     * Gives every grid cell a fixed left and bottom gap; the top and right offsets stay zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpacesItemDecoration(int space) {

            this.space = space;
        }

        @Override

        public void getItemOffsets(Rect outRect, View view,

                                   RecyclerView parent, RecyclerView.State state) {


            outRect.left = space;

            outRect.bottom = space;

        }
    }

    /**
     * Runs on first display and after every return from another screen, so the time grid and the
     * weekday text always reflect the current singleton lists. If dataRows is non-empty, the grid
     * is rebuilt as in initDefaultTime; otherwise initDefaultTime seeds one entry.
     */
    @Override
    public void onResume() {
        super.onResume();

        // dataRows is dereferenced here without the null check used in initDefaultTime.
        if (LoadPortraitManager.getInstance().dataRows.size() > 0) {

            timeBuffer = new StringBuffer();
            rows.clear();
            for (int i = 0; i < LoadPortraitManager.getInstance().dataRows.size() - 1; i++) {
                selectedTime = (String) LoadPortraitManager.getInstance().dataRows.get(i).get("selectedtime");

                timeBuffer.append(selectedTime + " ");
                rows.add(selectedTime + " " + LoadPortraitManager.getInstance().dataRows.get(i).get("selectednum") + "场");
            }


            timeBuffer.append(LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectedtime") + " ");
            timeSelectView.setText(timeBuffer.toString());

            rows.add(LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectedtime").toString()
                    + " " + LoadPortraitManager.getInstance().dataRows.get(LoadPortraitManager.getInstance().dataRows.size() - 1).get("selectednum") + "场");
            rows.add("");

            bindAdapter();

        } else {

            initDefaultTime();

        }

        // 已勾选的星期，按 "item" 从小到大排序后拼成文字
        if (LoadPortraitManager.getInstance().pendingRows.size() > 0) {

            selectedItems.clear();
            if (LoadPortraitManager.getInstance().pendingRows.size() == 1) {
                selectedItems.add(LoadPortraitManager.getInstance().pendingRows.get(0));
                LoadPortraitManager.getInstance().pendingRows.remove(0);
            } else {
                while (LoadPortraitManager.getInstance().pendingRows.size() > 0) {
                    int minpos = 0;
                    for (int i = LoadPortraitManager.getInstance().pendingRows.size() - 1; i > 0; i--) {
                        if ((Integer) LoadPortraitManager.getInstance().pendingRows.get(i).get("item") < (Integer) LoadPortraitManager.getInstance().pendingRows.get(minpos).get("item")) {
                            minpos = i;
                        }
                    }

                    selectedItems.add(LoadPortraitManager.getInstance().pendingRows.get(minpos));
                    LoadPortraitManager.getInstance().pendingRows.remove(minpos);

                }
            }


            // Refills pendingRows in sorted order, so it stays sorted for the next visit and for
            // other readers of the singleton.
            LoadPortraitManager.getInstance().pendingRows.clear();
            for (HashMap<String, Object> map : selectedItems) {
                LoadPortraitManager.getInstance().pendingRows.add(map);
            }

            // Joins the weekdays as "星期" plus each item_text with its first two characters
            // dropped, separated by "、". The entry at index 3 ends with a line break instead when
            // there are more than four entries. For six entries that gives three "、", then a
            // newline, then one more "、" before the last day.
            weekDaysBuffer = new StringBuffer();

            for (int i = 0; i < selectedItems.size() - 1; i++) {

                dayText = (String) selectedItems.get(i).get("item_text");

                dayText = dayText.substring(2);

                if (i == 3) {

                    if (selectedItems.size() > 4) {

                        weekDaysBuffer.append("星期" + dayText + "\n");
                    } else {
                        weekDaysBuffer.append("星期" + dayText);
                    }

                } else {
                    weekDaysBuffer.append("星期" + dayText + "、");
                }

            }

            // In both branches the last weekday is appended without a separator.
            if (selectedItems.size() == 1) {
                weekDaysBuffer.append("星期" + ((String) selectedItems.get(selectedItems.size() - 1).get("item_text")).substring(2));
                weekTextView.setText(weekDaysBuffer.toString());

            } else {

                weekDaysBuffer.append("星期" + ((String) selectedItems.get(selectedItems.size() - 1).get("item_text")).substring(2));
            }
            weekTextView.setText(weekDaysBuffer.toString());

        } else {

            weekTextView.setText("");

        }

        checkInputs();

    }


    @OnClick(R.id.game_time)
    public void toActivity() {
    }


    @OnClick(R.id.start_time)
    public void startTimePicker() {

        // The dialog is shown first and its listener attached afterwards, before any button can be
        // pressed.
        CutomTimePickerDialog cutomPicker = new CutomTimePickerDialog(GenerationScheduleActivity.this, true);
        cutomPicker.showTimeDialog();
        cutomPicker.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String mDate) {
                // The picked string replaces startDate and goes into tempName, so initData
                // restores it instead of today's date on the next visit.
                startDate = mDate;
                dateTextView.setText(startDate);

                LoadPortraitManager.getInstance().tempName = startDate;
                checkInputs();
            }

            @Override
            public void negativeClick() {

            }

        });

    }


    private void checkInputs() {
        // 开始日期
        String date = dateTextView.getText().toString();
        // 比赛时间
        String profile = timeSelectView.getText().toString();
        // 循环方式
        String circul = circulText.getText().toString();
        // 周
        String week = weekTextView.getText().toString();
        //排赛方式
        String isSchedule = mAritText.getText().toString();

        if (date != null && profile != null && circul != null && week != null) {
            if (date.length() > 0 && profile.length() > 0 && week.length() > 0 && isSchedule.length() > 0) {

            }
        }
    }


}
