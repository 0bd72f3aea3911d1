/*
 * Base activity that pins the font scale to 1 so text ignores the system font-size setting, and
 * keeps one loading dialog that both showDialog overloads and dismissDialog share. getResources
 * rewrites the configuration whenever it reports another scale, and onConfigurationChanged
 * reapplies that before passing the change on.
 */
package net.renleria;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import net.renleria.view.CustomProgressDialog;

public class AppCompatBaseActivity extends AppCompatActivity {

    static {
        // 启用资源中的矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created on the first showDialog call and reused afterwards; it stays null until then, which
     * dismissDialog allows for.
     */
    private CustomProgressDialog loadingDialog;

    /**
     * 隐藏loading弹窗
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //调节字体大小
        if (configuration.fontScale != 1) {
            // The shared Resources are rewritten only when the scale differs, so calls at scale 1
            // change nothing; a system scale of 1.3, for example, becomes 1 here.
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called for its side effect: it resets the scale on the resources before the
            // superclass handles the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示loading弹窗(加载中)
     */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
    }

    /**
     * 显示loading弹窗(自定义内容)
     */
    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        // Unlike the no-argument form, this also stops the back button from closing the dialog.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

}
