package net.renleria.nearSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.model.PoiLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing a schedule's venue (opened as the new-schedule screen opens it) with no location fix:
 * the league's venue is listed, a keyword search lists the courts the map finds, and a typed new
 * venue goes back to the caller, stored and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aTypedVenueIsReturnedStoredAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AccountBiz.init(app);
        LeagueTestServer.signIn("tok-v");
        api.start().answer("/m/uploadSportsCenter", "{\"status\":1,\"message\":\"{\\\"localId\\\":-1,\\\"serverId\\\":90}\"}");
        MatchBiz.sportsCenterDao.insertOrReplace(new SportsCenter(5L, "East Gym", 7L));
        Intent intent = new Intent(app, SiteActivity.class).putExtra("leagueId", 7L);
        SiteActivity site = Robolectric.buildActivity(SiteActivity.class, intent).setup().get();
        ListView list = site.ll_site_all_list;
        LeagueTestServer.await(() -> list.getAdapter() != null);
        // The league's header and venue, then the nearby header: the map search finds nothing.
        assertEquals(3, list.getCount() - list.getFooterViewsCount());
        assertEquals("East Gym", ((PoiLocation) list.getItemAtPosition(1)).getName());

        site.searchsite_input.setText("West Court");
        site.saveBtn.performClick();

        SportsCenter chosen = (SportsCenter) shadowOf(site).getResultIntent().getSerializableExtra("sportsCenter");
        assertEquals("West Court", chosen.getSportsCenterName());
        assertEquals("West Court", MatchBiz.sportsCenterDao.load(chosen.getSportCenterId()).getSportsCenterName());
        String upload = api.request("/m/uploadSportsCenter").getBody().readUtf8();
        assertTrue(upload, upload.contains("code=tok-v") && upload.contains("West"));
    }

    @Test
    public void withGpsOffTheLeaguesVenueIsListed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MatchBiz.sportsCenterDao.insertOrReplace(new SportsCenter(6L, "North Hall", 8L));
        SiteActivity site = Robolectric.buildActivity(SiteActivity.class, new Intent(app, SiteActivity.class).putExtra("leagueId", 8L)).setup().get();

        LeagueTestServer.await(() -> site.ll_site_all_list.getAdapter() != null);
        assertEquals("North Hall", ((PoiLocation) site.ll_site_all_list.getItemAtPosition(1)).getName());
    }

    @Test
    public void aKeywordSearchWithoutALocationFixListsTheCourtsFound() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SiteActivity site = Robolectric.buildActivity(SiteActivity.class, new Intent(app, SiteActivity.class).putExtra("leagueId", 9L)).setup().get();
        LeagueTestServer.await(() -> site.site_fail.getVisibility() == View.VISIBLE); // no stored venue

        site.searchsite_input.setText("court");
        site.searchsite_input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The map's answer to the city search: one court.
        PoiResult found = new PoiResult();
        PoiInfo court = new PoiInfo();
        court.name = "Riverside Court";
        court.address = "1 River Rd";
        court.location = new LatLng(30.0, 120.0);
        found.getAllPoi().add(court);
        site.poiSearchListener.onGetPoiResult(found);

        ListView list = site.ll_site_all_list;
        assertEquals("Riverside Court", ((PoiLocation) list.getItemAtPosition(1)).getName());
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.site_name);
        assertEquals("Riverside Court", name.getText().toString());
    }
}
