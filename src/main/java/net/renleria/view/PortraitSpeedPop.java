/*
 * A positioned popup that lists playback speeds in a RecyclerView with the current one checked.
 * Tapping an item moves the check, dismisses the popup, and only after dismissal calls the
 * subclass's clickSpeed with the label, its float value and its index. Tapping the left view just
 * dismisses.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.PositionPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.view.adapter.SpeedAdapter;

public abstract class PortraitSpeedPop extends PositionPopupView {

    public Context context;
    /**
     * An index into the getData list, for example 0 for "2.0x" or 3 for "1.0x".
     */
    public int selectedIndex;

    public PortraitSpeedPop(@NonNull Context context, int selectedIndex) {
        super(context);
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_portrait_speed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.pop_portrait_speed_view_left).setOnClickListener(v -> dismiss());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SpeedAdapter speedAdapter = new SpeedAdapter(getData(), 1);
        mRecyclerView.setAdapter(speedAdapter);
        speedAdapter.setCheck(selectedIndex);
        speedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps too close together are ignored, so one tap cannot trigger two dismissals.
            if (AppUtils.isFastDoubleClick()) return;
            speedAdapter.setCheck(position);
            // dismissWith defers the callback until the popup has closed, so the subclass acts
            // after the popup is gone.
            dismissWith(() -> {
                clickSpeed(speedAdapter.getData().get(position),
                        parseSpeed(speedAdapter.getData().get(position)), position);
            });
        });
    }

    /**
     * Maps each label from getData to its multiplier; any other string falls back to 1f.
     */
    private float parseSpeed(String s) {
        switch (s) {
            case "2.0x":
                return 2.0f;
            case "1.5x":
                return 1.5f;
            case "1.25x":
                return 1.25f;
            case "1.0x":
                return 1f;
            case "0.7x":
                return 0.7f;
            default:
                return 1f;
        }
    }

    /**
     * The list order defines the position values passed to clickSpeed and expected in
     * selectedIndex.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("2.0x");
        list.add("1.5x");
        list.add("1.25x");
        list.add("1.0x");
        list.add("0.7x");
        return list;
    }

    public abstract void clickSpeed(String s, float speed, int position);
}
