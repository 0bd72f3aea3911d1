package net.renleria.high.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stroke text view made in code, with only a context, is laid out and drawn like one from a layout. */
@RunWith(RobolectricTestRunner.class)
public class StrokeTextViewTest {

    @Test
    public void aViewMadeInCodeIsLaidOutAndDrawn() {
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new FrameLayout.LayoutParams(200, 60));
        view.setText("12");
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        view.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
        assertEquals("12", view.mTextView.getText().toString());
    }
}
