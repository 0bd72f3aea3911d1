/*
 * A popup attached to an anchor view that only inflates pop_device_tip, with no content or
 * listeners of its own.
 */
package net.renleria.device.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;

public class DeviceTipPop extends AttachPopupView {
    public DeviceTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_device_tip;
    }
}
