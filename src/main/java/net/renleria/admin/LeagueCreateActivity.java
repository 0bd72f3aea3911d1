/*
 * Drives a three-step form for creating a league: basic details (logo, name, place, dates, format,
 * organization), match settings picked from server-supplied option lists, and extra requirements
 * and counts. The step buttons swap panel visibility and move a progress bar. Results from the
 * name, location, school and organization screens arrive in onActivityResult, and a place may also
 * arrive as an EventBus event. The logo goes through crop and upload before its key is stored.
 * Each choice is kept in fields and label text; validateCreateForm checks them in a fixed order
 * before leagueCreate builds the request and routes the server's code to a finish screen, a dialog
 * or a toast. Leaving with any entered data first asks for confirmation.
 */
package net.renleria.admin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.util.Calendar;
import java.util.List;

import net.renleria.ChooseSchoolActivity;
import net.renleria.R;
import net.renleria.admin.model.CreateLeagueEntry;
import net.renleria.admin.model.CreateLeagueParam;
import net.renleria.admin.model.FormatPop;
import net.renleria.admin.model.LocationEvent;
import net.renleria.admin.model.SelectableEntry;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.framework.domain.request.DataResult;
import net.renleria.manager.ChoosePhotoInfoManager;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CommonCenterPop;
import net.renleria.view.LeagueInfoTipPop;
import net.renleria.view.SelectablePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联赛创建页面
 */
public class LeagueCreateActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields by id. The three include_* layouts are the panels of the
     * three form steps, and onViewClicked shows one and hides its neighbour when moving between
     * steps.
     */
    @BindView(R.id.iv_league_head)
    public CircleImageView ivLeagueHead;
    @BindView(R.id.tv_league_name)
    public TextView tvLeagueName;
    @BindView(R.id.tv_league_location)
    public TextView tvLeagueLocation;
    @BindView(R.id.tv_league_startDate)
    public TextView tvLeagueStartDate;
    @BindView(R.id.tv_league_endDate)
    public TextView tvLeagueEndDate;
    @BindView(R.id.tv_league_format)
    public TextView tvLeagueFormat;
    @BindView(R.id.et_subject_name)
    public EditText etSubjectName;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.include_mathInfo)
    public RelativeLayout includeMathInfo;
    @BindView(R.id.include_league_create)
    public RelativeLayout includeLeagueCreate;
    @BindView(R.id.tv_league_next)
    public TextView tvLeagueNext;
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.include_league_other)
    public RelativeLayout includeLeagueOther;
    @BindView(R.id.rel_league_endDate)
    public RelativeLayout relLeagueEndDate;
    @BindView(R.id.rel_league_format)
    public RelativeLayout relLeagueFormat;
    @BindView(R.id.rel_league_head)
    public RelativeLayout relLeagueHead;
    @BindView(R.id.rel_league_location)
    public RelativeLayout relLeagueLocation;
    @BindView(R.id.rel_league_startDate)
    public RelativeLayout relLeagueStartDate;
    @BindView(R.id.rel_matchInfo_school)
    public RelativeLayout relMatchInfoSchool;
    @BindView(R.id.tv_matchInfo_school)
    public TextView tvMatchInfoSchool;
    @BindView(R.id.rel_matchInfo_leagueType)
    public RelativeLayout relMatchInfoLeagueType;
    @BindView(R.id.tv_matchInfo_leagueType)
    public TextView tvMatchInfoLeagueType;
    @BindView(R.id.rel_matchInfo_sex)
    public RelativeLayout relMatchInfoSex;
    @BindView(R.id.tv_matchInfo_sex)
    public TextView tvMatchInfoSex;
    @BindView(R.id.rel_matchInfo_ageGroup)
    public RelativeLayout relMatchInfoAgeGroup;
    @BindView(R.id.tv_matchInfo_ageGroup)
    public TextView tvMatchInfoAgeGroup;
    @BindView(R.id.rel_matchInfo_format)
    public RelativeLayout relMatchInfoFormat;
    @BindView(R.id.tv_matchInfo_format)
    public TextView tvMatchInfoFormat;
    @BindView(R.id.rel_matchInfo_scope)
    public RelativeLayout relMatchInfoScope;
    @BindView(R.id.tv_matchInfo_scope)
    public TextView tvMatchInfoScope;
    @BindView(R.id.tv_other_create)
    public TextView tvOtherCreate;
    @BindView(R.id.et_other_teamCount)
    public EditText etOtherTeamCount;
    @BindView(R.id.et_other_matchCount)
    public EditText etOtherMatchCount;
    @BindView(R.id.tv_other_previous)
    public TextView tvOtherPrevious;
    @BindView(R.id.iv_subject_arrow)
    public ImageView ivSubjectArrow;
    @BindView(R.id.rel_league_organization)
    public RelativeLayout relLeagueOrganization;
    @BindView(R.id.view_league_school_line)
    public View viewLeagueSchoolLine;
    @BindView(R.id.rel_league_type)
    public RelativeLayout relLeagueType;
    @BindView(R.id.tv_league_school)
    public TextView tvLeagueSchool;
    @BindView(R.id.rel_league_name)
    public RelativeLayout relLeagueName;
    @BindView(R.id.tv_league_type)
    public TextView tvLeagueType;
    @BindView(R.id.rel_league_school)
    public RelativeLayout relLeagueSchool;
    @BindView(R.id.tv_matchInfo_previous)
    public TextView tvMatchInfoPrevious;
    @BindView(R.id.tv_matchInfo_next)
    public TextView tvMatchInfoNext;
    @BindView(R.id.et_league_userName)
    public EditText etLeagueUserName;
    @BindView(R.id.ll_auth)
    public LinearLayout llAuth;
    @BindView(R.id.rb_train_need)
    public RadioButton rbTrainNeed;
    @BindView(R.id.rb_train_no)
    public RadioButton rbTrainNo;
    @BindView(R.id.rg_train)
    public RadioGroup rgTrain;
    @BindView(R.id.rb_insure_need)
    public RadioButton rbInsureNeed;
    @BindView(R.id.rb_insure_no)
    public RadioButton rbInsureNo;
    @BindView(R.id.rg_insure)
    public RadioGroup rgInsure;
    @BindView(R.id.rb_equip_need)
    public RadioButton rbEquipNeed;
    @BindView(R.id.rb_equip_no)
    public RadioButton rbEquipNo;
    @BindView(R.id.rg_equip)
    public RadioGroup rgEquip;
    @BindView(R.id.tv_count_node_two)
    public TextView tvCountNodeTwo;
    @BindView(R.id.tv_node_match)
    public TextView tvNodeMatch;
    @BindView(R.id.tv_count_node_three)
    public TextView tvCountNodeThree;
    @BindView(R.id.tv_node_other)
    public TextView tvNodeOther;
    /**
     * The progress bar marks the current step: 30 for the first panel, 75 for the second and 100
     * for the third, as set in onViewClicked.
     */
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;

    /**
     * Request codes for startActivityForResult. onActivityResult tells results apart by these
     * values, so they must differ from each other and from the crop request code 60, which
     * CropUtils.handleResult also receives.
     */
    public  static int REQUEST_SUBJECT=1002;
    

    public int REQUEST_SCHOOL = 1000;
    public int REQUEST_LOCATION = 1001;
    public int REQUEST_LEAGUE_NAME = 1003;
    /**
     * These select the branch of the date picker callback. Any value other than DATE_START is
     * handled as an end date.
     */
    public int DATE_START = 1;
    public int DATE_END = 2;
    /**
     * These hold the last accepted picks and are null until the first one. The picker preselects
     * them and checks each new pick against the other one.
     */
    public Calendar startDate = null;
    public Calendar endDate = null;

    /**
     * leagueType, sex, ageGroup, matchFormat and matchScope hold option ids from the selectable
     * popup. Only leagueType is passed into the request; the other four only gate
     * validateCreateForm and hasUnsavedInput, while their list positions are what gets sent.
     */
    public String logoUrl, leagueType, ageGroup, sex, matchFormat, matchScope, subjectName, subjectId, leagueName,
            provinceName, cityName, districtName, locationAddress, locationName, provinceId, cityId, districtId, schoolName;
    /**
     * These are the labels shown by the format popup, in the order its positions index.
     * leagueCreate maps the chosen label back to a format code.
     */
    public String[] formatItems;

    /**
     * These stay null until loadSelectableData succeeds. Until then the matching rows in
     * onViewClicked show a retry toast instead of a popup.
     */
    public List<SelectableEntry> leagueTypeOptions, sexOptions, ageGroupOptions, scopeOptions, formatOptions;
    /**
     * These are positions in the option lists and are sent with the request. Before any pick they
     * keep the int default of 0.
     */
    public int sexIndex, ageGroupIndex, formatIndex, scopeIndex;

    /**
     * These default to false and change only when a radio button in the matching group is checked.
     */
    public boolean equipmentRequired, insuranceRequired, trainingRequired;


    @Override
    public int getLayoutId() {
        return R.layout.activity_league_create;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initAfterBind() {
        // The isRegistered guard is needed because EventBus throws if the same subscriber
        // registers twice. releaseResources removes the registration.
        super.initAfterBind();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering with AppManager lets finishAllActivity in exitAllActivities close this
        // screen together with the others it tracks.
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        // BaseActivity.onCreate calls initData() right after this.
    }

    private void initToolbar() {
        // The toolbar's own title is blanked so only the custom title view shows text. The
        // navigation arrow goes through handleBack so it gets the same unsaved-input check.
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.league_create));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> handleBack());
    }

    public static void startLeagueCreateActivity(Context context) {
        // This is a plain launch with no extras, so the caller gets no result back from this
        // screen.
        Intent intent = new Intent(context, LeagueCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * 创建联赛
     **/
    private void leagueCreate() {
        // The format label must be exactly "5v5计分" to send "5VS5"; any other label text, including
        // one never picked, sends "3VS3". Date labels hold yyyy-MM-dd, so the suffixes stretch the
        // range over whole days: a start label becomes that day at 00:00:00 and an end label
        // becomes that day at 23:59:59.
        CreateLeagueParam createLeagueParam = new CreateLeagueParam(
                leagueName, TextUtils.equals(tvLeagueFormat.getText().toString(), "5v5计分")?"5VS5":"3VS3", logoUrl,
                tvLeagueStartDate.getText().toString() + " 00:00:00", tvLeagueEndDate.getText().toString() + " 23:59:59",
                provinceName, provinceId, cityName, cityId, districtName, districtId, leagueType, schoolName, sexIndex, ageGroupIndex, scopeIndex, formatIndex
        );

        // These copy the radio state. A group the user never touched sends false.
        createLeagueParam.setEquipmentRequired(equipmentRequired);
        createLeagueParam.setInsuranceRequired(insuranceRequired);
        createLeagueParam.setTrainingRequired(trainingRequired);

        // An empty subjectId means the organization was typed in free-text mode or never chosen,
        // so the typed name is sent. Otherwise only the chosen id is sent.
        if (TextUtils.isEmpty(subjectId)) {
            createLeagueParam.setSubjectName(etSubjectName.getText().toString());
        } else {
            createLeagueParam.setSubject(subjectId);
        }

        // Both counts are optional and are set only when the field has text. The text-change
        // handlers clear any text starting with "0", so a non-empty field starts with a digit from
        // 1 to 9.
        if (!TextUtils.isEmpty(etOtherTeamCount.getText().toString())) {
            createLeagueParam.setTeamCount(Integer.parseInt(etOtherTeamCount.getText().toString()));
        }

        if (!TextUtils.isEmpty(etOtherMatchCount.getText().toString())) {
            createLeagueParam.setScheduleCount(Integer.parseInt(etOtherMatchCount.getText().toString()));
        }

        // Every branch dismisses the loading view that onViewClicked showed before calling this
        // method, so a new branch must do the same.
        LeagueService.getInstance().createLeague(GsonUtil.toJson(createLeagueParam)).subscribe(leagueCreate -> {
            if (leagueCreate.getCode() == 200) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.league_create_success));
                dismissLoading();
                CreateFinishActivity.startCreateFinishActivity(this, leagueCreate.getData());
                finish();
            } else if (leagueCreate.getCode() == 626) {
                dismissLoading();
                showCreateResultDialog(String.valueOf(leagueCreate.getMessage()), leagueCreate.getData());
            } else if (leagueCreate.getCode() == 630 || leagueCreate.getCode() == 631) {
                dismissLoading();
                showAssistantDialog(leagueCreate.getCode(), String.valueOf(leagueCreate.getMessage()));
            } else {
                ToastUtil.shortText(String.valueOf(leagueCreate.getMessage()));
                dismissLoading();
            }
        }, throwable -> {
            // A failed request, as opposed to a non-200 reply, shows a fixed retry message instead
            // of a server message.
            ToastUtil.errorToast(StringUtil.getStringId(R.string.league_create_failed_again));
            dismissLoading();
        });
    }

    /**
     * 关闭加载框并结束所有页面
     **/
    private void exitAllActivities() {
        // This dismisses the loading view before finishing every activity that AppManager tracks,
        // this one included.
        dismissLoading();
        AppManager.getAppManager().finishAllActivity();
    }

    /** the xpopup about show => 表示联赛未保存，是否确认离开该页面 **/
    private void handleBack() {
        // With unsaved input a confirmation popup appears, and only its sure button finishes the
        // screen. Otherwise the screen closes at once.
        if (hasUnsavedInput()) {
            new XPopup.Builder(LeagueCreateActivity.this)
                    .asCustom(new LeagueInfoTipPop(this) {
                        @Override
                        public void sureClick() {
                            LeagueCreateActivity.this.finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    private boolean hasUnsavedInput() {
        // This returns true at the first filled item. Name and date labels count as edited
        // whenever they differ from these placeholder literals, so the layout's placeholder text
        // must match them exactly or the page always counts as edited.
        if (!TextUtils.isEmpty(logoUrl)) {
            return true;
        }
        if (!TextUtils.equals(tvLeagueName.getText().toString(),"请输入联赛名称")) {
            return true;
        }
        if (!TextUtils.isEmpty(locationName) || !TextUtils.isEmpty(locationAddress)) {
            return true;
        }
        if (!TextUtils.equals(tvLeagueStartDate.getText().toString(), "请选择开始时间")) {
            return true;
        }
        if (!TextUtils.equals(tvLeagueEndDate.getText().toString(), "请选择结束时间")) {
            return true;
        }
        if (!TextUtils.isEmpty(leagueType)) {
            return true;
        }
        if (!TextUtils.isEmpty(ageGroup)) {
            return true;
        }
        if (!TextUtils.isEmpty(sex)) {
            return true;
        }
        if (!TextUtils.isEmpty(matchFormat)) {
            return true;
        }
        if (!TextUtils.isEmpty(matchScope)) {
            return true;
        }
        return false;
    }

    public void initData() {
        // The input filters from AppUtils apply to the typed organization name.
        etSubjectName.setFilters(AppUtils.inputFilters);
        // This runs asynchronously, so until the reply arrives the organization field keeps
        // whatever state the layout gives it.
        updateOrganizationField();
        // The order matters, because FormatPop positions index this array and leagueCreate
        // compares against the first label.
        formatItems = new String[]{
                "5v5计分",
                "3v3计分"
        };

        // These options arrive asynchronously. Until they do, the option rows only toast a retry
        // message.
        loadSelectableData();
        setRadioListeners();
    }

    private void updateOrganizationField() {
        // This fetches the first page of at most 10 subjects with an empty keyword. Only a
        // successful reply with no records switches to free-text entry and disables the chooser
        // row. Any other outcome, including a failed request, uses chooser mode, where the text
        // field is read-only and filled by checkSubjectCreate.
        LeagueService.getInstance().getListAllSubjects("", 1, 10, new DataResult<>((listAllSubjects, netState) -> {
            if (netState.isSuccess() && CollectionUtil.isEmpty(listAllSubjects.getRecords())) {
                etSubjectName.setHint("请输入所属机构");
                etSubjectName.setEnabled(true);
                ivSubjectArrow.setVisibility(View.GONE);
                relLeagueOrganization.setEnabled(false);
            } else {
                etSubjectName.setHint("请选择所属机构");
                etSubjectName.setEnabled(false);
                ivSubjectArrow.setVisibility(View.VISIBLE);
                relLeagueOrganization.setEnabled(true);
            }
        }));
    }

    private void loadSelectableData() {
        // Data is parsed only for code 200 with a body. Errors are just printed, and the option
        // lists stay null.
        LeagueService.getInstance().getSelectableData()
                .subscribe(selectableData -> {
                    if (selectableData.getCode() == 200 && selectableData.getData() != null) {
                        parseSelectableData(GsonUtil.toJson(selectableData.getData()));
                    }
                }, Throwable::printStackTrace);
    }

    private void parseSelectableData(String data) {
        // The payload is turned back into JSON with Gson and re-read with fastjson to pull out
        // five arrays by key. The same keys are passed as popup titles and route the choice in
        // showSelectablePop.
        JSONObject jsonObject = JSON.parseObject(data);
        leagueTypeOptions = jsonObject.getJSONArray("27300").toJavaList(SelectableEntry.class);
        sexOptions = jsonObject.getJSONArray("27400").toJavaList(SelectableEntry.class);
        ageGroupOptions = jsonObject.getJSONArray("27500").toJavaList(SelectableEntry.class);
        scopeOptions = jsonObject.getJSONArray("27600").toJavaList(SelectableEntry.class);
        formatOptions = jsonObject.getJSONArray("27700").toJavaList(SelectableEntry.class);
    }

    private void setRadioListeners() {
        // Each listener maps its "need" button to true and its "no" button to false. An unmatched
        // id leaves the flag unchanged.
        rgEquip.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_equip_need:
                    equipmentRequired = true;
                    break;
                case R.id.rb_equip_no:
                    equipmentRequired = false;
                    break;
            }
        });
        rgInsure.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_insure_need:
                    insuranceRequired = true;
                    break;
                case R.id.rb_insure_no:
                    insuranceRequired = false;
                    break;
            }
        });
        rgTrain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_train_need:
                    trainingRequired = true;
                    break;
                case R.id.rb_train_no:
                    trainingRequired = false;
                    break;
            }
        });
    }

    @OnTextChanged(R.id.et_other_matchCount)
    public void OnMatchTextChanged(CharSequence charSequence) {
        // Any text starting with "0" is wiped, so "0" or "07" becomes empty. The setText call
        // fires this handler again with empty text, and the isEmpty check ends that second call.
        if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().startsWith("0")) {
            etOtherMatchCount.setText("");
        }
    }

    @OnTextChanged(R.id.et_other_teamCount)
    public void OnTeamTextChanged(CharSequence charSequence) {
        // The team count gets the same leading-zero rule as the match count, so a non-empty value
        // always parses to a positive number.
        if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().startsWith("0")) {
            etOtherTeamCount.setText("");
        }
    }

    /**
     * CropUtils.handleResult in onActivityResult calls into this handler with the cropped image or
     * the crop error.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(int requestCode, String requestPath, Uri resultUri, int resultCode) {
            switch (requestCode) {
                // Code 60 matches the choicePhoto call for the logo row. The cropped file is shown
                // at once, but logoUrl is set only when the upload callback runs on the UI thread,
                // which also deletes the local file. Until then validateCreateForm rejects the
                // form for a missing logo.
                case 60:
                    LogoGlide.leaguePath(requestPath).into(ivLeagueHead);
                    QiniuPicUploadService.getInstance().doUploadImage(requestPath, (code, key, info) -> {
                        runOnUiThread(() -> {
                            logoUrl = key;
                            FileUtils.delFile(requestPath);
                        });
                    });
                    break;
            }
        }

        @Override
        public void handleCropError(Intent data) {
            // UCrop reads the error from the result intent. When none is found, no toast is shown.
            final Throwable error = UCrop.getError(data);
            if (error != null) {
                ToastUtil.shortText(error.getMessage());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the crop helper first, whatever its code. The crop handler's
        // own switch reacts only to 60, so the branches below still see all results.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled chooser leaves the earlier values and labels
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SCHOOL) {
                if (data != null) {
                    schoolName = data.getStringExtra("school");
                    tvMatchInfoSchool.setText(schoolName);
                    tvMatchInfoSchool.setTextColor(AppUtils.getColor(R.color.text_black));
                }
            } else if (requestCode == REQUEST_LOCATION) {
                // All five fields are overwritten before the empty-name check, so a result with no
                // name still replaces the province and city values. District fields are set only
                // by onLocationEvent.
                locationName = data.getStringExtra("RESULT_LOCATION");
                provinceName = data.getStringExtra("RESULT_LOCATION_PROVINCE");
                cityName = data.getStringExtra("RESULT_LOCATION_CITY");
                provinceId = data.getStringExtra("RESULT_LOCATION_PROVINCE_ID");
                cityId = data.getStringExtra("RESULT_LOCATION_CITY_ID");
                if (TextUtils.isEmpty(locationName)) {
                    return;
                }
                tvLeagueLocation.setText(locationName);
                tvLeagueLocation.setTextColor(AppUtils.getColor(R.color.text_black));
            } else if (requestCode == REQUEST_LEAGUE_NAME) {
                if (data != null) {
                    // The full name is kept for the request and for reopening the editor. Only the
                    // label is shortened, by StringUtil.subStr.
                    leagueName = data.getStringExtra("leagueNameResult");
                    tvLeagueName.setText(StringUtil.subStr(leagueName));
                    tvLeagueName.setTextColor(AppUtils.getColor(R.color.text_black));
                }
            }else if(requestCode == REQUEST_SUBJECT){
                if(data!=null){
                    // The id and name are stored first. checkSubjectCreate then decides whether
                    // the name is written into the field that validateCreateForm checks.
                    subjectId=data.getStringExtra("RecordsBeanId");
                    subjectName=data.getStringExtra("RecordsBeanName");
                    checkSubjectCreate();
                }

            }
        }
    }

    /** 检测机构创建联赛是否合法 **/
    private void checkSubjectCreate(){
        // Only code 200 writes the chosen name into etSubjectName. Codes 630, 631 and 633 clear
        // it, so validateCreateForm blocks submission. Any other code shows the message and also
        // clears it, as does a failed request.
        LeagueService.getInstance().subjectIsCreateLeague(subjectId).subscribe(restCodeResponse -> {
            if(restCodeResponse.getCode() ==200){
               etSubjectName.setText(subjectName);
            }else if(restCodeResponse.getCode()==630||restCodeResponse.getCode()==631 || restCodeResponse.getCode()==633){
                etSubjectName.setText("");
                // With 633 the dialog only offers an acknowledgement, while 630 and 631 offer to
                // open the assistant app.
                showAssistantDialog(restCodeResponse.getCode(),String.valueOf(restCodeResponse.getMessage()));
            }else{
                etSubjectName.setText("");
                ToastUtil.shortText(String.valueOf(restCodeResponse.getMessage()));

            }
        },throwable -> {
            throwable.printStackTrace();
            etSubjectName.setText("");
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Delivery on the main thread lets this handler update the label directly. It sets
        // locationAddress, which on its own satisfies the place check in validateCreateForm even
        // when locationName is empty.
        if (event == null) {
            return;
        }
        provinceId = String.valueOf(event.getpId());
        cityId = String.valueOf(event.getcId());
        districtId = String.valueOf(event.getdId());
        provinceName = event.getpName();
        cityName = event.getcName();
        districtName = event.getdName();
        locationAddress = event.getAddress();
        tvLeagueLocation.setText(event.getAddress());
        tvLeagueLocation.setTextColor(AppUtils.getColor(R.color.text_black));
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume must use the same page name so the analytics
        // library pairs them.
        MobclickAgent.onPageEnd("创建联赛");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("创建联赛");
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.rel_league_head, R.id.rel_league_name, R.id.rel_league_location, R.id.rel_league_startDate,
            R.id.rel_league_endDate, R.id.rel_league_format, R.id.tv_league_next, R.id.tv_matchInfo_next,
            R.id.tv_matchInfo_previous, R.id.tv_other_create, R.id.tv_other_previous, R.id.rel_matchInfo_leagueType,
            R.id.rel_matchInfo_school, R.id.rel_league_organization, R.id.rel_matchInfo_sex, R.id.rel_matchInfo_ageGroup,
            R.id.rel_matchInfo_format, R.id.rel_matchInfo_scope, R.id.rel_league_type, R.id.rel_league_school})
    public void onViewClicked(View view) {
        // Taps that come within 700 ms of the previous one are ignored, which stops double
        // submissions and duplicate popups or screens.
        if (AppUtils.isFastDoubleClick(700)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_league_head:
                // The 60 passed here is the request code that cropHandler matches when the cropped
                // logo comes back.
                ChoosePhotoInfoManager.getInstance().choicePhoto(this, 60);
                break;
            case R.id.rel_league_name:
                Intent leagueNameIntent = new Intent(this, LeagueNameActivity.class);
                // The current name is passed so the editor opens with it. An empty string is sent
                // when none has been set yet.
                leagueNameIntent.putExtra("leagueName", TextUtils.isEmpty(leagueName) ? "" : leagueName);
                startActivityForResult(leagueNameIntent, REQUEST_LEAGUE_NAME);
                break;
            case R.id.rel_league_location:
                ProvinceActivity.startProvinceActivity(this, REQUEST_LOCATION);
                break;
            case R.id.rel_league_startDate:
                showDatePicker(DATE_START);
                break;
            case R.id.rel_league_endDate:
                showDatePicker(DATE_END);
                break;
            case R.id.rel_league_format:
                showFormatPicker();
                break;
            case R.id.tv_league_next:
                // Moving from step one to step two does no validation; all checks happen only on
                // create. Node two and its caption take the highlight colour.
                includeLeagueCreate.setVisibility(View.GONE);
                includeMathInfo.setVisibility(View.VISIBLE);
                // The animated setProgress overload exists only from API 24 (N), so older versions
                // set the value without animation.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    mProgressBar.setProgress(75, true);
                } else {
                    mProgressBar.setProgress(75);
                }

                tvCountNodeTwo.setBackground(AppUtils.getDrawable(R.drawable.shape_ff6221_circle));
                tvCountNodeTwo.setTextColor(AppUtils.getColor(R.color.colorWhite));
                tvNodeMatch.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                break;
            case R.id.tv_matchInfo_next:
                // Moving from step two to step three fills the bar to 100 and highlights node
                // three.
                includeMathInfo.setVisibility(View.GONE);
                includeLeagueOther.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    mProgressBar.setProgress(100, true);
                } else {
                    mProgressBar.setProgress(100);
                }

                tvCountNodeThree.setBackground(AppUtils.getDrawable(R.drawable.shape_ff6221_circle));
                tvCountNodeThree.setTextColor(AppUtils.getColor(R.color.colorWhite));
                tvNodeOther.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                break;
            case R.id.tv_matchInfo_previous:
                // Going back to step one returns node two to the grey style, which undoes what the
                // step-one next button set.
                includeMathInfo.setVisibility(View.GONE);
                includeLeagueCreate.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    mProgressBar.setProgress(30, true);
                } else {
                    mProgressBar.setProgress(30);
                }

                tvCountNodeTwo.setBackground(AppUtils.getDrawable(R.drawable.shape_e7f0fd_circle));
                tvCountNodeTwo.setTextColor(AppUtils.getColor(R.color.color_8E939E));
                tvNodeMatch.setTextColor(AppUtils.getColor(R.color.color_8E939E));
                break;
            case R.id.tv_other_create:
                // Validation runs first, and the loading view is shown only when it passes,
                // because every reply branch in leagueCreate dismisses it.
                if (!validateCreateForm()) {
                    return;
                }
                showLoading();
                leagueCreate();
                break;
            case R.id.tv_other_previous:
                // Going back from step three greys node three but keeps node two highlighted,
                // since step two is shown again.
                includeLeagueOther.setVisibility(View.GONE);
                includeMathInfo.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    mProgressBar.setProgress(75, true);
                } else {
                    mProgressBar.setProgress(75);
                }

                tvCountNodeTwo.setBackground(AppUtils.getDrawable(R.drawable.shape_ff6221_circle));
                tvCountNodeTwo.setTextColor(AppUtils.getColor(R.color.colorWhite));
                tvNodeMatch.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                tvCountNodeThree.setBackground(AppUtils.getDrawable(R.drawable.shape_e7f0fd_circle));
                tvCountNodeThree.setTextColor(AppUtils.getColor(R.color.color_8E939E));
                tvNodeOther.setTextColor(AppUtils.getColor(R.color.color_8E939E));
                break;
            case R.id.rel_league_organization:
               // This row is disabled in free-text mode by updateOrganizationField, so the chooser
               // opens only in chooser mode.
               ChooseSubjectActivity.startChooseSubjectActivity(this,REQUEST_SUBJECT);
                break;
            case R.id.rel_matchInfo_school:
                Intent intent = new Intent(this, ChooseSchoolActivity.class);
                intent.putExtra("act", "leagueCreate");
                startActivityForResult(intent, REQUEST_SCHOOL);
                break;
            case R.id.rel_matchInfo_leagueType:
                // Each option row checks that its list has loaded. The key string passed to
                // showSelectablePop becomes both the popup title and the tag that routes the pick.
                if (leagueTypeOptions == null || leagueTypeOptions.size() == 0) {
                    ToastUtil.tryAgainError(this);
                    return;
                }
                showSelectablePop(leagueTypeOptions, "27300");
                break;
            case R.id.rel_matchInfo_sex:
                if (sexOptions == null || sexOptions.size() == 0) {
                    ToastUtil.tryAgainError(this);
                    return;
                }
                showSelectablePop(sexOptions, "27400");
                break;
            case R.id.rel_matchInfo_ageGroup:
                if (ageGroupOptions == null || ageGroupOptions.size() == 0) {
                    ToastUtil.tryAgainError(this);
                    return;
                }
                showSelectablePop(ageGroupOptions, "27500");
                break;
            case R.id.rel_matchInfo_scope:
                if (scopeOptions == null || scopeOptions.size() == 0) {
                    ToastUtil.tryAgainError(this);
                    return;
                }
                showSelectablePop(scopeOptions, "27600");
                break;
            case R.id.rel_matchInfo_format:
                if (formatOptions == null || formatOptions.size() == 0) {
                    ToastUtil.tryAgainError(this);
                    return;
                }
                showSelectablePop(formatOptions, "27700");
                break;
        }
    }

    private void showAssistantDialog(int codeValue,String  hint) {
        new XPopup.Builder(this).asConfirm("", hint,
                "",codeValue==633?StringUtil.getStringId(R.string.i_know):String.format(StringUtil.getStringId(R.string.open_assistant_subject_hint),
                        codeValue == 630 ? "升级" : "续费"), () -> {
            // For 633 the confirm button only closes the dialog.
            if(codeValue!=633){
                // When the assistant app is installed, its splash activity is started by explicit
                // component with FLAG_ACTIVITY_NEW_TASK. Otherwise an in-app browser page for
                // downloading the product opens.
                if(AppUtils.isRenleriaAssistantHasInstalled()){
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("net.renleria.assistant", "net.renleria.assistant.activity.SplashActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    WebBrowserStaticActivity.startWeb(this, "产品下载", "http://www.league-app.example/app");
                }
            }
        }, () -> {
        }, true, R.layout.popup_center_impl_confirm).show();
    }

    private boolean validateCreateForm() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast
        // for the earliest missing item. The organization check reads the text field, which
        // checkSubjectCreate clears whenever the chosen organization is rejected.
        if (TextUtils.isEmpty(logoUrl)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_hint_upload_league_logo));
            return false;
        }
        if (TextUtils.equals(tvLeagueName.getText().toString(),"请输入联赛名称")||TextUtils.isEmpty(tvLeagueName.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_name_hint));
            return false;
        }
        if (TextUtils.isEmpty(locationName) && TextUtils.isEmpty(locationAddress)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_place_hine));
            return false;
        }
        if (TextUtils.equals(tvLeagueStartDate.getText().toString(),"请选择开始时间")||TextUtils.isEmpty(tvLeagueStartDate.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_startDate_hint));
            return false;
        }
        if (TextUtils.equals(tvLeagueEndDate.getText().toString(),"请选择结束时间")||TextUtils.isEmpty(tvLeagueEndDate.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_endDate_hint));
            return false;
        }
        if (TextUtils.isEmpty(etSubjectName.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_subject_hint));
            return false;
        }
        if (TextUtils.isEmpty(leagueType)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_type_hint));
            return false;
        }
        // leagueType is known to be non-empty here, so equals cannot throw. A school is required
        // only for this type, and a schoolName left from earlier passes even after the school row
        // was hidden.
        if (leagueType.equals("LEAGE_COLLEAGE_SCHOOL") && TextUtils.isEmpty(schoolName)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_school_hint));
            return false;
        }
        if (TextUtils.isEmpty(ageGroup)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_join_age_hint));
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_join_sex_hint));
            return false;
        }
        if (TextUtils.isEmpty(matchFormat)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_match_format_hint));
            return false;
        }
        if (TextUtils.isEmpty(matchScope)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.league_match_scope_hint));
            return false;
        }
        return true;
    }

    /**
     * 选择DatePicker Builder
     **/
    private void showDatePicker(int dateType) {
        // The picker is limited to a fixed year range and opens on the previously accepted date
        // for the chosen field, or on today when there is none.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        // Calendar months are zero-based, so these calls set the range from the first day of the
        // first year to the last day of the last year.
        startTime.set(2009, 0, 1);
        endTime.set(2049, 11, 31);

        final TimePickerBuilder dataPickBuilder =
                new TimePickerBuilder(this, (date, v) -> {
                    // A start date is accepted only if no end is set or it is not after the end.
                    // On rejection, startDate goes back to its previous value and the label is left as it was.
                    if (dateType == DATE_START) {
                        Calendar previousStart = startDate;
                        startDate = Calendar.getInstance();
                        startDate.setTime(date);
                        if (this.endDate != null) {
                            if (startDate.before(endDate) || startDate.equals(endDate)) {
                                tvLeagueStartDate.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                                tvLeagueStartDate.setTextColor(AppUtils.getColor(R.color.text_black));
                            } else {
                                ToastUtil.shortText("开始时间不能大于结束时间");
                                startDate = previousStart;
                            }
                        } else {
                            tvLeagueStartDate.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                            tvLeagueStartDate.setTextColor(AppUtils.getColor(R.color.text_black));
                        }
                    } else {
                        // This mirrors the start branch: an end date must not be before the start.
                        // A rejected pick sets endDate back to its previous value without touching
                        // the label.
                        Calendar previousEnd = endDate;
                        endDate = Calendar.getInstance();
                        endDate.setTime(date);
                        if (this.startDate != null) {
                            if (endDate.after(startDate) || startDate.equals(endDate)) {
                                tvLeagueEndDate.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                                tvLeagueEndDate.setTextColor(AppUtils.getColor(R.color.text_black));
                            } else {
                                ToastUtil.shortText("结束时间不能小于开始时间");
                                endDate = previousEnd;
                            }
                        } else {
                            tvLeagueEndDate.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                            tvLeagueEndDate.setTextColor(AppUtils.getColor(R.color.text_black));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .isDialog(false)
                        .isCyclic(false)
                        .isCenterLabel(true)
                        .setOutSideCancelable(true)
                        .setRangDate(startTime, endTime);
        // Preselecting the stored calendar reopens the picker at the last accepted date instead of
        // today.
        if (dateType == DATE_START) {
            dataPickBuilder.setDate(startDate == null ? currentTime : startDate);
        } else {
            dataPickBuilder.setDate(endDate == null ? currentTime : endDate);
        }
        // These titles use the same literals that the date labels are checked against in
        // hasUnsavedInput and validateCreateForm.
        dataPickBuilder.setTitleText(dateType == DATE_START ? "请选择开始时间" : "请选择结束时间")
                .setTitleColor(AppUtils.getColor(R.color.text_black))
                .setCancelText("取消")
                .setCancelColor(AppUtils.getColor(R.color.color_999999))
                .setSubmitText("确定")
                .setSubmitColor(AppUtils.getColor(R.color.color_FD6B3C))
                .build()
                .show();
    }

    private void showFormatPicker() {
        // The popup only changes the label. leagueCreate later reads the label text to choose the
        // format code.
        new XPopup.Builder(LeagueCreateActivity.this)
                .asCustom(new FormatPop(this) {
                    @Override
                    public void click(final int position) {
                        // The position from FormatPop indexes formatItems, so the popup rows must
                        // follow the same order.
                        tvLeagueFormat.setText(formatItems[position]);
                    }
                })
                .show();
    }

    private void showSelectablePop(List<SelectableEntry> options, String title) {
        // The title given here comes back as msg in onItemClick, and the switch uses it to decide
        // which field the pick fills.
        new XPopup.Builder(this)
                .asCustom(new SelectablePop(this, options, title) {
                    @Override
                    public void onItemClick(int position, String id, String text, String msg) {
                        switch (msg) {
                            case "27300":
                                // Only this type id shows the school row. Choosing another type
                                // hides the row but does not clear schoolName.
                                if (id.equals("LEAGE_COLLEAGE_SCHOOL")) {
                                    relMatchInfoSchool.setVisibility(View.VISIBLE);
                                } else {
                                    relMatchInfoSchool.setVisibility(View.GONE);
                                }
                                leagueType = id;
                                tvMatchInfoLeagueType.setText(text);
                                tvMatchInfoLeagueType.setTextColor(AppUtils.getColor(R.color.text_black));
                                break;
                            case "27400":
                                // The position is what the request sends, and the id is what
                                // validation and the unsaved check look at.
                                sexIndex = position;
                                sex = id;
                                tvMatchInfoSex.setText(text);
                                tvMatchInfoSex.setTextColor(AppUtils.getColor(R.color.text_black));
                                break;
                            case "27500":
                                ageGroupIndex = position;
                                ageGroup = id;
                                tvMatchInfoAgeGroup.setText(text);
                                tvMatchInfoAgeGroup.setTextColor(AppUtils.getColor(R.color.text_black));
                                break;
                            case "27600":
                                scopeIndex = position;
                                matchScope = id;
                                tvMatchInfoScope.setText(text);
                                tvMatchInfoScope.setTextColor(AppUtils.getColor(R.color.text_black));
                                break;
                            case "27700":
                                formatIndex = position;
                                matchFormat = id;
                                tvMatchInfoFormat.setText(text);
                                tvMatchInfoFormat.setTextColor(AppUtils.getColor(R.color.text_black));
                                break;
                        }
                    }
                }).show();
    }

    private void showCreateResultDialog(String text, CreateLeagueEntry data) {
        // Tapping outside and pressing back are both disabled, so only the popup's confirm action,
        // which opens the finish screen and closes this one, leaves it.
        new XPopup.Builder(LeagueCreateActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(this, text, () -> {
                    CreateFinishActivity.startCreateFinishActivity(this, data);
                    finish();
                }))
                .show();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // A white status bar with dark-mode icons keeps the icons readable on the light
        // background.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // This mirrors the registration in initAfterBind, so no location events reach the screen
        // after it is released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
