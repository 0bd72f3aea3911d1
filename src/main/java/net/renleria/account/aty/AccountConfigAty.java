/*
 * Account-settings screen that shows the user's bound phone number and their WeChat, QQ and Weibo
 * bindings, and starts binding or phone flows from them. initData shows a loading dialog and calls
 * loadSocialUserInfo, which clears the three social records, fetches them from AccountService and,
 * on completion, reads the current phone and redraws every row through refreshAccountViews and
 * applyBindState. QQ binding goes through Umeng authorization into bindAuthListener and then
 * bindAccount. WeChat binding instead sets ThirdLoginManager.loginType to 7 and sends an auth
 * request, and onResume later picks up the code saved in MMKV and passes it to bindWeChatCode.
 * Every successful bind or unbind calls loadSocialUserInfo again, so the screen reflects server
 * state rather than local guesses.
 */
package net.renleria.account.aty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.UmengManager;
import net.renleria.model.QQUserInfo;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.WeiBoUserInfo;
import net.renleria.model.WeiXinUserInfo;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.dialog.OneWrapMessageDialog;

/**
 * 账号设置
 */
public class AccountConfigAty extends BaseActivity {
    /**
     * Request code used both for binding a new phone and for changing an existing one, so
     * onActivityResult handles both results the same way.
     */
    public static final int REQUEST_BIND_PHONE = 1000;
    @BindView(R.id.pw_hint_value)
    public TextView mPwHintValue;
    @BindView(R.id.bind_wx_lay)
    public LinearLayout bindWxLay;
    @BindView(R.id.telphone_num)
    public LinearLayout telphoneNum;
    @BindView(R.id.change_passwrod)
    public LinearLayout changePasswrod;
    @BindView(R.id.phone_num_value)
    public TextView phoneNumValue;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_line)
    public View toolbarLine;
    @BindView(R.id.bind_wx)
    public TextView mBindWx;
    @BindView(R.id.bind_qq)
    public TextView mBindQq;
    @BindView(R.id.toolbar_right_icon)
    public ImageView toolbarRightIcon;
    @BindView(R.id.bind_qq_lay)
    public LinearLayout mBindQqLay;
    @BindView(R.id.bind_wb)
    public TextView mBindWb;
    @BindView(R.id.bind_wb_lay)
    public LinearLayout mBindWbLay;

    @BindString(R.string.tx_phone_num)
    public String title_phoneNum;
    @BindString(R.string.text_positive)
    public String pos;
    @BindString(R.string.renleria_common_cancel_text)
    public String neg;
    @BindString(R.string.tx_login_psd)
    public String loginPsd;
    @BindString(R.string.wechat_alreald)
    public String bound;
    @BindString(R.string.tx_not_set)
    public String notSet;
    @BindString(R.string.tx_psd_err)
    public String psdErr;

    @BindString(R.string.renleria_common_bind_text)
    public String mBindTextStr;
    @BindColor(R.color.renleria_common_color_grey)
    public int mBindTextColor;
    @BindColor(R.color.renleria_common_color_orange)
    public int mUnBindTextColor;
    @BindDimen(R.dimen.sp_14)
    public int mBindTextSize;
    @BindDimen(R.dimen.sp_15)
    public int mUnBindTextSize;
    @BindDrawable(R.drawable.ic_logo)
    public Drawable logo;

    /**
     * Declared for a loading dialog but not referenced anywhere in this class; the active dialogs
     * are progressDialog and the base class's showLoading/dismissLoading.
     */
    public CustomProgressDialog loadingDialog3;

    /**
     * Not assigned or read in this class.
     */
    public EditText passwordInput;
    /**
     * Null means no phone is bound; every branch that decides between "bind" and "change" flows
     * tests this field, so it must be kept in step with the server via loadSocialUserInfo or
     * onActivityResult.
     */
    public String phoneNum;

    /**
     * Set in initData; onActivityResult forwards results to it, so it must exist before any
     * authorization result can arrive.
     */
    public UMShareAPI shareApi = null;

    /**
     * Each social record is null when that platform is unbound; the click handlers and
     * applyBindState treat non-null as "already bound".
     */
    public WeiXinUserInfo weiXinUserInfo;
    public QQUserInfo qqUserInfo;
    public WeiBoUserInfo weiBoUserInfo;
    /**
     * Recreated on each bind click; callbacks null-check it because an authorization result may
     * arrive for a flow that never created it.
     */
    public CustomProgressDialog progressDialog;

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Redraws all four rows from the current fields; called only after loadSocialUserInfo
     * completes, so the fields hold server data at that point.
     */
    private void refreshAccountViews() {
        // 更新手机号
        if (phoneNum != null) {
            // Writes the loaded number back through AccountBiz so other screens reading the
            // current phone see the same value.
            phoneNumValue.setText(phoneNum);
            AccountBiz.updateCurrentPhone(phoneNum);
            changePasswrod.setVisibility(View.VISIBLE);
            mPwHintValue.setText(getString(R.string.menu_changepassword));
        } else {
            // Without a phone the change-password row is hidden, since changing a password here
            // goes through the phone-bound account.
            changePasswrod.setVisibility(View.GONE);
            phoneNumValue.setText(getString(R.string.wechat_un));
        }

        // 更新微信
        applyBindState(mBindWx, weiXinUserInfo != null, weiXinUserInfo == null ? "" : weiXinUserInfo.getNickName());
        // 更新QQ
        applyBindState(mBindQq, qqUserInfo != null, qqUserInfo == null ? "" : qqUserInfo.getNickName());
        // 更新新浪微博
        applyBindState(mBindWb, weiBoUserInfo != null, weiBoUserInfo == null ? "" : weiBoUserInfo.getNickName());
    }

    /**
     * Receives the Umeng authorization result for binding; on success the platform user data map
     * is forwarded to bindAccount, while error and cancel only close the progress dialog and
     * toast.
     */
    public UMAuthListener bindAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Translates Umeng's SHARE_MEDIA into the service's PLATFORM enum so bindAccount and
            // its callbacks can switch on it.
            AccountService.PLATFORM platformName = AccountService.mapPlatform(platform);
            bindAccount(platformName, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.shortText("授权错误");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.shortText("授权取消");
        }
    };

    /**
     * Authorization listener for unbinding; only a completed authorization leads to unbindAccount,
     * while error and cancel do nothing.
     */
    public UMAuthListener unbindAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            AccountService.PLATFORM platformName = AccountService.mapPlatform(platform);
            unbindAccount(platformName);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Reloads binding state from the server; the three social fields are cleared first so a
     * platform missing from the response is shown as unbound.
     */
    private void loadSocialUserInfo() {
        weiXinUserInfo = null;
        qqUserInfo = null;
        weiBoUserInfo = null;

        // The item handler only stores the records; views are redrawn in the completion handler,
        // so a failed request leaves the fields null and the rows untouched.
        AccountService
                .getInstance()
                .getSocialUserInfo()
                .subscribe(
                        data -> {
                            weiXinUserInfo = data.getWeiXinUserInfo();
                            qqUserInfo = data.getQqUserInfo();
                            weiBoUserInfo = data.getWeiBoUserInfo();
                        },
                        (Throwable e) -> {
                            // The destroyed check avoids touching the dialog of a finished
                            // activity, but the error toast is still shown.
                            if (!isDestroyed()) {
                                dismissLoading();
                            }
                            ErrorUtil.toast(e, "获取信息失败");
                        },
                        () -> {
                            if (!isDestroyed()) {
                                // The phone number is read again here so a change made by another
                                // screen is picked up together with the social records.
                                phoneNum = AccountBiz.queryCurrentPhone();
                                refreshAccountViews();
                                dismissLoading();
                            }
                        });
    }

    /**
     * Handles the phone and change-password rows; the WeChat and QQ labels get their own listeners
     * in initData.
     */
    @OnClick({
            R.id.telphone_num,
            R.id.change_passwrod
    })
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.change_passwrod:
                // A bound phone leads straight to password change; otherwise a dialog offers to
                // open BindPhoneActivity, started without a request code so its result is not
                // handled here.
                if (phoneNum != null) {
                    UmengManager.getInstance().onEvent(this, "A0817");
                    Intent intent = new Intent(AccountConfigAty.this, ChangeOldPsd.class);
                    startActivity(intent);
                } else {
                    OneMessageDialog oneMessageDialog =
                            new OneMessageDialog(this, "你还没有绑定手机号", "去绑定", "取消");
                    oneMessageDialog.show();
                    oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                        @Override
                        public void sureBtnClick() {
                            Intent intent = new Intent(AccountConfigAty.this, BindPhoneActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void negativeClick() {
                        }
                    });
                }
                break;
            // With no phone the user binds one; with a phone the user goes to the change-phone
            // screen; both use REQUEST_BIND_PHONE so the new number comes back to
            // onActivityResult.
            case R.id.telphone_num:
                // 如果已有手机号则拉起更换手机号流程
                if (phoneNum == null) {
                    // 绑定手机号
                    Intent intent = new Intent(AccountConfigAty.this, BindPhoneActivity.class);
                    // Extras read by BindPhoneActivity; the same pair is sent from
                    // showBindPhoneDialog.
                    intent.putExtra("createItem", "accountset");
                    intent.putExtra("leaguesCreate", true);
                    startActivityForResult(intent, REQUEST_BIND_PHONE);
                } else {
                    // 更换手机号
                    UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0801");
                    Intent intent = new Intent(AccountConfigAty.this, ChangePhoneActivity.class);
                    startActivityForResult(intent, REQUEST_BIND_PHONE);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause are reported to Umeng analytics in pairs with the start and resume
        // calls in onResume.
        MobclickAgent.onPageEnd("账号设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("账号设置");
        MobclickAgent.onResume(this);
        // loginType 7 is the value set by onWeChatBindClick before sending the WeChat auth
        // request, so this branch runs only when returning from that flow.
        if (ThirdLoginManager.getInstance().loginType == 7) {
            if (!TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
                showLoading();
                // The WeChat authorization code is read from MMKV under "weChatCode"; this class
                // only reads and removes it.
                bindWeChatCode(MMKVUtil.getString("weChatCode"));
                // Resetting the type and removing the stored code ensures a later resume does not
                // bind the same code again.
                ThirdLoginManager.getInstance().loginType = -1;
                MMKVUtil.removeString("weChatCode");
            }
        }
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers with AppManager, the app's activity registry.
        AppManager.getAppManager().addActivity(this);
        toolbarTitle.setText(getString(R.string.account_set));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        shareApi = UMShareAPI.get(this);
        // WeChat and QQ use explicit listeners; no listener is set on the Weibo label in this
        // class.
        mBindWx.setOnClickListener(v -> onWeChatBindClick());
        mBindQq.setOnClickListener(v -> onQqBindClick());
        // The loading dialog opened here is closed by loadSocialUserInfo on completion or error.
        showLoading();
        loadSocialUserInfo();
    }

    /**
     * Does nothing when WeChat is already bound; otherwise logs an analytics event and starts
     * WeChat authorization through ThirdLoginManager, whose result comes back in onResume rather
     * than through a Umeng listener.
     */
    private void onWeChatBindClick() {
        // 已绑定微信时不做处理
        if (weiXinUserInfo != null) {
            return;
        }
        UmengManager.getInstance().onEvent(this, "A0803");
        progressDialog = CustomProgressDialog.createDialog(AccountConfigAty.this, false);
        progressDialog.setCanceledOnTouchOutside(false);
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if (weiXinUserInfo != null) {
            //先判断是否有手机号或者其他平台的绑定关系，为了防止用户解绑了微信登录方式
            if (isOtherPlatformBound(1)) {
                OneMessageDialog oneMessageDialog =
                        new OneMessageDialog(this, "解绑后不能再使用微信登录，你确定解绑吗？");
                oneMessageDialog.show();
                oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        progressDialog.show();
                        shareApi.deleteOauth(AccountConfigAty.this, shareMedia, unbindAuthListener);
                    }

                    @Override
                    public void negativeClick() {
                        // do nothing
                    }
                });
            } else {
                showBindPhoneDialog();
            }
        } else {
            // Marks the pending flow so onResume knows the stored code belongs to a binding
            // request from this screen.
            ThirdLoginManager.getInstance().loginType = 7;
            ThirdLoginManager.getInstance().registerWx(this);
            ThirdLoginManager.getInstance().sendAuth();
        }
    }

    /**
     * Exchanges a WeChat authorization code for user info, then binds it to the current account;
     * the loading dialog opened in onResume is closed on every path.
     */
    private void bindWeChatCode(String weChatCode) {
        //根据微信返回code获取微信用户信息
        AccountService.getInstance().getWeChatUserInfo(weChatCode, 4).subscribe(
                response -> {
                    // A non-200 code or empty data stops the flow and toasts the server message,
                    // or an empty string when the message is null.
                    if (response.getCode() != 200 || response.getData() == null) {
                        dismissLoading();
                        ToastUtil.shortText(response.getMessage() != null ? response.getMessage() + "" : "");
                        return;
                    }
                    // The response data is serialized to JSON and parsed back into a string map
                    // because bindWeChat takes the same map shape as the Umeng authorization data.
                    Map<String, String> userInfo = GsonUtil.toMap(GsonUtil.toJson(response.getData()));
                    KLog.e("zzz", "wxMap=" + userInfo.toString());
                    // On success loadSocialUserInfo redraws the rows; on failure only a toast is
                    // shown; when the WeChat account is occupied a dialog names the other account.
                    AccountService.getInstance().bindWeChat(AccountService.PLATFORM.WEIXIN, userInfo, new AccountService.BindSocialAccountCallback() {
                        @Override
                        public void onBindSuccess(AccountService.PLATFORM platform) {
                            dismissLoading();
                            ToastUtil.shortText(StringUtil.getStringId(R.string.bind_success));
                            loadSocialUserInfo();
                        }

                        @Override
                        public void onBindFail(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                            dismissLoading();
                            ToastUtil.shortText(StringUtil.getStringId(R.string.bind_fail));
                        }

                        @Override
                        public void onSocialAccountOccupied(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                            dismissLoading();
                            // The other account is named by its nickname, falling back to its user
                            // name when the nickname is null.
                            String newMessage = "该微信已被我奥账号 "
                                    + (conflictAccount.getUserNickName() != null ? conflictAccount.getUserNickName() : conflictAccount.getUserName())
                                    + " 绑定";
                            OneWrapMessageDialog twoMessageDialog = new OneWrapMessageDialog(AccountConfigAty.this, true, "知道了", newMessage);
                            twoMessageDialog.showOneMessageDialog();
                        }
                    });
                },
                error -> {
                    dismissLoading();
                    ToastUtil.shortText(StringUtil.getStringId(R.string.hint_get_user_info_failed));
                });
    }

    /**
     * 判断时候应该绑定手机号
     *
     * @param platformType 1 微信，2 QQ，其他为微博
     * @return 如果有其他方式登录，则不需要绑定手机号   如果三种登录方式都没在，则需要绑定手机号
     */
    private boolean isOtherPlatformBound(int platformType) {
        // Returns true when at least one other way to log in remains besides the given platform,
        // counting a bound phone; for example type 1 with no phone, no QQ and a bound Weibo
        // returns true. Any type other than 1 or 2 is treated as Weibo.
        if (platformType == 1) {
            if (phoneNum != null || qqUserInfo != null || weiBoUserInfo != null) {
                return true;
            }
        } else if (platformType == 2) {
            if (phoneNum != null || weiXinUserInfo != null || weiBoUserInfo != null) {
                return true;
            }
        } else {
            if (phoneNum != null || qqUserInfo != null || weiXinUserInfo != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * Mirrors onWeChatBindClick for QQ, but authorization runs through Umeng's getPlatformInfo and
     * returns in bindAuthListener.
     */
    private void onQqBindClick() {
        if (qqUserInfo != null) {
            return;
        }
        // Analytics event for a QQ bind attempt.
        UmengManager.getInstance().onEvent(this, "A0806");
        progressDialog = CustomProgressDialog.createDialog(AccountConfigAty.this, false);
        progressDialog.setCanceledOnTouchOutside(false);
        SHARE_MEDIA shareMedia = SHARE_MEDIA.QQ;

        if (qqUserInfo != null) {
            if (isOtherPlatformBound(2)) {
                OneMessageDialog oneMessageDialog =
                        new OneMessageDialog(this, "解绑后不能再使用QQ登录，你确定解绑吗？");
                oneMessageDialog.show();
                oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        progressDialog.show();
                        shareApi.deleteOauth(AccountConfigAty.this, shareMedia, unbindAuthListener);
                    }

                    @Override
                    public void negativeClick() {
                        // do nothing
                    }
                });
            } else {
                showBindPhoneDialog();
            }
        } else {
            // The progress dialog stays open until bindAuthListener or bindAccount's callbacks
            // dismiss it.
            progressDialog.show();
            shareApi.getPlatformInfo(this, shareMedia, bindAuthListener);
        }
    }

    /**
     * Offers to bind a phone first; the bind screen is started for a result so the new number
     * returns to onActivityResult.
     */
    private void showBindPhoneDialog() {
        OneWrapMessageDialog twoMessageDialog = new OneWrapMessageDialog(AccountConfigAty.this, getString(R.string.bind_phone_first), "去绑定", "取消");
        twoMessageDialog.showOneMessageDialog();
        twoMessageDialog.setOnDialogClckListener(new OneWrapMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                Intent intent = new Intent(AccountConfigAty.this, BindPhoneActivity.class);
                intent.putExtra("createItem", "accountset");
                intent.putExtra("leaguesCreate", true);
                startActivityForResult(intent, REQUEST_BIND_PHONE);
            }

            @Override
            public void negativeClick() {
                // do nothing
            }
        });
    }

    /**
     * Sends the platform data to the server to bind it to the current account and reacts to the
     * three outcomes.
     */
    private void bindAccount(AccountService.PLATFORM platform, Map<String, String> info) {
        AccountService.getInstance().bindSocialAccount(platform, info, new AccountService.BindSocialAccountCallback() {
            @Override
            public void onBindSuccess(AccountService.PLATFORM platform) {
                // Logs a per-platform analytics event; any other platform value logs nothing.
                switch (platform) {
                    case WEIXIN:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0804");
                        break;
                    case QQ:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0807");
                        break;
                    case WEIBO:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0810");
                        break;
                }
                ToastUtil.shortText("绑定成功");
                // Reloading redraws the rows, so the new nickname appears without a local update.
                loadSocialUserInfo();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onBindFail(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null conflict account means a plain failure; otherwise the message names the
                // account that already owns the binding.
                if (conflictAccount == null) {
                    ToastUtil.longText(StringUtil.getStringId(R.string.bind_fail));
                } else {
                    ToastUtil.longText("该账号已被我奥账号 "
                            + (conflictAccount.getUserNickName() != null ? conflictAccount.getUserNickName() : conflictAccount.getUserName())
                            + " 绑定");
                }
                // A failed bind closes this screen, while an occupied account only shows a toast
                // and keeps the screen open.
                finish();
            }

            @Override
            public void onSocialAccountOccupied(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                conflictAccount.getUserId();

                switch (platform) {
                    case WEIXIN:
                    case QQ:
                    case WEIBO:
                    default:
                        String newMessage = "该账号已被我奥账号 "
                                + (conflictAccount.getUserNickName() != null ? conflictAccount.getUserNickName() : conflictAccount.getUserName())
                                + " 绑定";
                        ToastUtil.longText(newMessage);
                }
            }
        });
    }

    /**
     * Unbinds by sending the platform user id as a string; the method returns without a request
     * when that platform has no loaded record.
     */
    private void unbindAccount(AccountService.PLATFORM platform) {
        // Stays empty for any platform value outside the three handled cases.
        String openId = "";
        switch (platform) {
            case WEIXIN:
                if (weiXinUserInfo == null) {
                    return;
                }
                // Appending an empty string turns the user id into a String whatever its type.
                openId = weiXinUserInfo.getUserId() + "";
                break;
            case QQ:
                if (qqUserInfo == null) {
                    return;
                }
                openId = qqUserInfo.getUserId() + "";
                break;
            case WEIBO:
                if (weiBoUserInfo == null) {
                    return;
                }
                openId = weiBoUserInfo.getUserId() + "";
                break;
        }

        // Both outcomes close the progress dialog; only success logs an analytics event and
        // reloads the rows.
        AccountService.getInstance().unbindSocialAccount(platform, openId, new AccountService.UnBindSocialAccountCallback() {
            @Override
            public void onUnbindSuccess(AccountService.PLATFORM platform) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.shortText("解绑成功");
                switch (platform) {
                    case WEIXIN:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0805");
                        break;
                    case QQ:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0808");
                        break;
                    case WEIBO:
                        UmengManager.getInstance().onEvent(AccountConfigAty.this, "A0811");
                        break;
                }
                loadSocialUserInfo();
            }

            @Override
            public void onUnbindFail(AccountService.PLATFORM platform) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.longText("解绑失败，请重试");
            }
        });
    }

    /**
     * A bound row shows the nickname in the grey bound style; an unbound row shows the bind prompt
     * in orange at the larger size.
     */
    private void applyBindState(TextView textView, boolean isBind, String nickName) {
        if (isBind) {
            textView.setTextColor(mBindTextColor);
            // The dimensions are already converted to pixels by BindDimen, so the size is applied
            // in PX; using SP here would scale the font twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBindTextSize);
            textView.setText(nickName);
        } else {
            textView.setTextColor(mUnBindTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnBindTextSize);
            textView.setText(mBindTextStr);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.accontcon_aty;
    }

    @Override
    public Handler createHandler() {
        // This screen supplies no Handler to the base class.
        return null;
    }

    /**
     * Handles both the Umeng authorization return and the result of the bind or change phone
     * screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI is needed for Umeng to deliver QQ and Weibo authorization
        // results to the listeners.
        shareApi.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves the phone row
        // unchanged.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            // The new number is taken from the "phoneNum" extra and applied to the phone and
            // password rows directly, without reloading from the server.
            phoneNum = data.getStringExtra("phoneNum");
            phoneNumValue.setText(phoneNum);
            mPwHintValue.setText(getString(R.string.menu_changepassword));
            changePasswrod.setVisibility(View.VISIBLE);
        }
    }

}
