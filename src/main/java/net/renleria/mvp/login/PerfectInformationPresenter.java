/*
 * Observes the account model on behalf of PerfectInformationView: a String update becomes the
 * view's upload URL, and the Integer 1 clears the tracked activities and opens HomeActivity.
 * Activity results and back presses are forwarded to the view. finishAndExit ends the screen with
 * RESULT_OK and then tells the account model to exit.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.util.AppManager;

public class PerfectInformationPresenter extends BasePresenter<PerfectInformationView> {

    public Activity activity;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> modelMap = new HashMap<>();
        modelMap.put("account",
                ModelFactory.getInstance().getAccountBiz());
        return modelMap;
    }

    @Override
    public void bindView(PerfectInformationView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an Activity; updateData and finishAndExit use this
            // reference.
            activity = (Activity) view.getContext();
        }
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        PerfectInformationView view = viewRef.get();
        if (view == null) {
            return;
        }
        // Only updates from a model whose key equals "account" are handled; null data and other
        // types are ignored.
        if (TextUtils.equals(model.getModelKey(), "account")) {
            if (data != null) {
                if (data instanceof String) {
                    view.setUploadUrl((String) data);
                } else if (data instanceof Integer && ((Integer) data).intValue() == 1) {
                    // The tracked activities are finished first, then HomeActivity is started from
                    // the stored activity.
                    AppManager.getAppManager().finishAllActivity();
                    activity.startActivity(HomeActivity.newIntent(activity, 0, null));
                }
            }

        }
    }

    public void updateUserNickName(String name) {
        ModelFactory.getInstance().getAccountBiz().syncUserInfoNickName(name);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PerfectInformationView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.onActivityResult(requestCode, resultCode, data);
    }

    public void onBack() {
        PerfectInformationView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.showDialog();
    }

    public void finishAndExit() {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // exit runs even when no activity was bound.
        ModelFactory.getInstance().getAccountBiz().exit();
    }
}
