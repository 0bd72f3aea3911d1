/*
 * An abstract popup where the user types a device serial number. A text watcher keeps inputNumber
 * in step with the field and shows the clear button only while there is text. Tapping add with
 * text present dismisses the popup and then hands the uppercased text to the subclass's add.
 */
package net.renleria.device.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import com.hjq.toast.ToastUtils;

import net.renleria.R;

import net.renleria.util.StringUtil;

public abstract class InputNumberPop extends CenterPopupView {
    /**
     * Null until the first text change, then "" whenever the field is emptied; onAddClick checks
     * it with StringUtil.isEmpty before use.
     */
    private String inputNumber;
    public abstract void add(String serialNo);

    public InputNumberPop(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmAdd() {
        // Uppercases with the default locale: "ab12c" becomes "AB12C".
        add(inputNumber.toUpperCase());
    }

    private void onAddClick(View v) {
        // With nothing typed, a toast shows and the popup stays open.
        if (StringUtil.isEmpty(inputNumber)) {
            ToastUtils.show("请输入设备序列号");
            return;
        }
        // add is called only after the dismiss completes.
        dismissWith(this::onConfirmAdd);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RelativeLayout clearView = findViewById(R.id.mRelClear);
        EditText numberView = findViewById(R.id.mEtNumber);
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && StringUtil.isNotEmpty(s.toString())) {
                    inputNumber = s.toString();
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    inputNumber = "";
                    clearView.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the field fires afterTextChanged, which resets inputNumber to "" and hides this
        // button.
        clearView.setOnClickListener(v -> numberView.setText(""));
        findViewById(R.id.mTvCancel).setOnClickListener(this::onCloseClick);
        findViewById(R.id.mTvAdd).setOnClickListener(this::onAddClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_input_number;
    }
}
