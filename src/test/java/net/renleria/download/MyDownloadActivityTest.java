package net.renleria.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.reflect.Method;

import net.renleria.R;
import net.renleria.biz.DownloadBiz;
import net.renleria.db.MyDownload;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My downloads, downloaded page (as the camera list opens it), bound to the download service that the
 * manifest declares: finished downloads newest first, and a ticked one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @After
    public void tearDown() {
        // the store outlives a test (DaoManager keeps its session): each test starts with no downloads
        DownloadBiz.deleteCompleted();
        DownloadBiz.deleteNotCompleted();
        TasksManager.getImpl().refreshData();
    }

    private static MyDownload completed(long id, String name) {
        return new MyDownload(id, name, "http://video.example/" + id + ".mp4", "1M", "completed", null,
                "/sdcard/" + id + ".mp4", 77L, id, 2010, false, false, true);
    }

    @Test
    public void finishedDownloadsAreListedAndATickedOneIsDeleted() {
        DownloadBiz.init(RuntimeEnvironment.getApplication());
        DownloadBiz.insertOrReplace(completed(1L, "第一节"));
        DownloadBiz.insertOrReplace(completed(2L, "精彩镜头"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class).putExtra("pageType", 1);
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, intent).setup().get();
        RecyclerView list = activity.rightRecyclerView;
        assertEquals(2, list.getChildCount());
        assertEquals("精彩镜头", ((TextView) list.getChildAt(0).findViewById(R.id.item_downloaded_tv_name)).getText().toString());

        activity.downTvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.item_downloaded_checkbox).performClick();
        assertEquals("删除(1)", activity.downTvDelete.getText().toString());
        activity.downTvDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, DownloadBiz.queryCompleted().size());
        assertEquals("第一节", DownloadBiz.queryCompleted().get(0).getDownloadName());
        assertEquals(1, activity.downloadedAdapter.getData().size());
    }

    @Test
    public void theDownloadedPageWithNoFinishedDownloadsShowsItsEmptyView() {
        DownloadBiz.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class).putExtra("pageType", 1);
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.mEmptyView.getVisibility());
        assertEquals(View.GONE, activity.downTvRight.getVisibility());
    }

    @Test
    public void aDownloadThatFinishesWhileItsRowIsNotShownMovesToTheDownloadedPage() throws Exception {
        LeagueTestServer api = new LeagueTestServer().start();
        api.answer("/appapi/woaoVip/vipConsume", "{\"code\":200}");
        try {
            DownloadBiz.init(RuntimeEnvironment.getApplication());
            String url = "http://video.example/3.mp4";
            String path = "/sdcard/3.mp4";
            long id = FileDownloadUtils.generateId(url, path);
            DownloadBiz.insertOrReplace(new MyDownload(id, "下半场", url, "1M", "downloading", null,
                    path, 77L, id, 2010, false, false, true));
            TasksManager.getImpl().refreshData();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class).putExtra("pageType", 1);
            MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, intent).setup().get();

            // the download ends with no row bound to its task (FileDownloader calls the protected callback)
            BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path);
            Method completed = FileDownloadListener.class.getDeclaredMethod("completed", BaseDownloadTask.class);
            completed.setAccessible(true);
            completed.invoke(activity.downloadListener, task);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, DownloadBiz.queryCompleted().size());
            assertEquals("下半场", activity.downloadedAdapter.getData().get(0).getDownloadName());
        } finally {
            api.stop();
        }
    }
}
