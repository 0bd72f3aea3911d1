/*
 * Shows a form for adding a team member or editing one, chosen by the integer extra under
 * EXTRA_PLAYER_PATH. In edit mode it fetches the player from PlayerService and fills the views.
 * The sex, birthday, weight, height and position pickers run through the UserOrPlayerInfoManager
 * singleton, which reports each choice back through callBackInfo. A cropped avatar arrives through
 * onActivityResult and is uploaded, and its URL is kept in headPath. On save it checks the name
 * and jersey number, builds an UpdatePlayerParam from the texts the views show and posts it as
 * JSON to either the add or the update service; the manager's callback is registered in initData
 * and cleared in onDestroy.
 */
package net.renleria.mvp.common.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.model.UpdatePlayerParam;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class SetOrAddPlayerActivity extends BaseActivity implements UserOrPlayerInfoManager.InfoValueInterface {


    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.login_user_photo)
    public CircleImageView userIcon;
    @BindView(R.id.user_name)
    public EditText mUserName;
    @BindView(R.id.player_jersey_num)
    public EditText mJerseyNum;
    @BindView(R.id.birth_lay)
    public LinearLayout userLlBirth;
    @BindView(R.id.user_sex_lay)
    public LinearLayout userLlSex;
    @BindView(R.id.user_sex)
    public TextView userSex;
    @BindView(R.id.user_height)
    public TextView userHeight;
    @BindView(R.id.user_weight)
    public TextView userWeight;
    @BindView(R.id.user_position)
    public TextView userPosition;
    @BindView(R.id.user_birth)
    public TextView userBirth;
    @BindView(R.id.user_auth_identify_layout)
    public View mUserAuthIdentifyLayout;
    @BindView(R.id.edit_bg_icon)
    public CircleImageView mBgIcon;


    /**
     * Values expected in the EXTRA_PLAYER_PATH int extra. Any other value, including the default 0
     * when the extra is absent, leaves the title unset and skips loading.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    public static final String EXTRA_PLAYER_PATH = "player_path";

    /**
     * Read once in initData; it also picks the service used on save and the analytics page name in
     * onResume and onPause.
     */
    public int mode;

    /**
     * Labels from R.array.arr_gender, indexed by the Integer that the sex picker returns in
     * callBackInfo.
     */
    public String[] genders;
    public String teamId;
    public String userId;
    /**
     * URL of the uploaded avatar; it stays null until the upload callback sets it. Save sends it
     * only when it is non-empty, so an edit without a new photo sends no head path.
     */
    public String headPath;

    /**
     * Receives the crop outcomes that onActivityResult passes through CropUtils.handleResult.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent result) {
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }

        @Override
        public void handleCropResult(int type, final String path, Uri uri, int requestCode) {
            // Only results of type 62 are handled. The cropped file is shown at once from its
            // local path, then uploaded.
            if (type == 62) {
                LogoGlide.userPath(path).into(userIcon);//加载
                QiniuPicUploadService.getInstance().doUploadImage(path, (code, url, key) -> {
                    // headPath is written and the local crop file deleted on the UI thread, which
                    // is also where onClick reads headPath. A save pressed before this runs goes
                    // out without the new avatar.
                    SetOrAddPlayerActivity.this.runOnUiThread(() -> {
                        headPath = url;
                        FileUtils.delFile(path);
                    });
                });

            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_or_add_player_layout;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Cursors start hidden and are turned on only when the name or number field is clicked in
        // onClick.
        mUserName.setCursorVisible(false);
        mJerseyNum.setCursorVisible(false);

        // Both ids come from the starting Intent. Edit mode uses both to load the player and to
        // update; an add request carries only teamId.
        teamId = getIntent().getStringExtra("teamId");//球队ID
        userId = getIntent().getStringExtra("userId");

        saveBtn.setVisibility(View.VISIBLE);
        mode = getIntent().getIntExtra(EXTRA_PLAYER_PATH, 0);
        genders = getResources().getStringArray(R.array.arr_gender);


        if (mode == TYPE_ADD) {
            toolbarTitle.setText("添加成员");
            saveBtn.setText(StringUtil.getStringId(R.string.menu_add));
        } else if (mode == TYPE_EDIT) {
            toolbarTitle.setText("成员设置");
            saveBtn.setText(StringUtil.getStringId(R.string.save));
            loadPlayerInfo(teamId, userId);
        }


        mBgIcon.setBorderWidth(0);

        // The manager is a shared singleton, so this screen registers itself as the callback
        // target each time it starts. The pickers opened from onClick then report to callBackInfo.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);
        UserOrPlayerInfoManager.getInstance().setPath("player");

    }

    @Override
    public void onDestroy() {
        // The callback is cleared only while it still refers to this activity, so a screen that
        // registered later keeps its hook. Without the clear, the singleton would keep holding a
        // finished activity.
        if (UserOrPlayerInfoManager.getInstance().infoCallback == this) {
            UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        }
        super.onDestroy();
    }


    /**
     * Shows the loading indicator and requests the player, passing userId before teamId. The
     * indicator is hidden on success and on error. A null result leaves the form unchanged.
     */
    private void loadPlayerInfo(String teamId, String userId) {
        showLoading();
        PlayerService.getInstance().getTeamplayerInfo(userId, teamId).subscribe(p -> {
            dismissLoading();
            if (p != null)
                fillPlayerInfo(p);
        }, e -> {
            dismissLoading();
            ToastUtil.shortText("加载失败");
        });
    }

    /**
     * Copies a fetched player into the views. Sex "men" shows 男, and any other value, including
     * null, shows 女.
     */
    private void fillPlayerInfo(UploadPlayer p) {
        LogoGlide.user(p.getHeadPath()).into(userIcon);
        if (TextUtils.equals(p.getSex(), "men"))
            userSex.setText("男");
        else
            userSex.setText("女");

        if (p.getPlayerName() != null)
            mUserName.setText(p.getPlayerName());
        else
            mUserName.setText("");

        // A non-empty card number marks a verified player: the verified layout shows, and the
        // name, sex and birthday views are disabled, so their clicks no longer reach onClick.
        if (TextUtils.isEmpty(p.getCardNum())) {//实名认证
            mUserAuthIdentifyLayout.setVisibility(View.GONE);
            mUserName.setEnabled(true);
            userLlSex.setEnabled(true);
            userLlBirth.setEnabled(true);
        } else {
            mUserAuthIdentifyLayout.setVisibility(View.VISIBLE);
            mUserName.setEnabled(false);
            userLlSex.setEnabled(false);
            userLlBirth.setEnabled(false);
        }


        mJerseyNum.setText(String.valueOf(p.getLuckyNumber()));
        if (!TextUtils.isEmpty(p.getLocation()))
            userPosition.setText(p.getLocation());
        else
            userPosition.setText("");
        // A height or weight of zero shows as blank; otherwise the unit is appended, so 180
        // becomes "180cm". Save strips the same suffix again, and callBackInfo appends it to
        // picked values, so all three places use one format.
        String height;
        if (p.getHeight() == 0)
            height = "";
        else
            height = p.getHeight() + "cm";
        userHeight.setText(height);

        String weight;
        if (p.getWeight() == 0)
            weight = "";
        else
            weight = p.getWeight() + "kg";

        userWeight.setText(weight);

        // An empty birthday leaves whatever the field already shows.
        if (!TextUtils.isEmpty(p.getBirthday()))
            userBirth.setText(p.getBirthday());
    }


    @OnClick({R.id.save_btn, R.id.login_user_photo, R.id.user_name, R.id.player_jersey_num, R.id.birth_lay, R.id.user_sex_lay, R.id.weight_lay, R.id.height_lay, R.id.position_lay})
    public void onClick(View view) {
        // Clicks are dropped when AppUtils.isFastDoubleClick(1000) reports a quick repeat, on top
        // of the debouncing the binding listener does.
        if (AppUtils.isFastDoubleClick(1000))
            return;
        switch (view.getId()) {
            case R.id.save_btn://保存按钮
                // Checks run in this order: empty name, name containing a space, empty jersey
                // number. The first failure shows a toast and returns before the loading indicator
                // appears.
                if (TextUtils.isEmpty(mUserName.getText().toString())) {
                    ToastUtil.shortText(R.string.real_hint_name);
                    return;
                }
                if (mUserName.getText().toString().contains(" ")) {
                    ToastUtil.shortText(R.string.real_name_cannot_space);
                    return;
                }

                if (TextUtils.isEmpty(mJerseyNum.getText().toString())) {
                    ToastUtil.shortText(R.string.toast_input_jerseynum);
                    return;
                }
                showLoading();
                // Optional fields are set only when their view shows text; fields left empty stay
                // unset in the bean.
                UpdatePlayerParam bean = new UpdatePlayerParam();
                bean.setPlayerName(mUserName.getText().toString());//球员姓名
                bean.setTeamId(teamId);//球队ID
                bean.setLuckyNumber(mJerseyNum.getText().toString());//球衣号码
                if (!TextUtils.isEmpty(headPath))
                    bean.setHeadPath(headPath);


                if (!TextUtils.isEmpty(userBirth.getText().toString()))
                    bean.setBirthday(userBirth.getText().toString());

                // Only the exact labels 男 and 女 map to "men" and "wo". Any other text sends no
                // sex.
                if (!TextUtils.isEmpty(userSex.getText().toString())) {
                    if (userSex.getText().toString().equals("男")) {
                        bean.setSex("men");
                    } else if (userSex.getText().toString().equals("女"))
                        bean.setSex("wo");
                }

                // Units are stripped before sending, so "72kg" goes out as "72" and "180cm" as
                // "180".
                if (!TextUtils.isEmpty(userWeight.getText().toString()))
                    bean.setWeight(userWeight.getText().toString().replace("kg", ""));

                if (!TextUtils.isEmpty(userHeight.getText().toString()))
                    bean.setHeight(userHeight.getText().toString().replace("cm", ""));

                if (!TextUtils.isEmpty(userPosition.getText().toString()))
                    bean.setLocation(userPosition.getText().toString());

                // Add posts without userId through PlayerService. Update sets userId and goes
                // through TeamService. In both branches handleResponse picks the safe or success
                // callback, and each of those finishes the activity. Loading is dismissed after
                // handleResponse returns, or on error along with a failure toast.
                if (mode == TYPE_ADD) {//添加成员
                    PlayerService.getInstance().addTeamPlayer(GsonUtil.toJson(bean)).subscribe(r -> {
                        AppUtils.handleResponse(SetOrAddPlayerActivity.this, r.getCode(), String.valueOf(r.getMessage()), new AppUtils.HandleResponseCallback() {
                            @Override
                            public void onSafeCallback() {
                                finish();
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtil.shortText(R.string.add_success);
                                finish();
                            }
                        });
                        dismissLoading();
                    }, e -> {
                        dismissLoading();
                        ToastUtil.shortText(R.string.add_failed);
                    });
                } else {//修改我的成员资料
                    bean.setUserId(userId);
                    TeamService.getInstance().updatePlayer(GsonUtil.toJson(bean)).subscribe(r -> {
                        AppUtils.handleResponse(SetOrAddPlayerActivity.this, r.getCode(), String.valueOf(r.getMessage()), new AppUtils.HandleResponseCallback() {
                            @Override
                            public void onSafeCallback() {
                                finish();
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtil.shortText(R.string.hint_edit_successful);
                                finish();
                            }
                        });
                        dismissLoading();
                    }, e -> {
                        dismissLoading();
                        ToastUtil.shortText(R.string.hint_edit_failed);
                    });
                }
                break;
            case R.id.login_user_photo://选择头像
                // Starts avatar selection through the manager. The crop results reach cropHandler
                // from onActivityResult.
                UserOrPlayerInfoManager.getInstance().choicePhoto(SetOrAddPlayerActivity.this, 0);
                break;
            case R.id.user_name:
                mUserName.setCursorVisible(true);
                break;
            case R.id.player_jersey_num:
                mJerseyNum.setCursorVisible(true);
                break;
            case R.id.birth_lay:
                // The current text goes along with each picker request. The picked value comes
                // back in callBackInfo.
                UserOrPlayerInfoManager.getInstance().choiceBirthday(SetOrAddPlayerActivity.this, userBirth.getText().toString());
                break;
            case R.id.user_sex_lay:
                UserOrPlayerInfoManager.getInstance().choiceSex(SetOrAddPlayerActivity.this);
                break;
            case R.id.weight_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(SetOrAddPlayerActivity.this, "weight", userWeight.getText().toString());
                break;
            case R.id.height_lay:
                UserOrPlayerInfoManager.getInstance().choiceWeightOrHeight(SetOrAddPlayerActivity.this, "height", userHeight.getText().toString());
                break;
            case R.id.position_lay:
                UserOrPlayerInfoManager.getInstance().choicePosition(SetOrAddPlayerActivity.this);
                break;
            default:
                break;
        }
    }


    /**
     * Applies a picker result to its view and ignores a value of an unexpected type. Sex arrives
     * as an index into genders and the rest as strings. Weight and height get their unit suffix,
     * so "72" becomes "72kg".
     */
    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object info) {
        if (type == UserOrPlayerInfoManager.Type.SEX) {
            if (info instanceof Integer) {
                userSex.setText(genders[(Integer) info]);
            }
        } else if (type == UserOrPlayerInfoManager.Type.BIRTHDAY) {
            if (info instanceof String) {
                userBirth.setText((String) info);
            }
        } else if (type == UserOrPlayerInfoManager.Type.WEIGHT) {
            if (info instanceof String) {
                userWeight.setText(info + "kg");
            }
        } else if (type == UserOrPlayerInfoManager.Type.HEIGHT) {
            if (info instanceof String) {
                userHeight.setText(info + "cm");
            }
        } else if (type == UserOrPlayerInfoManager.Type.POSITION) {
            if (info instanceof String) {
                userPosition.setText((String) info);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is handed to CropUtils together with cropHandler.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page names follow the two toolbar titles, so each start and end pair is keyed by mode.
        // An unknown mode records only the session pause and resume.
        if (mode == TYPE_ADD) {
            MobclickAgent.onPageEnd("添加成员");
        } else if (mode == TYPE_EDIT) {
            MobclickAgent.onPageEnd("成员设置");
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == TYPE_ADD) {
            MobclickAgent.onPageStart("添加成员");
        } else if (mode == TYPE_EDIT) {
            MobclickAgent.onPageStart("成员设置");
        }
        MobclickAgent.onResume(this);
    }
}
