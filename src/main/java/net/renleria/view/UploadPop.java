/*
 * Centered popup built from the pop_upload layout, whose count text can be updated while it is
 * showing.
 */
package net.renleria.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class UploadPop extends CenterPopupView {

    private TextView countText;

    public UploadPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_upload;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        countText = findViewById(R.id.pop_upload_tv_count);
    }


    public void setCount(String count) {
        // countText is bound in onCreate, so a call made before the popup is created is dropped.
        if (countText != null) {
            countText.setText(count);
        }
    }

}
