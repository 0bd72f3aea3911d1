/*
 * Bottom popup that picks its message, button label and a download state code from a
 * CheckUserDownloadEntry when it is created. The close icon and the cancel button only dismiss it.
 * The right button dismisses it and, once dismissal has finished, hands the state code to the
 * subclass's onClick(int), which decides what to do for that state.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.model.CheckUserDownloadEntry;

public abstract class DownloadVideoPop extends BottomPopupView implements View.OnClickListener {

    public CheckUserDownloadEntry checkUserDownloadEntry;

    /**
     * Set in onCreate: 0 for non-VIP users, 1 for VIP users who cannot download, and 2 for VIP
     * users who can download but must confirm.
     */
    public int downloadState;//当前用户下载状态

    public DownloadVideoPop(@NonNull Context context, CheckUserDownloadEntry checkUserDownloadEntry) {
        super(context);
        this.checkUserDownloadEntry = checkUserDownloadEntry;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_download_video;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.pop_download_iv_close);
        TextView tvMessage = findViewById(R.id.pop_download_tv_message);
        TextView tvCancel = findViewById(R.id.pop_download_tv_cancel);
        TextView tvRight = findViewById(R.id.pop_download_tv_right);

        // The entry passed to the constructor must not be null.
        if (checkUserDownloadEntry.isWoaoVip()) {//是VIP
            if (checkUserDownloadEntry.isCanDownload()) {//可下载
                if (checkUserDownloadEntry.isNeedConfirm()) {//需要确认
                    downloadState = 2;
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(checkUserDownloadEntry.getDownloadNote());
                    tvRight.setText("确认下载");
                }
            } else {//不可下载
                downloadState = 1;
                // With cancel hidden, only the close icon and the right button remain.
                tvCancel.setVisibility(View.GONE);
                tvMessage.setText(checkUserDownloadEntry.getBuyVideoNote());
                tvRight.setText(checkUserDownloadEntry.getBuyVideoButtonLabel());
            }
        } else {//非VIP
            downloadState = 0;
            tvCancel.setVisibility(View.GONE);
            tvMessage.setText(checkUserDownloadEntry.getOpenVipNoteDownloadVideo());
            tvRight.setText(checkUserDownloadEntry.getOpenVipButtonLabel());
        }

        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_download_iv_close:
            case R.id.pop_download_tv_cancel:
                dismiss();
                break;
            case R.id.pop_download_tv_right:
                // The callback runs after the dismiss finishes; the lambda calls the int overload,
                // not onClick(View), passing the state chosen in onCreate.
                dismissWith(()->onClick(downloadState));
                break;
        }
    }

    /**
     * Called after the popup closes, with the state code chosen in onCreate.
     */
    public abstract void onClick(int downloadState);

}
