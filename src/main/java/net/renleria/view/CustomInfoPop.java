/*
 * Centered dialog asking for an information item name, with an input box and a live character
 * counter. Cancel closes the dialog, and Sure passes non-empty text to the subclass's
 * onInputTitle. Sure does not close the dialog itself.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.util.AppUtils;

import net.renleria.util.TextWatcherAdapter;

public abstract class CustomInfoPop extends CenterPopupView {

    public CustomInfoPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView mCount = findViewById(R.id.pop_info_tv_count);
        EditText mInfo = findViewById(R.id.pop_et_info);
        // The shared input filters from AppUtils limit what can be typed before the counter sees
        // the text.
        mInfo.setFilters(AppUtils.emojiMaxLen10Filters);
        mInfo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the full current length of the text after each change.
                mCount.setText(s != null ? String.valueOf(s.length()) : "0");
            }
        });
        findViewById(R.id.pop_tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.pop_tv_sure).setOnClickListener(v -> onSureClick(mInfo, v));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_custom_info;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(EditText etInfo, View view) {
        // Empty input shows a toast asking for the item name and leaves the dialog open.
        if (TextUtils.isEmpty(etInfo.getText().toString())) {
            ToastUtils.show("请输入信息项名称");
            return;
        }
        onInputTitle(etInfo.getText().toString());
    }

    public abstract void onInputTitle(String title);
}
