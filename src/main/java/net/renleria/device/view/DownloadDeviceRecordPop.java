/*
 * An abstract centred popup that shows a download's name, progress bar, speed and size; subclasses
 * supply cancel(). The views are looked up in onCreate, so each update method silently ignores
 * calls made before then.
 */
package net.renleria.device.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class DownloadDeviceRecordPop extends CenterPopupView {
    private TextView nameView, speedView, sizeView;
    private ProgressBar progressBar;

    public DownloadDeviceRecordPop(@NonNull Context context) {
        super(context);
    }

    public abstract void cancel();

    private void onCancelClick(View v) {
        // cancel runs only after the dismiss finishes, so the popup is already closed when the
        // subclass reacts.
        dismissWith(this::cancel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.mTvCancel).setOnClickListener(this::onCancelClick);
        nameView = findViewById(R.id.mTvName);
        progressBar = findViewById(R.id.mProgressBar);
        speedView = findViewById(R.id.mTvSpeed);
        sizeView = findViewById(R.id.mTvSize);
    }

    public void updateName(String name) {
        if (nameView != null) nameView.setText(name);
    }

    /**
     * Passed straight to the bar; its maximum comes from the layout.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public void updateSize(String size) {
        if (sizeView != null) sizeView.setText(size);
    }

    public void updateSpeed(String speed) {
        if (speedView != null) speedView.setText(speed);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_download_device_record;
    }
}
