/*
 * An attached popup offering a delete action for one record, for subclasses that supply
 * deleteClick. The delete row is dimmed unless deletable is 1. Tapping it first dismisses the
 * popup. Once the popup is gone, it either calls deleteClick with the stored position or shows a
 * tip toast.
 */
package net.renleria.high.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public abstract class HighLiveRecordsMorePop extends AttachPopupView {

    public int recordPosition;
    /**
     * Only the value 1 enables deletion. Any other value dims the icon and label to 0.4 alpha and
     * turns a tap into a tip toast.
     */
    public int deletable;

    public HighLiveRecordsMorePop(@NonNull Context context, int recordPosition, int deletable) {
        super(context);
        this.recordPosition = recordPosition;
        this.deletable = deletable;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LinearLayout llDelete = findViewById(R.id.pop_high_records_more_ll_delete);
        ImageView ivDelete = findViewById(R.id.pop_high_records_more_iv_delete);
        TextView tvDelete = findViewById(R.id.pop_high_records_more_tv_delete);
        ivDelete.setAlpha(deletable == 1 ? 1f : 0.4f);
        tvDelete.setAlpha(deletable == 1 ? 1f : 0.4f);

        llDelete.setOnClickListener(v -> {
            // Rapid repeat taps are dropped here, so one dismissal starts per real tap.
            if (AppUtils.isFastDoubleClick()) return;

            // The action runs in the dismiss callback, after the popup has closed, so the subclass
            // never acts while it is still showing.
            dismissWith(() -> {
                if (deletable == 1) {
                    deleteClick(recordPosition);
                }else {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.record_delete_tip));
                }
            });
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_high_live_records_more;
    }

    public abstract void deleteClick(int position);
}
