/*
 * A centered popup that shows a notice image and maps the entry's action areas onto the image
 * view's two tap zones. An action whose URL contains "cancel" sets the cancel zone, and every
 * other action sets the action zone, so with several such actions the last one wins. A tap on the
 * action zone dismisses the popup and hands a non-empty URL to the subclass's action method. A tap
 * on the cancel zone only dismisses.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.model.PublicNoticeEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;

public abstract class PublicNoticePop extends CenterPopupView {

    public PublicNoticeEntry entry;

    public PublicNoticePop(@NonNull Context context, PublicNoticeEntry entry) {
        super(context);
        this.entry = entry;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_public_notice;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Calls super.onCreate() first, then looks up the image view in the popup layout by id.
        PublicNoticeImageView imageView = findViewById(R.id.pop_notice_img);
        LogoGlide.load(entry.getToastImageUrl(), entry.getImageWidth(), entry.getImageHeight()).into(imageView);
        // Area coordinates are passed to the view unchanged and compared there with touch points
        // in the view's own pixels.
        for (PublicNoticeEntry.ActionsBean itemBean : entry.getActions()) {
            if (itemBean.getUrl().contains("cancel")) {
                imageView.setCancelXy(itemBean.getArea().getX(), itemBean.getArea().getY());
                imageView.setCancelWh(itemBean.getArea().getWidth(), itemBean.getArea().getHeight());
            } else {
                imageView.setAction1Xy(itemBean.getArea().getX(), itemBean.getArea().getY());
                imageView.setAction1Wh(itemBean.getArea().getWidth(), itemBean.getArea().getHeight());
                imageView.setAction1Url(itemBean.getUrl());
            }
        }

        imageView.setOnNoticeClickListener(new PublicNoticeImageView.NoticeClickListener() {
            @Override
            public void onClick(String action1Url) {
                // Rapid repeat taps are dropped before anything is dismissed.
                if (AppUtils.isFastDoubleClick()) return;
                dismiss();
                // The popup is dismissed even when the URL is empty; action is called only for a
                // non-empty URL.
                if (TextUtils.isEmpty(action1Url)) {
                    return;
                }
                PublicNoticePop.this.action(action1Url);

            }

            @Override
            public void onClick() {
                dismiss();
            }
        });
    }

    /**
     * Implemented by subclasses to handle the chosen URL; it runs after dismiss() has been
     * requested.
     */
    public abstract void action(String action1Url);

}
