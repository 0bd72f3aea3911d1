/*
 * Shows an attached popup that asks the user to enable location: the close button only dismisses
 * it, while the open button dismisses it and then requests fine and coarse location permissions
 * through PermissionHelper. Subclasses implement location(), which runs only when all requested
 * permissions are granted.
 */
package net.renleria.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import net.renleria.R;

import net.renleria.util.PermissionHelper;

/**
 * 定位提示的popupwindow
 */

@SuppressLint("ViewConstructor")
public abstract class LocationTipPop extends AttachPopupView {

    /**
     * Kept from the constructor and passed to PermissionHelper, since the request runs after the
     * popup has dismissed.
     */
    private Context context;
    public LocationTipPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getPopupWidth() {
        // Screen width minus 12dp; for example, a 1080px screen at density 3 gives 1080 - 36 =
        // 1044px.
        return XPopupUtils.getScreenWidth(getContext()) - XPopupUtils.dp2px(getContext(),12);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.mIvClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.mTvOpen).setOnClickListener(this::onOpenClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOpenClick(View view) {
        // Defers the permission request until dismissal finishes.
        dismissWith(this::requestLocationPermission);
    }

    @Override
    public int getImplLayoutId() {
        return  R.layout.pop_location_tip;
    }

    /**
     * 获得全部定位权限后，执行定位
     */
    public abstract void location();

    /**
     * 请求定位权限
     */
    private void requestLocationPermission(){
        PermissionHelper.getInstance().requestPermission(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean isAllPermissionsGranted) {
                // A partial grant, such as coarse only, skips location().
                if(isAllPermissionsGranted){
                    location();
                }
            }

            // Denial, including "do not ask again", is ignored.
            @Override
            public void onDenied(List<String> permission, boolean doNotAskAgain) {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
