// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// a media item to cast.
package com.yanbo.lib_screen.entity;

public class RemoteItem {
}
