/*
 * Shows a league's seasons in a list and lets an admin add, rename, end or activate them. onResume
 * reloads the list from StageService each time the screen comes back, and loadSeasons passes the
 * parsed seasons to setupSeasonList, which closes the screen when there are none. A long press
 * stores the chosen season's id in seasonId and offers End or Activate depending on the season's
 * status. onContextItemSelected reads that field once the user confirms a dialog, and a successful
 * server call reloads the list.
 */
package net.renleria.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.admin.model.CreateSeasonActivity;
import net.renleria.R;
import net.renleria.common.adapter.SeasonAdapter;
import net.renleria.live.db.Season;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.StageService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.NormalDialog;

public class SeasonsActivity extends AppCompatBaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Null until a load returns a non-empty array; a later empty or failed load keeps the previous
     * list rather than clearing it.
     */
    public List<Season> seasons;
    public ListView listView;
    /**
     * Taken from the launching intent, so it is 0 when the extra is absent, and it is sent to the
     * server unchanged.
     */
    public Long leagueId = 0L;
    /**
     * Written by onCreateContextMenu and read only after a confirm button is pressed, so it always
     * refers to the last row long-pressed.
     */
    public Long seasonId = 0L;
    public NormalDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seasons);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.tx_league_season_setting);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        addLay.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        leagueId = getIntent().getLongExtra("leagueId", 0L);
        addLay.setOnClickListener(view -> {
            // Only opens the create screen; the new season appears because onResume reloads the
            // list when this screen returns.
            Intent intent = new Intent(SeasonsActivity.this, CreateSeasonActivity.class);
            intent.putExtra("item", "seasonAdd");
            intent.putExtra("value", "");
            intent.putExtra("leagueId", leagueId);
            startActivity(intent);
        });

    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The menu position indexes seasons directly, which holds because the adapter is built
        // from this same list.
        int index = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        Season season = seasons.get(index);
        seasonId = season.getSeasonId();
        String status = season.getStatus();
        // A running season can only be ended. A season with status after can be activated only in
        // the first row and only when no season is on. For example, statuses [after, before] give
        // Activate on row 0, while [after, on] give no item there. Any other row opens an empty
        // menu.
        if ("on".equals(status)) {
            menu.add(R.string.text_end);
        } else if (index == 0 && "after".equals(status)){
            boolean noOn = true;
            for (Season item : seasons) {
                if ("on".equals(item.getStatus())) {
                    noOn = false;
                    break;
                }
            }
            if (noOn) {
                menu.add(R.string.active);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items were added without ids, so the choice is recognised by comparing its title with
        // the same string resources used in onCreateContextMenu.
        CharSequence title = item.getTitle();
        String end = getString(R.string.text_end);
        String active = getString(R.string.active);
        if (end.equals(title)) {
            String certain = StringUtil.getStringId(R.string.tx_season_end_certain);
            dialog = new NormalDialog(this, certain, null);
            dialog.showTimeDialog();
            dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    // LeagueAdminUtil reports its result through these static fields, so both must
                    // be set before endSeason is called.
                    LeagueAdminUtil.context = SeasonsActivity.this;
                    LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                        @Override
                        public void onFail() {
                            // Once the answer has come, the static fields let go of this screen.
                            LeagueAdminUtil.context = null;
                            LeagueAdminUtil.listener = null;
                            ToastUtil.badNetWork(SeasonsActivity.this);
                        }

                        @Override
                        public void onSuccess() {
                            LeagueAdminUtil.context = null;
                            LeagueAdminUtil.listener = null;
                            loadSeasons();
                        }
                    };
                    LeagueAdminUtil.endSeason(leagueId, seasonId);
                }

                @Override
                public void negativeClick() {
                }
            });
        } else if (active.equals(title)) {
            dialog = new NormalDialog(this, StringUtil.getStringId(R.string.confirm_active_season), null);
            dialog.showTimeDialog();
            dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    // On success the list is reloaded to show the new status; on failure only a
                    // toast appears and the list stays as it was.
                    LeagueService.getInstance().activeSeason(leagueId,seasonId)
                            .subscribe(nothing -> {
                                loadSeasons();
                            }, e -> {
                                e.printStackTrace();
                                ToastUtil.badNetWork(getApplicationContext());
                            });
                }

                @Override
                public void negativeClick() {
                }
            });

        }
        // Returns true for every item, so the selection is always treated as handled here.
        return true;
    }

    /**
     * Runs after every load, successful or not, and builds a new adapter each time instead of
     * updating the old one.
     */
    private void setupSeasonList() {
        // An empty or never-loaded list closes the screen, so a failed first request ends the
        // activity.
        if (CollectionUtil.isEmpty(seasons)) {
            finish();
            return;
        }
        SeasonAdapter adapter = new SeasonAdapter(seasons, this);
        listView = findViewById(R.id.lv_season_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only a season with status on opens the rename screen, with its abbreviation as the
            // value to edit; tapping other rows does nothing.
            String status = seasons.get(position).getStatus();
            if ("on".equals(status)) {
                Intent intent = new Intent(SeasonsActivity.this, LeagueSettingCommonActivity.class);
                intent.putExtra("item", "seasonName");
                intent.putExtra("leagueId", seasons.get(position).getLeagueId());
                intent.putExtra("seasonId", seasons.get(position).getSeasonId());
                intent.putExtra("value", seasons.get(position).getAbbreviation());
                startActivity(intent);
            }
        });

        // Enables the long-press menu built in onCreateContextMenu for the rows of this list.
        registerForContextMenu(listView);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赛季设置"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        // Loading here rather than in onCreate refreshes the list after the create or rename
        // screens close.
        loadSeasons();
    }

    private void loadSeasons() {
        StageService.getInstance().getSeasons(leagueId + "")
                .subscribe(data -> {
                    // Status 1 means the message field holds the seasons as a JSON array string,
                    // which is parsed element by element into Season objects.
                    if (data != null && data.getStatus() == 1) {
                        String dataStr = data.getMessage();
                        Gson gson = new Gson();
                        JsonArray jsonArray = gson.fromJson(dataStr, JsonArray.class);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            seasons = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                seasons.add(gson.fromJson(jsonArray.get(i), Season.class));
                            }
                        }
                    }
                    setupSeasonList();
                }, e -> {
                    ToastUtil.badNetWork(getApplicationContext());
                    setupSeasonList();
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume under the same page name.
        MobclickAgent.onPageEnd("赛季设置");
        MobclickAgent.onPause(this);          //统计时长
    }
}
