/*
 * Centered XPopup dialog that shows one advert image with an optional close button. The layout is
 * inflated from getImplLayoutId, then onCreate loads the image from the advert's source URL and
 * wires both clicks. A tap on the image hands the advert's href to the subclass's action only
 * after the dismiss finishes, and only when href is non-empty.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.AdvertEntry;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.util.LogoGlide;

/**
 * Description: 广告弹窗
 */
public abstract class AdvertPop extends CenterPopupView {
    public AdvertEntry advert;

    public AdvertPop(@NonNull Context context, AdvertEntry advert) {
        super(context);
        this.advert = advert;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_advert;
    }

    /**
     * Wires the inflated views to advert after super.onCreate(); advert must be non-null by now.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imgAdvert = findViewById(R.id.pop_advert_img);
        LogoGlide.advert(advert.getSourceUrl(), R.drawable.icon_advert_dialog_default)
                .into(imgAdvert);
        ImageView imgCancel = findViewById(R.id.pop_advert_iv_cancel);
        // The close button is shown only when showCancel is exactly 1; any other value hides it,
        // leaving image taps and other dismiss paths.
        imgCancel.setVisibility(advert.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
        //关闭按钮
        imgCancel.setOnClickListener(v -> {
            dismiss();
        });
        //广告图片
        imgAdvert.setOnClickListener(v -> {
            // An empty href makes the image tap do nothing, so the dialog stays open.
            if (!TextUtils.isEmpty(advert.getHref())) {
                //广告图片 跳转回调
                dismissWith(() -> action(advert.getHref()));
            }
        });
    }

    /**
     * Called with a non-empty href after the dialog has fully dismissed; subclasses decide what
     * the link opens.
     */
    public abstract void action(String href);
}
