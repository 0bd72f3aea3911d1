/*
 * Shows a form where the current user completes their player profile and then confirms joining a
 * team for a season, with the team and season ids taken from the launching Intent. onCreate
 * registers the activity as the shared UserOrPlayerInfoManager's value callback and loads the user
 * and player records together to fill the form. Picker clicks go through the manager, which
 * reports chosen values back through callBackInfo, while cropped photos come back through
 * onActivityResult and cropHandler. Submitting runs two requests in order: uploadPlayerInfo saves
 * the profile, and only when that succeeds does submitJoinLeague send the join request. One
 * progress dialog field is shared by every step and is closed through dismissProgressDialog on
 * each outcome.
 */
package net.renleria.teamjoinleague;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import net.renleria.AppCompatBaseActivity;
import net.renleria.EnrollSuccessActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.live.db.Player;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.Obs;
import net.renleria.network.service.PicUploadService;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

import rx.Observable;

public class PerfectionInfoActivity extends AppCompatBaseActivity
        implements UserOrPlayerInfoManager.InfoValueInterface {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tx_league_logo_value)
    CircleImageView txLeagueLogoValue;
    @BindView(R.id.tx_league_name_value)
    EditText txLeagueNameValue;
    @BindView(R.id.tx_league_unit_value)
    EditText txLeagueUnitValue;
    @BindView(R.id.ll_league_gender)
    LinearLayout mLlGender;
    @BindView(R.id.tx_league_gender)
    TextView mGender;
    @BindView(R.id.ll_league_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.tx_league_birthday)
    TextView mBirthday;
    @BindView(R.id.user_position)
    TextView mPosition;
    @BindView(R.id.user_height)
    TextView mHeight;
    @BindView(R.id.user_weight)
    TextView mWeight;
    @BindView(R.id.tx_user_auth_user_identify_layout)
    View mAuthView;

    /**
     * Read from the launching Intent in onCreate and sent unchanged to TeamService.sureToJoin, so
     * a missing extra reaches that call as null.
     */
    private String teamId, seasonId;
    /**
     * playerName and luckyNumber mirror the two EditTexts through their TextWatchers and are what
     * the submit check reads; photoUrl holds the last uploaded avatar URL.
     */
    private String playerName, luckyNumber, photoUrl;
    /**
     * Replaced each time a dialog is created (on load and on each submit); dismissProgressDialog
     * always acts on the most recent one.
     */
    private CustomProgressDialog progressDialog;
    private String[] genderArray;
    private Player player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfection_info);
        ButterKnife.bind(this);
        // Adds this activity to the app-wide activity stack, which submitJoinLeague later trims
        // through finishExLastActivity.
        AppManager.getAppManager().addActivity(this);
        teamId = getIntent().getStringExtra("teamId");
        seasonId = getIntent().getStringExtra("seasonId");

        toolbarTitle.setText(this.getString(R.string.tx_completeInfo));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setText(this.getString(R.string.renleria_common_submit_text));
        saveBtn.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        saveBtn.setOnClickListener(view -> {
            // Checks the mirrored fields, not the EditTexts directly; because loadPlayerInfo fills
            // them from the stored player before setting the text, a user who edits nothing can
            // still submit.
            if (playerName == null || playerName.isEmpty()) {
                ToastUtil.makeShortText(PerfectionInfoActivity.this, "请输入姓名");
                return;
            }
            if (luckyNumber == null || luckyNumber.isEmpty()) {
                ToastUtil.makeShortText(PerfectionInfoActivity.this, "请输入号码");
                return;
            }
            // A fresh dialog is shown for this submission; every success, failure and error path
            // in uploadPlayerInfo and submitJoinLeague ends by dismissing it.
            progressDialog = CustomProgressDialog.createDialog(this, true);
            progressDialog.show();
            //上传队员信息
            uploadPlayerInfo(playerName, luckyNumber);
        });

        genderArray = getResources().getStringArray(R.array.arr_gender);
        // The manager is a singleton holding one callback, so this activity replaces any earlier
        // listener; onDestroy removes it again.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        UserOrPlayerInfoManager.getInstance().setPath("player");
        // Stays visible until loadPlayerInfo's subscriber or its error handler dismisses it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.show();

        loadPlayerInfo();

        // The selection change is posted so it runs after focus handling completes, leaving the
        // cursor after any existing text instead of where the tap landed.
        txLeagueNameValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                txLeagueNameValue.post(() -> txLeagueNameValue.setSelection(txLeagueNameValue.length()));
            }
        });
        txLeagueUnitValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                txLeagueUnitValue.post(() -> txLeagueUnitValue.setSelection(txLeagueUnitValue.length()));
            }
        });

        txLeagueNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged also fires for the programmatic setText in loadPlayerInfo, so the
                // mirrored field always matches what the box shows.
                if (s != null) {
                    playerName = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txLeagueUnitValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    luckyNumber = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Clears the shared callback only when it still points at this activity, so a later
        // instance that registered itself is not unhooked.
        if (UserOrPlayerInfoManager.getInstance().infoCallback == this) {
            UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        }
        super.onDestroy();
    }

    private void loadPlayerInfo() {
        // zip waits for one emission from each request and pairs them (user first, player second);
        // if either request fails, the whole load goes to the error handler, which only closes the
        // dialog.
        Obs.uiWorker(Observable.zip(UserService.getInstance().getUserInfo(AccountBiz.queryCurrentUserId()),
                PlayerService.getInstance().getPlayerInfo(),
                Pair::create)
        ).subscribe(pair -> {
            UserNewInfo userInfo = pair.first;
            if (userInfo != null) {
                if (!TextUtils.isEmpty(StringUtil.genderConversionChinese(userInfo.getSex())))
                    mGender.setText(StringUtil.genderConversionChinese(userInfo.getSex()));
                // An empty card number leaves name, gender and birthday editable and hides the
                // identity view; a non-empty one shows that view and locks those three inputs.
                if (TextUtils.isEmpty(userInfo.getCardNum())) {
                    mAuthView.setVisibility(View.GONE);
                    txLeagueNameValue.setEnabled(true);
                    mLlGender.setEnabled(true);
                    mLlBirthday.setEnabled(true);
                } else {
                    mAuthView.setVisibility(View.VISIBLE);
                    txLeagueNameValue.setEnabled(false);
                    mLlGender.setEnabled(false);
                    mLlBirthday.setEnabled(false);
                }


                if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                    mBirthday.setText(userInfo.getBirthday());
                }
                // Zero is treated as not set; a height of 175 is shown as "175cm", and
                // uploadPlayerInfo later passes that text through StringUtil.splitString before
                // Integer.parseInt.
                if (userInfo.getHeight() != 0) {
                    mHeight.setText(userInfo.getHeight() + "cm");
                }
                if (userInfo.getWeight() != 0) {
                    mWeight.setText(userInfo.getWeight() + "kg");
                }
            }

            // The player is dereferenced without a null check, unlike userInfo above.
            player = pair.second;
            playerName = player.getPlayerName() != null ? player.getPlayerName() : "";
            // The lucky number is nullable; for 7, "+ \"\"" gives "7", and null becomes the empty
            // string.
            luckyNumber = player.getLuckyNumber() != null ? player.getLuckyNumber() + "" : "";
            LogoGlide.user(player.getHeadPath()).into(txLeagueLogoValue);

            if (!TextUtils.isEmpty(player.getPlayerName()))
                txLeagueNameValue.setText(player.getPlayerName());

            if (player.getLuckyNumber() != null)
                txLeagueUnitValue.setText(String.valueOf(player.getLuckyNumber()));

            if (!TextUtils.isEmpty(player.getLocation()))
                mPosition.setText(player.getLocation());

            dismissProgressDialog();

        }, throwable -> dismissProgressDialog());
    }


    @OnClick({
            R.id.tx_league_logo_value,
            R.id.ll_league_gender,
            R.id.ll_league_birthday,
            R.id.position_lay,
            R.id.height_lay,
            R.id.weight_lay
    })
    public void onClick(View view) {
        // A second tap within 500 ms of the last is ignored, on top of ButterKnife's own
        // debouncing listener.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tx_league_logo_value:
                // Photo results come back through onActivityResult and cropHandler; the other
                // pickers report back through callBackInfo.
                UserOrPlayerInfoManager.getInstance().choicePhoto(this, 0);
                break;
            case R.id.ll_league_gender:
                UserOrPlayerInfoManager.getInstance().choiceSex(this);
                break;
            case R.id.ll_league_birthday:
                // The current birthday text is passed so the picker can start from the value
                // already shown.
                UserOrPlayerInfoManager.getInstance().choiceBirthday(this, mBirthday.getText().toString());
                break;
            case R.id.position_lay:
                UserOrPlayerInfoManager.getInstance().choicePosition(this);
                break;
            case R.id.height_lay:
                //身高
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "height", mHeight.getText().toString());
                break;
            case R.id.weight_lay:
                //体重
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "weight", mWeight.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to CropUtils, which decides whether it belongs to a
        // crop and calls cropHandler.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    private CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(int requestCode, final String s, Uri imgUri, int viewId) {
            final File file = new File(s);
            // A missing or zero-length crop file is dropped without any upload or message.
            if (file.exists() && file.length() > 0) {
                PicUploadService.getInstance()
                        .doUploadPhoto(PicUploadService.PhotoType.PLAYER, file)
                        .subscribe(imgUrl -> {
                            // On a non-null URL the avatar is redrawn, the URL kept, the temporary
                            // crop file deleted and the photo synced through the manager; a null
                            // URL only shows the failure toast.
                            if (imgUrl != null) {
                                LogoGlide.user(imgUrl).into(txLeagueLogoValue);
                                saveBtn.setVisibility(View.VISIBLE);
                                photoUrl = imgUrl;
                                file.delete();
                                UserOrPlayerInfoManager.getInstance().syncPlayerPhoto(photoUrl, PerfectionInfoActivity.this);
                            } else {
                                ToastUtil.pictureUploadFail(PerfectionInfoActivity.this);
                            }
                            dismissProgressDialog();
                        }, throwable -> {
                            file.delete();
                            dismissProgressDialog();
                            ToastUtil.pictureUploadFail(PerfectionInfoActivity.this);
                        });

            }
        }

        @Override
        public void handleCropError(Intent result) {
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                Toast.makeText(PerfectionInfoActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PerfectionInfoActivity.this, "", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object value) {
        if (type == UserOrPlayerInfoManager.Type.SEX) {
            // SEX arrives as an index into the gender resource array, e.g. 1 selects
            // genderArray[1]; values of the wrong type for their kind are ignored.
            if (value instanceof Integer)
                mGender.setText(genderArray[(int) value]);

        } else if (type == UserOrPlayerInfoManager.Type.BIRTHDAY) {
            if (value instanceof String)
                mBirthday.setText(((String) value));
        } else if (type == UserOrPlayerInfoManager.Type.WEIGHT) {
            // Units are appended the same way loadPlayerInfo adds them, so both paths give the
            // same text format for uploadPlayerInfo to parse.
            if (value instanceof String)
                mWeight.setText(value + "kg");
        } else if (type == UserOrPlayerInfoManager.Type.HEIGHT) {
            if (value instanceof String)
                mHeight.setText(value + "cm");
        } else if (type == UserOrPlayerInfoManager.Type.POSITION) {
            if (value instanceof String)
                mPosition.setText(((String) value));
        }

    }

    /**
     * Builds the upload from what the form currently shows, setting only the fields whose text is
     * non-empty so blank inputs stay unset in the request.
     */
    private void uploadPlayerInfo(final String playerName, String playerNumber) {
        UploadPlayer uploadPlayer = new UploadPlayer();
        uploadPlayer.setUserId(AccountBiz.queryCurrentUserId());
        if (!TextUtils.isEmpty(playerName)) {
            uploadPlayer.setUserName(playerName);
            uploadPlayer.setPlayerName(this.playerName);
        }
        // Gender text is converted back to the numeric form through StringUtil; an empty
        // conversion leaves sex unset.
        if (!TextUtils.isEmpty(StringUtil.genderConversionNum(mGender.getText().toString())))
            uploadPlayer.setSex(StringUtil.genderConversionNum(mGender.getText().toString()));

        if (!TextUtils.isEmpty(mBirthday.getText().toString()))
            uploadPlayer.setBirthday(mBirthday.getText().toString());

        if (!TextUtils.isEmpty(mHeight.getText().toString()))
            uploadPlayer.setHeight(Integer.parseInt(StringUtil.splitString(mHeight.getText().toString())));

        if (!TextUtils.isEmpty(mWeight.getText().toString()))
            uploadPlayer.setWeight(Integer.parseInt(StringUtil.splitString(mWeight.getText().toString())));

        if (!TextUtils.isEmpty(mPosition.getText().toString()))
            uploadPlayer.setLocation(mPosition.getText().toString());

        // The number typed as text is parsed here, e.g. "23" becomes 23.
        if (!TextUtils.isEmpty(playerNumber)) {
            uploadPlayer.setLuckyNumber(Integer.parseInt(playerNumber));
        }

        UserService.getInstance().updateUserInfo(uploadPlayer).subscribe(response -> {
            // Only state 1 counts as success and moves on to the join request; the dialog stays
            // open for that second call.
            if (response != null && response.getState() == 1) {
                submitJoinLeague();
            } else {
                dismissProgressDialog();
                ToastUtil.shortText("提交失败，请重试");
            }
        }, throwable -> dismissProgressDialog());
    }

    private void submitJoinLeague() {
        // Status 1 sets the portrait cache flag, trims the activity stack through AppManager and
        // opens the enrollment success screen; any other status shows a failure toast.
        TeamService.getInstance().sureToJoin(teamId, seasonId).subscribe(data -> {
            if (data != null && data.getStatus() == 1) {
                LoadPortraitManager.getInstance().isCached = true;
                AppManager.getAppManager().finishExLastActivity();
                startActivity(new Intent(PerfectionInfoActivity.this, EnrollSuccessActivity.class));
            } else {
                ToastUtil.shortText("提交失败，请重试");
            }
            dismissProgressDialog();
        }, throwable -> dismissProgressDialog());
    }
    private void dismissProgressDialog() {
        // Async results can arrive after the activity is gone, so dismissal is skipped once the
        // activity is destroyed.
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

}
