// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// the found renderers (always none) and the chosen one.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    private ClingDevice currClingDevice;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public List<ClingDevice> getClingDeviceList() {
        return new ArrayList<>();
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    public void setCurrClingDevice(ClingDevice device) {
        currClingDevice = device;
    }
}
