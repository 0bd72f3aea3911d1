/*
 * A bottom popup for one contact. It shows the name through a formatted string resource when one
 * is present, and the phone number as a tappable line. Tapping the number closes the popup and
 * then starts the system call through AppUtils.callPhone; the cancel view only closes it.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import net.renleria.util.StringUtil;

/**
 * 联赛详情某个联系电话弹窗
 */
public class LeagueConcatPop extends BottomPopupView {

    private Context context;
    private String  name, tel;

    public LeagueConcatPop(@NonNull Context context, String name, String tel) {
        super(context);
        this.context = context;
        this.name = name;
        this.tel = tel;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_league_concat;
    }

    private void onCancelClick(View view){
        dismiss();
    }

    /**
     * 调用系统的拨打电话
     */
    private void dialPhone() {
        AppUtils.callPhone(context, tel);
    }

    private void onPhoneClick(View view){
        // Taps that AppUtils.isFastDoubleClick(500) flags return at once, so a quick repeat does
        // not queue a second dismiss and call.
        if (AppUtils.isFastDoubleClick(500))return;
        // Dialing waits until the popup is dismissed, so the call screen opens after the popup has
        // gone.
        dismissWith(()-> dialPhone());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvName = (TextView) findViewById(R.id.pop_tv_concatName);
        TextView tvTel = (TextView) findViewById(R.id.pop_tv_concatTel);
        View tvCancel = findViewById(R.id.pop_tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        // Null and empty names both hide the name line instead of showing the format with nothing
        // inserted.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(StringUtil.getStringId(R.string.league_concat_name, name));
            tvName.setVisibility(View.VISIBLE);
        }else {
            tvName.setVisibility(View.GONE);
        }
        // The number is shown as passed, with no formatting, and the same string is what callPhone
        // receives.
        tvTel.setText(tel);
        tvTel.setOnClickListener(this::onPhoneClick);
    }
}
