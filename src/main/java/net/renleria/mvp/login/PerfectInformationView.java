/*
 * A screen, built as a LinearLayout, where a user who has just logged in fills in a nickname, a
 * gender and an avatar before reaching the home screen. onFinishInflate binds the views and
 * registers this view with UserOrPlayerInfoManager, so gender picks come back through
 * callBackInfo. It then fills the fields from the stored account. For a photo, the hosting
 * activity must pass onActivityResult on to this view, so that CropUtils can call cropHandler,
 * which uploads the image and keeps its remote path in headPath. The finish button checks the
 * fields, and submitUserInfo sends them, then clears the activities and opens HomeActivity.
 */
package net.renleria.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.yalantis.ucrop.UCrop;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.model.UserUpdateParam;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.UserService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CommonCenterPop;
import net.renleria.view.dialog.OneMessageDialog;

public class PerfectInformationView extends LinearLayout implements BaseInterface,
    UserOrPlayerInfoManager.InfoValueInterface {
    /**
     * Used for dialogs and for starting activities, and cast to FragmentActivity when picking and
     * cropping photos, so the host must be a FragmentActivity.
     */
    public Context context;

    /**
     * Set through setPresenter. It may still be null, in which case confirming the logout dialog
     * does nothing.
     */
    public PerfectInformationPresenter presenter;

    @BindView(R.id.exit_back)
    public LinearLayout mExitBack;
    @BindView(R.id.login_user_photo)
    public CircleImageView mUserPhoto;
    @BindView(R.id.edit_background)
    public CircleImageView mBackground;
    @BindView(R.id.edit_user_login_nick_name)
    public EditText mEditNickName;
    @BindView(R.id.tv_user_login_sex)
    public TextView mEditTextSex;
    @BindView(R.id.btn_user_finish)
    public Button mFinish;

    /**
     * Filled from R.array.arr_gender in onFinishInflate; callBackInfo uses the picked Integer as
     * an index into it.
     */
    public String[] genderOptions;
    public Bitmap avatarBitmap;
    /**
     * Created in loadUserInfo, so showDialog does nothing before inflation has finished.
     */
    public OneMessageDialog logoutDialog;
    /**
     * Avatar path: first the stored path, then replaced by the upload result or by setUploadUrl.
     * It is sent on submit only when it is not empty.
     */
    public String headPath;

    /**
     * On success the local cropped file is shown at once, then uploaded. The upload callback
     * stores its Info argument as the avatar path, both here and through
     * AccountBiz.updateUserPhoto, and only then deletes the local file.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(int requestCode, String finalPath, Uri resultUri, int outputX) {
            LogoGlide.userPath(finalPath)
                .into(mUserPhoto);
            QiniuPicUploadService.getInstance().doUploadImage(finalPath,
                (Key, Info, Response) -> {
                    headPath = Info;
                    AccountBiz.updateUserPhoto(Info);
                    FileUtils.delFile(finalPath);
                });
        }

        @Override
        public void handleCropError(Intent result) {
            // The error is read from the result intent; when there is none, no toast is shown.
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }
    };

    public PerfectInformationView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This constructor is the one used when the view is inflated from XML with attributes.
     */
    public PerfectInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not a PerfectInformationPresenter throws ClassCastException here.
        this.presenter = (PerfectInformationPresenter) presenter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, because every later step here and in loadUserInfo uses the
        // bound fields.
        ButterKnife.bind(this);
        // 资料更新页面
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        UserOrPlayerInfoManager.getInstance().setPath("user");
        genderOptions = getResources().getStringArray(R.array.arr_gender);
        // The cursor stays hidden until the nickname field is tapped, which turns it on in
        // onClick.
        mEditNickName.setCursorVisible(false);
        mBackground.setBorderWidth(0);

        loadUserInfo();
    }

    /**
     * Builds the logout confirmation dialog, then fills the avatar, nickname and gender from the
     * current account in AccountBiz.
     */
    private void loadUserInfo() {
        logoutDialog = new OneMessageDialog(context,
                StringUtil.getStringId(R.string.logout_hint),
                StringUtil.getStringId(R.string.logout_content),
                StringUtil.getStringId(R.string.click_error));
        logoutDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                if(presenter != null){
                    presenter.finishAndExit();
                }
            }

            @Override
            public void negativeClick() {

            }
        });
        headPath = AccountBiz.queryCurrentHeadPath();
        LogoGlide.user(headPath).into(mUserPhoto);
        // The name is trimmed first, so a name made only of spaces leaves the field empty.
        String nickName = AccountBiz.queryCurrentUserNickName().trim();
        if(!TextUtils.isEmpty(nickName)){
            mEditNickName.setText(nickName);
        }
        String sex = AccountBiz.queryCurrentUserSex();
        // Only the stored codes "men" and "wo" are shown. Any other value leaves the gender text
        // empty, which blocks submit until the user picks one.
        if (TextUtils.equals(sex,"men")){
            mEditTextSex.setText("男");
        }else if (TextUtils.equals(sex,"wo")){
            mEditTextSex.setText("女");
        }
    }

    @OnClick({R.id.exit_back, R.id.login_user_photo,
        R.id.edit_user_login_nick_name, R.id.tv_user_login_sex, R.id.btn_user_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_back:
                showDialog();
                break;
            case R.id.login_user_photo:
                // Request code 1; the picked image comes back through onActivityResult.
                UserOrPlayerInfoManager.getInstance().choicePhoto((FragmentActivity) context, 1);
                break;
            case R.id.edit_user_login_nick_name:
                mEditNickName.setCursorVisible(true);
                break;
            case R.id.tv_user_login_sex:
                UserOrPlayerInfoManager.getInstance().choiceSex(context);
                break;
            case R.id.btn_user_finish:
                // The nickname must be non-empty, pass AppUtils.isAllow and have at least 4
                // characters. For example, "abc" fails and shows allow_nickname_hint; only then is
                // the gender checked.
                if (!TextUtils.isEmpty(mEditNickName.getText().toString())
                    && AppUtils.isAllow(mEditNickName.getText().toString())
                    && mEditNickName.getText().toString().length() >= 4) {
                    if (TextUtils.isEmpty(mEditTextSex.getText().toString())) {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.chose_sex));
                    } else {
                        submitUserInfo();
                    }
                } else {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.allow_nickname_hint));
                }
                break;
        }
    }

    private void submitUserInfo() {
        final UserUpdateParam param = new UserUpdateParam();
        param.setUserNickName(mEditNickName.getText().toString());
        String gender = mEditTextSex.getText().toString();
        // The gender text "男" is sent as "men", and any other text is sent as "wo".
        param.setSex(gender.equals("男") ? "men" : "wo");
        if(!TextUtils.isEmpty(headPath)){
            param.setHeadPath(headPath);
        }
        UserService.getInstance().updateUserInfoNew(GsonUtil.toJson(param))
            .subscribe(response -> {
                    // A 200 response goes home. Code 626 shows the server message in a pop-up that
                    // must be confirmed. Any other code shows the server message, or the fallback
                    // text when there is none.
                    if (response.getCode() == 200) {
                        ToastUtil.shortText("更新成功");
                        AppManager.getAppManager().finishAllActivity();
                        context.startActivity(HomeActivity.newIntent(context, 0, null));
                    } else if(response.getCode() == 626){
                        showCenterPop(String.valueOf(response.getMessage()));
                    }else {
                        String err = response.getMessage() != null ?
                                String.valueOf(response.getMessage()) : "更新失败";
                        ToastUtil.shortText(err);
                    }
            }, throwable -> ToastUtil.shortText("更新失败"));
    }
    /**
     *  需要二次确认的时候弹窗提示
     */
    private void showCenterPop(String msg){
        // Touching outside and pressing back do not close it. Its callback does the same as the
        // success path: it clears the activities and opens HomeActivity.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(context, msg, () -> {
                    AppManager.getAppManager().finishAllActivity();
                    context.startActivity(HomeActivity.newIntent(context, 0, null));
                })).show();
    }

    //选择图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CropUtils checks the request and result codes and calls cropHandler on a crop success or
        // error.
        CropUtils.handleResult((FragmentActivity) context,
            cropHandler, requestCode, resultCode, data);
    }

    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object value) {
        // Only SEX with an Integer value is handled; other types and values are ignored.
        if (type == UserOrPlayerInfoManager.Type.SEX) {
            if (value instanceof Integer) {
                mEditTextSex.setText(genderOptions[((Integer) value).intValue()]);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public void setUploadUrl(String url) {
        // The next submitUserInfo sends this URL as the head path.
        headPath = url;
    }

    public void showDialog() {
        // Called from the back control; it is a no-op if loadUserInfo has not run yet.
        if(logoutDialog != null){
            logoutDialog.show();
        }
    }
}
