/*
 * Screen for picking where a match is played: the user taps a recently used sports center, types a
 * name, or taps the address found by automatic location. The chosen SportsCenter is put into the
 * launching intent and returned as RESULT_OK. A newly named center is first saved locally under a
 * fresh negative id and marked dirty for sync. With a "teamBattle" extra the recent list and the
 * name filtering are skipped, and the new center gets no league.
 */
package net.renleria.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDLocation;

import java.util.List;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.adapter.RecentlyUsedSportsCenterAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.sync.newHelper.SportsCenterSyncHelper;

public class SetLocationAty extends BaseActivity {

    @BindView(R.id.auto_location)
    TextView tv_autoLoc;
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.list_recentlyUsedSportCenter)
    ListView list_recentlyUsedSportCenter;

    @BindDrawable(R.drawable.divider1)
    Drawable div;
    @BindString(R.string.text_locating)
    String locating;
    @BindString(R.string.text_location_failed)
    String locating_failed;

    private Intent intent;
    private RecentlyUsedSportsCenterAdapter adapter;
    /**
     * League whose centers are listed and filtered; stays 0 when the intent carries no "leagueId".
     */
    private Long leagueId = 0l;
    /**
     * Draft record for a new center; only its name is filled in later, from typed text or the
     * located address.
     */
    private SportsCenter sportsCenter;
    private Long sportsCenterId;
    private String teamBattle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(R.string.text_set_game_place);

        setContentView(R.layout.set_loc_aty_layout);

        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);


        intent = getIntent();
        leagueId = intent.getLongExtra("leagueId", 0l);
        teamBattle = intent.getStringExtra("teamBattle");
        if (teamBattle != null) {
            // Both branches reserve a new negative id up front, but it is written to the database
            // only if the draft is returned as a new center.
            sportsCenterId = getMinusSportsCenterId();
            sportsCenter = new SportsCenter(sportsCenterId, null, null);
        } else {
            sportsCenterId = getMinusSportsCenterId();
            sportsCenter = new SportsCenter(sportsCenterId, null, leagueId);


            // The adapter exists only outside team battle mode, so every later use of it sits
            // behind the same teamBattle check.
            initRecentlyUsedSportCenter();
        }
        tv_autoLoc.setText(locating);
        locating();


    }

    private void initRecentlyUsedSportCenter() {

        list_recentlyUsedSportCenter.setDivider(div);
        adapter = new RecentlyUsedSportsCenterAdapter(leagueId, this);
        list_recentlyUsedSportCenter.setAdapter(adapter);

    }


    /**
     * 使用最近使用的球馆
     */
    @OnItemClick(R.id.list_recentlyUsedSportCenter)
    void useRecentSportsCenter(int pos) {
        SportsCenter sportsCenter = adapter.getItem(pos);
        // An existing center is returned as is, without rewriting or marking it dirty.
        setResultThenFinish(sportsCenter, false);

    }

    /**
     * Returns the position of the first adapter entry whose name exactly equals the given name, or
     * -1 when the list is null or nothing matches; entries with null names are skipped.
     */
    private int checkSportsCenterExist(String name, RecentlyUsedSportsCenterAdapter adapter) {
        SportsCenter spCnter;

        if (adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                spCnter = adapter.getList().get(i);
                String sportsCenterName = spCnter.getSportsCenterName();
                if (sportsCenterName != null) {
                    if (sportsCenterName.equals(name))
                        return i;
                }
            }
        } else {
            return -1;
        }

        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The item gets no id, so the selection handler recognises it by its title.
        menu.add(getString(R.string.text_confirm)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals(getString(R.string.text_confirm))) {

            if (et_location.getText() != null) {

                String loc = et_location.getText().toString();

                // In team battle mode the typed text becomes the new center's name directly, with
                // no recent-list lookup.
                if (teamBattle != null) {
                    sportsCenter.setSportsCenterName(loc);

                    setResultThenFinish(sportsCenter, true);
                } else {
                    // Empty input does nothing and the screen stays open.
                    if (!loc.equals("")) {

                        // Reuses a listed center with the same name instead of creating a
                        // duplicate record.
                        int index = checkSportsCenterExist(loc, adapter);
                        if (index != -1) {
                            useRecentSportsCenter(index);
                        } else {

                            sportsCenter.setSportsCenterName(loc);

                            setResultThenFinish(sportsCenter, true);
                        }
                    }
                }

            }
        }

        return true;
    }


    /**
     * Returns one less than the smallest stored id, or -1 when the table is empty or the smallest
     * id is not negative. For example, a smallest id of -3 gives -4, and a smallest id of 12 gives
     * -1. The new id is therefore below every stored id, so insertOrReplace cannot overwrite an
     * existing row.
     */
    private Long getMinusSportsCenterId() {


        List<SportsCenter> list = MatchBiz.sportsCenterDao.queryBuilder().orderAsc(SportsCenterDao.Properties.SportCenterId)
                .limit(1).list();
        if (list.size() == 0) return -1l;
        else {
            Long id = list.get(0).getSportCenterId();
            if (id >= 0) return -1l;
            else return id - 1;
        }
    }

    private void locating() {
        App app = (App) getApplication();
        app.RequestLocation(new App.LocationListener() {
            @Override
            public void OnReceive(BDLocation loc) {
                // Only a network-type fix is accepted; any other type shows the failure text.
                // OnFailed leaves the label on the locating text.
                if (loc.getLocType() == BDLocation.TypeNetWorkLocation) {
                    tv_autoLoc.setText(loc.getAddrStr());
                } else {
                    tv_autoLoc.setText(R.string.text_location_failed);
                }
            }

            @Override
            public void OnFailed() {

            }
        });


    }

    @Override
    protected void onDestroy() {
        App app = (App) getApplication();
        // Stops the location client started by locating().
        app.stopLocationClient();
        super.onDestroy();
    }


    @OnClick(R.id.auto_location)
    void useAotoLoc(View view) {
        TextView tv = (TextView) view;

        String text = tv.getText().toString();

        // Taps are ignored while the label still shows the locating or failure placeholder, since
        // neither is an address.
        if (text.equals(locating) || text.equals(locating_failed)) {

        } else {
            sportsCenter.setSportsCenterName(text);
            setResultThenFinish(sportsCenter, true);
        }

    }


    @OnTextChanged(R.id.et_location)
    void filte(CharSequence text) {
        if (teamBattle == null) {

            if (text != null) {
                String centerName = text.toString();

                // Prefix search within the league: typing "Gym" matches names LIKE "Gym%". The
                // result replaces the adapter's list.
                List<SportsCenter> lts = MatchBiz.sportsCenterDao.queryBuilder()
                        .where(SportsCenterDao.Properties.LeagueId.eq(leagueId)
                                , SportsCenterDao.Properties.SportsCenterName.like(centerName + "%")).list();
                adapter.setList(lts);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void setResultThenFinish(SportsCenter sportsCenter, boolean isDirty) {


        intent.putExtra("sportsCenter", sportsCenter);
        setResult(Activity.RESULT_OK, intent);

        // Only new centers are inserted and marked dirty. The upload below runs for picked recent
        // centers too.
        if(isDirty) {
            MatchBiz.sportsCenterDao.insertOrReplace(sportsCenter);
            SportsCenterSyncHelper.markDirtyRecord(sportsCenter.getSportCenterId());

        }
        SportsCenterSyncHelper syncSprotsCent = new SportsCenterSyncHelper(sportsCenter.getSportCenterId());
        syncSprotsCent.uploadDirty();
        finish();
    }


}
