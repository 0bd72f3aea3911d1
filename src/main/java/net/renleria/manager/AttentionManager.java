/*
 * Singleton that follows or unfollows a user through FocusService and reports the result to one
 * AttentionInterface listener. A success status calls success(), a thrown error calls exception(),
 * and any other status goes to handleError. There, -401 calls noLogin and everything else calls
 * error, with the server message or a default string.
 */
package net.renleria.manager;

import android.text.TextUtils;

import net.renleria.R;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.network.service.FocusService;
import net.renleria.util.StringUtil;

public class AttentionManager {
    public AttentionInterface attentionListener;

    public static AttentionManager getInstance() {
        return AttentionManagerHolder.getInstance3();
    }

    public void setListener(AttentionInterface attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * Does nothing when no listener is set. Both status 1 and status 2 count as success here.
     */
    public void addFriend(String userId) {
        if (attentionListener == null) return;
        FocusService.getInstance().focusOn(userId).subscribe(responseData -> {
            if (responseData.getStatus() == 1 || responseData.getStatus() == 2) {
                attentionListener.success();
            } else {
                handleError(responseData);
            }
        }, throwable -> {
            attentionListener.exception(throwable);
        });
    }

    /**
     * An empty or null server message is replaced by the addfriend_fail string, so the listener
     * always gets text.
     */
    private void handleError(ResponseData data) {
        String msg = data.getMessage();
        if (TextUtils.isEmpty(msg))
            msg = StringUtil.getStringId(R.string.addfriend_fail);
        // Only -401 is sent to noLogin; any other failing status goes to error.
        if (data.getStatus() == -401)
            attentionListener.noLogin(msg);
        else
            attentionListener.error(msg);
    }

    /**
     * There is no listener check here, and only status 1 counts as success, so setListener must be
     * called first.
     */
    public void removeFriend(String id) {
        FocusService.getInstance().cancleFocusOn(id).subscribe(responseData -> {
            if (responseData.getStatus() == 1) {
                attentionListener.success();
            } else {
                handleError(responseData);
            }
        }, throwable -> {
            attentionListener.exception(throwable);
        });
    }

    /**
     * Class initialisation happens once, on first access, so INSTANCE is created lazily a single
     * time.
     */
    public static class AttentionManagerHolder {
        public static final AttentionManager INSTANCE = new AttentionManager();

        public static AttentionManager getInstance3() {
            return INSTANCE;
        }
    }


}
