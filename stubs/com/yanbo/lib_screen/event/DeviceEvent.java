// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// posted when the device list changes (never, here).
package com.yanbo.lib_screen.event;

public class DeviceEvent {
}
