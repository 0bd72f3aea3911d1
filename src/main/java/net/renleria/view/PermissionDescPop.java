/*
 * A popup as wide as the screen that lists permission descriptions in a vertical RecyclerView with
 * 16dp spacing between items. In onCreate the caller's list is filtered, dropping three permission
 * names, before it is handed to PermissionDescAdapter.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.util.DensityUtil;

import com.lxj.xpopup.core.PositionPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.Iterator;
import java.util.List;

import net.renleria.R;
import net.renleria.view.adapter.PermissionDescAdapter;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;

public class PermissionDescPop extends PositionPopupView {

    private List<String> permissions;

    public PermissionDescPop(@NonNull Context context, List<String> permissions) {
        super(context);
        this.permissions = permissions;
    }

    @Override
    public int getPopupWidth() {
        return XPopupUtils.getScreenWidth(getContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(16.0F)));

        // Removal goes through the Iterator because calling permissions.remove inside a for-each
        // loop would throw ConcurrentModificationException. The caller's list is edited in place,
        // so it must be mutable. For example, [android.permission.CAMERA,
        // android.permission.WRITE_EXTERNAL_STORAGE] becomes [android.permission.CAMERA].
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")
                    || permission.equals("android.permission.ACCESS_COARSE_LOCATION")
                    || permission.equals("android.permission.READ_MEDIA_VIDEO")) {
                iterator.remove();
            }
        }

        // The adapter gets the filtered list, which is the same object the caller passed in.
        recyclerView.setAdapter(new PermissionDescAdapter(permissions));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_permission_desc;
    }
}
