/*
 * Shows a user's profile and lets it be edited. It loads the profile from UserService into the
 * form, gathers changes, and submits them as a UserUpdateParam. Values picked for sex, birthday,
 * height, weight and position come back through callBackInfo, which this activity registers on the
 * UserOrPlayerInfoManager singleton in initData and unregisters in onDestroy. Location, intro
 * text, jersey number, player head and crop results come back through onActivityResult. Change
 * flags set by the callbacks decide which optional fields the save button sends. A cropped
 * portrait is uploaded and its path saved at once without closing the screen, while a successful
 * save closes it with infoChanged in the result intent.
 */
package net.renleria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.biz.AccountBiz;
import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.common.BaseActivity;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.model.UserUpdateParam;
import net.renleria.mvp.mine.editInfo.JerseyNumActivity;
import net.renleria.mvp.mine.editInfo.PlayerHeadActivity;
import net.renleria.network.Account;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.UserService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.usermainpage.UserEditInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CommonCenterPop;

/**
 * 用户编辑个人资料 view
 */
public class InformationActivity extends BaseActivity implements UserOrPlayerInfoManager.InfoValueInterface {
    /**
     * Key under which userId is passed, as a string, to JerseyNumActivity and PlayerHeadActivity.
     * It is not the key initData reads, which is EXTRA_EDIT_USER_ID.
     */
    public static final String EXTRA_USER_ID = "userId";
    /**
     * Boolean result extra carrying infoChanged. It is set on back navigation, when the 626 dialog
     * is confirmed, and on a successful save.
     */
    public static final String EXTRA_USER_INFO_CHANGE = "user_info_change";

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.user_nick)
    public EditText userNick;
    @BindView(R.id.user_sex)
    public TextView userSex;
    @BindView(R.id.user_birth)
    public TextView userBirth;
    @BindView(R.id.user_location)
    public TextView userLocation;
    @BindView(R.id.user_tips)
    public TextView userTips;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.user_auth_user_identify_layout)
    public View mIdentifyLayout;
    @BindView(R.id.user_name)
    public EditText userName;
    @BindView(R.id.user_sex_lay)
    public LinearLayout userLlSex;
    @BindView(R.id.birth_lay)
    public LinearLayout userLlBirth;
    @BindView(R.id.position_lay)
    public LinearLayout positionLay;
    @BindView(R.id.user_position)
    public TextView userPosition;
    @BindView(R.id.user_height)
    public TextView userHeight;
    @BindView(R.id.user_weight)
    public TextView userWeight;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.player_info_lay)
    public LinearLayout mPlayInfoLay;
    @BindView(R.id.jerseynum_lay)
    public LinearLayout mJerseynumLay;
    @BindView(R.id.user_jerseynum)
    public TextView mUserJerseynum;
    @BindView(R.id.player_position_lay)
    public LinearLayout mPlayerPosition;
    @BindView(R.id.player_info_icon_view)
    public ImageView mPlayerInfoIconView;
    @BindView(R.id.progressBar1)
    public ProgressBar mProgressBar;
    @BindView(R.id.weight_line)
    public View weightLine;

    /**
     * 是否有更改，退出时用来更新用户信息
     */
    public boolean infoChanged;
    /**
     * Both codes are matched in onActivityResult before anything falls through to
     * CropUtils.handleResult. A result with either code is therefore never handed to the crop
     * handler.
     */
    public final int locationRequestCode = 6312;
    public final int tipsRequestCode = 1000;

    /**
     * Filled from R.array.arr_gender in initData. callBackInfo indexes it with the picked sex
     * index, so that index must lie within the array.
     */
    public String[] genderOptions;
    public long userId;
    /**
     * Set only for team players whose player head path is non-empty. It is passed to
     * PlayerHeadActivity as EXTRA_HEAD_URL.
     */
    public String playerHeadUrl;

    /**
     * These start empty, and save sends a location part only when its name is non-empty, so an
     * untouched location is not sent. After a city pick a missing name becomes " " and a missing
     * id "0", so all three parts are sent.
     */
    public String province = "", city = "", district = "";
    public String provinceId = "", cityId = "", districtId = "";
    public boolean pending = false;
    public UserEditInfo userInfo;
    /**
     * Set only by callBackInfo. The sex, birthday, weight and height flags decide whether save
     * puts those values into the update param.
     */
    public boolean sexChanged, birthdayChanged, weightChanged, heightChanged, positionChanged;
    /**
     * The value fields hold bare numbers and the text fields add the unit. For example, a loaded
     * height of 175 gives heightValue "175" and heightText "175cm". A zero leaves the value field
     * unset.
     */
    public String heightValue, weightValue, heightText, weightText, positionText;
    /**
     * Set to 0 when the loaded sex is "men" and to 1 otherwise, or to the index the sex picker
     * returns. Save maps 0 to "men" and any other index to "wo".
     */
    public int sexIndex;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Results for these two codes only reload the profile from the server. The child screens are
     * expected to have saved the change themselves.
     */
    public int headRequestCode = 124;
    public int jerseyRequestCode = 125;
    public static final String EXTRA_EDIT_USER_ID = "edit_info_user_id";
    public static final String EXTRA_HEAD_URL = "head_url";


    /**
     * 开始修改用户的认证信息
     */
    public static void startAffectionInfoActivity(Activity context, long userId, int requestCode) {
        // The caller's onActivityResult receives RESULT_OK with EXTRA_USER_INFO_CHANGE when this
        // screen closes through back, the 626 dialog or a successful save.
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra(EXTRA_EDIT_USER_ID, userId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startEditSelfInfoActivity(Activity context, int requestCode) {
        // Passing the signed-in account's uid makes initData find userId equal to Account.uid()
        // and set the manager path to "user".
        long userId = Account.uid();
        startAffectionInfoActivity(context, userId, requestCode);
    }

    /** From a view or pop-up: opens the editor for userId without waiting for a result. */
    public static void startAffectionInfoActivity(Context context, long userId) {
        // The caller gets no result from this variant, so it cannot read EXTRA_USER_INFO_CHANGE.
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra(EXTRA_EDIT_USER_ID, userId);
        context.startActivity(intent);
    }

    public static void startEditSelfInfoActivity(Context context) {
        // Opens the editor for the signed-in account without waiting for a result.
        startAffectionInfoActivity(context, Account.uid());
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoadPortraitManager.getInstance().isDone = true;
        LoadPortraitManager.getInstance().isFailed = true;
        toolbarTitle.setText(getString(R.string.personage_binfo));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        // Back always returns RESULT_OK, even when nothing changed. The caller has to read the
        // infoChanged extra to tell whether anything did.
        toolbar.setNavigationOnClickListener((View view) -> {
            setResult(RESULT_OK, getIntent().putExtra(EXTRA_USER_INFO_CHANGE, infoChanged));
            finish();
        });
        // A missing extra gives 0. That 0 is then compared with Account.uid() and sent to
        // loadUserInfo as "0".
        userId = getIntent().getLongExtra(EXTRA_EDIT_USER_ID, 0);
        saveBtn.setVisibility(View.VISIBLE);
        // Picker results are delivered to whichever callback the singleton holds, so this
        // registration must happen before any picker is opened. The path is "user" for the
        // signed-in account and "child" for any other id.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        if (userId == Account.uid()) {
            UserOrPlayerInfoManager.getInstance().setPath("user");
        } else {
            UserOrPlayerInfoManager.getInstance().setPath("child");
        }
        Resources res = getResources();
        genderOptions = res.getStringArray(R.array.arr_gender);

        // The loading state stays up until either the success or the error handler of loadUserInfo
        // dismisses it.
        showLoading();
        loadUserInfo(userId);
    }

    @Override
    public void onDestroy() {
        // The callback is cleared only if it still points at this instance. A newer instance that
        // registered itself in the meantime keeps its registration when an older one is destroyed.
        if (UserOrPlayerInfoManager.getInstance().infoCallback == this) {
            UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        }
        super.onDestroy();
    }

    /**
     * 更新返回 626 时的提示对话框
     *
     * @param message 提示消息
     */
    private void showUpdateDialog(String message) {
        // The dialog cannot be dismissed by touching outside or pressing back. Confirming it
        // closes the screen with the same result as back navigation.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(this, message, () -> {
                    setResult(RESULT_OK, getIntent().putExtra(EXTRA_USER_INFO_CHANGE, infoChanged));
                    finish();
                }))
                .show();
    }
    /**
     * A null response leaves the form unchanged, and loading is dismissed on success and on error
     * alike. This method is also called again after the jersey and player head screens return.
     */
    private void loadUserInfo(long userId) {
        UserService.getInstance().getUserEditInfo(String.valueOf(userId)).subscribe(userInfo -> {
            if (userInfo != null) {
                this.userInfo = userInfo;
                fillUserInfo();
            }
            dismissLoading();
        }, throwable -> dismissLoading());
    }

    /**
     * Loading is dismissed first on every path. Code 200 either finishes with infoChanged set (the
     * save button passes true) or shows an upload toast (the portrait path passes false). Code 626
     * opens the blocking dialog, and any other code shows the server message, or "更新失败" when the
     * message is null.
     */
    private void submitUserInfo(UserUpdateParam param, boolean finishOnSuccess) {
        UserService.getInstance().updateUserInfoNew(GsonUtil.toJson(param)).subscribe(resp -> {
            dismissLoading();
            if (resp.getCode() == 200) {
                if (finishOnSuccess) {
                    infoChanged = true;
                    setResult(Activity.RESULT_OK, getIntent().putExtra(EXTRA_USER_INFO_CHANGE, infoChanged));
                    finish();
                } else {
                    ToastUtil.pictureUploadSuccess(InformationActivity.this);
                }
            } else if (resp.getCode() == 626) {
                showUpdateDialog(String.valueOf(resp.getMessage()));
            } else {
                ToastUtil.shortText(resp.getMessage() != null ? String.valueOf(resp.getMessage()) : "更新失败");
            }
        }, throwable -> { dismissLoading(); ToastUtil.shortText("更新失败"); });
    }

    @SuppressLint("SetTextI18n")
    private void fillUserInfo() {
        LogoGlide.user(userInfo.getHeadPath()).into(userIcon);
        // A null nickname shows as empty, and a non-null one is trimmed before it is shown.
        userNick.setText(userInfo.getUserNickName() != null ? userInfo.getUserNickName().trim() : "");
        // Any value other than "men", null included, shows the female label and sets index 1.
        if (TextUtils.equals(userInfo.getSex(), "men")) {
            userSex.setText("男");
            sexIndex = 0;
        } else {
            userSex.setText("女");
            sexIndex = 1;
        }
        if(userInfo.getLocation() != null){
            userLocation.setText(userInfo.getLocation());
        }else{
            userLocation.setText("");
        }
        if(userInfo.getActiveCode2() != null){
            userTips.setText(userInfo.getActiveCode2());
        }else{
            userTips.setText("");
        }
        if(userInfo.getUserName() != null){
            userName.setText(userInfo.getUserName());
        } else {
            userName.setText("");
        }
        // An empty or null card number hides mIdentifyLayout and keeps name, sex and birthday
        // editable. A non-empty one shows the layout and disables those three rows.
        if(TextUtils.isEmpty(userInfo.getCardNum())){
            mIdentifyLayout.setVisibility(View.GONE);
            userName.setEnabled(true);
            userLlSex.setEnabled(true);
            userLlBirth.setEnabled(true);
        }else{
            mIdentifyLayout.setVisibility(View.VISIBLE);
            userName.setEnabled(false);
            userLlSex.setEnabled(false);
            userLlBirth.setEnabled(false);
        }
        // The jersey number gets a click hint appended, so "10" shows as "10（点击修改）". The player
        // image is requested even when its path is empty.
        if(userInfo.isHasTeamPlayer()){
            mPlayInfoLay.setVisibility(View.VISIBLE);
            if(userInfo.getTeamPlayerNumber() != null){
                mUserJerseynum.setText(userInfo.getTeamPlayerNumber()+"（点击修改）");
            }
            if(!TextUtils.isEmpty(userInfo.getPlayerHeadPath())){
                playerHeadUrl = userInfo.getPlayerHeadPath();
            }
            LogoGlide.player(userInfo.getPlayerHeadPath()).into(mPlayerInfoIconView);
        }else{
            mPlayInfoLay.setVisibility(View.GONE);
        }
        // The position row appears only when isHasPlayer is true. The label and positionText
        // change only when the loaded position is non-empty.
        if(userInfo.isHasPlayer()){
            mPlayerPosition.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(userInfo.getPosition())){
                positionText = userInfo.getPosition();
                userPosition.setText(positionText);
            }
        }else{
            mPlayerPosition.setVisibility(View.GONE);
        }
        // A height or weight of 0 counts as unset and shows as empty text. A weight of 60 shows as
        // "60kg", with weightValue "60".
        if(userInfo.getHeight() == 0){
            heightText = "";
        }else{
            heightValue = userInfo.getHeight() + "";
            heightText = userInfo.getHeight()+"cm";
        }
        userHeight.setText(heightText);
        if(userInfo.getWeight() == 0){
            weightText = "";
        }else{
            weightValue = userInfo.getWeight() + "";
            weightText = userInfo.getWeight() + "kg";
        }
        userWeight.setText(weightText);
        // An empty birthday leaves the row's existing text in place.
        if(!TextUtils.isEmpty(userInfo.getBirthday())){
            userBirth.setText(userInfo.getBirthday());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.info_main_acticity;
    }

    @Override
    public Handler createHandler() {
        // No handler is created for this screen.
        return null;
    }


    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object value) {
        if (type == UserOrPlayerInfoManager.Type.SEX) {
            if (value instanceof Integer) {
                sexIndex = (int) value;
                userSex.setText(genderOptions[(int) value]);
                sexChanged = true;
                infoChanged = true;
            }
        } else if (type == UserOrPlayerInfoManager.Type.BIRTHDAY) {
            if (value instanceof String) {
                userBirth.setText((String) value);
                birthdayChanged =true;
                infoChanged = true;
            }
        } else if (type == UserOrPlayerInfoManager.Type.WEIGHT) {
            if (value instanceof String) {
                weightValue = (String) value;
                userWeight.setText(value + "kg");
                weightChanged =true;
                infoChanged = true;
            }
        } else if (type == UserOrPlayerInfoManager.Type.HEIGHT) {
            if (value instanceof String) {
                heightValue = (String) value;
                userHeight.setText(value + "cm");
                heightChanged =true;
                infoChanged = true;
            }
        } else if (type == UserOrPlayerInfoManager.Type.POSITION) {
            if (value instanceof String) {
                userPosition.setText((String) value);
                positionChanged =true;
                infoChanged = true;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. The event is still passed to super afterwards, so the tap
        // also reaches the view under the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen returns here, so CropUtils.handleResult is only ever
        // given RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == locationRequestCode) {
            // data is read without a null check for the location and tips codes, so those screens
            // must return an intent with RESULT_OK.
            String location = data.getStringExtra("RESULT_LOCATION");
            userLocation.setText(location);
            // Each missing name becomes " " and each missing id "0". A result with only a province
            // therefore gives city " ", cityId "0", district " " and districtId "0".
            province = data.getStringExtra("choseProvince") != null ? data.getStringExtra("choseProvince") : " ";
            provinceId = data.getStringExtra("choseProvinceId") != null ? data.getStringExtra("choseProvinceId") : "0";
            city = data.getStringExtra("choseCity") != null ? data.getStringExtra("choseCity") : " ";
            cityId = data.getStringExtra("choseCityId") != null ? data.getStringExtra("choseCityId") : "0";
            district = data.getStringExtra("choseDistrict") != null ? data.getStringExtra("choseDistrict") : " ";
            districtId = data.getStringExtra("choseDistrictId") != null ? data.getStringExtra("choseDistrictId") : "0";
            // The location is saved at once only when userId, as a string, equals
            // AccountBiz.queryCurrentCode(). The value is the six parts joined by commas, for
            // example "A,1,B,2,C,3". Otherwise the location waits for the save button.
            if(TextUtils.equals(userId+"", AccountBiz.queryCurrentCode())){
                String value = province + "," + provinceId + "," + city + "," + cityId + "," + district + "," + districtId;
                saveUserFields("province,provinceId,city,cityId,district,districtId", value);
            }
            infoChanged = true;
        } else if (requestCode == tipsRequestCode) { // 填写简介
            String textTips = data.getStringExtra("tips");
            // infoChanged is set only when the returned text differs from the loaded intro, but
            // the label is updated in every case.
            if (userInfo != null && !TextUtils.equals(textTips, userInfo.getActiveCode2())) {
                infoChanged = true;
            }
            userTips.setText(textTips);
        } else if (requestCode == headRequestCode) {
            // The player head screen handles its own update, so the form is refilled from the
            // server.
            loadUserInfo(userId);
        } else if (requestCode == jerseyRequestCode) {
            loadUserInfo(userId);
        } else {
            // Any other request code, such as photo picking or cropping started through
            // choicePhoto, is handed to CropUtils with cropHandler.
            CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
        }
    }

    /**
     * Receives crop outcomes from CropUtils.handleResult, either a cropped file to upload or an
     * error intent.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(int code, String filePath, Uri uri, int crop) {
            // Only code 0 starts the upload; the callback may arrive off the main thread, so view
            // work is posted to the UI thread. A file that is missing or not an image comes
            // back as its own path, and then nothing is saved or deleted.
            if (code == 0) {
                    // On upload, the avatar shows the returned url, the returned path is saved as
                    // the head path, and the local crop file is deleted.
                    QiniuPicUploadService.getInstance().doUploadImage(filePath, (uploadCode, picPath, url) ->
                            runOnUiThread(() -> {
                                if (filePath.equals(picPath)) {
                                    return;
                                }
                                LogoGlide.load(url).into(userIcon);
                                InformationActivity.this.notifyHeadPath(picPath);
                                // 上传成功后删除截图文件
                                FileUtils.delFile(filePath);
                            }));
            }
    }

    @Override
    public void handleCropError(Intent data) {
        // UCrop.getError reads the error stored in the intent. A null error shows nothing.
        final Throwable error = UCrop.getError(data);
        if(error != null) {
            ToastUtil.shortText(error.getMessage());
        }
    }
    };

    /**
     * Forwards the uploaded path to saveHeadPath.
     */
    private void notifyHeadPath(String headPath) {
        saveHeadPath(headPath);
    }

    /**
     * Only the head path is set, so the other fields are not sent. Passing false keeps the screen
     * open and shows a success toast.
     */
    private void saveHeadPath(String path) {
        UserUpdateParam param = new UserUpdateParam();
        param.setHeadPath(path);
        submitUserInfo(param, false);
    }


    /**
     * Both sides use window coordinates, and the comparison is strict, so a touch exactly on an
     * edge counts as outside. With left 40 and width 200, right is 240, so x = 240 is outside. A
     * null or non-EditText focus returns false, so the keyboard is hidden only when an EditText
     * has focus.
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, from a view that is not attached, does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            //让 DecorView 获取焦点，使输入框失去焦点
            this.getWindow().getDecorView().setFocusable(true);
            this.getWindow().getDecorView().setFocusableInTouchMode(true);
            this.getWindow().getDecorView().requestFocus();
        }
    }

    @OnClick({R.id.user_portrial_lay, R.id.user_sex_lay, R.id.user_location_lay, R.id.user_tips_lay, R.id.birth_lay, R.id.save_btn, R.id.jerseynum_lay, R.id.player_head_lay, R.id.position_lay, R.id.height_lay, R.id.weight_lay})
    public void onClick(View view) {
        // A click within 500 ms of the previous one is ignored, so a double tap cannot open two
        // pickers or send two saves.
        if (AppUtils.isFastDoubleClick(500)){
            return;
        }
        switch (view.getId()) {
            case R.id.user_portrial_lay:
                // The chosen photo returns through onActivityResult and reaches cropHandler
                // through CropUtils.
                UserOrPlayerInfoManager.getInstance().choicePhoto(InformationActivity.this, 1);
                break;
            case R.id.user_sex_lay:
                UserOrPlayerInfoManager.getInstance().choiceSex(this);
                break;
            case R.id.user_location_lay:
                Intent intentLocation = new Intent(this, ChoseCityActivity.class);
                intentLocation.putExtra("type", "p");
                this.startActivityForResult(intentLocation, locationRequestCode);
                break;
            case R.id.user_tips_lay:
                // 填写个性签名简介
                Intent intentTips = new Intent(this, EditTipActivity.class);
                intentTips.putExtra("title", getString(R.string.label_briefing));
                // The extra key is spelled "maxLegth" exactly as EditTipActivity reads it, so it
                // must not be corrected here alone.
                intentTips.putExtra("maxLegth", 30);
                if (userTips.getText() != null) {
                    intentTips.putExtra("content", userTips.getText());
                }
                intentTips.putExtra("userId",userId+"");
                this.startActivityForResult(intentTips, tipsRequestCode);
                break;
            case R.id.birth_lay:
                UserOrPlayerInfoManager.getInstance().choiceBirthday(this,userBirth.getText().toString());
                break;
            case R.id.save_btn:
                // Checks run in order and stop at the first failure: an empty or disallowed
                // nickname, a nickname shorter than 4 characters, an empty real name, then a real
                // name containing a space. A three-character nickname is rejected by the second
                // check.
                if(TextUtils.isEmpty(userNick.getText().toString()) || !AppUtils.isAllow(userNick.getText().toString())){
                    ToastUtil.shortText(StringUtil.getStringId(R.string.allow_nickname_hint));
                    return;
                }
                if (userNick.getText().toString().length() < 4) {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.allow_nickname_hint));
                    return;
                }
                if (TextUtils.isEmpty(userName.getText().toString())) {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.real_hint_name));
                    return;
                }
                if (userName.getText().toString().contains(" ")) {
                    ToastUtil.shortText("真实姓名不能有空格");
                    return;
                }
                showLoading();
                UserUpdateParam param = new UserUpdateParam();
                param.setUserName(userName.getText().toString());
                param.setActiveCode2(userTips.getText().toString());
                // The nickname is sent only when it differs from the loaded one, or when the
                // profile never loaded.
                if(userInfo == null || !userNick.getText().toString().equals(userInfo.getUserNickName())){
                    param.setUserNickName(userNick.getText().toString());
                }
                // Sex, weight, height and birthday are sent only when their picker reported a
                // change in this session.
                if (sexChanged) param.setSex(sexIndex == 0 ? "men" : "wo");
                if (weightChanged) param.setWeight(weightValue);
                if (heightChanged) param.setHeight(heightValue);
                if (birthdayChanged) param.setBirthday(userBirth.getText().toString());
                // Each location part is sent only when its name is non-empty, with its id sent
                // alongside.
                if (!TextUtils.isEmpty(province)) {
                    param.setProvince(province);
                    param.setProvinceId(provinceId);
                }
                if (!TextUtils.isEmpty(city)) {
                    param.setCity(city);
                    param.setCityId(cityId);
                }
                if (!TextUtils.isEmpty(district)) {
                    param.setDistrict(district);
                    param.setDistrictId(districtId);
                }
                // The user id is sent only when editing another account. For the signed-in account
                // it is left out.
                if (userId != Account.uid()) {
                    param.setUserId(String.valueOf(userId));
                }
                submitUserInfo(param, true);
                break;
            case R.id.jerseynum_lay:
                Intent jerseyIntent = new Intent(this, JerseyNumActivity.class);
                jerseyIntent.putExtra(EXTRA_USER_ID,userId+"");
                startActivityForResult(jerseyIntent,jerseyRequestCode);
                break;
            case R.id.player_head_lay:
                Intent headIntent = new Intent(this, PlayerHeadActivity.class);
                headIntent.putExtra(EXTRA_HEAD_URL,playerHeadUrl);
                headIntent.putExtra(EXTRA_USER_ID,userId+"");
                startActivityForResult(headIntent,headRequestCode);
                break;
            case R.id.position_lay:
                UserOrPlayerInfoManager.getInstance().choicePosition(this);
                break;
            case R.id.height_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "height",userHeight.getText().toString());
                break;
            case R.id.weight_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "weight",userWeight.getText().toString());
                break;
                default:
                    break;
        }
    }

    /**
     * key lists the field names and value holds the matching values, both comma-separated. Status
     * 1 counts as success. On an error the toast depends on whether the network is available.
     */
    private void saveUserFields(String key, String value) {
        UserService.getInstance().updateUserBatch(key, value).subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                ToastUtil.editSuccessful(this);
            } else {
                ToastUtil.shortText("修改失败");
            }
        }, throwable -> {
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                ToastUtil.tryAgainError(this);
            } else {
                ToastUtil.badNetWork(this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, so each page start has a matching end.
        MobclickAgent.onPageEnd("个人资料");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人资料");
        MobclickAgent.onResume(this);
    }

}
