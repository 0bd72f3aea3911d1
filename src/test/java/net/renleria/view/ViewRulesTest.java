package net.renleria.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rules of the shared views that screens rely on: the list height cap read from its styleable,
 * the battery's attributes and low-power colour, and the notice image's tap zones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    private static int measureHeight(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return view.getMeasuredHeight();
    }

    private MaxHeightRecyclerView listOfTwentyRows(AttributeSet attrs) {
        MaxHeightRecyclerView list = new MaxHeightRecyclerView(activity, attrs);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        return list;
    }

    @Test
    public void maxRecyclerHeightCapsTheListEvenUnderAnExactParent() {
        AttributeSet capped = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxRecyclerHeight, "300px").build();
        assertEquals(300, measureHeight(listOfTwentyRows(capped), 400, 1000));

        // Without the attribute the parent's exact height holds.
        AttributeSet plain = Robolectric.buildAttributeSet().build();
        assertEquals(1000, measureHeight(listOfTwentyRows(plain), 400, 1000));
    }

    private static int fillColourAt(BatteryView battery, int x, int y) {
        battery.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        battery.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        battery.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void batteryReadsItsAttributesAndTurnsRedBelowTwentyPercent() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.batteryColor, "#ff00ff00")
                .addAttribute(R.attr.batteryOrientation, "vertical")
                .build();
        BatteryView vertical = new BatteryView(activity, attrs);
        assertEquals(0xff00ff00, vertical.color);
        assertEquals(1, vertical.shape);
        // No power attribute: a full battery.
        assertEquals(100, vertical.getPower());
        vertical.setPower(-5);
        assertEquals(100, vertical.getPower());

        BatteryView horizontal = new BatteryView(activity, Robolectric.buildAttributeSet().build());
        horizontal.setPower(50);
        // Width 100: the fill runs from x 5 to 45 and is white at 50 percent.
        assertEquals(Color.WHITE, fillColourAt(horizontal, 20, 20));
        horizontal.setPower(15);
        assertEquals(Color.RED, fillColourAt(horizontal, 8, 20));
    }

    @Test
    public void aNoticeZoneFiresOnceForATapAndNotOnOtherDraws() {
        PublicNoticeImageView notice = new PublicNoticeImageView(activity);
        notice.setCancelXy(0, 0);
        notice.setCancelWh(50, 50);
        int[] cancels = {0};
        notice.setOnNoticeClickListener(new PublicNoticeImageView.NoticeClickListener() {
            @Override
            public void onClick(String action1Url) {
            }

            @Override
            public void onClick() {
                cancels[0]++;
            }
        });
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        notice.layout(0, 0, 100, 100);
        notice.draw(canvas);
        assertEquals(0, cancels[0]);

        notice.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        notice.draw(canvas);
        notice.draw(canvas);
        assertEquals(1, cancels[0]);
    }

    @Test
    public void tagsAddedWithPlainLayoutParamsFlowIntoRows() {
        AutoLinefeedView tags = new AutoLinefeedView(activity);
        tags.setLayoutParams(new ViewGroup.MarginLayoutParams(250, 200));
        View[] tag = new View[3];
        for (int i = 0; i < tag.length; i++) {
            tag[i] = new View(activity);
            tags.addView(tag[i], new ViewGroup.LayoutParams(100, 40));
        }
        tags.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 250, 200);

        // two 100 px tags fit in a 250 px row; the third starts the next row
        assertEquals(100, tag[1].getLeft());
        assertEquals(0, tag[1].getTop());
        assertEquals(0, tag[2].getLeft());
        assertEquals(40, tag[2].getTop());
    }
}
