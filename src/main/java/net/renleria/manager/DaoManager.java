/*
 * Keeps one lazily created database master over the writable "live.db" database and one session
 * built from it. getDaoSession creates the master first if needed, then caches its session, so
 * later calls reuse both and ignore the context they are given.
 */
package net.renleria.manager;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import net.renleria.db.DaoMaster;
import net.renleria.db.DaoSession;

public class DaoManager {

    public DaoMaster daoMaster;
    public DaoSession daoSession;

    /**
     * Volatile together with the second null check inside the lock ensures concurrent first calls
     * create only one DaoManager.
     */
    public static volatile DaoManager instance;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster(Context context)
    {
        if (daoMaster==null)
        {
            SQLiteOpenHelper helper=new DaoMaster.DevOpenHelper(context,"live.db",null);
            daoMaster=new DaoMaster(helper.getWritableDatabase());
        }else{
            // Once the master exists, each further call prints this message and returns the cached
            // master.
            System.out.println("SCHEMA_VERSION : 61");
        }
        return daoMaster;
    }

    public DaoSession getDaoSession(Context context) {
        if (daoSession==null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
