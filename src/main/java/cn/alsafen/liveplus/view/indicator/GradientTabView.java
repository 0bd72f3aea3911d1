/*
 * Paints the tab row in two passes so that the highlighted tab shows selected colors and icons
 * while the others show normal ones. The base class's onDraw first calls updateHighlightOffset,
 * which sets the shared highlightOffset field. drawTabs then paints every tab in textColorNormal
 * with the normal drawables, clips the canvas to one tab width starting at highlightOffset, and
 * paints all tabs again with the selected color and drawables. Because the offset can be
 * fractional during a swipe, a tab partly inside the window shows both colors, split at the clip
 * edge.
 */
package cn.alsafen.liveplus.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 左右滑动选项卡 .
 */
public class GradientTabView extends PagerTabView {

    public GradientTabView(Context context) {
        this(context, null);
    }

    public GradientTabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GradientTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void drawBackground(Canvas canvas, float tabWidth, int height) {
    }


    @Override
    public void updateHighlightOffset(Canvas canvas, float tabWidth, int height, int position,
            float offset) {
        // The offset is measured in tab widths: position 1, offset 0.25 and tabWidth 100 give 125
        // px, which is the left edge of the clip window in drawTabs.
        highlightOffset = position * tabWidth + tabWidth * offset;
    }

    @Override
    public void drawTabs(Canvas canvas, float tabWidth, int height, int position, int tabCount) {
        paint.setColor(textColorNormal);
        for (int i = 0; i < tabCount; i++) {
            drawTab(canvas, tabWidth, normalDrawables, tabTexts, i);
            float posX = (i + 1) * tabWidth;
            if (posX < getWidth()) drawDot(canvas, tabWidth, height, posX, false);// 画分割线
        }

        paint.setColor(textColorSelected);
        // Only pixels inside this one-tab-wide window get the selected pass, so the normal pass
        // stays visible everywhere else.
        canvas.clipRect(highlightOffset, 0, highlightOffset + tabWidth, height);
        for (int i = 0; i < tabCount; i++) {
            drawTab(canvas, tabWidth, selectedDrawables, tabTexts, i);
            float posX = (position + 1) * tabWidth;
            if (posX < getWidth()) drawDot(canvas, tabWidth, height, posX, true);
        }
    }

    // 画图标和文字
    public void drawTab(Canvas canvas, float tabWidth, Drawable[] drawables,
            CharSequence[] tabTexts, int i) {
        // When the array is non-null, it needs an entry for every index below tabCount.
        if (drawables != null) drawables[i].draw(canvas);

        if (tabTexts == null) return;
        CharSequence text = tabTexts[i];
        if (text == null || text.length() == 0) return;

        int textWidth = (int) paint.measureText(text, 0, text.length());
        // With icons, the text starts drawablePadding past the icon bounds set in onDraw. Without
        // icons, it is centered in tab i: tabWidth 100, text 40 wide and i 2 give 30 + 200 = 230.
        int x =
                drawables != null ? (drawables[i].getBounds().right + drawablePadding)
                        : (int) ((int) ((tabWidth - textWidth) / 2) + i * tabWidth);
        canvas.drawText(text, 0, text.length(), x, textBaseline, paint);
    }

    public void drawDot(Canvas canvas, float tabWidth, int height, float posX, boolean selected) {}

    @Override
    public void drawDots(Canvas canvas, float tabWidth, int height, float highlightOffset) {}

}
