/*
 * A drawer popup with a share row, a camera icon and a back-camera switch. Each control forwards
 * to an abstract callback that a subclass implements, and the popup itself holds no state.
 */
package net.renleria.high.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

import net.renleria.R;

public abstract class MorePop extends DrawerPopupView {

    public MorePop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RelativeLayout shareLayout = findViewById(R.id.pop_more_rel_share);
        ImageView cameraSwitch = findViewById(R.id.pop_more_iv_camera);
        Switch backCameraSwitch = findViewById(R.id.pop_more_switch);
        shareLayout.setOnClickListener(v -> share());
        cameraSwitch.setOnClickListener(v -> switchCamera());
        backCameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Calling setChecked from code also fires this listener, but isPressed is false then.
            // Only a change made by the user's touch reaches switchChange, so setting the toggle
            // programmatically does not call it.
            if (!buttonView.isPressed()) return;
            switchChange(isChecked);
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_more;
    }

    public abstract void share();

    public abstract void switchCamera();

    public abstract void switchChange(boolean isChecked);
}
