/*
 * Wraps the account server calls (payment charge, phone or password change, phone lookup, password
 * and SMS-code checks, registration and password reset) and reports each outcome through a
 * listener the caller registers on the instance before starting the call. Each request method
 * first fires its "in progress" callback synchronously, then subscribes to the request and maps
 * the response status, mostly 1 for success, to a success or failure callback, checking the
 * listener for null at every step. newInstance must run first, because it fills the static context
 * and hint strings that the password checks use for toasts. Successful phone or password changes
 * pass the returned message to AccountBiz.updateCurrentCode, and registration stores the returned
 * account as the current one.
 */
package net.renleria.account.biz;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.live.model.ResponseData;
import net.renleria.network.Obs;
import net.renleria.network.service.AccountService;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.ToastUtil;

public class AccountManager {
    /**
     * These hint strings and appContext are static, so every instance shares them and each
     * newInstance call overwrites them; they stay null until the first call.
     */
    public static String passwordNotConsistHint; //两次输入的密码不一致
    public static String wrongPasswordFormatHint; //密码格式错误
    public static String tooMuchSmsCodeHint; //今天短信获取次数过多
    public static Context appContext;
    public static final String MODE_KEY = "MODE";
    public static final int MODE_CODE_FOUR = 4;
    public static final int MODE_CODE_FIVE = 5;

    /**
     * 构建方法
     */
    public static AccountManager newInstance(Context context){
        // The context is stored before the getString calls because the hints are read through it,
        // and the password checks later toast with this same appContext.
        appContext = context;
        wrongPasswordFormatHint = appContext.getString(R.string.hint_wrong_password_format);
        passwordNotConsistHint = appContext.getString(R.string.hint_password_not_consist);
        tooMuchSmsCodeHint = appContext.getString(R.string.hint_too_much_sms_code_4_today);
        return new AccountManager();
    }

    /**
     * 更改手机号callback监听器
     */
    public interface PhoneNumChangeListener {
        void onChangingPhoneNum();
        void onPhoneNumChangeSucceed();
        void onPhoneNumChangeFailed();
    }
    /**
     * Listener fields are public and start as null; every callback site checks for null, so a
     * request made without a listener still runs but reports nothing.
     */
    public PhoneNumChangeListener phoneNumChangeListener = null;
    public void setPhoneNumChangeListener(PhoneNumChangeListener listener) {
        phoneNumChangeListener = listener;
    }

    /**
     * 修改密码callback监听器
     */
    public interface PsdChangeListener {
        void onPsdChanging();
        void onPsdChangeSucceed();
        void onPsdChangeFail();
    }
    public PsdChangeListener psdChangeListener = null;
    public void setPsdChangeListener(PsdChangeListener listener) {
        psdChangeListener = listener;
    }

    /**
     * 请求手机号callback监听器
     */
    public interface PhoneNumReqListener {
        void onRequestingPhoneNum();
        void onPhoneNumReqSuccess(String phoneNum);
        void onPhoneNumReqFail();
    }
    public PhoneNumReqListener phoneNumReqListener = null;
    public void setPhoneNumReqListener(PhoneNumReqListener listener) {
        phoneNumReqListener = listener;
    }

    /**
     * 验证密码是否正确
     */
    public interface PsdVerfiyListener{
        void onPsdVerifing();
        void onPsdVerifySucceed();
        void onPsdVerifyFail();
        void onNetworkErr(Throwable e);
    }

    public void setPsdVerfiyListener(PsdVerfiyListener psdVerfiyListener) {
        this.psdVerfiyListener = psdVerfiyListener;
    }

    public PsdVerfiyListener psdVerfiyListener = null;

    /**
     * 支付callback监听器
     */
    public interface PayListener{
        void onPaySucceed(String out_trade_no);
        void onPayFail();
    }

    public PayListener payListener = null;

    public void setPayListener(PayListener listener) {
        this.payListener = listener;
    }

    /**
     * Asks the server for a payment charge for the order in params (amount, channel, item ...).
     * Status 1 hands the charge in the message to onPaySucceed; anything else, or a failed
     * request, calls onPayFail.
     */
    public void checkPayStatisc(RequestParams params) {
        AsyncHttpUtil.post("https://gateway.example/official/m/pay/getCharge", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // data stays null if parsing throws, and the status check below then routes that
                // case to onPayFail.
                ResponseData data = null;
                try {
                    data = JSON.parseObject(response, ResponseData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The null check comes after parsing, so a parse error is still printed even when
                // no listener is set.
                if (payListener == null)
                    return;
                if (data != null && data.getStatus() == 1)
                    payListener.onPaySucceed(data.getMessage());
                else
                    payListener.onPayFail();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (payListener != null)
                    payListener.onPayFail();
            }
        });
    }

    /**
     * 更改手机号或密码
     * @param phone 新手机号
     * @param password 新密码
     */
    public void configLogin(String phone,String password){
        // Only one value changes per call: a null phone means a password change and a null
        // password means a phone change; when both are null, or both are non-null, no request is
        // made.
        if(phone == null && password == null)
            return;
        else if(phone == null && password != null )
            changePhonePsd2(password);
        else if(phone != null && password == null)
            changePhoneNum2(phone);

    }

    /**
     * 请求手机号，无需任何参数，只需等待联网结果即可
     */
    public void requestPhoneNum() {
        if (phoneNumReqListener != null)
            phoneNumReqListener.onRequestingPhoneNum();
        AccountService.getInstance().requestPhoneNum()
                .subscribe(requestPhoneResponseData ->{
                    // Status 1 passes the message as the phone number, while status 0 is also
                    // reported as success but with null, so the listener must accept a null
                    // number; a null response or any other status is a failure.
                    if (requestPhoneResponseData != null && requestPhoneResponseData.getStatus() == 1) {
                        String phoneNum = requestPhoneResponseData.getMessage();
                        if (phoneNumReqListener != null)
                            phoneNumReqListener.onPhoneNumReqSuccess(phoneNum);
                    } else if (requestPhoneResponseData != null && requestPhoneResponseData.getStatus() == 0){
                        if (phoneNumReqListener != null)
                            phoneNumReqListener.onPhoneNumReqSuccess(null);
                    }else {
                        if (phoneNumReqListener != null)
                            phoneNumReqListener.onPhoneNumReqFail();
                    }
            }, exception -> {
                    if (phoneNumReqListener != null)
                        phoneNumReqListener.onPhoneNumReqFail();
                });
    }

    /**
     * 更改手机号
     * @param phoneNum 新手机号
     */
    private void changePhoneNum2(String phoneNum) {
        if (phoneNumChangeListener != null)
            phoneNumChangeListener.onChangingPhoneNum();
        AccountService.getInstance().changePhoneNum(phoneNum)
                .subscribe(changePhoneResponseData ->{
                    // On status 1 the message is saved through AccountBiz.updateCurrentCode before
                    // onPhoneNumChangeSucceed, so a listener reading the current code there
                    // already sees the new value.
                    if (changePhoneResponseData != null && changePhoneResponseData.getStatus() == 1) {
                        String code = changePhoneResponseData.getMessage();
                        AccountBiz.updateCurrentCode(code);
                        if (phoneNumChangeListener != null)
                            phoneNumChangeListener.onPhoneNumChangeSucceed();
                    } else {
                        if (phoneNumChangeListener != null)
                            phoneNumChangeListener.onPhoneNumChangeFailed();
                    }
                }, exception -> {
                    if (phoneNumChangeListener != null)
                        phoneNumChangeListener.onPhoneNumChangeFailed();
                });
    }

    /**
     * 更改密码
     * @param password 密码
     */
    private void changePhonePsd2(String password){
        if (psdChangeListener != null)
            psdChangeListener.onPsdChanging();
        AccountService.getInstance().changePhonePsd(password)
                .subscribe(changePsdResponseData ->{
                    // As with the phone change, the returned message is saved as the current code
                    // before the success callback fires.
                    if (changePsdResponseData != null && changePsdResponseData.getStatus() == 1) {
                        AccountBiz.updateCurrentCode(changePsdResponseData.getMessage());
                        if (psdChangeListener != null)
                            psdChangeListener.onPsdChangeSucceed();
                    } else {
                        if (psdChangeListener != null)
                            psdChangeListener.onPsdChangeFail();
                    }
                }, exception -> {
                    if (psdChangeListener != null)
                        psdChangeListener.onPsdChangeFail();
                });
    }

    /**
     * 验证密码是否正确
     * @param psd 密码
     */
    public void verifyPsd(String psd){
        if (psdVerfiyListener != null){
            psdVerfiyListener.onPsdVerifing();
        }

        // Unlike the other requests, an error here goes to onNetworkErr with its throwable, while
        // a null response or a status other than 1 goes to onPsdVerifyFail, so the caller can tell
        // a wrong password from a failed call.
        AccountService.getInstance().verifyPsd(psd).subscribe(objectResponseData -> {
            if (objectResponseData != null && objectResponseData.getStatus() == 1){
                if (psdVerfiyListener != null){
                    psdVerfiyListener.onPsdVerifySucceed();
                }
            }else {
                if (psdVerfiyListener != null){
                    psdVerfiyListener.onPsdVerifyFail();
                }
            }
        },throwable -> {
            if (psdVerfiyListener != null){
                psdVerfiyListener.onNetworkErr(throwable);
            }
        });
    }

    /**
     * 请求短信验证码callback监听器
     */
    public interface RequestSMSCodeListener {
        void onRequestingSMSCode();
        void onSMSCodeRequestSucceed();
        void onSMSCodeRequestFail();
        void onRequestForTooMuchTime();
    }
    public RequestSMSCodeListener requestSMSCodeListener = null;
    public void setRequestSMSCodeListener(RequestSMSCodeListener listener) {
        requestSMSCodeListener = listener;
    }

    /**
     * 验证短信验证码callback监听器
     */
    public interface SMSCodeVerificationListener {
        void onSMSCodeVerifing();
        void onSMSCodeVerifySucceed();
        void onSMSCodeVerifyFail();
    }
    public SMSCodeVerificationListener smsCodeVerificationListener = null;
    public void setSMSCodeVerificationListener(SMSCodeVerificationListener listener) {
        smsCodeVerificationListener = listener;
    }

    /**
     * 检查手机号是否已注册callback监听器
     */
    public interface CheckPhoneNumExistListener {
        void onCheckingPhoneNumExist();
        void onPhoneNumExistChecked(boolean isExist);
        void onNetworkFail();
    }
    public CheckPhoneNumExistListener checkPhoneNumExistListener = null;
    public void setCheckPhoneNumExistListener(CheckPhoneNumExistListener listener) {
        checkPhoneNumExistListener = listener;
    }

    /**
     * 注册或重置密码（手机号和密码一起提交）callback监听器
     */
    public interface PhoneNumAndPsdChangeListener {
        void onChangingPhoneAndPsd();
        void onChangePhoneAndPsdSucceed();
        void onChangePhoneAndPsdFail(String hint);
    }
    public PhoneNumAndPsdChangeListener phoneNumAndPsdChangeListener = null;
    public void setPhoneNumAndPsdChangeListener(PhoneNumAndPsdChangeListener listener) {
        phoneNumAndPsdChangeListener = listener;
    }

    /**
     * 请求短信验证码：status 1 成功，status 2 今天获取次数过多，其余失败
     */
    public void requestSMSCode(String phoneNum) {
        if (requestSMSCodeListener != null)
            requestSMSCodeListener.onRequestingSMSCode();
        Obs.uiWorker(AccountService.accountApi.requestSMSCode(phoneNum))
                .subscribe(responseData -> {
                    if (responseData != null && responseData.getStatus() == 1) {
                        if (requestSMSCodeListener != null)
                            requestSMSCodeListener.onSMSCodeRequestSucceed();
                    } else if (responseData != null && responseData.getStatus() == 2) {
                        if (requestSMSCodeListener != null)
                            requestSMSCodeListener.onRequestForTooMuchTime();
                    } else {
                        if (requestSMSCodeListener != null)
                            requestSMSCodeListener.onSMSCodeRequestFail();
                    }
                }, exception -> {
                    if (requestSMSCodeListener != null)
                        requestSMSCodeListener.onSMSCodeRequestFail();
                });
    }

    /**
     * 验证短信验证码
     */
    public void verifySMSCode(String phoneNum, String smsCode) {
        if (smsCodeVerificationListener != null)
            smsCodeVerificationListener.onSMSCodeVerifing();
        Obs.uiWorker(AccountService.accountApi.verifySMSCode(phoneNum, smsCode))
                .subscribe(responseData -> {
                    if (responseData != null && responseData.getStatus() == 1) {
                        if (smsCodeVerificationListener != null)
                            smsCodeVerificationListener.onSMSCodeVerifySucceed();
                    } else {
                        if (smsCodeVerificationListener != null)
                            smsCodeVerificationListener.onSMSCodeVerifyFail();
                    }
                }, exception -> {
                    if (smsCodeVerificationListener != null)
                        smsCodeVerificationListener.onSMSCodeVerifyFail();
                });
    }

    /**
     * 检查手机号是否已注册：status 1 已注册，status 0 未注册，其余按网络失败处理
     */
    public void checkPhoneNumExist(String phoneNum) {
        if (checkPhoneNumExistListener != null)
            checkPhoneNumExistListener.onCheckingPhoneNumExist();
        Obs.uiWorker(AccountService.accountApi.checkPhoneNumExist(phoneNum))
                .subscribe(responseData -> {
                    // Both 1 and 0 count as a valid answer: status 1 reports true, status 0
                    // reports false, and any other status, a null response or an error reports
                    // onNetworkFail.
                    if (responseData != null && (responseData.getStatus() == 1 || responseData.getStatus() == 0)) {
                        if (checkPhoneNumExistListener != null)
                            checkPhoneNumExistListener.onPhoneNumExistChecked(responseData.getStatus() == 1);
                    } else {
                        if (checkPhoneNumExistListener != null)
                            checkPhoneNumExistListener.onNetworkFail();
                    }
                }, exception -> {
                    if (checkPhoneNumExistListener != null)
                        checkPhoneNumExistListener.onNetworkFail();
                });
    }

    /**
     * 注册：成功时 message 是新账号（JSON），存为当前账号
     */
    public void register(String phoneNum, String psd, String nickName, String longitude, String latitude) {
        if (phoneNumAndPsdChangeListener != null)
            phoneNumAndPsdChangeListener.onChangingPhoneAndPsd();
        // The password is sent as its MD5 string from MD5Util, while the nick name and coordinates
        // are sent as given.
        Obs.uiWorker(AccountService.accountApi.register(phoneNum, new MD5Util().getMD5ofStr(psd), nickName, longitude, latitude))
                .subscribe(responseData -> {
                    if (responseData != null && responseData.getStatus() == 1) {
                        // If Gson yields null for the message, nothing is stored, but
                        // onChangePhoneAndPsdSucceed is still reported.
                        Account account = new Gson().fromJson(responseData.getMessage(), Account.class);
                        if (account != null) {
                            // The account is marked current before insertOrReplace, so the stored
                            // row is the current account.
                            account.setIsCurrent(true);
                            AccountBiz.insertOrReplace(account);
                        }
                        if (phoneNumAndPsdChangeListener != null)
                            phoneNumAndPsdChangeListener.onChangePhoneAndPsdSucceed();
                    } else {
                        // The server message becomes the failure hint; a null response sends ""
                        // and so does a request error.
                        notifyPhoneAndPsdFail(responseData == null ? "" : responseData.getMessage());
                    }
                }, exception -> notifyPhoneAndPsdFail(""));
    }

    /**
     * 重置密码
     */
    public void resetPsd(String phoneNum, String psd) {
        if (phoneNumAndPsdChangeListener != null)
            phoneNumAndPsdChangeListener.onChangingPhoneAndPsd();
        Obs.uiWorker(AccountService.accountApi.resetPsd(phoneNum, new MD5Util().getMD5ofStr(psd)))
                .subscribe(responseData -> {
                    if (responseData != null && responseData.getStatus() == 1) {
                        if (phoneNumAndPsdChangeListener != null)
                            phoneNumAndPsdChangeListener.onChangePhoneAndPsdSucceed();
                    } else {
                        notifyPhoneAndPsdFail(responseData == null ? "" : responseData.getMessage());
                    }
                }, exception -> notifyPhoneAndPsdFail(""));
    }

    /**
     * Turns a null hint into "", so onChangePhoneAndPsdFail never receives null.
     */
    private void notifyPhoneAndPsdFail(String hint) {
        if (phoneNumAndPsdChangeListener != null)
            phoneNumAndPsdChangeListener.onChangePhoneAndPsdFail(hint == null ? "" : hint);
    }

    /**
     * 密码格式（6到32位）是否正确
     * @param checkFormat 是否检查格式
     * @param showHint 不正确时是否提示
     */
    public boolean isConsistAndFormatted(String psd, boolean checkFormat, boolean showHint) {
        // With checkFormat false every value passes, null included; otherwise a length of 6 to 32
        // passes, so "abc12" (5 chars) fails and "abc123" passes. A toast needs appContext, which
        // newInstance sets.
        if (checkFormat && (psd == null || psd.length() < 6 || psd.length() > 32)) {
            if (showHint)
                ToastUtil.makeShortText(appContext, wrongPasswordFormatHint);
            return false;
        }
        return true;
    }

    /**
     * 两次输入的密码是否一致且格式正确
     */
    public boolean isConsistAndFormatted(String psd, String retryPsd, boolean checkFormat, boolean showHint) {
        // Equality is checked first: "abc123" against "abc124" toasts the mismatch hint and
        // returns false, and a null psd always fails, even if retryPsd is also null. Only matching
        // values reach the format check, so at most one toast is shown.
        if (psd == null || !psd.equals(retryPsd)) {
            if (showHint)
                ToastUtil.makeShortText(appContext, passwordNotConsistHint);
            return false;
        }
        return isConsistAndFormatted(psd, checkFormat, showHint);
    }

}
