package support.core.bridge;

import net.renleria.competition.CompWebBrowserJSInterface;

/** The competition web pages' requests to the app: open the VIP page, switch the season. */
public interface WebBridgeCallback {

    void openVip(CompWebBrowserJSInterface.WAVipBean bean);

    void switchSeason(long compSeasonId);
}
