/*
 * A drawer popup offering five fixed playback speeds, from 2.0x down to 0.7x, with the row at
 * checkedIndex shown as checked. A tap that AppUtils.isFastDoubleClick does not reject moves the
 * check to that row and dismisses the drawer. It then calls clickSpeed with the label, its float
 * value and its index. The labels in getData and the cases in parseSpeed must match, or a label
 * falls back to 1.0.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.view.adapter.SpeedAdapter;

public abstract class SpeedPop extends DrawerPopupView {

    public Context context;
    /**
     * Index into the getData list: 0 is 2.0x, 3 is 1.0x and 4 is 0.7x.
     */
    public int checkedIndex;

    public SpeedPop(@NonNull Context context, int checkedIndex) {
        super(context);
        this.context = context;
        this.checkedIndex = checkedIndex;
    }

    public abstract void clickSpeed(String speed, float speedFloat, int index);

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_speed;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SpeedAdapter speedAdapter = new SpeedAdapter(getData(), 0);
        recyclerView.setAdapter(speedAdapter);
        speedAdapter.setCheck(checkedIndex);
        speedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap flagged by isFastDoubleClick is ignored entirely: the check does not move and
            // the drawer stays open.
            if (AppUtils.isFastDoubleClick())
                return;
            speedAdapter.setCheck(position);
            dismissWith(() -> clickSpeed(speedAdapter.getData().get(position),
                    parseSpeed(speedAdapter.getData().get(position)),
                    position));

        });
    }

    /**
     * Maps a label to its multiplier, e.g. "1.25x" gives 1.25f; any label not listed gives 1.0f.
     */
    private float parseSpeed(String speedStr) {
        switch (speedStr) {
            case "2.0x":
                return 2.0f;
            case "1.5x":
                return 1.5f;
            case "1.25x":
                return 1.25f;
            case "1.0x":
                return 1.0f;
            case "0.7x":
                return 0.7f;
        }
        return 1.0f;
    }

    private List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("2.0x");
        list.add("1.5x");
        list.add("1.25x");
        list.add("1.0x");
        list.add("0.7x");
        return list;
    }

}
