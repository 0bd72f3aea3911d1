/*
 * Result callback for saving a stage's name: a failure shows a network toast, and either outcome
 * closes the given StageDetailActivity.
 */
package net.renleria.admin;

import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.ToastUtil;

public class StageUpdateListener implements LeagueAdminUtil.RequestLinstener {

    private final StageDetailActivity activity;

    StageUpdateListener(StageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail() {
        ToastUtil.badNetWork(activity);
        activity.finish();
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
