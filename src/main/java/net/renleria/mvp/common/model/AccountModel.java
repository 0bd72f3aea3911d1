/*
 * Runs account actions for the signed-in user against remote services and the local account store:
 * logout, phone lookup, profile fetch, nickname change and avatar upload. Each network call is
 * subscribed directly. Success paths update local data through AccountBiz, and most failures show
 * a toast. Results reach registered observers through the setChange/notifyObserver pair inherited
 * from BaseModel. The payload type depends on the call: a user-info object, the integer
 * ERROR_CODE, the integer 1, or an uploaded photo URL string, so observers must check what they
 * receive.
 */
package net.renleria.mvp.common.model;

import android.text.TextUtils;

import java.io.File;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.PicUploadService;
import net.renleria.network.service.UserService;
import net.renleria.pojo.UploadUser;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AccountModel extends BaseModel {

    /**
     * Returned by getModelKey to identify this model.
     */
    public static final String MODEL_KEY = "account";
    /**
     * Sent to observers by getUserInfo when the request fails. Observers tell it apart from a
     * success by its type, since success delivers a user-info object.
     */
    public static final int ERROR_CODE = -1;

    /**
     * Posts LoginSuccessEvent(false) before touching the database, so subscribers hear of the
     * logout even when no current account row exists. If a row does exist, it is then saved with
     * its current flag cleared.
     */
    public void exit() {
        Account account= AccountBiz.queryCurrentUser();
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        if(account!=null){
            account.setIsCurrent(false);
            MatchBiz.accountDao.update(account);
        }
    }


    public void getPhone(){
        // Asks the server only when a current code is stored; otherwise nothing happens. A reply
        // with status 1 carries the phone number in its message field, which is written to the
        // current account. Any other status is ignored without a toast.
        if(AccountBiz.queryCurrentCode()!=null) {

            AccountService.getInstance().requestPhoneNum().subscribe(phoneCheckCodeStatus -> {
                if(phoneCheckCodeStatus!=null&&phoneCheckCodeStatus.getStatus()==1){
                    AccountBiz.updateCurrentPhone(phoneCheckCodeStatus.getMessage());
                }
            },throwable -> {
                ToastUtil.tryAgainError(RenleriaApplication.context());
            });
        }
    }

    /**
     * 获取用户信息并通知观察者
     * @param userID 用户ID
     */
    public void getUserInfo(final String userID){
        // Both the success and the error branch notify, so observers always get an answer: the
        // fetched info or ERROR_CODE.
        UserService.getInstance().getUserInfo(userID).subscribe(newInfo -> {
            setChange();
            notifyObserver(newInfo);
        },throwable -> {
            setChange();
            notifyObserver(ERROR_CODE);
        });
    }

    public void syncUserInfoNickName(final String updateNickname){

        UploadUser info=new UploadUser();
        info.setUserNickName(updateNickname);
        // The stored user ID is a string. Long.parseLong throws NumberFormatException if it is
        // null or not numeric, and that happens before any request is sent.
        info.setUserId(Long.parseLong(AccountBiz.queryCurrentUserId()));


        UserService.getInstance().updaterUserInfo(info).subscribe(updateData -> {
            // State 1 means the change was saved. Only then is the local nickname updated and
            // observers notified with 1. Any other reply shows the server's message if it has one.
            // A null reply, or one with an empty message, shows nothing and notifies no one.
            if(updateData!=null&&updateData.getState()==1){
                ToastUtil.editSuccessful(RenleriaApplication.context());
                AccountBiz.updateNickName(updateNickname);
                setChange();
                notifyObserver(1);
            }else if(updateData!=null&&!TextUtils.isEmpty(updateData.getMessage())){
                ToastUtil.makeShortText(RenleriaApplication.context(), updateData.getMessage());
            }
        },throwable -> {
            ToastUtil.tryAgainError(RenleriaApplication.context());
        });
    }
    /**
     * A null file returns at once and notifies no observer.
     */
    public void updatePhotoUrl(File photoFile) {
        if(photoFile==null){
            return;
        }
        // Works in two stages: upload the file, then write the returned URL into the profile
        // through updateHeadPath. The local file is deleted after a non-null URL arrives or on
        // upload error. A null URL leaves the file in place and notifies no one.
        PicUploadService.getInstance() .doUploadPhoto(PicUploadService.PhotoType.USER, photoFile).subscribe(url -> {
            if (url != null) {
                updateHeadPath(url);
                photoFile.delete();
                setChange();
                // Observers get the URL as soon as the upload succeeds, without waiting for the
                // profile update started above. That update runs asynchronously and reports its
                // result only as a toast.
                notifyObserver(url);
                AccountBiz.updateUserPhoto(url);
            }
        }, throwable -> {
            throwable.printStackTrace();
            photoFile.delete();
        });
    }
    /**
     * The request carries only the head path and user ID; no other profile field is set on this
     * UploadUser.
     */
    private void updateHeadPath(String headPath) {

        UploadUser info=new UploadUser();
        info.setHeadPath(headPath);
        info.setUserId(Long.parseLong(AccountBiz.queryCurrentUserId()));

        UserService.getInstance().updaterUserInfo(info).subscribe(updateData -> {
            if(updateData!=null&&updateData.getState()==1){
                AccountBiz.updateUserPhoto(headPath);
                ToastUtil.pictureUploadSuccess(RenleriaApplication.context());
            }else{
                ToastUtil.pictureUploadFail(RenleriaApplication.context());
            }
        },throwable -> {
            ToastUtil.pictureUploadFail(RenleriaApplication.context());
        });

    }
    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }
}
