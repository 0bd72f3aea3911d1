/*
 * A form for applying for, or updating, a judge or coach certification. It collects an issuing
 * unit, a location, a level and pictures, uploads the pictures, submits the application and then
 * reopens the identification activity. fragmentType picks the layout: type 3 uses fixed picture
 * slots (auth, grade and two example slots), and any other type uses a grid of up to four images.
 * fragmentState runs a cycle: in view state the submit button switches to editing, and a back
 * press in editing restores the loaded values and returns to view. Picked pictures, locations and
 * levels all pass through updateSubmitButtonState, which decides whether submit is enabled.
 */
package net.renleria.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.AddAuthImageAdapter;
import net.renleria.account.aty.AuthenticationIdentifyActivity;
import net.renleria.account.dialog.AuthSampleImagePopupDialog;
import net.renleria.account.dialog.BottomPopupSelectDialog;
import net.renleria.account.helper.UploadImageManagerHelper;
import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.fragment.BaseFragment;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.UmengManager;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;
import net.renleria.network.pojo.authentication.AuthenticationJudgeAndCoachRequestParam;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.bigpicture.PicturePreviewActivity;

public class AuthenticationJudgeAndCoachFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and initViews reads back.
     */
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_FRAGMENT_STATE = "fragment_state";

    /**
     * New is a first application, editing changes a loaded one, and view shows loaded data
     * read-only.
     */
    public static final int STATE_NEW = 0;
    public static final int STATE_EDITING = 1;
    public static final int STATE_VIEW = 2;

    // 3 = judge, anything else = coach
    public int fragmentType;
    /**
     * Set from the arguments, then changed by a submit tap in view state and by handleBackPressed.
     */
    public int fragmentState;

    /**
     * Handed to the grid adapter as its image limit.
     */
    public static final int MAX_IMAGE_COUNT = 4;
    @BindString(R.string.renleria_authentication_choose_hint_text)
    public String mDefaultChooseText;
    @BindView(R.id.authentication_add_image_grid_view)
    public GridView mAddImageGridView;
    @BindView(R.id.authentication_image_container_submit)
    public TextView mSubmitView;
    @BindView(R.id.auth_judge_and_coach_issue_by_edit_text)
    public EditText mAuthIssueByEditText;
    @BindView(R.id.auth_judge_and_coach_location_edit_text)
    public TextView mAuthLocationEditText;
    @BindView(R.id.auth_judge_and_coach_level_edit_text)
    public TextView mAuthLevelEditText;
    @BindView(R.id.auth_judge_and_coach_watermark_img)
    public View waterMarkImage;

    @BindView(R.id.authentication_ll_tip)
    public LinearLayout llTip;

    @BindView(R.id.authentication_image_container_desc)
    public TextView mAddImageDescText;

    @BindView(R.id.auth_judge_ll_new_upload)
    public LinearLayout llNewUpload;

    @BindView(R.id.auth_judge_iv_auth)
    public ImageView ivAuth;
    @BindView(R.id.auth_judge_tv_auth)
    public TextView tvAuth;

    @BindView(R.id.auth_judge_iv_auth_exp)
    public ImageView ivAuthExp;
    @BindView(R.id.auth_judge_tv_auth_exp)
    public TextView tvAuthExp;

    @BindView(R.id.auth_judge_iv_grade)
    public ImageView ivGrade;
    @BindView(R.id.auth_judge_tv_grade)
    public TextView tvGrade;

    @BindView(R.id.auth_judge_iv_grade_exp)
    public ImageView ivGradeExp;
    @BindView(R.id.auth_judge_tv_grade_exp)
    public TextView tvGradeExp;

    @BindView(R.id.auth_judge_tv_new_tip)
    public TextView tvNewTip;

    /**
     * -2 means not chosen yet; updateSubmitButtonState keeps submit disabled while any of these
     * four is -2.
     */
    public int provinceId = -2;
    public int cityId = -2;
    public int districtId = -2;
    public int levelId = -2;
    /**
     * Id of the loaded application, sent back with every submit; it stays 0 for a new one.
     */
    public int authId;

    /**
     * The same list instance backs the grid adapter, so it is cleared and filled in place and
     * followed by notifyDataSetChanged. For type 3 it is rebuilt on each submit.
     */
    public List<String> imagePaths;
    /**
     * Each of these holds at most one local path, because notifyDataChanged clears the list before
     * adding.
     */
    public List<String> authPhotoList = new ArrayList<>();
    public List<String> gradePhotoList = new ArrayList<>();

    public AddAuthImageAdapter imageAdapter;
    /**
     * The last loaded application; handleBackPressed restores the form from it.
     */
    public AuthenticationJudgeAndCoachRequestParam requestParam;
    public BottomPopupSelectDialog levelDialog;
    /**
     * Stays null until a level fetch succeeds; until then, level taps do nothing.
     */
    public AuthenticationBottomSection[] levelList;

    // 1 = auth image is being picked, 2 = grade image
    public int pickTarget;
    /**
     * One slot per image, in the order of imagePaths, filled as uploads report back.
     */
    public String[] uploadedUrls;

    /**
     * URLs of the loaded judge pictures set by showCardPictures, read by getPreviewUrl.
     */
    public String authImageUrl, gradeImageUrl, authExpImageUrl, gradeExpImageUrl;

    /**
     * Type and state go into the arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static AuthenticationJudgeAndCoachFragment newInstance(int fragmentType, int fragmentState) {
        AuthenticationJudgeAndCoachFragment fragment = new AuthenticationJudgeAndCoachFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TYPE, fragmentType);
        args.putInt(ARG_FRAGMENT_STATE, fragmentState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when it handled the back press, which happens only in editing state with loaded
     * data. The edits are dropped, every id, picture and text is restored from requestParam, and
     * the form goes back to view. Otherwise it returns false so the caller handles the press.
     */
    public boolean handleBackPressed() {
        if (fragmentState == STATE_EDITING && requestParam != null) {
            fragmentState = STATE_VIEW;

            authId = requestParam.getId();
            provinceId = requestParam.getProvinceId();
            cityId = requestParam.getCityId();
            districtId = requestParam.getDistrictId();
            levelId = requestParam.getLevelId();

            // Both types refill the list from the loaded pictures, even though type 3 keeps the
            // grid hidden.
            imagePaths.clear();
            String[] cardPic = requestParam.getCardPic();
            if (cardPic != null) imagePaths.addAll(Arrays.asList(cardPic));
            // The judge's pictures picked while editing give way to the loaded ones.
            authPhotoList.clear();
            gradePhotoList.clear();
            if (fragmentType == 3 && cardPic != null) showCardPictures(cardPic);
            // Editing wiped these texts, so they must be written back here.
            mAuthLocationEditText.setText(requestParam.getAddrFullName());
            mAuthLevelEditText.setText(requestParam.getLevelName());
            mAuthIssueByEditText.setText(requestParam.getUnit());
            imageAdapter.notifyDataSetChanged();
            // View state disables the inputs again and relabels the button as update.
            updateViewsForState();
            return true;
        }
        return false;
    }

    private void initViews() {
        boolean isAdapterEditable = fragmentState != STATE_VIEW;
        imagePaths = new ArrayList<>();

        if (getArguments() != null) {
            // A missing argument falls back to type 3 and the new state.
            fragmentType = getArguments().getInt(ARG_FRAGMENT_TYPE, 3);
            fragmentState = getArguments().getInt(ARG_FRAGMENT_STATE, STATE_NEW);
        }

        // Type 3 hides the grid and shows the fixed upload slots and tips; other types do the
        // reverse.
        if (fragmentType == 3) {
            mAddImageDescText.setVisibility(View.INVISIBLE);
            mAddImageGridView.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            tvNewTip.setVisibility(View.VISIBLE);
            llNewUpload.setVisibility(View.VISIBLE);

        } else {
            mAddImageDescText.setVisibility(View.VISIBLE);
            mAddImageGridView.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
            tvNewTip.setVisibility(View.GONE);
            llNewUpload.setVisibility(View.GONE);
        }

        // The issuing-unit field takes focus when the view is built.
        mAuthIssueByEditText.setFocusable(true);
        mAuthIssueByEditText.setFocusableInTouchMode(true);
        mAuthIssueByEditText.requestFocus();

        imageAdapter = new AddAuthImageAdapter(getActivity(),
                isAdapterEditable, MAX_IMAGE_COUNT, imagePaths, new AddAuthImageAdapter.IAddAuthImageAdapterCallback() {
            @Override
            public int onPopupSampleResType() {

                // Sample type for the adapter's popup: 5 for type 3, 6 otherwise.
                return fragmentType == 3 ? 5 : 6;
            }

            @Override
            public void onRevokeBtnClick() {
                // Removing a grid image can break the coach rule of at least one image, so the
                // button is rechecked.
                updateSubmitButtonState();
            }
        });
        mAddImageGridView.setAdapter(imageAdapter);
    }

    /**
     * Only the editing branch resets content. It puts placeholders in location and level, empties
     * the issuer and clears the grid, while the loaded ids stay in their fields.
     */
    private void updateViewsForState() {
        switch (fragmentState) {
            case STATE_NEW:
// 编辑状态
                updateSubmitButtonState();
                waterMarkImage.setVisibility(View.INVISIBLE);
                imageAdapter.setAdapterEditable(true);

                break;
            case STATE_EDITING:
// 编辑状态
                mSubmitView.setText(R.string.renleria_common_comfirm_update_text);
                waterMarkImage.setVisibility(View.INVISIBLE);
                mAuthIssueByEditText.setEnabled(true);
                mAuthLocationEditText.setClickable(true);
                mAuthLevelEditText.setClickable(true);
                imageAdapter.setAdapterEditable(true);

                mAuthLocationEditText.setText(mDefaultChooseText);
                mAuthLevelEditText.setText(mDefaultChooseText);
                mAuthIssueByEditText.setText(null);

                imagePaths.clear();
                imageAdapter.notifyDataSetChanged();

                break;
            default:
// 查看状态
                mSubmitView.setText(R.string.renleria_common_update_text);
                mSubmitView.setVisibility(View.VISIBLE);
                waterMarkImage.setVisibility(View.VISIBLE);
                mAuthIssueByEditText.setEnabled(false);
                mAuthLocationEditText.setClickable(false);
                mAuthLevelEditText.setClickable(false);
                imageAdapter.setAdapterEditable(false);

                break;
        }
    }

    @Override
    public void notifyDataChanged(Object object) {


        String path = (String) object;
        if (fragmentType == 3) {

            Glide.with(requireActivity()).load(path).dontAnimate().into(pickTarget == 1 ? ivAuth : ivGrade);
            if (pickTarget == 1) {
                if (authPhotoList.size() != 0) authPhotoList.clear();
                authPhotoList.add(path);
            } else {
                if (gradePhotoList.size() != 0) gradePhotoList.clear();
                gradePhotoList.add(path);
            }

        } else {
            imagePaths.add(path);
            imageAdapter.notifyDataSetChanged();
        }
        updateSubmitButtonState();
    }

    @Override
    public void freshFragment() {

    }

    @OnTextChanged(R.id.auth_judge_and_coach_issue_by_edit_text)
    public void onIssueEditTextChanged() {
        updateSubmitButtonState();
    }

    @OnClick(R.id.auth_judge_iv_auth)
    public void onAuthClick() {
        // Set before the dialog opens, so the picture that comes back later goes to the auth slot.
        pickTarget = 1;
        // In view state a tap only previews the loaded picture.
        if (fragmentState == STATE_VIEW) {
            openPicturePreview(1);
        } else {
            showUploadDialog();
        }
    }

    @OnClick(R.id.auth_judge_iv_grade)
    public void onGradeClick() {
        pickTarget = 2;
        if (fragmentState == STATE_VIEW) {
            openPicturePreview(2);
        } else {
            showUploadDialog();
        }
    }

    /**
     * The judge sample dialog comes first, and its confirm callback opens the album-or-camera
     * chooser. Picking is started on the activity.
     */
    private void showUploadDialog() {
        new AuthSampleImagePopupDialog(requireActivity(), R.drawable.sample_upload_judge_img, () -> {

            UploadImageManagerHelper.getInstance()
                    .popupChoicePhotoDialog(requireActivity(), new UploadImageManagerHelper.OnImageChooseTypeListener() {

                        @Override
                        public void onAlbumClickListener() {
                            UploadImageManagerHelper.getInstance().operationPickFromAlbum(requireActivity());
                        }

                        @Override
                        public void onCameraClickListener() {
                            UploadImageManagerHelper.getInstance().operationPickFromCamera(requireActivity());

                        }
                    });
        }).showDialog();
    }

    @Override
    public void notifyDataChanged(String location, int provinceId, int cityId, int districtId) {
        mAuthLocationEditText.setText(location);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        updateSubmitButtonState();
    }

    @OnClick(R.id.auth_judge_and_coach_location_container)
    public void onLocationItemClick() {
        Intent sendTrialIntent = new Intent(requireActivity(), ChoseCityActivity.class);
        sendTrialIntent.putExtra("type", "p");
        // Started on the activity, so the result is delivered to the activity's onActivityResult
        // rather than to this fragment.
        requireActivity().startActivityForResult(sendTrialIntent, 256);
    }

    @OnClick(R.id.auth_judge_and_coach_level_container)
    public void onLevelItemClick() {
        if (levelList == null) return;

        // Built once and then reused. The callback indexes levelList with the chosen position and
        // stores that entry's id as levelId.
        if (levelDialog == null) {
            levelDialog = new BottomPopupSelectDialog(getContext(), levelList, position -> {
                AuthenticationBottomSection bean = levelList[position];
                mAuthLevelEditText.setText(bean.getName());
                levelId = bean.getId();
                updateSubmitButtonState();
            });
        }
        levelDialog.show();
    }

    @OnClick(R.id.authentication_image_container_submit)
    public void onSubmitBtnClick() {
        if (fragmentState == STATE_VIEW) {
            fragmentState = STATE_EDITING;
            updateViewsForState();
            return;

        }

        // Only an empty location text is rejected here.
        String location = mAuthLocationEditText.getText().toString();
        if (TextUtils.isEmpty(location)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_location_is_empty_hint_message));
            return;
        }

        // The judge grid is hidden, so its images come only from the two single-item lists, taken
        // anew on every tap. Auth is appended before grade, which matches showCardPictures reading
        // index 0 as auth and index 1 as grade.
        if (fragmentType == 3) imagePaths.clear();
        // For other types both lists stay empty, so the grid's paths are used as they are.
        imagePaths.addAll(authPhotoList);
        imagePaths.addAll(gradePhotoList);
        if (CollectionUtil.isEmpty(imagePaths) || imagePaths.size() == 0) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_auth_image_upload_hint_message));
            return;
        }
        uploadImages();
    }

    @OnClick(R.id.auth_judge_iv_auth_exp)
    public void onAuthExpClick() {
        if (fragmentState == STATE_VIEW) {
            openPicturePreview(3);
        }
    }

    @OnClick(R.id.auth_judge_iv_grade_exp)
    public void onGradeExpClick() {
        if (fragmentState == STATE_VIEW) {
            openPicturePreview(4);
        }
    }

    // Falls through to the next image when the requested one is empty
    private String getPreviewUrl(int pickTarget) {
        // Returned as the empty string when no candidate in the chain has a URL.
        String previewImageUrl = "";
        // The search order is 1, 3, 2, 4, starting at the requested target. For example, target 1
        // with an empty authImageUrl tries authExpImageUrl, then gradeImageUrl, then
        // gradeExpImageUrl. Target 2 can only fall through to 4.
        switch (pickTarget) {
            case 1:
                if (!TextUtils.isEmpty(authImageUrl)) {
                    previewImageUrl = authImageUrl;
                    break;
                }
            case 3:
                if (!TextUtils.isEmpty(authExpImageUrl)) {
                    previewImageUrl = authExpImageUrl;
                    break;
                }
            case 2:
                if (!TextUtils.isEmpty(gradeImageUrl)) {
                    previewImageUrl = gradeImageUrl;
                    break;
                }

            case 4:
                if (!TextUtils.isEmpty(gradeExpImageUrl)) {
                    previewImageUrl = gradeExpImageUrl;
                    break;
                }
        }
        return previewImageUrl;
    }

    /**
     * Every preview is marked with type "judge" whichever target it shows.
     */
    private void openPicturePreview(int previewTarget) {
        Intent intent = new Intent(requireActivity(), PicturePreviewActivity.class);
        intent.putExtra("url", getPreviewUrl(previewTarget));
        intent.putExtra("type", "judge");
        startActivity(intent);
    }

    /**
     * disMissDialog runs on the failure path and after every submit response, so the dialog opened
     * here closes on each of these outcomes.
     */
    private void uploadImages() {
        initUmShareDialog();
        // Indexing by the callback's index keeps URLs in imagePaths order whatever order uploads
        // finish in. For example, with two images, if index 1 reports first, slot 0 is still empty
        // and nothing is sent; the report for index 0 then fills the array and triggers
        // submitApply.
        uploadedUrls = new String[imagePaths.size()];
        // A copy: the uploader empties the list it is given, and a failed submit keeps the form's.
        QiniuPicUploadService.getInstance().doUploadImage(new ArrayList<>(imagePaths), (index, filePath, returnUrl) -> {
            // A local picture handed back as its own path was not uploaded: its slot stays empty,
            // so nothing is submitted, and a later tap uploads again. Loaded URLs come back as given.
            if (filePath != null && filePath.equals(returnUrl) && new File(filePath).isFile()) {
                disMissDialog();
                ToastUtil.shortText(R.string.upload_pic_fail);
                return;
            }
            uploadedUrls[index] = returnUrl;
            if (!CollectionUtil.isArrayFillContent(uploadedUrls)) return;
            submitApply(uploadedUrls);
        });
    }

    /**
     * 1 for a first application and 2 for an update; view state never gets here because its tap
     * only switches to editing.
     */
    private int getApplyMode() {
        return fragmentState == STATE_NEW ? 1 : 2;

    }

    /**
     * 2 for type 3 and 1 otherwise; together with getApplyMode this picks the analytics event.
     */
    private int getRoleType() {

        return fragmentType == 3 ? 2 : 1;
    }

    /**
     * Builds the request from the current ids, the issuer text and the uploaded URLs. Any response
     * reopens the identification activity with clear-top, and a state of 1 shows success and logs
     * an event chosen by role and mode. An error only closes the dialog and logs, so the form
     * stays and can be submitted again.
     */
    private void submitApply(String[] imageUrl) {
        String issuedBy = mAuthIssueByEditText.getText().toString();

        AuthenticationJudgeAndCoachRequestParam requestParam = new AuthenticationJudgeAndCoachRequestParam(authId, provinceId, cityId, districtId,
                levelId, getRoleType(), getApplyMode(), issuedBy, imageUrl);

        AuthenticationService.getInstance()
                .applyJudgeAndCoach(requestParam)
                .subscribe(notifyInfo -> {
                    disMissDialog();
                    if (notifyInfo.getState() == 1) {
                        ToastUtil.makeShortText(getContext(), R.string.renleria_authentication_commit_success_hint_msg);
                        if (getRoleType() == 2) {
                            if (getApplyMode() == 1) {
                                UmengManager.getInstance().onEvent(getContext(), "A0408");

                            } else {
                                UmengManager.getInstance().onEvent(getContext(), "A0409");

                            }
                        } else {
                            if (getApplyMode() == 1) {
                                UmengManager.getInstance().onEvent(getContext(), "A0410");

                            } else {
                                UmengManager.getInstance().onEvent(getContext(), "A0411");

                            }
                        }

                    } else {
                        // Any state other than 1 shows the server's own message.
                        ToastUtil.makeShortText(getContext(), notifyInfo.getMessage());
                    }
                    AuthenticationIdentifyActivity.startAuthenticationIdentifyActivityWithClearTop(getContext());

                }, e -> {
                    disMissDialog();
                    CLog.error(CLog.TAG, "fetch exception:" + e.getMessage());
                });

    }

    /**
     * Only a response with state 1 stores the list; otherwise levelList stays null and the level
     * picker stays inert.
     */
    private void fetchLevelList() {
        if (fragmentType == 3) {

            AuthenticationService.
                    getInstance().
                    fetchJudgeLevelList().
                    subscribe(response -> {
                        if (response.getState() != 1) return;
                        levelList = response.getObject();

                    }, Throwable::printStackTrace);
        } else {
            AuthenticationService.
                    getInstance().
                    fetchCoachLevelList().
                    subscribe(response -> {
                        if (response.getState() != 1) return;
                        levelList = response.getObject();

                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Called only in view state. A failure is just logged, so the form stays empty.
     */
    private void fetchInfo() {
        if (fragmentType == 3) {

            AuthenticationService.
                    getInstance().
                    fetchJudgeInfo().
                    subscribe(response -> {
                        fillFromRequestParam(response.getObject());
                    }, e -> KLog.e("zzz", "fetch judge info exception"));
        } else {

            AuthenticationService.
                    getInstance().
                    fetchCoachInfo().
                    subscribe(response -> {
                        fillFromRequestParam(response.getObject());
                    }, e -> KLog.e("zzz", "fetch coach info exception"));
        }
    }

    private void fillFromRequestParam(AuthenticationJudgeAndCoachRequestParam requestParam) {
        // A null result leaves the form untouched.
        if (requestParam == null) return;
        // Kept so that handleBackPressed can restore these values after editing.
        this.requestParam = requestParam;
        this.authId = requestParam.getId();
        this.provinceId = requestParam.getProvinceId();
        this.cityId = requestParam.getCityId();
        this.districtId = requestParam.getDistrictId();
        this.levelId = requestParam.getLevelId();

        String[] cardPic = requestParam.getCardPic();
        if (cardPic != null) {
            if (fragmentType == 3) {
                // Loaded judge pictures replace the slot captions and the tip with the description
                // text.
                tvAuth.setVisibility(View.GONE);
                tvAuthExp.setVisibility(View.GONE);
                tvGrade.setVisibility(View.GONE);
                tvGradeExp.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                mAddImageDescText.setVisibility(View.VISIBLE);
                showCardPictures(cardPic);

            } else {
                // Coach pictures go into the grid list; initViews must have created this list and
                // the adapter first.
                imagePaths.addAll(Arrays.asList(cardPic));
            }
        }

        mAuthLocationEditText.setText(requestParam.getAddrFullName());
        mAuthLevelEditText.setText(requestParam.getLevelName());
        mAuthIssueByEditText.setText(requestParam.getUnit());

        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Index 0 is auth, 1 is grade, 2 is the auth example and 3 is the grade example. The array
     * length decides which slots are shown: for example, two pictures fill auth and grade and hide
     * both example slots. Lengths of 0 or more than 4 change nothing.
     */
    private void showCardPictures(String[] pics) {

        switch (pics.length) {
            case 1:
                authImageUrl = pics[0];

                Glide.with(requireActivity()).load(pics[0]).dontAnimate().into(ivAuth);
                ivAuthExp.setVisibility(View.GONE);
                ivGrade.setVisibility(View.GONE);
                ivGradeExp.setVisibility(View.GONE);

                break;
            case 2:
                authImageUrl = pics[0];
                gradeImageUrl = pics[1];
                Glide.with(requireActivity()).load(pics[0]).dontAnimate().into(ivAuth);
                Glide.with(requireActivity()).load(pics[1]).dontAnimate().into(ivGrade);
                ivAuthExp.setVisibility(View.GONE);
                ivGradeExp.setVisibility(View.GONE);
                break;
            case 3:
                authImageUrl = pics[0];
                gradeImageUrl = pics[1];
                authExpImageUrl = pics[2];
                Glide.with(requireActivity()).load(pics[0]).dontAnimate().into(ivAuth);
                Glide.with(requireActivity()).load(pics[1]).dontAnimate().into(ivGrade);
                Glide.with(requireActivity()).load(pics[2]).dontAnimate().into(ivAuthExp);
                ivGradeExp.setVisibility(View.GONE);
                break;
            case 4:
                authImageUrl = pics[0];
                gradeImageUrl = pics[1];
                authExpImageUrl = pics[2];
                gradeExpImageUrl = pics[3];
                Glide.with(requireActivity()).load(pics[0]).dontAnimate().into(ivAuth);
                Glide.with(requireActivity()).load(pics[1]).dontAnimate().into(ivGrade);
                Glide.with(requireActivity()).load(pics[2]).dontAnimate().into(ivAuthExp);
                Glide.with(requireActivity()).load(pics[3]).dontAnimate().into(ivGradeExp);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must come before initViews, which touches the bound views. initViews must come
        // before updateViewsForState, because it reads the state from the arguments and creates
        // the adapter that updateViewsForState uses.
        View view = inflater.inflate(R.layout.fragment_authentication_judge_and_coach, container, false);
        ButterKnife.bind(this, view);
        initViews();
        updateViewsForState();
        fetchLevelList();
        // Only view state has loaded data to show; a new form starts empty.
        if (fragmentState == STATE_VIEW) fetchInfo();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing a dialog still showing here keeps its window from outliving the activity.
        if (levelDialog != null && levelDialog.isShowing()) {
            levelDialog.dismiss();
        }
    }

    /**
     * Judge needs issuer, location, level and both the auth and the grade photo. Coach needs
     * issuer, location, level and at least one grid image. Every input change calls this, so the
     * button tracks the form. In view state the button only switches to editing, so it stays
     * enabled.
     */
    private void updateSubmitButtonState() {
        if (fragmentState == STATE_VIEW) {
            mSubmitView.setEnabled(true);
            return;
        }
        String issueBy = mAuthIssueByEditText.getText().toString();

        if (fragmentType == 3) {
            // For example, with an issuer, both photos and a location set but levelId still -2,
            // submit stays disabled.
            if (TextUtils.isEmpty(issueBy) || authPhotoList.size() == 0 || gradePhotoList.size() == 0
                    || provinceId == -2 || cityId == -2 || districtId == -2 || levelId == -2) {
                mSubmitView.setEnabled(false);
            } else {
                mSubmitView.setEnabled(true);
            }
        } else {

            // CollectionUtil.isEmpty on the grid list covers the coach picture requirement.
            if (TextUtils.isEmpty(issueBy) || provinceId == -2 || cityId == -2 || districtId == -2 || levelId == -2 || CollectionUtil.isEmpty(imagePaths)) {
                mSubmitView.setEnabled(false);
            } else {
                mSubmitView.setEnabled(true);
            }
        }
    }
}
