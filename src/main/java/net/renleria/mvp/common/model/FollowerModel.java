/*
 * Follows or unfollows a user through the shared AttentionManager and turns its callbacks into
 * integer flags for observers: 1 on success, 0 on error or exception, -401 when not logged in. A
 * new listener is set on the manager before each request, so the callbacks of that request land in
 * this model.
 */
package net.renleria.mvp.common.model;

import net.renleria.application.RenleriaApplication;
import net.renleria.manager.AttentionManager;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.util.ToastUtil;

public class FollowerModel extends BaseModel {

    public static final String MODEL_KEY = "follower_key";

    private void registerAttentionListener(){
        // Error and not-logged-in callbacks show the manager's message as a long toast before
        // notifying. Exceptions are only printed.
        AttentionManager.getInstance().setListener(new AttentionInterface() {
            @Override
            public void error(String errorMsg) {
                ToastUtil.makeLongText(RenleriaApplication.context(), errorMsg);
                setnotifyObserver(0);
            }

            @Override
            public void noLogin(String noLoginMsg) {
                ToastUtil.makeLongText(RenleriaApplication.context(), noLoginMsg);
                setChange();
                setnotifyObserver(-401);
            }

            @Override
            public void success() {
                setnotifyObserver(1);
            }

            @Override
            public void exception(Throwable throwable) {
                setnotifyObserver(0);
                throwable.printStackTrace();
            }
        });
    }

    public void addFriend(String userId) {
        registerAttentionListener();
        AttentionManager.getInstance().addFriend(userId);
    }

    public void removeFriend(String userId) {
        registerAttentionListener();
        AttentionManager.getInstance().removeFriend(userId);
    }

    /**
     * Pairs setChange with notifyObserver so each callback reports its flag in one call.
     */
    public void setnotifyObserver(int flag){
        setChange();
        notifyObserver(flag);
    }

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }
}
