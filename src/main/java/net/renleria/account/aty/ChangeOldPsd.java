/*
 * Lets the user change the current password by entering the old password and the new one twice.
 * Tapping next validates the input locally, shows a loading state and asks AccountManager to
 * verify the old password. When verification succeeds, the input is validated again and
 * configLogin is called with the new password. The verify and change callbacks then dismiss the
 * loading state and show a toast; a successful change also logs an analytics event and closes the
 * screen. The forget link opens RetrievePwActivity for a result, and an OK result with data closes
 * this screen too.
 */
package net.renleria.account.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.account.biz.AccountManager;
import net.renleria.common.BaseActivity;
import net.renleria.manager.UmengManager;
import net.renleria.util.AppUtils;
import net.renleria.util.PatternUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

/**
 * 修改旧密码
 */

public class ChangeOldPsd extends BaseActivity implements AccountManager.PsdVerfiyListener, AccountManager.PsdChangeListener {

    /**
     * Request code for the RetrievePwActivity launch; onActivityResult acts only on results
     * carrying it.
     */
    public static final int REQUEST_CODE = 234;
    /**
     * Created in initData; its verify and change listeners are attached in onClick just before the
     * first request.
     */
    public AccountManager accountManager;
    @BindView(R.id.forget_psd)
    public TextView forgetPsd;
    @BindView(R.id.old_pss_edit)
    public ClearEditText mOldPssEdit;
    @BindView(R.id.new_pss_edit)
    public ClearEditText mNewPssEdit;
    @BindView(R.id.confirm_new_ps)
    public ClearEditText mConfirmNewPs;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Filled from resources at bind time and used for the change success and failure toasts.
     */
    @BindString(R.string.hint_setpsd_success)
    public String hint_setPsdSuccess;
    @BindString(R.string.hint_setpsd_fail)
    public String hint_setPsdFail;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.menu_changepassword));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        accountManager = AccountManager.newInstance(this);
        mOldPssEdit.setIsPassword();
        mNewPssEdit.setIsPassword();
        mConfirmNewPs.setIsPassword();

        // setFilters replaces any filters already on the fields, so a length limit set in the
        // layout no longer applies. AppUtils.passwordFilters is the whole set.
        mOldPssEdit.setFilters(AppUtils.passwordFilters);
        mNewPssEdit.setFilters(AppUtils.passwordFilters);
        mConfirmNewPs.setFilters(AppUtils.passwordFilters);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_old_psd;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @OnClick(R.id.btnNext)
    public void onClick() {
        // Returns early when AppUtils.isFastDoubleClick reports a repeat tap, on top of the
        // binding's debouncing click listener.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Each validation failure has already shown its own toast, so this returns before the
        // loading state is shown.
        if (!isConsistAndFormatted()) return;

        showLoading();

        // Both listeners are set on every tap, so the change listener is in place before the
        // password change that follows a successful verify.
        accountManager.setPsdVerfiyListener(this);
        accountManager.setPsdChangeListener(this);
        accountManager.verifyPsd(mOldPssEdit.getText().toString().trim());

    }

    @OnClick(R.id.forget_psd)
    public void forgetClick() {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(ChangeOldPsd.this, RetrievePwActivity.class);
        intent.putExtra("path", 2);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改密码");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("修改密码");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPsdVerifing() {
    }

    @Override
    public void onPsdVerifySucceed() {
        // Re-checks the fields because they may have been edited while verification ran; on
        // failure the check's own toast explains why, and loading is cleared.
        if (isConsistAndFormatted()) {
            // The first argument is null; only the trimmed new password is supplied.
            accountManager.configLogin(null, mNewPssEdit.getText().toString().trim());
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onPsdVerifyFail() {
        dismissLoading();
        ToastUtil.shortText("原密码错误");
    }

    @Override
    public void onPsdChanging() {

    }

    @Override
    public void onPsdChangeSucceed() {
        dismissLoading();
        ToastUtil.shortText(hint_setPsdSuccess);
        UmengManager.getInstance().onEvent(this, "A0818");
        finish();
    }

    @Override
    public void onPsdChangeFail() {
        dismissLoading();
        ToastUtil.shortText(hint_setPsdFail);
    }

    @Override
    public void onNetworkErr(Throwable throwable) {
        dismissLoading();
        // The stack trace goes to standard error, while the user sees only the bad-network toast.
        throwable.printStackTrace();
        ToastUtil.badNetWork(ChangeOldPsd.this);
    }


    /**
     * 判断是否逻辑合理，初次格式是否符合要求
     */
    public boolean isConsistAndFormatted() {
        // Checks run in a fixed order and stop at the first failure, each showing its own centred
        // toast; the empty checks come first, so a blank field is reported before any format
        // error.
        if (TextUtils.isEmpty(mOldPssEdit.getText().toString().trim())) {
            ToastUtil.shortCenterText("请输入原密码");
            return false;
        }
        if (TextUtils.isEmpty(mNewPssEdit.getText().toString().trim())) {
            ToastUtil.shortCenterText("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(mConfirmNewPs.getText().toString().trim())) {
            ToastUtil.shortCenterText("请确认新密码");
            return false;
        }
        // Only length is checked for the old password, 6 to 32 after trimming; for example,
        // "abc12" (5 chars) fails with the old-password format toast. The new and confirm fields
        // go through PatternUtil.pwdIsPass instead.
        if (mOldPssEdit.getText().toString().trim().length() >= 6 && mOldPssEdit.getText().toString().trim().length() <= 32) {
            if (PatternUtil.pwdIsPass(mNewPssEdit.getText().toString().trim())) {
                if (PatternUtil.pwdIsPass(mConfirmNewPs.getText().toString().trim())) {
                    // Compared after trimming, so "abc123 " and "abc123" count as matching.
                    if (mConfirmNewPs.getText().toString().trim().equals(mNewPssEdit.getText().toString().trim())) {
                        return true;
                    } else {
                        ToastUtil.shortCenterText("两次输入的密码不一致");
                        return false;
                    }
                } else {
                    ToastUtil.shortCenterText("确认新密码格式有误");
                    return false;
                }
            } else {
                ToastUtil.shortCenterText("新密码格式有误");
                return false;
            }
        } else {
            ToastUtil.shortCenterText("原密码格式有误");
            return false;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the result is OK, the request code matches and an Intent came back; a
        // cancelled or data-less return leaves the screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    finish();
                }
            }
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
