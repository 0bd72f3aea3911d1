/*
 * Holds the page's pending file-chooser callback from the WebView request until the activity
 * result, and builds the chooser intent. setUploadMessageAboveL stores the callback, and
 * onActivityResult answers it once and then clears it.
 */
package net.renleria.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class UploadMessage {

    /**
     * Request code that onActivityResult expects for a real selection.
     */
    public  static final int FILE_CHOOSER_REQUEST_CODE = 10000;

    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> uploadCallbackAboveL;


    /**
     * 接收文件选择结果,调用一次ValueCallback后需要执行一次null操作
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResult(int requestCode,int resultCode, Intent intent) {
        // Any non-OK result, whatever its request code, answers the pending callback with null and
        // clears it.
        if (resultCode != Activity.RESULT_OK) {
            if (null != uploadCallbackAboveL) {
                uploadCallbackAboveL.onReceiveValue(null);
                uploadCallbackAboveL = null;
            }
            return ;
        }

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (null == uploadCallbackAboveL){
                return;
            }
            Uri[] results = null;
            // Only the single data URI is read; a result with no intent or no data answers null.
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadCallbackAboveL.onReceiveValue(results);
            uploadCallbackAboveL = null;
        }
    }

    /**
     * 打开文件选择器
     */
    public  Intent openImageChooserActivity(String[] acceptTypes) {
        // Always asks for one openable image through the system chooser, titled "Image Chooser"
        // and with no extra intents; acceptTypes is not read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent galleryIntent;
        galleryIntent = intent;
        Intent[] extraIntents = new Intent[]{};
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        return chooserIntent;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMsg) {
        this.uploadCallback=uploadMsg;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        this.uploadCallbackAboveL=uploadCallbackAboveL;
    }

}
