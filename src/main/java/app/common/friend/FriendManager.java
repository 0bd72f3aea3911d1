package app.common.friend;

import java.util.HashMap;
import java.util.Map;

import app.common.callback.friend.FriendListener;
import net.renleria.util.GsonUtil;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.FocusService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Follows and unfollows users (type 1), teams (2) and subjects (4) on the relation API
 * (FocusService's IFocusService endpoints), telling the listener set last how it ended.
 */
public class FriendManager {

    private static final FriendManager instance = new FriendManager();
    private FriendListener listener;

    public static FriendManager getInstance() {
        return instance;
    }

    public void setListener(FriendListener listener) {
        this.listener = listener;
    }

    public void addFriend(long targetId, int targetType, String targetName) {
        Map<String, Object> param = new HashMap<>();
        param.put("targetId", targetId);
        param.put("targetType", targetType);
        param.put("targetName", targetName);
        handle(FocusService.getInstance().focusApi.follow(body(param)));
    }

    public void removeFriend(long targetId, int targetType) {
        Map<String, Object> param = new HashMap<>();
        param.put("targetId", targetId);
        param.put("targetType", targetType);
        handle(FocusService.getInstance().focusApi.unfollow(body(param)));
    }

    private static RequestBody body(Map<String, Object> param) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.toJson(param));
    }

    private void handle(Observable<RestCodeResponse> request) {
        FriendListener current = listener;
        Obs.uiWorker(request).subscribe(response -> {
            if (current == null) {
                return;
            }
            if (response.getCode() == 200) {
                current.success();
            } else {
                current.error(response.getMessage());
            }
        }, throwable -> {
            if (current != null) {
                current.exception(throwable);
            }
        });
    }
}
