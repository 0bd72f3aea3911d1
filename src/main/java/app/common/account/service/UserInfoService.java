package app.common.account.service;

import cn.alsafen.liveplus.bean.RecordsBean;
import net.renleria.account.event.UserAttentionEntry;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.UserService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The user's profile, follows and athlete data for the newer screens, on the user API
 * (UserService and its IUserService endpoints). Results arrive on the main thread.
 */
public class UserInfoService {

    private static final UserInfoService instance = new UserInfoService();

    public static UserInfoService getInstance() {
        return instance;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    public Observable<RestCodeResponse> updateUserInfoNew(String json) {
        return UserService.getInstance().updateUserInfoNew(json);
    }

    public Observable<RestCodeResponse<RecordsBean<UserAttentionEntry>>> getUserAttention(String json, int page, int pageSize) {
        return Obs.uiWorker(UserService.userApi.getUserAttention(body(json), page, pageSize));
    }

    public Observable<RestCodeResponse> applyOrClaimAthleteData(String json) {
        return Obs.uiWorker(UserService.userApi.applyOrClaimAthleteData(body(json)));
    }

    /** The signed-in user's athlete profile; no data when there is none yet. */
    public Observable<RestCodeResponse> getAthleteDetail() {
        return Obs.uiWorker(UserService.userApi.getAthleteDetail(Account.uid()));
    }
}
