package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creating a team match: with location allowed, the new match takes the place where the device
 * is (the location stand-in's setting stands for a device there).
 */
@RunWith(RobolectricTestRunner.class)
public class DatinMatchActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("renleria.location");
    }

    @Test
    public void aNewMatchTakesTheDevicesLocation() {
        System.setProperty("renleria.location", "30.2741,120.1551,杭州市");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DatinMatchActivity activity = Robolectric.buildActivity(DatinMatchActivity.class).setup().get();
        LeagueTestServer.await(() -> activity.schedule != null);

        assertEquals("30.2741", activity.schedule.getLatitude());
        assertEquals("120.1551", activity.schedule.getLongitude());
    }
}
