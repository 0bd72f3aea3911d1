package net.renleria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a drawable under the selected title and slides it along while the
 * pages scroll. Modes as LinePagerIndicator: 0 spans the whole tab, 1 the title text, 2 the given
 * drawable width; yOffset lifts it from the bottom.
 */
public class CustomDrawableIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private List<PositionData> positionDataList;
    private Drawable indicatorDrawable;
    private int drawableWidth;
    private int drawableHeight;
    private int mode = MODE_EXACTLY;
    private float yOffset;
    private final RectF drawRect = new RectF();

    public CustomDrawableIndicator(Context context) {
        super(context);
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null) {
            return;
        }
        indicatorDrawable.setBounds((int) drawRect.left, (int) drawRect.top, (int) drawRect.right, (int) drawRect.bottom);
        indicatorDrawable.draw(canvas);
    }

    private float left(PositionData data) {
        if (mode == MODE_MATCH_EDGE) {
            return data.mLeft;
        } else if (mode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        }
        return data.mLeft + (data.width() - drawableWidth) / 2f;
    }

    private float right(PositionData data) {
        if (mode == MODE_MATCH_EDGE) {
            return data.mRight;
        } else if (mode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        }
        return data.mLeft + (data.width() + drawableWidth) / 2f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        PositionData current = positionDataList.get(Math.min(position, positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        drawRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        drawRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        drawRect.bottom = getHeight() - yOffset;
        drawRect.top = drawRect.bottom - drawableHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }
}
