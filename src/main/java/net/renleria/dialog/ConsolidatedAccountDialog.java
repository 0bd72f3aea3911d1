/*
 * Modal dialog that collects two answers, confirm or cancel and transfer data or not, and passes
 * them to IConsolidatedAccountDailog. onCreate first styles and sizes the window, then inflates
 * the layout, fills the title from thirdAccountInfo and wires both buttons. Each button reports
 * its choice together with the transfer radio state, then dismisses.
 */
package net.renleria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class ConsolidatedAccountDialog extends Dialog {
    public Context context;
    public String thirdAccountInfo;
    public TextView titleText;
    public RadioGroup transGroup;
    public RadioButton transDataRadio;
    public RadioButton unTransDataRadio;
    public Button cancelButton;
    public Button okButton;
    public IConsolidatedAccountDailog listener;
    public interface IConsolidatedAccountDailog {
        void onMergeAccountBtnClick(boolean choice, boolean trans);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局背景色透明度
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1.0f;
            // The dialog itself is drawn fully opaque, while the activity behind it is dimmed by
            // 0.6.
            layoutParams.dimAmount = 0.6f;
            /**
             * 设置宽度，填充窗口设置WindowManager.LayoutParams.MATCH_PARENT
             * 包裹内容设置WindowManager.LayoutParams.WRAP_CONTENT,
             * 设定宽高：直接设置所需要的宽高即可
             */
            layoutParams.width = AppUtils.getWindowsW(context);
            // 设置透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Writes the edited attributes back. Changing the object returned by getAttributes
            // does not update the window until this call.
            window.setAttributes(layoutParams);
        }
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.consolidated_account_dialog, null);
        titleText = view.findViewById(R.id.consolidated_title_text);
        transGroup = view.findViewById(R.id.radio_trans_group);
        transDataRadio = view.findViewById(R.id.radio_trans_data);
        unTransDataRadio = view.findViewById(R.id.radio_un_trans_data);
        cancelButton = view.findViewById(R.id.id_cancel);
        okButton = view.findViewById(R.id.cancel_id_ok);
        setThirdAccountInfoTitle(thirdAccountInfo);
        okButton.setText(context.getResources().getString(R.string.renleria_consolidated_account));
        okButton.setTextColor(context.getResources().getColor(R.color.renleria_common_color_orange));
        setContentView(view);
        // With cancelable off, the back key and outside touches are both ignored, so the user can
        // only close the dialog through one of the two buttons.
        setCancelable(false);
        okButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onMergeAccountBtnClick(true, transDataRadio.isChecked());
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onMergeAccountBtnClick(false, transDataRadio.isChecked());
            dismiss();
        });
    }

    /**
     * Needs titleText, so call it only after onCreate. A null or empty value leaves the layout's
     * default title. Any other value is formatted into the third-party title string resource.
     */
    public void setThirdAccountInfoTitle(String thirdAccountInfo) {
        if (!TextUtils.isEmpty(thirdAccountInfo)) {
            titleText.setText(getContext().getResources().getString(R.string.renleria_consolidated_third_party_account_title, thirdAccountInfo));
        }
    }

    public ConsolidatedAccountDialog(Context context, String thirdAccountInfo, IConsolidatedAccountDailog listener) {
        super(context);
        this.context = context;
        this.thirdAccountInfo = thirdAccountInfo;
        this.listener = listener;
    }
}
