package support.core.util;

/** The user agent the app's web pages get: the system's, marked as this app's. */
public class UserAgentUtils {

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return (agent == null ? "" : agent) + " renleria";
    }
}
