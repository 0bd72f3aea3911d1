/*
 * Runs the screen where one team player's profile in a league is edited and saved. On creation it
 * reads the league and season IDs and a serialized SeasonTeamPlayer from the intent, and registers
 * itself as UserOrPlayerInfoManager's callback. It shows the head image and position from that
 * player, then fetches the server record to fill in the remaining fields. Row taps open the
 * manager's pickers, and the manager reports each choice back through callBackInfo into the text
 * views. Save validates those views, builds an UploadPlayer from them and submits it, while a new
 * head photo is uploaded and applied on its own right after cropping.
 */
package net.renleria.admin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

/**
 * Implements InfoValueInterface so that UserOrPlayerInfoManager can push picker results (sex,
 * birthday, height, weight, position) straight into this screen's views.
 */
public class PlayerSettingActivity extends AppCompatBaseActivity
        implements UserOrPlayerInfoManager.InfoValueInterface {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tx_league_logo_value)
    CircleImageView mPlayerHead;
    @BindView(R.id.tx_league_name_value)
    EditText mPlayerNameValue;
    @BindView(R.id.tx_league_unit_value)
    EditText mPlayerNumValue;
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
    View mIdentifyAuthView;

    /**
     * Set from the "player" intent extra and dereferenced in onCreate without a null check, so
     * that extra must be present; its user and team IDs key the load, the head update and the
     * save.
     */
    SeasonTeamPlayer teamPlayer;

    // 性别
    String[] genderOptions;

    /**
     * Created anew on each valid Save tap; dismissProgressDialog checks for null because the load
     * callbacks can run before any Save has created it.
     */
    private CustomProgressDialog progressDialog;

    // 联赛ID
    private long leagueId;

    // 赛季ID
    private long seasonId;

    /**
     * Receives crop outcomes that CropUtils.handleResult routes here from onActivityResult.
     */
    private CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent result) {
            // UCrop.getError reads the Throwable carried in the result intent; it can be null,
            // hence the fallback toast.
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                Toast.makeText(PlayerSettingActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PlayerSettingActivity.this, "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void handleCropResult(int resultCode, String path, Uri uri, int action) {
            // Previews the local cropped file at once, before the upload has finished.
            LogoGlide.userPath(path).into(mPlayerHead);
            // The upload callback touches views, so its body is posted with runOnUiThread.
            QiniuPicUploadService.getInstance().doUploadImage(path, (responseStatus, headPath, aLong) -> runOnUiThread(() -> {
                saveBtn.setVisibility(View.VISIBLE);
                // Only the user ID and the new head path are filled in; the head is saved through
                // the manager with leagueId right away, separately from the Save button.
                UploadPlayer player = new UploadPlayer();
                player.setUserId(teamPlayer.getUserId().toString());
                player.setHeadPath(headPath);
                UserOrPlayerInfoManager.getInstance().updateLeaguePlayerHead(PlayerSettingActivity.this, player, leagueId);
                // The local cropped file is deleted once its uploaded path has been handed to the
                // manager.
                FileUtils.delFile(path);
            }));
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_setting);
        ButterKnife.bind(this);

        // Both IDs default to 0 when the extras are missing.
        leagueId = getIntent().getLongExtra("leagueId", 0);
        seasonId = getIntent().getLongExtra("seasonId", 0);

        toolbarTitle.setText(R.string.team_player_setting);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        saveBtn.setText("保存");
        saveBtn.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Checks run in order: name not empty, name without spaces, gender chosen, jersey number,
        // birthday; the first failure shows a toast and returns before any dialog is shown. For
        // example, "Li Lei" fails the space check. Height, weight and position are optional.
        saveBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mPlayerNameValue.getText().toString())) {
                ToastUtil.shortText(R.string.real_hint_name);
                return;
            }
            if (mPlayerNameValue.getText().toString().contains(" ")) {
                ToastUtil.shortText(R.string.real_name_cannot_space);
                return;
            }
            if (TextUtils.isEmpty(mGender.getText().toString())) {
                ToastUtil.shortText(R.string.chose_sex);
                return;
            }
            if (TextUtils.isEmpty(mPlayerNumValue.getText().toString())) {
                ToastUtil.shortText(R.string.toast_input_jerseynum);
                return;
            }
            if (TextUtils.isEmpty(mBirthday.getText().toString())) {
                ToastUtil.shortText(R.string.hint_birthday);
                return;
            }
            // The dialog is dismissed in either callback of submitPlayer.
            progressDialog = CustomProgressDialog.createDialog(this, true);
            progressDialog.show();
            savePlayer(mPlayerNameValue.getText().toString(), mPlayerNumValue.getText().toString());
        });

        teamPlayer = (SeasonTeamPlayer) getIntent().getSerializableExtra("player");
        genderOptions = getResources().getStringArray(R.array.arr_gender);
        // Must be registered before any picker opens, or its result has no receiver; it is cleared
        // again in onDestroy.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        //设置图片上传路径
        UserOrPlayerInfoManager.getInstance().setPath("player");
        // Shows the head image passed in the intent, before the server data arrives.
        LogoGlide.user(teamPlayer.getHeadPath()).into(mPlayerHead);
        if (!TextUtils.isEmpty(teamPlayer.getLocation())){
            //设置未传入的位置
            mPosition.setText(UserOrPlayerInfoManager.getInstance().getPoliction(teamPlayer.getLocation()));
        }
        // Runs last because it needs teamPlayer, which is read above.
        loadPlayerInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the analytics start and end calls
        // pair up.
        MobclickAgent.onPageEnd("球员设置");
        MobclickAgent.onPause(this);

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the singleton manager stops holding this destroyed
        // activity.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球员设置");
        MobclickAgent.onResume(this);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result; CropUtils decides from requestCode whether it is a crop result.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    private void loadPlayerInfo() {
        // A field is overwritten only when the server value is non-empty or non-zero, so views set
        // earlier (the position from the intent) survive. Height 180 is shown as "180cm";
        // savePlayer later passes this text through StringUtil.splitString before
        // Integer.parseInt, so the format written here must stay compatible with that.
        PlayerService.getInstance().getTeamplayerInfo(teamPlayer.getUserId().toString(), teamPlayer.getTeamId().toString()).subscribe(player -> {
            dismissProgressDialog();
            if (player != null) {
                if (!TextUtils.isEmpty(StringUtil.genderConversionChinese(player.getSex()))) {
                    mGender.setText(StringUtil.genderConversionChinese(player.getSex()));
                }
                if (!TextUtils.isEmpty(player.getBirthday())) {
                    mBirthday.setText(player.getBirthday());
                }
                if (player.getHeight() != 0) {
                    mHeight.setText(player.getHeight() + "cm");
                }
                if (player.getWeight() != 0) {
                    mWeight.setText(player.getWeight() + "kg");
                }
                if (!TextUtils.isEmpty(player.getPlayerName())) {
                    mPlayerNameValue.setText(player.getPlayerName());
                }
                // A non-empty card number locks name, gender and birthday and shows the identity
                // view; with no card number those rows stay editable.
                if (TextUtils.isEmpty(player.getCardNum())) {
                    mIdentifyAuthView.setVisibility(View.GONE);
                    mPlayerNameValue.setEnabled(true);
                    mLlGender.setEnabled(true);
                    mLlBirthday.setEnabled(true);
                } else {
                    mIdentifyAuthView.setVisibility(View.VISIBLE);
                    mPlayerNameValue.setEnabled(false);
                    mLlGender.setEnabled(false);
                    mLlBirthday.setEnabled(false);
                }
                // Written on every successful load; a lucky number of 0 shows as "0".
                mPlayerNumValue.setText(player.getLuckyNumber() + "");
            }
        }, throwable -> {
            // On failure only the dialog is dismissed, and the fields keep what onCreate set.
            dismissProgressDialog();
        });
    }

    /**
     * SEX delivers an Integer index into genderOptions, for example 1 selects the second entry of
     * arr_gender, and the other types deliver Strings. A value of an unexpected type is ignored,
     * and height and weight get the same unit suffixes that loadPlayerInfo writes.
     */
    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type flag, Object val) {
        if (flag == UserOrPlayerInfoManager.Type.SEX) {
            //执行性别
            if (val instanceof Integer) {
                mGender.setText(genderOptions[(Integer) val]);
            }
        } else if (flag == UserOrPlayerInfoManager.Type.BIRTHDAY) {
            //执行生日
            if (val instanceof String) {
                mBirthday.setText((String) val);
            }
        } else if (flag == UserOrPlayerInfoManager.Type.WEIGHT) {
            //执行体重
            if (val instanceof String) {
                mWeight.setText(val + "kg");
            }
        } else if (flag == UserOrPlayerInfoManager.Type.HEIGHT) {
            //执行身高
            if (val instanceof String) {
                mHeight.setText(val + "cm");
            }
        } else if (flag == UserOrPlayerInfoManager.Type.POSITION) {
            //执行位置
            if (val instanceof String) {
                mPosition.setText((String) val);
            }
        }

    }

    /**
     * These IDs are wired to this method by PlayerSettingActivity_ViewBinding; taps flagged by
     * AppUtils.isFastDoubleClick(500) are dropped on top of that listener's own debouncing.
     */
    @OnClick({R.id.ll_league_gender, R.id.ll_league_birthday, R.id.position_lay, R.id.height_lay,
            R.id.weight_lay, R.id.tx_league_logo_value})
    public void onClick(View v) {
        //如果快速点击直接跳过当次操作
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (v.getId()) {
            //点击选择头像
            case R.id.tx_league_logo_value:
                UserOrPlayerInfoManager.getInstance().choicePhoto(this, 0);
                break;
            //点击选择性别
            case R.id.ll_league_gender:
                UserOrPlayerInfoManager.getInstance().choiceSex(this);
                break;
            //点击选择生日
            case R.id.ll_league_birthday:
                // The current birthday is passed so the picker starts from it; null is passed when
                // nothing has been chosen yet.
                if (!TextUtils.isEmpty(this.mBirthday.getText().toString())) {
                    UserOrPlayerInfoManager.getInstance().choiceBirthday(this, mBirthday.getText().toString());
                } else {
                    UserOrPlayerInfoManager.getInstance().choiceBirthday(this, null);
                }
                break;
            case R.id.position_lay:
                UserOrPlayerInfoManager.getInstance().choicePosition(this);
                break;
            case R.id.height_lay:
                // The current text, unit suffix included, is passed as the starting value.
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "height", mHeight.getText().toString());
                break;
            case R.id.weight_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(this, "weight", mWeight.getText().toString());
            default:
                break;
        }
    }

    /**
     * Only a non-null wrapper with state 1 counts as success; any other state just dismisses the
     * dialog and leaves the screen open without a toast. On success the launching intent is
     * returned with RESULT_OK.
     */
    private void submitPlayer(UploadPlayer player) {
        TeamService.getInstance().updateTeamPlayer(player).subscribe(wrapper -> {
            dismissProgressDialog();
            if (wrapper == null || wrapper.getState() != 1) {
                return;
            }
            ToastUtil.shortText(R.string.hint_edit_successful);
            setResult(RESULT_OK, getIntent());
            finish();
        }, throwable -> {
            dismissProgressDialog();
            ToastUtil.shortText(R.string.hint_edit_failed);
        });
    }

    /**
     * mUserName is only tested for emptiness, and the name itself is read again from the edit
     * text. Each optional field is set only when its view is non-empty, so unset fields keep
     * UploadPlayer's defaults. Gender text is turned back into its code with genderConversionNum,
     * the reverse of the load.
     */
    private void savePlayer(String mUserName, String luckyNumber) {
        UploadPlayer player = new UploadPlayer();
        player.setUserId(teamPlayer.getUserId().toString());
        // The team ID is narrowed to int with intValue.
        player.setTeamId(teamPlayer.getTeamId().intValue());
        if (!TextUtils.isEmpty(mUserName)) {
            player.setPlayerName(this.mPlayerNameValue.getText().toString());
        }
        if (!TextUtils.isEmpty(StringUtil.genderConversionNum(this.mGender.getText().toString()))) {
            player.setSex(StringUtil.genderConversionNum(this.mGender.getText().toString()));
        }
        if (!TextUtils.isEmpty(this.mBirthday.getText().toString())) {
            player.setBirthday(this.mBirthday.getText().toString());
        }
        if (!TextUtils.isEmpty(this.mHeight.getText().toString())) {
            player.setHeight(Integer.parseInt(StringUtil.splitString(mHeight.getText().toString())));
        }
        if (!TextUtils.isEmpty(this.mWeight.getText().toString())) {
            player.setWeight(Integer.parseInt(StringUtil.splitString(mWeight.getText().toString())));
        }
        if (!TextUtils.isEmpty(mPosition.getText().toString())) {
            player.setLocation(mPosition.getText().toString());
        }
        if (!TextUtils.isEmpty(luckyNumber)) {
            // A jersey number of "7" is sent as 7.
            player.setLuckyNumber(Integer.parseInt(luckyNumber));
        }
        submitPlayer(player);
    }

}
