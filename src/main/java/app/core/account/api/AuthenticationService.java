package app.core.account.api;

import net.renleria.model.StarRecorderEntry;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.pojo.authentication.AuthenticationIdentifyStatus;
import net.renleria.network.response.RestCodeResponse;
import rx.Observable;

import static net.renleria.network.service.AuthenticationService.authApi;

/**
 * The signed-in user's identity and recorder status for the newer screens, on the authentication
 * API (the IAuthenticationService endpoints). Results arrive on the main thread.
 */
public class AuthenticationService {

    private static final AuthenticationService instance = new AuthenticationService();

    public static AuthenticationService getInstance() {
        return instance;
    }

    public Observable<RestCodeResponse<AuthenticationIdentifyStatus>> getAuthenticationStatus() {
        return Obs.uiWorker(authApi.getAuthenticationStatus(Account.token()));
    }

    public Observable<RestCodeResponse<StarRecorderEntry>> getUserRecorderInfo() {
        return Obs.uiWorker(authApi.getUserRecorderInfo(Account.token()));
    }
}
