package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import net.renleria.live.db.SportsCenter;
import net.renleria.schedulelive.db.Daos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: choosing a match's venue. The league's stored venues are listed under their header, and
 * the one tapped goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlaceAtyTest {

    @Test
    public void theTappedLeagueVenueIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Offline, the nearby search is skipped and only the league's stored venues are listed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Daos.init(app);
        Daos.sportsCenterDao.insertOrReplace(new SportsCenter(5L, "East Gym", 7L));
        Daos.sportsCenterDao.insertOrReplace(new SportsCenter(6L, "Other league gym", 8L));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        ChoosePlaceAty choose = Robolectric.buildActivity(ChoosePlaceAty.class, ChoosePlaceAty.newIntent(caller, 7L))
                .setup().get();
        ListView list = choose.findViewById(R.id.ll_site_all_list);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The header, then the league's one venue.
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 1, 1);

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("East Gym", ChoosePlaceAty.extractSportCenter(shadowOf(choose).getResultIntent()).getSportsCenterName());
    }
}
