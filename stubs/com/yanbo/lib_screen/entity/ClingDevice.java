// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// a found renderer (none are found here).
package com.yanbo.lib_screen.entity;

public class ClingDevice {
    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public static class Device {
        private final Details details = new Details();
        private String displayString;

        public Details getDetails() {
            return details;
        }

        public String getDisplayString() {
            return displayString;
        }
    }

    public static class Details {
        private String friendlyName;

        public String getFriendlyName() {
            return friendlyName;
        }
    }
}
