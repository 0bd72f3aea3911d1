/*
 * A centred loading popup showing a rotating image and a message. The message given to the
 * constructor is applied in onCreate, and updateMsg changes it afterwards.
 */
package net.renleria.device.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

import app.core.util.AnimUtils;
import net.renleria.util.StringUtil;

public class DeviceCourtLoadingPop extends CenterPopupView {
    private String msg;
    private TextView msgView;
    public DeviceCourtLoadingPop(@NonNull Context context, String message) {
        super(context);
        msg = message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView loadingView = findViewById(R.id.mIvLoading);
        msgView = findViewById(R.id.mTvMsg);
        // An empty message keeps the text from the layout.
        if (StringUtil.isNotEmpty(msg)) msgView.setText(msg);

        AnimUtils.startRotationAnim(loadingView);
    }

    public void updateMsg(String message) {
        // Before onCreate msgView is null, so the message is dropped, not kept for later.
        if (null != msgView) msgView.setText(message);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_device_court_loading;
    }
}
