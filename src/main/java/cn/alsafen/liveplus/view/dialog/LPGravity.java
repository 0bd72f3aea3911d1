/*
 * Four placement values: top, bottom, center and the bottom-right corner.
 */
package cn.alsafen.liveplus.view.dialog;

public enum LPGravity {
    TOP, BOTTOM, CENTER, RIGHT_BOTTOM
}
