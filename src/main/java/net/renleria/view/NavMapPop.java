package net.renleria.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;

/**
 * Bottom choice of the installed map apps (Amap, Baidu Map) to navigate to a place: the chosen app
 * opens its route to the given longitude/latitude, named by location. Only the installed apps are
 * offered.
 */
public class NavMapPop extends BottomPopupView {
    private final boolean amapInstalled;
    private final boolean baiduMapInstalled;
    private final String longitude;
    private final String latitude;
    private final String location;

    public NavMapPop(@NonNull Context context, boolean amapInstalled, boolean baiduMapInstalled,
                     String longitude, String latitude, String location) {
        super(context);
        this.amapInstalled = amapInstalled;
        this.baiduMapInstalled = baiduMapInstalled;
        this.longitude = longitude;
        this.latitude = latitude;
        this.location = location;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_nav_map;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View amap = findViewById(R.id.nav_map_tv_amap);
        View baidu = findViewById(R.id.nav_map_tv_baidu);
        amap.setVisibility(amapInstalled ? VISIBLE : GONE);
        baidu.setVisibility(baiduMapInstalled ? VISIBLE : GONE);
        amap.setOnClickListener(v -> open("com.autonavi.minimap", "amapuri://route/plan/?dlat=" + latitude
                + "&dlon=" + longitude + "&dname=" + Uri.encode(location) + "&dev=0&t=0"));
        baidu.setOnClickListener(v -> open("com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:" + Uri.encode(location) + "&coord_type=gcj02&mode=driving"));
        findViewById(R.id.nav_map_tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void open(String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }
}
