/*
 * Draws a bubble's background and border at a given size and exposes the options that shape it.
 */
package cn.alsafen.liveplus.view.window;

import android.graphics.Canvas;

public interface IWidowStyle {
    void onDrawBackground(Canvas canvas, int width, int height);

    void onDrawBackgroundBorder(Canvas canvas, int width, int height);

    LPWOptions getOptions();
}
