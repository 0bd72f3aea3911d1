/*
 * Runs the screen where the current user fills in player details and applies to join a team. On
 * create it registers itself as the UserOrPlayerInfoManager callback, loads the user and player
 * records together and fills the form. Pickers opened from onClick report back through
 * callBackInfo, and the name and number fields are copied into name and luckyNumber as the user
 * types. Submitting first saves the player profile with updateUserInfo, and only after that
 * succeeds does it send the join request, whose endpoint depends on whether a season id came in
 * the intent. One progress dialog field spans each chain and is dismissed when the chain ends.
 */
package net.renleria;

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

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;

import net.renleria.biz.AccountBiz;
import net.renleria.live.db.Player;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.Obs;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.publicalbum.FileUtils;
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

/**
 * Implements InfoValueInterface so the shared manager can hand picker results back; onDestroy
 * removes the registration.
 */
public class JoinTeamActivity extends AppCompatBaseActivity
        implements UserOrPlayerInfoManager.InfoValueInterface {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tx_league_logo_value)
    public CircleImageView txLeagueLogoValue;
    @BindView(R.id.tx_league_name_value)
    public EditText txLeagueNameValue;
    @BindView(R.id.tx_league_birthday)
    public TextView mBirthday;
    @BindView(R.id.tx_league_gender)
    public TextView mGender;
    @BindView(R.id.user_height)
    public TextView mHeight;
    @BindView(R.id.user_weight)
    public TextView mWeight;
    @BindView(R.id.user_position)
    public TextView mPosition;

    @BindView(R.id.ll_league_gender)
    public LinearLayout mLlGender;
    @BindView(R.id.ll_league_birthday)
    public LinearLayout mLlBirthday;
    @BindView(R.id.save_btn)
    public Button saveBtn;

    /**
     * Both come from the launching intent in onCreate. A seasonId of 0, which is also the default
     * when the extra is missing, selects the plain join request.
     */
    public String teamId;
    public long seasonId;

    @BindView(R.id.tx_league_unit_value)
    public EditText txLeagueUnitValue;

    @BindView(R.id.tx_user_auth_user_identify_layout)
    public View mUserAuthView;

    /**
     * Kept in step with the two edit fields by their TextWatchers and seeded from the loaded
     * player, so the submit check passes even if the user never types.
     */
    public String name, luckyNumber;

    /**
     * Replaced each time a dialog is created; dismissProgressDialog closes only the one currently
     * stored.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Loaded from the arr_gender array and indexed by the Integer that the sex picker returns.
     */
    public String[] genderOptions;
    public Player player;
    public int index;

    /**
     * Receives crop results forwarded from onActivityResult.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {

        @Override
        public void handleCropResult(int requestCode, String path, Uri uri, int is) {
            // The cropped local file is shown at once, before the upload finishes.
            LogoGlide.userPath(path).into(txLeagueLogoValue);
            //上传头像
            QiniuPicUploadService.getInstance().doUploadImage(path,
                    (code, url, message) -> runOnUiThread(() -> {
                        // This runs through runOnUiThread because it touches views.
                        // A file that could not be uploaded comes back as its own path: the saved
                        // photo is shown again and nothing is synced or deleted.
                        if (path.equals(url)) {
                            LogoGlide.player(player == null ? null : player.getHeadPath()).into(txLeagueLogoValue);
                            ToastUtil.shortText(R.string.upload_pic_fail);
                            return;
                        }
                        // After a successful upload the submit button is shown and the new URL is
                        // synced through the manager, with this activity as the callback. The
                        // local crop file is then removed.
                        saveBtn.setVisibility(View.VISIBLE);

                        UserOrPlayerInfoManager.getInstance().syncPlayerPhoto(url, JoinTeamActivity.this);
                        FileUtils.delFile(path);
                    }));
        }

        @Override
        public void handleCropError(Intent data) {
            // UCrop.getError reads the error stored in the result intent; when none is present, no
            // toast is shown.
            Throwable error = UCrop.getError(data);
            if (error != null)
                ToastUtil.shortText(error.getMessage());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfection_info);
        // ButterKnife.bind must follow setContentView because it looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        toolbarTitle.setText(getString(R.string.apply_to_team));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(getString(R.string.renleria_common_submit_text));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Submit requires both a name and a number; if either is null or empty, a toast is shown
        // and no request is sent.
        saveBtn.setOnClickListener(view -> {
            if (name == null || name.isEmpty()) {
                ToastUtil.shortText(R.string.real_hint_name);
                return;
            }
            if (luckyNumber == null || luckyNumber.isEmpty()) {
                ToastUtil.shortText("请输入号码");
                return;
            }

            // This dialog replaces the loading one in the field and stays up across both network
            // calls until one of them ends the chain.
            progressDialog = CustomProgressDialog.createDialog(this, true);
            progressDialog.show();

            uploadPlayerInfo(name, luckyNumber);
        });

        // Shown while loadPlayerInfo runs; both its success and error paths dismiss it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.show();
        genderOptions = getResources().getStringArray(R.array.arr_gender);
        // The manager's callback is set to this activity before any picker can open, so picker
        // results come back to callBackInfo.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        UserOrPlayerInfoManager.getInstance().setPath("player");
        loadPlayerInfo();

        txLeagueNameValue.setOnFocusChangeListener((view, b) -> {
            if (b) {
                // Posting setSelection runs it after the current focus handling, so the cursor
                // lands at the end of the existing text.
                txLeagueNameValue.post(() -> txLeagueNameValue.setSelection(txLeagueNameValue.length()));
            }
        });

        txLeagueUnitValue.setOnFocusChangeListener((view, b) -> {
            if (b) {
                txLeagueUnitValue.post(() -> txLeagueUnitValue.setSelection(txLeagueUnitValue.length()));
            }
        });


        txLeagueNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change overwrites name with the whole current text, including the empty
                // string after the field is cleared, which the submit check then rejects.
                if (charSequence != null) {
                    name = charSequence.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txLeagueUnitValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    luckyNumber = charSequence.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // getLongExtra falls back to 0 when no seasonId was passed, which submitJoinTeam treats as
        // having no season.
        teamId = getIntent().getStringExtra("teamId");
        seasonId = getIntent().getLongExtra("seasonId",0l);
    }

    @Override
    public void onDestroy() {
        // Clears the shared callback only if it still points here, so a later screen that
        // registered itself is not unhooked.
        if (UserOrPlayerInfoManager.getInstance().infoCallback == this) {
            UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        }
        super.onDestroy();
    }

    private void loadPlayerInfo() {
        // zip waits for both the user info and the player info and emits them as one Pair. If
        // either call fails, only the error handler runs, closing the dialog and leaving the form
        // unfilled.
        Obs.uiWorker(Observable.zip(
                UserService.getInstance().getUserInfo(AccountBiz.queryCurrentUserId()),
                PlayerService.getInstance().getPlayerInfo(),
                Pair::create)
        ).subscribe(
                result -> {
                    UserNewInfo userInfo = result.first;

                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(StringUtil.genderConversionChinese(userInfo.getSex())))
                            mGender.setText(StringUtil.genderConversionChinese(userInfo.getSex()));
                        if (!TextUtils.isEmpty(userInfo.getBirthday()))
                            mBirthday.setText(userInfo.getBirthday());
                        // A height or weight of 0 counts as unset, so the field keeps its layout
                        // text; otherwise the unit is appended, for example 180 becomes 180cm.
                        if (userInfo.getHeight() != 0)
                            mHeight.setText(userInfo.getHeight() + "cm");
                        if (userInfo.getWeight() != 0)
                            mWeight.setText(userInfo.getWeight() + "kg");
                    }

                    // Requires a non-null player from getPlayerInfo, since its getters are called
                    // directly.
                    player = result.second;
                    name = (player.getPlayerName() != null && !player.getPlayerName().equals("")) ? player.getPlayerName() : "";
                    // The number is turned into text, for example 7 becomes "7"; an absent number
                    // leaves luckyNumber empty, so submit asks for one.
                    luckyNumber = (player.getLuckyNumber() != null) ? player.getLuckyNumber()+"" : "";


                    //展示球员信息
                    showPlayerInfo();
                    dismissProgressDialog();
                },
                t -> dismissProgressDialog()
        );
    }


    private void submitJoinTeam(){
        // A value of 0 means no season was passed, so joinTeam sends only the team id. sureToJoin
        // also sends the season id as a decimal string, for example 42 as "42".
        if(seasonId == 0l){
            TeamService.getInstance().joinTeam(teamId).subscribe(
                    response -> {
                        // Status 1 is the only success: LoadPortraitManager's isCached flag is
                        // set, AppManager.finishExLastActivity is called and the success screen
                        // opens.
                        if (response != null && response.getStatus() == 1) {
                            LoadPortraitManager.getInstance().isCached = true;
                            AppManager.getAppManager().finishExLastActivity();
                            startActivity(new Intent(JoinTeamActivity.this, EnrollSuccessActivity.class));
                        } else {
                            ToastUtil.shortText(R.string.fail_to_jointeam);
                        }
                        dismissProgressDialog();
                    },
                    throwable -> {
                        dismissProgressDialog();
                        ToastUtil.badNetWork(JoinTeamActivity.this);
                    }
            );
        }else{
            TeamService.getInstance().sureToJoin(teamId,String.valueOf(seasonId)).subscribe(
                    response -> {
                        if (response != null && response.getStatus() == 1) {
                            LoadPortraitManager.getInstance().isCached = true;
                            AppManager.getAppManager().finishExLastActivity();
                            startActivity(new Intent(JoinTeamActivity.this, EnrollSuccessActivity.class));
                        } else {
                            ToastUtil.shortText("提交失败，请重试");
                        }
                        dismissProgressDialog();
                    },
                    throwable -> dismissProgressDialog()
            );
        }
    }

    private void showPlayerInfo() {

        LogoGlide.player(player.getHeadPath()).into(txLeagueLogoValue);
        if (!TextUtils.isEmpty(player.getPlayerName()))
            txLeagueNameValue.setText(player.getPlayerName());

        // When AccountBiz.isAccountCardNumEmpty returns false, the identify view is shown and the
        // name, gender and birthday controls are disabled so those values can't be changed here.
        // When it returns true, they stay editable.
        if (AccountBiz.isAccountCardNumEmpty()) {
            mUserAuthView.setVisibility(View.GONE);
            txLeagueNameValue.setEnabled(true);
            mLlGender.setEnabled(true);
            mLlBirthday.setEnabled(true);
        } else {
            mUserAuthView.setVisibility(View.VISIBLE);
            txLeagueNameValue.setEnabled(false);
            mLlGender.setEnabled(false);
            mLlBirthday.setEnabled(false);
        }


        // Setting the text fires the TextWatcher, which writes the same value back into
        // luckyNumber.
        if (player.getLuckyNumber() != null) {
            txLeagueUnitValue.setText(player.getLuckyNumber()+"");
        }

        if (!TextUtils.isEmpty(player.getLocation()))
            mPosition.setText(player.getLocation());
    }

    /**
     * Handles the avatar and five picker rows. Height and weight open the same picker with a type
     * key and the currently shown text as the start value.
     */
    @OnClick({R.id.tx_league_logo_value,
            R.id.ll_league_gender,
            R.id.ll_league_birthday,
            R.id.height_lay,
            R.id.position_lay,
            R.id.weight_lay})
    public void onClick(View view) {
        // Taps that AppUtils.isFastDoubleClick(500) treats as too close to the previous one are
        // ignored before any picker opens.
        if (AppUtils.isFastDoubleClick(500))
            return;
        switch (view.getId()) {
            case R.id.tx_league_logo_value:
                UserOrPlayerInfoManager.getInstance().choicePhoto(this, 0);
                break;
            case R.id.ll_league_gender:
                UserOrPlayerInfoManager.getInstance().choiceSex(this);
                break;
            case R.id.ll_league_birthday:
                UserOrPlayerInfoManager.getInstance().choiceBirthday(this, mBirthday.getText().toString());
                break;
            case R.id.height_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(
                        this, "height", mHeight.getText().toString());
                break;
            case R.id.weight_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(
                        this, "weight", mWeight.getText().toString());
                break;
            case R.id.position_lay:
                UserOrPlayerInfoManager.getInstance().choicePosition(this);
                break;


        }
    }

    /**
     * Builds the profile from the typed name and number plus what the gender, birthday, height,
     * weight and position views currently show; an empty view leaves its UploadPlayer field unset.
     */
    private void uploadPlayerInfo(String name, String luckyNumber) {

        UploadPlayer uploadPlayer = new UploadPlayer();
        uploadPlayer.setUserId(AccountBiz.queryCurrentUserId());
        if (!TextUtils.isEmpty(name)) {
            uploadPlayer.setUserName(name);
            uploadPlayer.setPlayerName(name);
        }
        // The displayed gender label is converted back to its numeric form; a label that converts
        // to empty leaves sex unset.
        if (!TextUtils.isEmpty(StringUtil.genderConversionNum(mGender.getText().toString())))
            uploadPlayer.setSex(StringUtil.genderConversionNum(mGender.getText().toString()));
        if (!TextUtils.isEmpty(mBirthday.getText().toString()))
            uploadPlayer.setBirthday(mBirthday.getText().toString());
        // The shown text carries the unit appended in callBackInfo or loadPlayerInfo, and the
        // value StringUtil.splitString returns must parse as an int or Integer.parseInt throws.
        if (!TextUtils.isEmpty(mHeight.getText().toString()))
            uploadPlayer.setHeight(
                    Integer.parseInt(
                            StringUtil.splitString(mHeight.getText().toString())));
        if (!TextUtils.isEmpty(mWeight.getText().toString()))
            uploadPlayer.setWeight(
                    Integer.parseInt(
                            StringUtil.splitString(mWeight.getText().toString())));
        if (!TextUtils.isEmpty(mPosition.getText().toString()))
            uploadPlayer.setLocation(mPosition.getText().toString());

        // luckyNumber must be decimal digits within int range, since Integer.parseInt throws
        // NumberFormatException for anything else.
        if (!TextUtils.isEmpty(luckyNumber)) {
            uploadPlayer.setLuckyNumber(Integer.parseInt(luckyNumber));
        }

        // Only a state of 1 moves on to submitJoinTeam, which keeps the dialog open; any other
        // reply, or an error, closes it here.
        UserService.getInstance().updateUserInfo(uploadPlayer).subscribe(
                response -> {
                    if (response != null && response.getState() == 1) {
                        submitJoinTeam();
                    } else {
                        dismissProgressDialog();
                        ToastUtil.shortText("提交失败，请重试");
                    }
                },
                t -> dismissProgressDialog());

    }

    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object object) {
        // Applies a picker result to the matching view and ignores a value of the wrong type for
        // its kind. For example, SEX with 1 shows genderOptions[1], and WEIGHT with "70" shows
        // 70kg.
        if (type == UserOrPlayerInfoManager.Type.SEX) {
            if (object instanceof Integer) {
                mGender.setText(genderOptions[(int) object]);
            }
        } else if (type == UserOrPlayerInfoManager.Type.BIRTHDAY) {
            if (object instanceof String) {
                mBirthday.setText((String) object);
            }
        } else if (type == UserOrPlayerInfoManager.Type.WEIGHT) {
            if (object instanceof String) {
                mWeight.setText(object + "kg");
            }
        } else if (type == UserOrPlayerInfoManager.Type.HEIGHT) {
            if (object instanceof String) {
                mHeight.setText(object + "cm");
            }
        } else if (type == UserOrPlayerInfoManager.Type.POSITION) {
            if (object instanceof String) {
                mPosition.setText((String) object);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to CropUtils together with cropHandler, which is where crop success
        // and errors arrive.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    /**
     * Does nothing if no dialog has been created; otherwise it closes only the most recently
     * created one.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
