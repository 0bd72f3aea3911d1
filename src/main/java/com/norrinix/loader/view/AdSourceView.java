/*
 * Shows where an ad comes from: as plain text, as a logo loaded with Glide, as a bundled default
 * drawable, or as a bitmap set as this view's own background. It can also hide itself altogether.
 * Both inflate overloads read the same four values from their ad info type and pass them to
 * showAdSource. That method picks exactly one display case from the ad name and from which values
 * are present. Each call resets visibility and background first, so one instance can be reused for
 * another ad.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlero.immo.Logger;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.AdInfo;
import com.norrinix.loader.R;

/**
 * Shows the source of an ad, either as text or as a logo image.
 */
public class AdSourceView extends LinearLayout {
    public static final String TAG = "AdSourceView";
    public TextView sourceTextView;
    public ImageView sourceImageView;

    public AdSourceView(final Context context) {
        super(context);
        initView();
    }

    public AdSourceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout with this view as the attached parent and caches the two children; both
     * constructors call it, so the fields are set before any inflate call.
     */
    private AdSourceView initView() {
        Logger.log(TAG, "init.");
        LayoutInflater.from(getContext()).inflate(R.layout.reaper_adsource_view, this, true);
        sourceTextView = (TextView) findViewById(R.id.reaper_ad_source_text);
        sourceImageView = (ImageView) findViewById(R.id.reaper_ad_source_img);
        return this;
    }

    public void inflate(AdInfo adInfo) {
        String adName = adInfo.getAdName();
        String adSourceText = adInfo.getAdSourceText();
        String adSourceLogoUrl = adInfo.getAdSourceLogoUrl();
        Bitmap adSourceLogoBitmap = adInfo.getAdSourceLogoBitmap();
        showAdSource(adName, adSourceText, adSourceLogoUrl, adSourceLogoBitmap);
    }

    /**
     * Same flow as the AdInfo overload, only reading from an AdInfo2.
     */
    public void inflate(AdInfo2 adInfo) {
        String adName = adInfo.getAdName();
        String adSourceLogoUrl = adInfo.getAdSourceLogoUrl();
        Bitmap adSourceLogoBitmap = adInfo.getAdSourceLogoBitmap();
        String adSourceText = adInfo.getAdSourceText();
        showAdSource(adName, adSourceText, adSourceLogoUrl, adSourceLogoBitmap);
    }

    private void showAdSource(String adName,
                              String adSourceText,
                              String adSourceLogoUrl,
                              Bitmap adSourceLogoBitmap) {
        Logger.log(TAG, "inflate. adName: " + adName + ", adSourceText: "
                + adSourceText + ", adSourceUrl: " + adSourceLogoUrl + ", adSourceBitmap: "
                + adSourceLogoBitmap);
        // For ad name "guangdiantong" the whole view is hidden and nothing else is touched, so the
        // children keep whatever an earlier call set.
        if (TextUtils.equals(adName, "guangdiantong")) {
            setVisibility(View.GONE);
        } else {
            // Brings back a view that an earlier "guangdiantong" call hid.
            if (this.getVisibility() != View.VISIBLE) {
                Logger.log(TAG, "inflate. view is not VISIBLE, set VISIBLE");
                this.setVisibility(View.VISIBLE);
            }
            // Clears a logo bitmap that an earlier call set as this view's own background.
            this.setBackgroundResource(0);
            // The default drawable is used for ad name "jx", or when all three source values are
            // missing, e.g. text "", URL null, bitmap null.
            if (TextUtils.equals(adName, "jx")
                    || (TextUtils.isEmpty(adSourceText) && TextUtils.isEmpty(adSourceLogoUrl) &&
                    adSourceLogoBitmap == null)) {
                sourceTextView.setVisibility(View.GONE);
                sourceImageView.setVisibility(View.VISIBLE);
                sourceImageView.setImageDrawable(getContext().getResources()
                        .getDrawable(R.drawable.reaper_ad_source_jx));
            } else if (adSourceLogoBitmap == null && TextUtils.isEmpty(adSourceLogoUrl)) {
                sourceTextView.setVisibility(View.VISIBLE);
                sourceImageView.setVisibility(View.GONE);
                sourceTextView.setText(adSourceText);
            } else {
                sourceTextView.setVisibility(View.GONE);
                sourceImageView.setVisibility(View.VISIBLE);
                // A bitmap wins over the URL when both are given.
                if (adSourceLogoBitmap != null) {
                    // The API 16 check guards View.setBackground, which exists from that level on.
                    if (TextUtils.equals(adName, "chuanshanjia")
                            && Build.VERSION.SDK_INT >= 16) {
                        if (isSdkVersionSupported()) {
                            Logger.log(TAG, "TTSDK version is greater than or equal 3.3.0.0");
                            // With the newer SDK the child views are hidden and the bitmap
                            // becomes this view's own background.
                            sourceImageView.setVisibility(View.GONE);
                            this.setBackground(new BitmapDrawable(this.getResources(),
                                    adSourceLogoBitmap));
                        } else {
                            Logger.log(TAG, "TTSDK version is less than 3.3.0.0");
                            // With an older SDK the bitmap goes through Glide into the image view,
                            // as for any other ad name.
                            Glide.with(getContext())
                                    .load(adSourceLogoBitmap)
                                    .into(sourceImageView);
                        }
                    } else {
                        Glide.with(getContext())
                                .load(adSourceLogoBitmap)
                                .into(sourceImageView);
                    }
                } else {
                    // Only a URL is present, so Glide loads it into the image view.
                    Glide.with(getContext())
                            .load(adSourceLogoUrl)
                            .into(sourceImageView);
                }
            }
        }
    }

    private boolean isSdkVersionSupported() {
        try {
            String versionStr = TTAdSdk.getAdManager().getSDKVersion();
            return versionStr.compareTo("3.3.0.0") >= 0 ? true : false;
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }
}
