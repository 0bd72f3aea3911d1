/*
 * Reacts to the stages of a social-platform authorization. It shows a progress dialog, which
 * outside touches cannot dismiss, when authorization starts, and dismisses it on completion, error
 * or cancel. On completion the returned key-value data and the stored context go to the login
 * model's requestBindingWeixin. Error and cancel only show a short toast.
 */
package net.renleria.mvp.mine;

import android.app.Dialog;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.renleria.mvp.base.ModelFactory;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class UMCallback implements UMAuthListener {
    public final Dialog progressDialog;
    public final Context context;

    public UMCallback(Context context) {
        progressDialog = CustomProgressDialog.createDialog(context, false);
        progressDialog.setCanceledOnTouchOutside(false);
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        progressDialog.show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        progressDialog.dismiss();
        ModelFactory.getInstance().getLoginModel().requestBindingWeixin(data,context);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        progressDialog.dismiss();
        ToastUtil.shortText("授权错误");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        progressDialog.dismiss();
        ToastUtil.shortText("取消绑定");
    }
}
