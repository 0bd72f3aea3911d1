/*
 * Shows a Flutter Boost page as a fragment inside a window sized to the full screen and anchored
 * bottom-center. Each start overload packs intent extras, and initViews turns them into the route
 * name and argument map for the fragment. When no route name is given, the page falls back to
 * "VoucherScheduleList".
 */
package net.renleria.woaomember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;

import net.renleria.util.DisplayUtil;
import net.renleria.util.StringUtil;

public class FlutterDialogActivity extends BaseActivity {
    /**
     * 若返回空，则走的默认路由布局
     * @param context
     */
    public static void start(Context context, String code) {
        // Sets only the "id" extra. With no routeName, initViews uses the default route and passes
        // the code under "id".
        Intent intent = new Intent(context, FlutterDialogActivity.class);
        intent.putExtra("id", code);
        context.startActivity(intent);
    }

    /**
     * 指定路由到某个页面
     * @param context
     * @param routeName
     */
    public static void start(Context context, String routeName, boolean jumpToAddRescue) {
        // The boolean reaches Flutter as "open" = "1" or "0", and only when routeName is
        // non-empty.
        Intent intent = new Intent(context, FlutterDialogActivity.class);
        intent.putExtra("routeName", routeName);
        intent.putExtra("open", jumpToAddRescue);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flutter_dialog;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height come from the screen size, so the window covers the whole screen; the
        // gravity matters only if the system makes it smaller.
        params.width = DisplayUtil.getScreenWidth(this);
        params.height = DisplayUtil.getScreenHeight(this);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 底部居中
        window.setAttributes(params);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        String routeName = getIntent().getStringExtra("routeName");
        boolean jumpToAddRescue = getIntent().getBooleanExtra("open", false);
        String code = getIntent().getStringExtra("id");

        HashMap<String, Object> valueMap = new HashMap<>();
        if (StringUtil.isNotEmpty(code)) {
            valueMap.put("id", code);
        }
        if (StringUtil.isNotEmpty(routeName)) {
            valueMap.put("open", jumpToAddRescue ? "1" : "0");
        }

        // A null or empty routeName falls back to the default route. The "open" value was already
        // skipped above in that case.
        if (!StringUtil.isNotEmpty(routeName)) {
            // 默认路由
            routeName = "VoucherScheduleList";
        }
        showFragment(RenleriaApplication.getInstance().flutterManager.buildFlutterBoostFragment(routeName, valueMap));
    }

    /**
     * 展示fragment.
     */
    public <T extends Fragment> void showFragment(Fragment nextFragment) {
        // Adds the fragment when the container is empty and replaces it otherwise.
        // commitAllowingStateLoss lets the commit go through even after state has been saved, and
        // nothing is committed once the fragment manager is destroyed.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (currentFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, nextFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout, nextFragment).commitAllowingStateLoss();
        }
    }
}
