/*
 * Wraps a ScrollerNumberPicker, inflated from a layout, that lists the location strings from
 * resources and starts at a class-wide default index. When the wheel stops, the callback records
 * the index and posts a message whose handling tells the registered listener that a selection
 * happened. The chosen text is read back on demand through getPosition. setDefault must run before
 * inflation finishes, since onFinishInflate reads the default only once.
 */
package net.renleria.timepicker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.renleria.R;

public class PositionPicker extends LinearLayout {

    private TextView titleView;

    private ScrollerNumberPicker picker;

    private String position;

    /**
     * Static, so one value is shared by every instance; it is 0 until setDefault runs.
     */
    public static int defaultPosition;

    private OnSelectingListener listener;

    /**
     * Index last reported by endSelect; -1 means none yet, so the first stop always counts as a
     * change.
     */
    private int selectedIndex = -1;

    private static final int MESSAGE_SELECTED = 1;

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_SELECTED) {
                if (listener != null) {
                    listener.selected(true);
                }
            }
        }

        ;
    };

    public PositionPicker(Context context) {
        super(context);
    }

    public PositionPicker(Context context,
                          AttributeSet attributeset) {
        super(context, attributeset);
    }

    public static void setDefault(int position) {
        defaultPosition = position;
    }

    public String getPosition() {

        // Reads the wheel each call; picker is null until onFinishInflate has run.
        position = picker.getSelectedText();
        return position;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.position_dialog,
                this);
        picker = (ScrollerNumberPicker) findViewById(R.id.position);
        String[] locations = getResources().getStringArray(R.array.location);
        ArrayList<String> locationList = new ArrayList<>();
        for (String location : locations) {
            locationList.add(location);
        }
        picker.setData(locationList);
        picker.setDefault(defaultPosition);

        picker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            public void endSelect(int id, String text) {
                // Only on a changed index: an id beyond the list size moves the wheel back to the
                // last item, e.g. size 5 and id 6 resets it to index 4.
                if (selectedIndex != id) {
                    int maxIndex = Integer.valueOf(picker.getListSize());
                    if (id > maxIndex) {
                        picker.setDefault(maxIndex - 1);
                    }
                }
                selectedIndex = id;
                // The listener is called later through the handler, not from this callback, and
                // only receives true, not the index.
                Message message = new Message();
                message.what = MESSAGE_SELECTED;
                handler.sendMessage(message);
            }

            public void selecting(int id, String text) {

            }
        });
    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.listener = onSelectingListener;
    }

}
