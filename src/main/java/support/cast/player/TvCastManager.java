package support.cast.player;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/** Casts a stream to the TV that ConnectDeviceActivity connected (the Lelink SDK's first connection). */
public class TvCastManager {

    private static final TvCastManager instance = new TvCastManager();

    public static TvCastManager getInstance() {
        return instance;
    }

    /** Plays the url on the connected TV; nothing happens while no TV is connected. */
    public void playOnTv(String url) {
        List<LelinkServiceInfo> connected = LelinkSourceSDK.getInstance().getConnectInfos();
        if (url == null || connected == null || connected.isEmpty()) {
            return;
        }
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setUrl(url);
        playerInfo.setType(102);
        playerInfo.setLelinkServiceInfo(connected.get(0));
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
    }
}
