/*
 * Shows an app update prompt whose confirm button can later switch from starting the update to
 * installing a downloaded package. showUpdateDialog must run first: it creates the dialog and
 * stores the content, title, button and frame views in fields, and the setters, hideLayout and
 * showLayout then change those views, each doing nothing while its view is still null. Clicks go
 * to the listener from setOnDialogClckListener, and forceUpdate hides the cancel option and keeps
 * the dialog open after confirm.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.InstallUtils;
import net.renleria.util.StringUtil;

public class UpdateDialog {
    public Activity activity;
    public Dialog dialog;
    public dialogClickListener clickListener = null;

    public Button okButton;
    public TextView contentView;
    public TextView titleView;
    public LinearLayout frameLayout;

    public String versionName;
    public String installPath;
    public String updateTitle;

    /**
     * Passed to setCancelable, so with the default false the back key does not close the dialog.
     */
    public boolean cancelable = false;
    public boolean forceUpdate;

    public String content;

    public interface dialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Leaves content, title and forceUpdate unset, so the dialog shows no texts and keeps its
     * cancel option.
     */
    public UpdateDialog(Activity context) {
        this.activity = context;
    }

    public UpdateDialog(Activity context, String content, String updateTitle, boolean mandatory) {
        this.activity = context;
        this.content = content;
        this.updateTitle = updateTitle;
        this.forceUpdate = mandatory;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hideLayout() {
        if (frameLayout != null) {
            frameLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setInstallInfo(String title) {
        if (okButton != null) {
            okButton.setText(title);
        }
    }

    public void setOnDialogClckListener(UpdateDialog.dialogClickListener listener) {
        clickListener = listener;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    /**
     * Example: a path to an existing file sets the install label and makes the button install that
     * file; an empty or null path, or a missing file, rebinds the button to confirm and leaves its
     * label as it was. With no frame view nothing changes.
     */
    public void showLayout(String path) {
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
            if (okButton == null) {
                return;
            }

            if (!TextUtils.isEmpty(path)) {
                if (new File(path).exists()) {
                    okButton.setText(StringUtil.getStringId(R.string.install_immediately));
                    bindInstallAction(path);
                } else {
                    bindInstallAction(null);
                }
            } else {
                bindInstallAction(null);
            }
        }

    }

    @SuppressLint("NewApi")
    public Dialog showUpdateDialog() {
        dialog = new Dialog(activity);
        dialog.setCancelable(cancelable);
        // Clearing the field lets dismiss() skip a dialog that is already closed.
        dialog.setOnDismissListener(dialog -> {
            UpdateDialog.this.dialog.dismiss();
            UpdateDialog.this.dialog = null;
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        lp.width = AppUtils.getWindowsW(activity);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        // The view fields are assigned only from here on, which is why the other methods
        // null-check them.
        window.setContentView(R.layout.umeng_update_dialog);
        contentView = (TextView) window.findViewById(R.id.umeng_update_content);
        LinearLayout cancelButton = window.findViewById(R.id.umeng_update_id_cancel);
         okButton = window.findViewById(R.id.umeng_update_id_ok);
        titleView = (TextView) window.findViewById(R.id.umeng_update_title);
        frameLayout = (LinearLayout) window.findViewById(R.id.umeng_update_frame);
        frameLayout.setVisibility(View.VISIBLE);
        okButton.setText(StringUtil.getStringId(R.string.updater_immediately));


        // With forceUpdate the cancel row is GONE, so confirm is the only button left, and confirm
        // then does not dismiss.
        if (forceUpdate) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        contentView.setText(content);
        titleView.setText(updateTitle);




        // The button starts in confirm mode; showLayout may later switch it to install mode.
        bindInstallAction(null);
        cancelButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.cancel();
            }
            dialog.dismiss();
        });

        return dialog;
    }


    // Without a path the click confirms the update; with one it installs the downloaded APK
    private void bindInstallAction(String path) {
        // Both branches sit inside the listener check, so with no listener set a click does
        // nothing in either mode. The install branch leaves the dialog open.
        okButton.setOnClickListener(v -> {
            if (clickListener != null) {
                if (TextUtils.isEmpty(path)) {
                    clickListener.confirm();
                    if (!forceUpdate) {
                        dialog.dismiss();
                    }
                } else {
                    InstallUtils.installAPK(activity, path);
                }
            }

        });
    }




}
