package app.core.session;

/** The app's login session state: whether a login has succeeded since the app started. */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public boolean loginSuccess;

    public static SessionManager getInstance() {
        return instance;
    }
}
