package net.renleria.high.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.high.model.SaveLiveParam;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * An abstract popup; subclasses receive the saved name through updateName.
 */
public abstract class UpdateLiveNamePop extends CenterPopupView {

    public Context context;
    public String liveId;
    public CustomProgressDialog progressDialog;

    public UpdateLiveNamePop(@NonNull Context context, String liveId) {
        super(context);

        this.context = context;
        this.liveId = liveId;
    }

    /**
     * The shared confirm layout is adapted here by hiding its content line, showing the input and
     * relabelling the title and both buttons.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_content).setVisibility(GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        EditText etInput = findViewById(R.id.et_input);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // The progress dialog is created here, before any save can run. saveLiveName still
        // null-checks it. Neither back nor outside touch can cancel it, so it stays until the
        // request ends.
        progressDialog = CustomProgressDialog.createDialog(context, false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(StringUtil.getStringId(R.string.more));

        etInput.setVisibility(VISIBLE);
        // Input goes through the shared AppUtils filters before it can be saved.
        etInput.setFilters(AppUtils.inputFilters);
        etInput.setHint(StringUtil.getStringId(R.string.please_input_fetch_live_name));
        tvTitle.setText(StringUtil.getStringId(R.string.set_fetch_live_name));
        tvCancel.setText(StringUtil.getStringId(R.string.renleria_common_cancel_text));
        tvConfirm.setText(StringUtil.getStringId(R.string.save));

        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick()) return;
            // An empty field blocks the request with a hint toast. Whitespace-only text is not
            // empty, so it is sent unchanged.
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.please_input_fetch_live_name));
                return;
            }
            saveLiveName(etInput.getText().toString());
        });
    }

    /**
     * Sends the new name for liveId as a JSON-serialized SaveLiveParam. Every outcome hides the
     * progress dialog and closes the popup.
     */
    private void saveLiveName(String name) {
        if (progressDialog != null)
            progressDialog.show();

        SaveLiveParam param = new SaveLiveParam();
        param.setId(liveId);
        param.setName(name);

        AccountService.getInstance().saveHighLive(GsonUtil.toJson(param))
                .subscribe(data -> {
                    // Only code 200 counts as success. updateName runs before the popup is
                    // dismissed, so the subclass gets the name while the popup is still showing.
                    if (data.getCode() == 200) {
                        updateName(name);
                    } else {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.save_failed));
                    }
                    if (progressDialog != null) progressDialog.dismiss();
                    dismiss();
                }, error -> {
                    if (progressDialog != null) progressDialog.dismiss();
                    ErrorUtil.toast(StringUtil.getStringId(R.string.save_failed));
                    dismiss();
                });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_center_impl_confirm;
    }

    public abstract void updateName(String name);
}
