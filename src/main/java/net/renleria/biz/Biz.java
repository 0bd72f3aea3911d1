/*
 * Hands every business class its database handles. It must run before any of them is used, because
 * each class reads a static DAO that stays null until its init runs.
 */
package net.renleria.biz;

import android.content.Context;

import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.biz.ScheduleBiz;
import net.renleria.live.biz.SeasonTeamBiz;
import net.renleria.live.biz.StageBiz;
import net.renleria.live.biz.UserBiz;
import net.renleria.schedulelive.db.Daos;

/**
 * 业务类总管理器
 */
public class Biz {

    public static void initBiz(Context context) {
        AccountBiz.init(context);
        LeagueBiz.init(context);
        MatchBiz.init(context);
        StageBiz.init(context);
        SeasonTeamBiz.init(context);
        ScheduleBiz.init(context);
        MessageBiz.init(context);
        UserBiz.init(context);
        Daos.init(context);
        DownloadBiz.init(context);

    }

}
