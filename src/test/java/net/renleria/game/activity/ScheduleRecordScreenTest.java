package net.renleria.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.renleria.R;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import net.renleria.manager.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import support.common.dao.ActionItemDao;

/** Job: the match recorder's screen, opened for a match of the team's schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRecordScreenTest {

    @Test
    public void aScreenOpenedOfflineShowsTheEnteredPlayersOnKeepPlaying() throws Exception {
        // ButterKnife turns taps back on by a post that an earlier test may have left unrun
        java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        GamePlayer player = new GamePlayer();
        player.setBallGameMatch(5L);
        player.setName("Li");
        player.setEnter(true);
        DaoManager.getInstance().getDaoSession(app).getGamePlayerDao().insert(player);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        VideoRecordActivity screen = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent(app, VideoRecordActivity.class).putExtra("matchId", 5L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the network comes back
        shadowOf(network).setActiveNetworkInfo(online);
        screen.findViewById(R.id.lp_record_iv_keepPlaying).performClick();

        assertEquals(1, ((BaseQuickAdapter) screen.mPlayersRecyclerView.getAdapter()).getData().size());
    }

    @Test
    public void startWithoutACameraIsRefusedBeforeTheMatchStarts() throws Exception {
        java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        java.lang.reflect.Field lastClick = net.renleria.util.AppUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        GameStatisticsItem twoPoints = new GameStatisticsItem();
        twoPoints.setAction("2");
        twoPoints.setLabel("2分");
        ActionItemDao.insertOrReplaceInTx(Collections.singletonList(twoPoints));
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // the host has no camera, so binding it fails
        VideoRecordActivity screen = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent(app, VideoRecordActivity.class).putExtra("matchId", 5L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(network).setActiveNetworkInfo(online);

        screen.findViewById(R.id.lp_record_tv_startRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(app.getString(R.string.open_camera_failed)));
    }
}
