/*
 * Collects a person's name, identity document type and number for real-name authentication, then
 * submits them either directly or after uploading pictures of the document. The integer fragment
 * type from the arguments steers the whole flow: it decides which fields are prefilled or locked,
 * whether the hint and agreement lines show, which source and appeal codes are sent, whether the
 * appeal endpoint is used, and which result screen opens. Every submit passes through the
 * not-editable confirmation dialog. Before it, type 1 runs an ID-card claim check, and type 5
 * without a prior verification runs a face check through the real-identity SDK. The form switches
 * between a local submit button and an inflated picture area, and refreshSubmitState enables
 * whichever of the two is visible.
 */
package net.renleria.account.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.AddAuthImageAdapter;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.account.aty.AuthenticationIdentifyResultActivity;
import net.renleria.account.dialog.BottomPopupSelectDialog;
import net.renleria.fragment.BaseFragment;
import net.renleria.high.model.VerifyTokenEntry;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;
import net.renleria.network.pojo.authentication.AuthenticationRealNameRequestParam;
import net.renleria.network.pojo.authentication.AuthenticationRealNameResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PatternUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.NormalDialog;

/**
 * Arguments must come from one of the newInstance factories, because readArguments reads them
 * without a null check when the view is created.
 */
public class AuthenticationRealNameFragment extends BaseFragment {

    /**
     * These bound strings feed the result screens in submitRealName. The self and parent success
     * hints are used for state 1, the self failure hint for state -1, and the start-live text only
     * when a live schedule was passed.
     */
    @BindString(R.string.renleria_authentication_parent_success_result_hint_normal)
    public String mParentNormalSuccessStr;
    @BindString(R.string.renleria_authentication_self_error_result_hint_normal)
    public String mSelfNormalFailedStr;
    @BindString(R.string.renleria_authentication_self_success_result_hint_normal)
    public String mSelfNormalSuccessStr;
    @BindString(R.string.renleria_common_start_live_text) public String mStartLiveText;

    //<editor-fold desc="组件">
    @BindView(R.id.auth_real_name_hint_text_view)
    public TextView mRealNameHintTextView;
    @BindView(R.id.auth_real_name_user_name_edit_text) public EditText mNameEditTv;
    @BindView(R.id.auth_real_name_card_type_choose_text) public TextView mCardTypeTv;
    @BindView(R.id.auth_real_name_card_no_edit_text) public EditText mCardNoTv;
    @BindView(R.id.auth_real_name_local_submit_btn) public View mLocalSubmitBtn;
    @BindView(R.id.auth_real_name_hmt_view_stub) public ViewStub mForeignAddImageStub;
    /**
     * imageContainerView and imageSubmitButton stay null until setupImageUpload inflates the stub.
     * refreshSubmitState reaches imageSubmitButton only when the local button is hidden, which
     * happens only after that inflation.
     */
    public View imageContainerView;
    public View imageSubmitButton;
    @BindView(R.id.auth_real_name_tv_agreement) public TextView mTvAgreement;

    /**
     * Cap handed to the picture grid adapter.
     */
    public final static int MAX_IMAGE_COUNT = 4;
    //</editor-fold>
    //<editor-fold desc="字段">
    public AddAuthImageAdapter addImageAdapter;
    /**
     * Built on the first tap and reused, so it keeps the type array it was first given.
     */
    public BottomPopupSelectDialog identifyTypeDialog;
    /**
     * Local paths of the chosen pictures. setupImageUpload creates the list, so it stays null on a
     * form that only ever used the local button; uploadAndSubmit checks the local button first and
     * so never touches it then.
     */
    public List<String> imagePaths;
    public AuthenticationBottomSection[] identifyTypes; // 身份证件类型
    /**
     * One slot per picture, in the same order as imagePaths; submission starts once every slot
     * holds a URL.
     */
    public String[] uploadedUrls;

    // 身份证类型
    public int identifyTypeId = -1;
    /**
     * identifyTypeId stays -1 until a type is prefilled or picked; while it is -1,
     * refreshSubmitState keeps submit disabled and loadIdentifyTypes leaves the label alone.
     * identifyTypeName is filled only from the picker; a prefilled form shows the type name in the
     * text view and sends this field as it stands unless the user picks again.
     */
    public String identifyTypeName = "";

    // 认证类型
    public int fragmentType;
    /**
     * When present, a successful self authentication opens the start-live result screen instead of
     * the plain one.
     */
    public Schedule liveSchedule;
    /**
     * For an appeal (type 2) it makes the hint visible and adds an event report on success.
     */
    public boolean selfAppeal;
    /**
     * For type 5, false sends the local submit through the face-verification popup;
     * queryVerifyResult sets it to true once the server confirms.
     */
    public boolean isVerified;

    // 传参数据
    public static final String KEY_FRAGMENT_TYPE = "fragment_type";
    public static final String KEY_APPEAL_REQUEST_PARAM = "fragment_appeal_request_param";
    public static final String KEY_LIVE_SCHEDULE = "live_schedule";
    public static final String KEY_SELF_APPEAL = "fragment_self_appeal";
    /**
     * Read only when the apply response arrives, defaulting to false, and forwarded to the result
     * screen.
     */
    public static final String KEY_BACK_ONLY_FINISH = "fragment_back_only_finish";
    /**
     * Only the two-argument factory sets this; the other factories leave it absent, which reads as
     * false.
     */
    public static final String KEY_IS_VERIFY = "fragment_is_verify";
    //</editor-fold>

    //<editor-fold desc="构造方法">

    public static AuthenticationRealNameFragment newInstance(int type,
                                                             AuthenticationRealNameRequestParam param) {
        // Delegates with no live schedule and backOnlyFinish set to false.
        return newInstance(type, param, null, false);
    }

    public static AuthenticationRealNameFragment newInstance(int type,
                                                             AuthenticationRealNameRequestParam param,
                                                             boolean selfAppeal) {
        return newInstance(type, param, null, selfAppeal, false);
    }

    public static AuthenticationRealNameFragment newInstance(int type,
                                                             AuthenticationRealNameRequestParam param,
                                                             Schedule liveSchedule, boolean backOnlyFinish) {
        return newInstance(type, param, liveSchedule, false, backOnlyFinish);
    }

    /** 强制验证 */
    public static AuthenticationRealNameFragment newInstance(int type, boolean isVerify) {
        // Stores no request param or schedule, so readArguments treats the form as new and shows
        // the local submit button for types 0, 1 and 5.
        AuthenticationRealNameFragment fragment = new AuthenticationRealNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT_TYPE, type);
        bundle.putBoolean(KEY_IS_VERIFY, isVerify);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AuthenticationRealNameFragment newInstance(int type,
                                                             AuthenticationRealNameRequestParam param,
                                                             Schedule liveSchedule,
                                                             boolean selfAppeal,
                                                             boolean backOnlyFinish) {
        AuthenticationRealNameFragment fragment = new AuthenticationRealNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT_TYPE, type);
        // Param and schedule may be null; a null param leaves the form empty for types 0, 1 and 5.
        bundle.putSerializable(KEY_APPEAL_REQUEST_PARAM, param);
        bundle.putSerializable(KEY_LIVE_SCHEDULE, liveSchedule);
        bundle.putBoolean(KEY_SELF_APPEAL,selfAppeal);
        bundle.putBoolean(KEY_BACK_ONLY_FINISH,backOnlyFinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    //</editor-fold>

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_authentication_real_name,container,false);
        // Binding has to come before the three set-up calls, since each writes into bound views.
        // The type list request is asynchronous, so the card-type label can still change after the
        // view is returned.
        ButterKnife.bind(this,rootView);
        //准备参数
        readArguments();
        //更新小标题
        updateHintVisibility();
        //准备验证身份类型
        loadIdentifyTypes();
        return rootView;
    }

    private void readArguments(){
        // Each read falls back to the Bundle defaults (0, null, false) for keys the chosen factory
        // did not store.
        fragmentType = getArguments().getInt(KEY_FRAGMENT_TYPE);
        liveSchedule = (Schedule) getArguments().getSerializable(KEY_LIVE_SCHEDULE);
        selfAppeal = getArguments().getBoolean(KEY_SELF_APPEAL);
        isVerified = getArguments().getBoolean(KEY_IS_VERIFY);

        AuthenticationRealNameRequestParam requestParam =
                (AuthenticationRealNameRequestParam) getArguments().getSerializable(KEY_APPEAL_REQUEST_PARAM);

        // 认证流程 (fragmentType)
        switch (fragmentType){
            // Types 0, 1 and 5 accept an optional earlier submission. Id type 1 keeps the local
            // button; any other id type reopens the picture area with the earlier pictures.
            // Example: a param with idType 3 and two picture paths inflates the stub and loads
            // both paths into imagePaths.
            case 0:
            case 1:
            case 5:
                if (requestParam != null){
                    String name = requestParam.getName();
                    String idNum = requestParam.getIdNum();
                    int type = requestParam.getIdType();
                    String typeName = requestParam.getIdTypeName();
                    mNameEditTv.setText(name);
                    mCardNoTv.setText(idNum);
                    mCardTypeTv.setText(typeName);
                    identifyTypeId = type;
                    if (identifyTypeId == 1) {
                        showLocalSubmitButton();
                    }else {
                        setupImageUpload(requestParam.getAuthPic());
                    }
                }else showLocalSubmitButton();
                break;
            // An appeal (type 2) prefills from the param, then locks the name, number and type, so
            // only the pictures can change. It always uses the picture area.
            case 2:
                String name = requestParam.getName();
                String idNum = requestParam.getIdNum();
                int type = requestParam.getIdType();
                String typeName = requestParam.getIdTypeName();
                mNameEditTv.setText(name);
                mCardNoTv.setText(idNum);
                mCardTypeTv.setText(typeName);
                identifyTypeId = type;
                mNameEditTv.setEnabled(false);
                mCardNoTv.setEnabled(false);
                mCardTypeTv.setClickable(false);
                setupImageUpload(requestParam.getAuthPic());
                break;
            // Any other type starts with an empty local form.
            default:
                showLocalSubmitButton();
        }

        // In every branch, showLocalSubmitButton or setupImageUpload has already run, so the
        // button this toggles exists.
        refreshSubmitState();
    }

    /**
     * The hint line shows for type 0 and for a self appeal of type 2, and is hidden otherwise.
     * Only type 5 shows the agreement line, and its span is built before the line becomes visible.
     */
    private void updateHintVisibility(){
        // 认证流程 (fragmentType)
        if (fragmentType == 0) mRealNameHintTextView.setVisibility(View.VISIBLE);
        else if (fragmentType == 2){
            if (selfAppeal){
                mRealNameHintTextView.setVisibility(View.VISIBLE);
            }else {
                mRealNameHintTextView.setVisibility(View.GONE);
            }
        } else mRealNameHintTextView.setVisibility(View.GONE);
        if (fragmentType == 5) {
            setupAgreementSpan();
            mTvAgreement.setVisibility(View.VISIBLE);
        } else {
            mTvAgreement.setVisibility(View.GONE);
        }
    }

    /** 设置协议 */
    private void setupAgreementSpan() {
        // Opens the account-cancel screen with mode 1 and drops the underline, so the link stands
        // out by colour only.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AccountCancelActivity.startAccountCancelActivity(requireActivity(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // A transparent highlight keeps the touched link from flashing a background.
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        // Builds a black lead-in followed by the coloured, clickable agreement title.
        SpanUtils.with(mTvAgreement)
                .append(StringUtil.getStringId(R.string.i_agree))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append(StringUtil.getStringId(R.string.renleria_live_agreement))
                .setForegroundColor(AppUtils.getColor(R.color.color_ff6633))
                .setClickSpan(clickableSpan)
                .create();
    }

    /** 获取证件类型列表 */
    private void loadIdentifyTypes(){
        // On success the types are stored for the picker. Errors are only printed, which leaves
        // identifyTypes null, so taps on the type field do nothing.
        AuthenticationService.getInstance()
                .fetchIdentifyType()
                .subscribe(authenticationBottomSectionRESTResponse -> {
                    identifyTypes = authenticationBottomSectionRESTResponse.getObject();
                    //如果之前提交过，显示提交的证件类型
                    if (identifyTypeId == -1){
                        // A form with no prefilled type keeps its label unchanged.
                        return;
                    }

                    // Every entry with a matching id rewrites the label, so if ids repeat the last
                    // match wins.
                    for (AuthenticationBottomSection item : identifyTypes){
                        if (item.getId() == identifyTypeId){
                            mCardTypeTv.setText(item.getName());
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /** 选择证件类型 */
    @OnClick(R.id.auth_real_name_card_type_choose_text)
    public void onChooseIdentifyTypeClick(){
        // Taps are ignored until the type list has arrived.
        if (identifyTypes == null){
            return;
        }

        if (identifyTypeDialog == null){
            identifyTypeDialog =
                    new BottomPopupSelectDialog(getContext(), identifyTypes,position -> {
                        // The position indexes the array the dialog was built with.
                        AuthenticationBottomSection item = identifyTypes[position];
                        mCardTypeTv.setText(item.getName());
                        identifyTypeId = item.getId();//更新上传业务的类型
                        identifyTypeName = item.getName();
                        if (position != 0){ // 如果不是本地认证，需要提交图片
                            // Passing null keeps any pictures already in imagePaths, because
                            // setupImageUpload only adds to the list.
                            setupImageUpload(null);
                        }else {
                            showLocalSubmitButton();
                        }
                        // Re-evaluated after the swap, so the button that is now visible gets the
                        // right state.
                        refreshSubmitState();
                    });
        }

        identifyTypeDialog.show();
    }

    /**
     * Source code sent with the request: type 1 gives 2 and every other type gives 1. For example,
     * type 5 falls through to the final return and sends 1.
     */
    private int getSourceCode() {
        if (fragmentType == 0) {
            return 1;
        } else if(fragmentType == 1) {
            return 2;
        } else if (fragmentType == 2) {
            return 1;
        }
        return  1;
    }

    /**
     * Appeal code sent with the request: type 2 gives 2 and every other type gives 1.
     */
    private int getAppealCode() {
        if (fragmentType == 0) {
            return 1;
        } else if(fragmentType == 1 ) {
            return 1;
        } else if (fragmentType == 2) {
            return 2;
        }
        return  1;
    }

    @OnClick(R.id.auth_real_name_local_submit_btn)
    public void onLocalSubmitButton(){
        // Checks run in order (empty name, empty number, ID format); each failure shows a toast
        // and stops.
        String username = mNameEditTv.getText().toString().trim();
        if(TextUtils.isEmpty(username)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_identify_text_hint_message));
            return;
        }
        String idNumber = mCardNoTv.getText().toString().trim();
        if(TextUtils.isEmpty(idNumber)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_identify_text_hint_message));
            return;
        }
        // The format check uses the untrimmed text, unlike the emptiness checks above it.
        if (!PatternUtil.isIdNum(mCardNoTv.getText().toString())) {
            ToastUtil.shortText("身份证号码格式不正确");
            return;
        }

        // Only type 5 without a completed verification needs the face check first; every other
        // case goes straight to the confirmation dialog.
        if (fragmentType == 5 && !isVerified) {
            showForceVerifyPopup();
        } else {
            showNotEditDialog();
        }
    }

    /**
     * Both text watchers recompute the submit state on every edit.
     */
    @OnTextChanged(R.id.auth_real_name_user_name_edit_text)
    public void onNameEditTextChanged(){
        refreshSubmitState();
    }

    @OnTextChanged(R.id.auth_real_name_card_no_edit_text)
    public void onCardNoEditTextChanged(){
        refreshSubmitState();
    }

    //<editor-fold desc="上传">

    private void uploadAndSubmit(){
        // Opens the dialog that disMissDialog closes on each outcome of upload and submit.
        initUmShareDialog();
        // The local path, or an empty picture list, submits with null pictures. On the picture
        // path, imagePaths already exists because setupImageUpload created it.
        if (mLocalSubmitBtn.getVisibility() == View.VISIBLE || imagePaths.size() == 0){// 没有图片直接提交
            submitRealName(null);
        }else {
            // A fresh array on each attempt, so URLs from an earlier attempt are not reused.
            uploadedUrls = new String[imagePaths.size()];
            // A copy: the uploader empties the list it is given, and a refused submit keeps the form's.
            QiniuPicUploadService.getInstance().doUploadImage(new ArrayList<>(imagePaths), (index, imagePath, imageBucketUrl) -> {
                // A local picture handed back as its own path was not uploaded: its slot stays
                // empty, so nothing is submitted, and a later tap uploads again.
                if (imagePath != null && imagePath.equals(imageBucketUrl) && new File(imagePath).isFile()) {
                    disMissDialog();
                    ToastUtil.shortText(R.string.upload_pic_fail);
                    return;
                }
                // Each callback writes the slot of its own index. Example: with three pictures,
                // the callbacks for slots 0 and 1 return early, and the one that fills the last
                // empty slot triggers the submit.
                uploadedUrls[index] = imageBucketUrl;

                boolean isUploadAllPics = CollectionUtil.isArrayFillContent(uploadedUrls);
                if (!isUploadAllPics) return;//数据没有完整返回
                submitRealName(uploadedUrls);
            });
        }
    }

    /** 发送到服务器 */
    private void submitRealName(String[] uploadedPaths) {
        // Name and number are trimmed. Id type and name come from the fields, not from the type
        // text view.
        String realName = mNameEditTv.getText().toString().trim();//实名
        String cardNo = mCardNoTv.getText().toString().trim();
        AuthenticationRealNameRequestParam requestParam = new AuthenticationRealNameRequestParam(
                realName,
                identifyTypeId,
                identifyTypeName,
                cardNo,
                getSourceCode(),
                getAppealCode(),
                uploadedPaths
        );
        // Appeals go to their own endpoint. A state other than 1 shows a toast and keeps the form;
        // state 1 finishes the host activity, which is reached by casting the context.
        if (fragmentType == 2) {
            AuthenticationService.getInstance()
                    .appealAuthenticationRealName(requestParam)
                    .subscribe(restResponse -> {
                        disMissDialog();
                        if (restResponse.getState() != 1 ){
                            ToastUtil.makeShortText(getContext(), R.string.renleria_authntication_appeal_error);
                        }else {
                            if (selfAppeal){
                                // Reported only for self appeals.
                                UmengManager.getInstance().onEvent(getContext(),"A0407");
                            }
                            ((Activity) getContext()).finish();
                        }
                    }, throwable -> {
                        disMissDialog();
                        // On error the dialog closes and the message is logged; the form stays
                        // open.
                        CLog.error("raytest", "appeal exception:" + throwable.getMessage());
                    });
        } else {
            AuthenticationService.getInstance().applyAuthenticationRealName(requestParam)
                    .subscribe(response -> {
                                disMissDialog();
                                // The response object may be null; name and card then stay empty
                                // in the hint texts below.
                                AuthenticationRealNameResponse item = response.getObject();

                                final boolean backOnlyFinish = getArguments().
                                        getBoolean(KEY_BACK_ONLY_FINISH, false);
                                String name = "";
                                String card = "";
                                if (item != null){
                                    name = item.getNick();
                                    card = item.getPhone();
                                }
                                // The response state picks the result screen. Types 0 and 5 are
                                // the self flow, and every other type that reaches here is treated
                                // as the parent flow.
                                switch (response.getState()) {
                                    // States -6 and -5 show the server message. They are the only
                                    // states the check after the switch excludes from finishing,
                                    // so the form stays open for correction.
                                    case -6:
                                    case -5:
                                        ToastUtil.longText(response.getMessage());
                                        break;
                                    case -4:
                                        ToastUtil.longText(StringUtil.getStringId(R.string.renleria_authntication_auth_error));
                                        break;
                                    case -3:
                                        ToastUtil.longText(StringUtil.getStringId(R.string.renleria_authentication_over_count_hint));
                                        break;
                                    case -2:
                                        // The parent flow passes the other account's user id, or 0
                                        // when the response has no object.
                                        int userActId = item == null ? 0 : item.getUserId();
                                        if (fragmentType == 0
                                                || fragmentType == 5) {
                                            String resultHint = getResources().getString(
                                                    R.string.renleria_authentication_self_error_result_hint_has_auth, name, card);
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    2, resultHint,
                                                    requestParam, backOnlyFinish);
                                        } else {
                                            String resultHint = getResources().getString(
                                                    R.string.renleria_authentication_parent_error_result_hint_has_auth, name, card);
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    6, resultHint, userActId
                                                    , backOnlyFinish);
                                        }
                                        break;
                                    // A plain failure opens mode 2 with the self failure text, or
                                    // mode 5 with no text for the parent flow; both carry the
                                    // request so it can be resent.
                                    case -1:
                                        if (fragmentType == 0
                                                || fragmentType == 5){
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    2, mSelfNormalFailedStr, requestParam, backOnlyFinish);
                                        }else {
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    5, null, requestParam, backOnlyFinish);
                                        }
                                        break;
                                    case 1:
                                        if (fragmentType == 0
                                                || fragmentType == 5){//成功自己实名
                                            // With a live schedule, success leads to the
                                            // start-live screen instead of mode 3.
                                            if (liveSchedule != null) {
                                                AuthenticationIdentifyResultActivity.startSuccessToPlayLiveResultActivity(
                                                        getContext(), mSelfNormalSuccessStr, mStartLiveText, liveSchedule);
                                            } else {
                                                AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                        3, mSelfNormalSuccessStr, 0L, backOnlyFinish);
                                            }
                                            break;
                                        }
                                        //子女认证成功
                                        AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                7, mParentNormalSuccessStr, 0L, backOnlyFinish);
                                        break;
                                    case 2:{
                                        // Joins parent names with "、" and cuts the trailing
                                        // separator, e.g. {"A","B"} gives "A、B". Null parents
                                        // leave the text empty.
                                        String[] parents = item == null ? null : item.getParents();
                                        StringBuilder builder = new StringBuilder();
                                        if (parents != null) {
                                            for (String parent : parents) {
                                                builder.append(parent).append("、");
                                            }
                                            builder.delete(builder.length() - 1, builder.length());
                                        }

                                        if (fragmentType == 0 || fragmentType == 5) {
                                            final String result = getResources().getString(
                                                    R.string.renleria_authentication_self_success_result_hint_has_parent,
                                                    builder.toString());
                                            if (liveSchedule != null) {
                                                AuthenticationIdentifyResultActivity.startSuccessToPlayLiveResultActivity(
                                                        getContext(), result, mStartLiveText, liveSchedule);
                                            } else {
                                                AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                        3, result, 0L, backOnlyFinish);
                                            }
                                        } else {
                                            final String result = getResources().getString(
                                                    R.string.renleria_authentication_parent_success_result_hint_has_other_parent,
                                                    builder.toString());
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    7, result, 0L, backOnlyFinish);
                                        }
                                        break;
                                    }
                                    // State 3 reports a different event for each flow and opens
                                    // mode 1 for self, mode 4 for parent.
                                    case 3:{
                                        if (fragmentType == 0 || fragmentType == 5) {
                                            UmengManager.getInstance().onEvent(getContext(), "A0405");
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    1, null, 0L, backOnlyFinish);
                                        } else {
                                            UmengManager.getInstance().onEvent(getContext(),"A0604");
                                            AuthenticationIdentifyResultActivity.startAuthResultActivity(getContext(),
                                                    4,null, 0L, backOnlyFinish);
                                        }
                                        break;
                                    }
                                    // Unknown states show nothing but still finish the activity
                                    // below.
                                    default:
                                        break;
                                }
                                if (response.getState() != -5 && response.getState() != -6) {
                                    getActivity().finish();
                                }
                            },throwable -> {
                                // Request errors close the dialog and log the message; the
                                // activity is not finished.
                                disMissDialog();
                                CLog.error(CLog.TAG, "fetch auth exception:" + throwable.getMessage());
                            }
                    );
        }

    }
    //</editor-fold>

    /** 根据填写情况更新提交按钮状态 */
    private void refreshSubmitState(){
        // Every mode needs a non-empty trimmed name and number and a chosen type; the picture mode
        // also needs at least one picture. Example: name and number filled, type 2 chosen, no
        // picture gives a disabled picture button, and adding one picture enables it.
        boolean enabled;

        String name = mNameEditTv.getText().toString().trim();
        String cardNo = mCardNoTv.getText().toString().trim();

        enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNo) && identifyTypeId != -1;

        // Whether the local button is visible decides which of the two controls is updated.
        if (mLocalSubmitBtn.getVisibility() == View.VISIBLE){
            mLocalSubmitBtn.setEnabled(enabled);
        }else {
            enabled &= !CollectionUtil.isEmpty(imagePaths);
            imageSubmitButton.setEnabled(enabled);
        }
    }

    /**
     * These static forwarders let outside callers reach the private members of a given instance.
     */
    public static void refreshSubmitStateOf(AuthenticationRealNameFragment fragment) {
        fragment.refreshSubmitState();
    }

    //<editor-fold desc="界面修改">
    /** 显示本地提交按钮，隐藏图片区 */
    private void showLocalSubmitButton(){
        // The picture area is hidden only if it was inflated; imagePaths keeps its entries.
        mLocalSubmitBtn.setVisibility(View.VISIBLE);
        if (imageContainerView != null){
            imageContainerView.setVisibility(View.GONE);
        }
    }

    /** 显示图片上传区 */
    private void setupImageUpload(String[] initPaths){
        mLocalSubmitBtn.setVisibility(View.GONE);

        // The list survives repeated calls, so switching between picture types keeps the pictures
        // already chosen.
        if (imagePaths == null){
            imagePaths = new ArrayList<>();
        }

        if (imageContainerView == null){
            // A ViewStub can be inflated only once, so the inflated view is kept and reused.
            imageContainerView = mForeignAddImageStub.inflate();
        }
        imageContainerView.setVisibility(View.VISIBLE);

        TextView description = imageContainerView.findViewById(R.id.authentication_image_container_desc);
        description.setText(getResources().getString(R.string.renleria_authentication_real_name_upload_image_hint));

        // The listener is attached again on each call. This button checks only for empty fields,
        // not the ID format, before confirming.
        imageSubmitButton = imageContainerView.findViewById(R.id.authentication_image_container_submit);
        imageSubmitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mNameEditTv.getText()) || TextUtils.isEmpty(mCardNoTv.getText())) {
                ToastUtil.makeShortText(getContext(), R.string.renleria_identify_text_hint_message);
                return;
            }
            showNotEditDialog();
        });
        // Runs before initPaths are added below; both callers run it again after this method
        // returns, which counts those pictures.
        refreshSubmitState();

        // Earlier pictures are appended to whatever the list already holds.
        if (initPaths != null && initPaths.length > 0){
            for (String v : initPaths){
                imagePaths.add(v);
            }
        }

        GridView addImageGridView = imageContainerView.findViewById(R.id.authentication_add_image_grid_view);
        // Each call creates a new adapter over the same shared list, so paths added in
        // notifyDataChanged appear once notifyDataSetChanged is called.
        addImageAdapter = new AddAuthImageAdapter(getActivity(), MAX_IMAGE_COUNT, imagePaths, new AddAuthImageAdapter.IAddAuthImageAdapterCallback() {
            @Override
            public void onRevokeBtnClick() {
                // A picture was removed in the grid, so the picture count requirement is checked
                // again.
                refreshSubmitState();
            }

            @Override
            public int onPopupSampleResType() {
                // Sample image type: id types 2, 3 and 4 map to themselves, and anything else maps
                // to 1.
                switch (identifyTypeId){
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    default:
                        return  1;
                }
            }
        });
        addImageGridView.setAdapter(addImageAdapter);
    }

    //监听返回的图片
    @Override
    public void notifyDataChanged(Object value) {
        // Expects a picture path and an already set-up picture area; before setupImageUpload,
        // imagePaths and the adapter are still null.
        String picPath = (String) value;
        imagePaths.add(picPath);
        addImageAdapter.notifyDataSetChanged();
        refreshSubmitState();
    }

    @Override
    public void freshFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still open, so it does not outlive the fragment.
        if (identifyTypeDialog != null && identifyTypeDialog.isShowing()){
            identifyTypeDialog.dismiss();
        }
    }


    public static void queryVerifyResultOf(AuthenticationRealNameFragment fragment, String bizId) {
        fragment.queryVerifyResult(bizId);
    }

    public static int identifyTypeIdOf(AuthenticationRealNameFragment fragment) {
        return fragment.identifyTypeId;
    }

    public static int fragmentTypeOf(AuthenticationRealNameFragment fragment) {
        return fragment.fragmentType;
    }

    public static void claimChildVerifyOf(AuthenticationRealNameFragment fragment) {
        fragment.claimChildVerify2();
    }

    public static void uploadAndSubmitOf(AuthenticationRealNameFragment fragment) {
        fragment.uploadAndSubmit();
    }

    private void startFaceVerify(final VerifyTokenEntry token) {
        // The SDK runs face verification with the server token. A pass queries the result by
        // business id, a fail shows a toast, and the not-done case shows a reason looked up from
        // the SDK code.
        RPVerify.startByNative(requireActivity(), token.getToken(), new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                if (auditResult == RPResult.AUDIT_PASS) {
                    queryVerifyResultOf(AuthenticationRealNameFragment.this, token.getBizId());
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    ToastUtil.shortText("认证失败");
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    ToastUtil.shortText(AppUtils.getErrorReason(code));
                }
            }
        });
    }

    private void queryVerifyResult(String bizId) {
        // Code 200 marks the user verified and continues to the same confirmation dialog as the
        // other flows; any other code shows the server message.
        AccountService.getInstance().getVerifyResult(bizId).subscribe(response -> {
            if (response.getCode() == 200) {
                ToastUtil.shortText("认证成功");
                isVerified = true;
                showNotEditDialog();
            } else {
                ToastUtil.shortText(String.valueOf(response.getMessage()));
            }
        }, e -> {
            ToastUtil.shortText("认证失败，请重试");
        });
    }

    /** 弹出无法二次修改的提示 */
    private void showNotEditDialog() {
        String str = getResources().getString(R.string.renleria_identify_hint_not_edit_message);
        SpannableString ss = new SpannableString(str);
        // The coloured slice is set by its distance from the end of the resource text (from 13 to
        // 8 characters before the end), so rewording that string moves the highlight.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.cl_win_score)), str.length() - 13, str.length() - 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        String rightMsg = getResources().getString(R.string.renleria_common_established_text);
        NormalDialog normalDialog = new NormalDialog(getContext(), ss, rightMsg);
        Dialog dialog = normalDialog.showTimeDialog();
        normalDialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
                dialog.dismiss();
            }

            @Override
            public void sureBtnClick() {
                // Type 1 runs the claim check first; all other types report the event and upload
                // at once. The dialog is dismissed in both cases.
                if (fragmentTypeOf(AuthenticationRealNameFragment.this) == 1) {
                    claimChildVerifyOf(AuthenticationRealNameFragment.this);
                } else {
                    UmengManager.getInstance().onEvent(getContext(), "A0404");
                    uploadAndSubmitOf(AuthenticationRealNameFragment.this);
                }
                dialog.dismiss();
            }
        });
    }

    /** 按证件号认领认证，成功后提交 */
    private void claimChildVerify2() {
        String idCard = mCardNoTv.getText().toString();
        // Sends the untrimmed number. State 1 reports an event and continues to upload and submit;
        // any other state shows the server message; errors are only logged.
        AuthenticationService.getInstance().claimChildVerify(idCard).subscribe(response -> {
            if (response.getState() == 1) {
                UmengManager.getInstance().onEvent(getContext(),"A0603");
                uploadAndSubmit();
            } else {
                ToastUtil.makeShortText(getContext(), response.getMessage());
            }
        }, e -> {
            CLog.error("raytest", e.getMessage());
        });
    }

    /** 弹窗提示需要强制验证 */
    private void showForceVerifyPopup() {
        // Confirming opens the loading dialog and requests a verification token; cancelling does
        // nothing.
        new XPopup.Builder(requireActivity())
                .asConfirm("", StringUtil.getStringId(R.string.force_verify_tip), StringUtil.getStringId(R.string.renleria_common_cancel_text), StringUtil.getStringId(R.string.add_verify_info_tip),
                        () -> {
                            initUmShareDialog();
                            requestVerifyToken();
                        }, () -> {

                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /** 强制验证 - 人脸验证 */
    private void requestVerifyToken() {
        // With no network, it closes the loading dialog the popup opened and stops before any
        // request.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            ToastUtil.badNetWork(requireActivity());
            disMissDialog();
            return;
        }
        AccountService.getInstance().getVerifyToken()
                .subscribe(response -> {
                    // The face check starts only with code 200 and a token. The loading dialog
                    // closes once the response is handled, whether or not the check started.
                    if (response.getCode() == 200 && response.getData() != null) {
                        startFaceVerify(response.getData());
                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                    disMissDialog();
                }, throwable -> {
                    disMissDialog();
                });
    }
    //</editor-fold>
}
