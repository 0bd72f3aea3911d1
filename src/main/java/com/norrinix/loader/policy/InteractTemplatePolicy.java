/*
 * Combines a native ad policy and an interaction express ad policy into one request policy, and
 * reports results from both to one InteractionExpressAdListener. The Builder adds the native child
 * policy first, then the express one, and gives each an inner listener that forwards events
 * outward. Each loaded native ad is wrapped in an InteractionExpressAdCallBack: renderView picks a
 * view binder from the ad's template config and renders it, and showAd puts the rendered view in a
 * dialog. Express ads are forwarded unchanged. Both inner listeners share the builder's dialog,
 * and closes and express clicks dismiss it.
 */
package com.norrinix.loader.policy;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenlero.immo.AdLogoHelper;
import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.ScreenUtils;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.OnDislikeListener;
import com.norrinix.loader.view.InteractTemplateAdDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder fills this policy through addRequestPolicy with two child policies, so its own
 * listener only receives what the inner listeners forward.
 */
public class InteractTemplatePolicy extends SupperPolicy {

    public static final String TAG = "InteractTemplatePolicy";

    public InteractTemplatePolicy(AdListener listener) {
        super(listener);
    }

    @Override
    public String getTypeName() {
        return "POLICY_INTERACT_TEMPLATE";
    }

    /**
     * Besides the settings, the builder holds state shared by both inner listeners: the latest
     * wrapped callBack and the dialog reused across shows in the same Activity.
     */
    public static class Builder implements AdRequestPolicyBuilder{

        /**
         * Holds the application context, so the builder keeps no Activity through it; the Activity
         * used for dialogs arrives later through showAd.
         */
        public Context context;
        public InteractionExpressAdListener listener;
        public InteractionExpressAdCallBack callBack;
        public InteractTemplateAdDialog dialog;
        /**
         * Compared by reference in showDialog to decide whether the cached dialog can be reused.
         */
        private Activity dialogActivity;

        public Builder(Context context){
            Preconditions.checkNotNull((Object) context, "context不能为null");
            // The null check must come first, because getApplicationContext would throw on a null
            // context.
            this.context = context.getApplicationContext();
        }

        public Builder setListener(InteractionExpressAdListener listener){
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        @Override
        public AdRequestPolicy build() {
            // build fails here unless setListener was called, since every forwarded event goes to
            // this listener.
            Preconditions.checkNotNull(listener, "必须设置InteractionExpressAdListener");
            InteractTemplatePolicy policy = new InteractTemplatePolicy(listener);
            addPolicy(policy);
            return policy;
        }

        /**
         * The native child is added before the express child, so that is the order the two
         * policies are registered on the policy.
         */
        public void addPolicy(InteractTemplatePolicy policy){
            policy.addRequestPolicy(createNativePolicyBuilder().build());
            policy.addRequestPolicy(createExpressPolicyBuilder().build());
        }

        private NativePolicy.Builder createNativePolicyBuilder(){
           // The anonymous listener is created once per builder, so dislikeClosed is shared by
           // every native ad this builder wraps.
           return  new NativePolicy.Builder().setListener(new NativeAdListener() {
               // set when the ad was closed through the dislike listener, so dismiss does not report it again
               private boolean dislikeClosed;
                @Override
               public void onFailed(String requestId, String errMsg) {
                   Logger.error(TAG, "onFailed, requestId: " +requestId + ", errMsg: " + errMsg);
                   if(null != listener){
                       listener.onFailed(requestId, errMsg);
                   }
               }

               @Override
               public void onAdLoadedNative(List<NativeAdCallBack> adList) {
                   Logger.debug(TAG, "onAdLoadedNative" + adList.size());
                   // An empty result is reported as a failure with an empty request id and an
                   // empty message, and no wrapper is created.
                   if(adList.isEmpty()){
                       if(null != listener){
                           listener.onFailed("","");
                       }
                       return;
                   }
                   // Only the first native ad is wrapped and reported; any other ads in the list
                   // are ignored.
                   NativeAdCallBack tmp = adList.get(0);
                   // callBack is a builder field; a later load replaces it, and rendering or showing
                   // a wrapper sets it back, so the events below refer to that wrapper.
                   callBack = new InteractionExpressAdCallBack() {
                       @Override
                       public void renderView() {
                           // The wrapper being rendered becomes the current callBack, so the
                           // render and dislike events below report this wrapper.
                           callBack = this;
                           NativeViewBinder binder = getViewBinder(tmp);
                           // The ad logo is placed in the top-left corner, 8 dp in from the top
                           // and left edges, converted to pixels for this device.
                           FrameLayout.LayoutParams lp = AdLogoHelper.createLogoLayoutParams(context);
                           lp.gravity = Gravity.LEFT|Gravity.TOP;
                           lp.topMargin = ScreenUtils.dpToPx(context, 8.0F);
                           lp.leftMargin = ScreenUtils.dpToPx(context, 8.0F);
                           binder.setGdtAdLogoParams(lp);
                           // The dislike path dismisses the dialog and reports onAdClosed itself;
                           // dislikeClosed stays true until the next showAd, so a dismiss event
                           // that follows is not reported a second time.
                           tmp.setOnDislikeListener(new OnDislikeListener() {
                               @Override
                               public void onDislike(String data) {
                                   dislikeClosed = true;
                                   dismissShowingDialog();
                                   if( null != listener){
                                       listener.onAdClosed(callBack);
                                   }
                               }
                           });
                           // Render results are reported with the wrapper, not the native ad; the
                           // failure code is always 0 because the native render listener gives no
                           // code.
                           tmp.renderAdView(context, binder, new NativeAdRenderListener() {
                               @Override
                               public void onRenderSuccess(NativeAdCallBack nativeAdCallBack) {
                                   Logger.debug(TAG, "showNativeAd#onRenderSuccess uuid: " + nativeAdCallBack.getUUID());
                                   if(null != listener){
                                       listener.onRenderSuccess(callBack);
                                   }
                               }

                               @Override
                               public void onRenderFail(NativeAdCallBack nativeAdCallBack, String s) {
                                   Logger.debug(TAG, "showNativeAd#onRenderFail uuid: " + nativeAdCallBack.getUUID());
                                   if(null != listener){
                                       listener.onRenderFail(callBack, s, 0);
                                   }
                               }
                           });
                       }

                       @Override
                       public void releaseResources() {
                           // Releasing the wrapper destroys the wrapped native ad.
                           tmp.destroyNativeAd();
                       }

                       @Override
                       public boolean showAd(Activity activity) {
                           callBack = this;
                           // Clears the dislike flag from a previous show, so a dismiss after this
                           // show is reported as a close again.
                           dislikeClosed = false;
                           return showDialog(activity,tmp);
                       }
                   };
                   // The wrapper takes the native ad's info, and the native ad is tagged with its
                   // wrapper, before the wrapper is handed to the app.
                   callBack.setAdInfo(tmp.getAdInfo());
                   tmp.setTag(callBack);
                   if(null != listener){
                       // The app always receives a single-element list for a native load.
                       List<InteractionExpressAdCallBack> callBackList = new ArrayList<>();
                       callBackList.add(callBack);
                       listener.onInteractionExpressAdLoaded(callBackList);
                   }
               }

               @Override
               public void onNativeAdClick(NativeAdCallBack nativeAdCallBack) {
                   Logger.debug(TAG, "onNativeAdClick uuid: " + nativeAdCallBack.getUUID());
                   if( null != listener){
                       // A native click is reported and the dialog is only marked as clicked; it
                       // stays open, unlike an express click, which dismisses it.
                       listener.onAdClicked(callBack);
                   }
                   if(null != dialog){
                       dialog.setAdClicked(true);
                   }
               }

               @Override
               public void onNativeAdShow(NativeAdCallBack nativeAdCallBack) {
                   Logger.debug(TAG, "onNativeAdShow uuid: " + nativeAdCallBack.getUUID());
                   if( null != listener){
                       listener.onAdShow(callBack);
                   }
               }

               @Override
               public void onNativeAdDismiss(NativeAdCallBack nativeAdCallBack) {
                   Logger.debug(TAG, "onNativeAdDismiss uuid: " + nativeAdCallBack.getUUID());
                   // The dialog is closed first, then the close is reported unless the dislike
                   // listener already reported it.
                   dismissShowingDialog();
                   if( null != listener && !dislikeClosed){
                       listener.onAdClosed(callBack);
                   }
               }
           });
        }

        private InteractionExpressPolicy.Builder createExpressPolicyBuilder(){
            // The shorter screen side is used so the width fits in either orientation; for example
            // 1080 by 2340 and 2340 by 1080 both give 1080, and the express view width becomes
            // 1050.
            int devW = ScreenUtils.getScreenWidth(context);
            int devH = ScreenUtils.getScreenHeight(context);
            if(devW > devH){
                devW = devH;
            }

            // No view height is set, so the express policy keeps its default of 0 unless its
            // getViewHeight finds another value.
            return new InteractionExpressPolicy.Builder().setViewWidth(devW - 30).setListener(new InteractionExpressAdListener() {
                @Override
                public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) {
                    Logger.debug(TAG, "onNativeExpressAdLoaded " + list.size());
                    if(null != listener){
                        listener.onInteractionExpressAdLoaded(list);
                    }
                }

                @Override
                public void onAdShow(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                    Logger.debug(TAG, "onAdShow");
                    if(null != listener){
                        listener.onAdShow(interactionExpressAdCallBack);
                    }
                }

                @Override
                public void onAdClicked(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                    Logger.debug(TAG, "onAdClicked");
                    // An express click dismisses the shared dialog if it is showing, even though
                    // only native ads are shown in that dialog.
                    dismissShowingDialog();
                    if(null != listener){
                        listener.onAdClicked(interactionExpressAdCallBack);
                    }
                }

                @Override
                public void onAdClosed(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                    Logger.debug(TAG, "onAdClosed");
                    dismissShowingDialog();
                    if(null != listener){
                        listener.onAdClosed(interactionExpressAdCallBack);
                    }
                }

                @Override
                public void onRenderSuccess(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                    Logger.debug(TAG, "onRenderSuccess");
                    if(null != listener){
                        listener.onRenderSuccess(interactionExpressAdCallBack);
                    }
                }

                @Override
                public void onRenderFail(InteractionExpressAdCallBack interactionExpressAdCallBack, String s, int i) {
                    Logger.debug(TAG, "onRenderFail msg: " + s + " , code: " + i);
                    // The express callback is destroyed before the failure is forwarded, so the
                    // listener receives a callback that has already been destroyed.
                    interactionExpressAdCallBack.destroy();
                    if(null != listener){
                        listener.onRenderFail(interactionExpressAdCallBack, s, i);
                    }
                }

                @Override
                public void onFailed(String requestID, String errMsg) {
                    Logger.error(TAG, "onFailed, requestId: " +requestID + ", errMsg: " + errMsg);
                    if(null != listener){
                        listener.onFailed(requestID, errMsg);
                    }
                }
            });
        }

        /**
         * Maps the close-size setting to a close icon drawable; any other value, including null,
         * falls through to the default icon.
         */
        private void applyCloseViewSize(NativeViewBinder binder, String size){
            if("size_1.2".equals(size)){
                binder.setCloseViewResID(R.drawable.reaper_ad_close_r12);
            } else if("size_1.5".equals(size)){
                binder.setCloseViewResID(R.drawable.reaper_ad_close_r15);
            }else if("size_1.8".equals(size)){
                binder.setCloseViewResID(R.drawable.reaper_ad_close_r18);
            }else if("size_2.0".equals(size)){
                binder.setCloseViewResID(R.drawable.reaper_ad_close_r20);
            }else {
                binder.setCloseViewResID(R.drawable.reaper_ad_close_r);
            }
        }

        /**
         * A close view is bound only when the close style is "RU", which also switches to the
         * layout with the close button at the top; for any other style the binder gets no close
         * view.
         */
        private NativeViewBinder createVerticalBinder(NativeAdCallBack nativeAdCallBack){
            NativeViewBinder binder = new NativeViewBinder();
            int layoutId = R.layout.reaper_interact_template_layout_vertical;
                if("RU".equals(nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getCloseStyle())) {
                    // 右上角关闭按钮
                    applyCloseViewSize(binder, nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getCloseSize());
                    layoutId = R.layout.reaper_interact_template_layout_vertical_top_close;
                    binder.setAdCloseView(R.id.iv_close);
                }
            // Only one of the two text views is bound, chosen by the ad's action type below.
            int actionType = nativeAdCallBack.getAdInfo().getActionType();
            //广告位配置的actionType是2，展示描述信息，否则展示标题信息
            binder.setLayoutId(layoutId)
                    .setMainImageView(R.id.clean_adv_image)
                    .setGroupImageView1(R.id.image1)
                    .setGroupImageView2(R.id.image2)
                    .setGroupImageView3(R.id.image3)
                    .setVideoView(R.id.video_view)
                    .setCreativeButton(R.id.reaper_download_download_btn)
                    .setAdSourceView(R.id.ad_flag_source_layout);
            if (actionType == 2) {
                binder.setDescTextView(R.id.clean_adv_desc);
            } else {
                binder.setTitleTextView(R.id.clean_adv_title);
            }
            return binder;
        }

        /**
         * Unlike the vertical and full screen binders, this one always binds both the description
         * and title views, whatever the action type.
         */
        private NativeViewBinder createHorizontalBinder(NativeAdCallBack nativeAdCallBack){
            NativeViewBinder binder = new NativeViewBinder();
            applyCloseViewSize(binder, nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getCloseSize());
            binder.setLayoutId(R.layout.reaper_interact_template_layout)
                    .setMainImageView(R.id.clean_adv_image)
                    .setGroupImageView1(R.id.image1)
                    .setGroupImageView2(R.id.image2)
                    .setGroupImageView3(R.id.image3)
                    .setVideoView(R.id.video_view)
                    .setCreativeButton(R.id.reaper_download_download_btn)
                    .setAdCloseView(R.id.iv_close)
                    .setAdSourceView(R.id.ad_flag_source_layout);

                binder.setDescTextView(R.id.clean_adv_desc);
                binder.setTitleTextView(R.id.clean_adv_title);
            return binder;
        }

        /**
         * Adds an app icon view that the other binders lack, and always binds the close view with
         * its size applied.
         */
        private NativeViewBinder createFullScreenBinder(NativeAdCallBack nativeAdCallBack){
            NativeViewBinder binder = new NativeViewBinder();
            applyCloseViewSize(binder, nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getCloseSize());
            int actionType = nativeAdCallBack.getAdInfo().getActionType();
            //广告位配置的actionType是2，展示描述信息，否则展示标题信息
            binder.setLayoutId(R.layout.reaper_interact_template_layout_fs)
                    .setMainImageView(R.id.clean_adv_image)
                    .setIconImageView(R.id.app_icon)
                    .setGroupImageView1(R.id.image1)
                    .setGroupImageView2(R.id.image2)
                    .setGroupImageView3(R.id.image3)
                    .setVideoView(R.id.video_view)
                    .setAdCloseView(R.id.iv_close)
                    .setCreativeButton(R.id.reaper_download_download_btn)
                    .setAdSourceView(R.id.ad_flag_source_layout);

            if (actionType == 2) {
                binder.setDescTextView(R.id.clean_adv_desc);
            } else {
                binder.setTitleTextView(R.id.clean_adv_title);
            }
            return binder;
        }

        /**
         * The dialog is built on the first successful call with that Activity. Later calls reuse
         * it while the Activity is the same, and build a new one for a different Activity.
         */
        private boolean showDialog(Activity activity, NativeAdCallBack adCallBack){
            // Fails when there is no native ad or it has no view yet, so showing depends on that
            // ad already having a view.
            if(null == adCallBack || null == adCallBack.getAdView()){
                Logger.error(TAG, "showInteractTemplateAd. nativeAdCallBack is null or nativeAdCallBack.getAdView() is null");
                return false;
            }
            Logger.debug(TAG, "begin showInteractTemplateAd...");
           try {
               if(null == dialog || dialogActivity != activity){
                   dialog = new InteractTemplateAdDialog(activity);
                   dialogActivity = activity;
               }
               // The data is set on every show, so a reused dialog shows the ad passed in this
               // call.
               dialog.setData(adCallBack);
               dialog.show();
               // Runs after show succeeds, so the wrapper is linked only to a dialog that was
               // actually shown.
               callBack.setDialog(dialog);
               return true;
           }catch (Throwable throwable){
               Logger.error(TAG, "showInteractTemplateAd. " + throwable.getMessage());
               throwable.printStackTrace();
            return false;
           }
        }

        /**
         * "H16B9" gives the horizontal binder, "V9B16" and "V9B16MINI" the vertical one, "F9B16"
         * the full screen one, and any other value, including null, falls back to vertical.
         */
        private NativeViewBinder getViewBinder(NativeAdCallBack nativeAdCallBack){
            String templateID = nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getTemplateType();
            if("H16B9".equals(templateID)){
                return createHorizontalBinder(nativeAdCallBack);
            }else if("V9B16".equals(templateID) || "V9B16MINI".equals(templateID)){
                return createVerticalBinder(nativeAdCallBack);
            }else if("F9B16".equals(templateID)){
                return createFullScreenBinder(nativeAdCallBack);
            }
            return createVerticalBinder(nativeAdCallBack);
        }

        /**
         * Does nothing when no dialog has been built yet or it is already hidden, so both inner
         * listeners can call it on every close or click.
         */
        private void dismissShowingDialog(){
            if(null != dialog && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
