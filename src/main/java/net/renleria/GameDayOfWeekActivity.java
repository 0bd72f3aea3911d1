/*
 * Shows the days of the week from a string array as a checkable list, with the checked set held in
 * LoadPortraitManager's shared pendingRows list. onCreate builds one map per day and ticks the
 * days already present in pendingRows. Each tap then toggles the map and adds it to pendingRows or
 * removes it at once. Because the selection is stored as it changes, the confirm button and the
 * back arrow both simply close the screen.
 */
package net.renleria;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import net.renleria.common.adapter.GameOfWeekAdapter;
import net.renleria.manager.LoadPortraitManager;

public class GameDayOfWeekActivity extends AppCompatBaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.game_ofweek_list)
    public ListView gameListView;
    @BindView(R.id.home_name_title)
    public TextView homeNameTitle;
    @BindView(R.id.score_title)
    public TextView scoreTitle;
    @BindView(R.id.away_team_title)
    public TextView awayTeamTitle;
    @BindView(R.id.schedule_title_lay)
    public LinearLayout scheduleTitleLay;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.comfir_btn)
    public Button comfirBtn;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.print_lay)
    public LinearLayout printLay;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.sort_lay)
    public LinearLayout sortLay;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * One map per day, with key "item_text" for the label, "item_check" for the Boolean checked
     * state, and "item" for its Integer index in the array.
     */
    public ArrayList<HashMap<String, Object>> weekItems;
    public GameOfWeekAdapter weekAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_day_of_week);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.tx_gameofweek);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(R.string.tx_league_certain);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDayOfWeekActivity.this.finish();
            }
        });
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDayOfWeekActivity.this.finish();
            }
        });

        String[] stringWeek = getResources().getStringArray(R.array.res_week);
        // All days start unchecked; the stored selection is applied afterwards.
        weekItems = new ArrayList();
        for (int i = 0; i < stringWeek.length; i++) {
            HashMap<String, Object> map = new HashMap();
            map.put("item_text", stringWeek[i]);
            map.put("item_check", Boolean.valueOf(false));
            map.put("item", Integer.valueOf(i));
            weekItems.add(map);
        }
        if (LoadPortraitManager.getInstance().pendingRows.size() > 0) {
            // Ticks the rows already selected, using each stored map's "item" index; this assumes
            // every stored index lies within the day array.
            for (int i = 0; i < LoadPortraitManager.getInstance().pendingRows.size(); i++) {
                int index = ((Integer) ((HashMap) LoadPortraitManager.getInstance().pendingRows.get(i)).get("item")).intValue();
                ((HashMap) weekItems.get(index)).put("item_check", Boolean.valueOf(true));
            }
        }
        weekAdapter = new GameOfWeekAdapter(weekItems, this);
        gameListView.setAdapter(weekAdapter);
        gameListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        if (((Boolean) ((HashMap) weekItems.get(position)).get("item_check")).booleanValue()) {
            if (LoadPortraitManager.getInstance().pendingRows.size() > 0) {
                for (int i = 0; i < LoadPortraitManager.getInstance().pendingRows.size(); i++) {
                    HashMap<String, Object> daymap = (HashMap) LoadPortraitManager.getInstance().pendingRows.get(i);
                    if (((String) daymap.get("item_text")).equals((String) ((HashMap) weekItems.get(position)).get("item_text"))) {
                        LoadPortraitManager.getInstance().pendingRows.remove(daymap);
                    }
                }
            }
            ((HashMap) weekItems.get(position)).put("item_check", Boolean.valueOf(false));
        } else {
            ((HashMap) weekItems.get(position)).put("item_check", Boolean.valueOf(true));
            LoadPortraitManager.getInstance().pendingRows.add((HashMap) weekItems.get(position));
        }
        // Redraws the list so the check marks match the new state.
        weekAdapter.notifyDataSetChanged();
    }
}
