/*
 * Shows a centred popup from the pop_wifi_tip layout with cancel and download buttons. Cancel only
 * dismisses it, with no callback. Download dismisses it and then calls the subclass's download
 * method once the dismissal has finished.
 */
package net.renleria.download;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class WifiTipPop extends CenterPopupView {
    public WifiTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_wifi_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvCancel = (TextView) findViewById(R.id.pop_tv_cancel);
        TextView tvSure = (TextView) findViewById(R.id.pop_tv_download);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> dismissWith(this::download));
    }

    public abstract void download();
}
