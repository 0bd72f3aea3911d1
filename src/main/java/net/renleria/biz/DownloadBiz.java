/*
 * Stores download tasks in a local table through one static DAO, which init must set first. A task
 * counts as finished only when its DownloadStatus is exactly "completed", and the status queries
 * and deletes split the rows on that text. The delete methods and insertOrReplace catch database
 * errors, while the query methods and updateStatus let them propagate.
 */
package net.renleria.biz;

import android.content.Context;

import java.util.List;

import net.renleria.db.MyDownload;
import net.renleria.db.MyDownloadDao;
import net.renleria.manager.DaoManager;

public class DownloadBiz {
    public static MyDownloadDao downloadDao;

    public static void deleteAll() {
        // Errors are only printed, so a failed delete looks like success to the caller.
        try {
            downloadDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteById(long id) {
        try {
            downloadDao.deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteCompleted() {
        try {
            List<MyDownload> loadCompleted = downloadDao.queryBuilder().where(
                    MyDownloadDao.Properties.DownloadStatus.eq("completed")).list();
            if (loadCompleted == null) return;
            // deleteInTx removes the whole list in one transaction; an empty list deletes nothing.
            downloadDao.deleteInTx(loadCompleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteNotCompleted() {
        try {
            // SQL's <> comparison skips rows whose status is null, so such rows match neither this
            // filter nor the one in deleteCompleted.
            List<MyDownload> loadNotCompleted = downloadDao.queryBuilder().where(
                    MyDownloadDao.Properties.DownloadStatus.notEq("completed")).list();
            if (loadNotCompleted == null) return;
            downloadDao.deleteInTx(loadNotCompleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        downloadDao = DaoManager.getInstance().getDaoSession(context).getMyDownloadDao();
    }

    public static boolean insertOrReplace(MyDownload myDownload) {
        try {
            downloadDao.insertOrReplace(myDownload);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static List<MyDownload> queryAllTask() {
        return downloadDao.loadAll();
    }

    public static List<MyDownload> queryCompleted() {
        List<MyDownload> loadCompleted = downloadDao.queryBuilder().where(
                MyDownloadDao.Properties.DownloadStatus.eq("completed")).
                list();
        return loadCompleted;
    }

    public static MyDownload queryCompletedModelByUrlAndProductType(String path, int productType) {
        List<MyDownload> models = downloadDao.queryBuilder()
                .where(MyDownloadDao.Properties.DownloadStatus.eq("completed"),
                        MyDownloadDao.Properties.DownloadUrl.eq(path),
                        MyDownloadDao.Properties.ProductType.eq(productType))
                .list();

        // Several rows can match; this returns the first in query order, or null when none match.
        if (models != null && models.size() > 0) {
            return models.get(0);
        }
        return null;
    }

    public static MyDownload queryIdByUrl(String url) {
        List<MyDownload> downloads = downloadDao.queryBuilder().where(
                MyDownloadDao.Properties.DownloadUrl.eq(url)).
                list();
        if (downloads != null && downloads.size() > 0)
            return downloads.get(0);
        else
            return null;
    }

    public static MyDownload queryModelByUrlLike(String url) {
        List<MyDownload> downloads = downloadDao.queryBuilder().where(
                MyDownloadDao.Properties.DownloadUrl.like("%" + url + "%")).
                list();
        if (downloads != null && downloads.size() > 0)
            return downloads.get(0);
        else
            return null;
    }

    /**
     * The download status of the video with this id ("completed", ...), or "" when it was never
     * downloaded.
     */
    public static String queryStatusById(String videoId) {
        List<MyDownload> downloads = downloadDao.queryBuilder().where(
                MyDownloadDao.Properties.VideoId.eq(Long.parseLong(videoId))).
                list();
        // A stored row with a null status also yields "".
        if (downloads != null && downloads.size() > 0 && downloads.get(0).getDownloadStatus() != null)
            return downloads.get(0).getDownloadStatus();
        else
            return "";
    }

    public static List<MyDownload> queryNotCompleted() {
        List<MyDownload> loadNotCompleted = downloadDao.queryBuilder().where(
                MyDownloadDao.Properties.DownloadStatus.notEq("completed")).
                list();
        return loadNotCompleted;
    }

    public static void updateStatus(long id, String status) {
        MyDownload download = downloadDao.load(id);
        // An unknown id changes nothing and raises no error.
        if (download == null) {
            return;
        }
        download.setDownloadStatus(status);
        downloadDao.update(download);
    }
}
