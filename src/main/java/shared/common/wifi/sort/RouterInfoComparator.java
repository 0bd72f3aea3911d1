package shared.common.wifi.sort;

import java.util.Comparator;

import net.renleria.device.entry.RouterInfo;

/** Orders the routers of one channel by signal, strongest first. */
public class RouterInfoComparator implements Comparator<RouterInfo> {

    @Override
    public int compare(RouterInfo first, RouterInfo second) {
        return Integer.compare(second.mStrength, first.mStrength);
    }
}
