/*
 * Edits one short text, either a team introduction or a user field, and shows a live count of
 * remaining characters. The save button appears only when the text is non-empty and differs from
 * the original. The launching intent supplies the title, the original content, the length limit,
 * the edit type and the team id. Saving sends the text as JSON to TeamService or UserService. On
 * code 200, or after the dialog shown for code 626, the screen returns the text with RESULT_OK,
 * under "newValue" for team edits and "tips" otherwise.
 */
package net.renleria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lxj.xpopup.XPopup;

import net.renleria.common.BaseActivity;
import net.renleria.model.UpdateTeamParam;
import net.renleria.model.UserUpdateParam;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CommonCenterPop;

public class EditTipActivity extends BaseActivity {

    @BindView(R.id.input_edit)
    public EditText inputEdit;

    @BindView(R.id.text_size)
    public TextView textSize;

    /**
     * The last non-empty text typed. Clearing the field does not reset it, but the save button is
     * hidden while the field is empty.
     */
    public String input;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.save_btn)
    public Button saveBtn;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The text passed in as "content". When it is null, any non-empty input can be saved.
     */
    public String originalContent;

    public String editType;

    public String teamId;

    /**
     * The character limit from the "maxLegth" extra, 30 when absent. It sets both the input filter
     * and the counter.
     */
    public int maxLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_tip;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setTitle("");
        saveBtn.setText(StringUtil.getStringId(R.string.finish));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        originalContent = intent.getStringExtra("content");
        maxLength = intent.getIntExtra("maxLegth", 30);
        editType = intent.getStringExtra("editType");
        teamId = intent.getStringExtra("teamId");
        toolbarTitle.setText(title);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//EditText控件输入字符个数控制,超过最大长度后不能输入
        // inputEdit is already bound here, so its text watcher is attached and setText runs
        // editChange. That sets the counter and hides the save button, because the text equals the
        // original. Only the no-content case has to set the counter directly.
        if (originalContent != null) {
            inputEdit.setText(originalContent);
        } else {
            textSize.setText(String.valueOf(maxLength));
        }
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Posted so it runs after the focus change has been handled, which leaves the
                // cursor at the end of the existing text.
                inputEdit.post(() -> inputEdit.setSelection(inputEdit.length()));
            }
        });

    }

    @OnTextChanged(R.id.input_edit)
    public void editChange(CharSequence s) {
        // Example with maxLength 30: typing "hello" stores it in input and sets the counter to 25.
        // Deleting everything shows 30 and hides the save button.
        if (s.toString().isEmpty()) {
            updateSaveButton("", true);
            textSize.setText(String.valueOf(maxLength));
        } else {
            input = s.toString();
            updateSaveButton(input, false);
            textSize.setText(String.valueOf(maxLength - input.length()));
        }

    }

    @OnClick(R.id.save_btn)
    public void onClick() {
        showLoading();
        // Any editType other than "team", including null, takes the user-update branch below.
        if (editType != null && editType.equals("team")) {
            UpdateTeamParam updateTeamParam = new UpdateTeamParam();
            updateTeamParam.setIntroduction(input);
            updateTeamParam.setTeamId(teamId);
            TeamService.getInstance()
                    .updateTeamInfo(GsonUtil.toJson(updateTeamParam))
                    .subscribe(restCodeResponse -> {
                        dismissLoading();
                        if (restCodeResponse.getCode() == 200) {
                            Intent data = new Intent();
                            data.putExtra("newValue", input);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else if (restCodeResponse.getCode() == 626) {
                            showErrorDialog(String.valueOf(restCodeResponse.getMessage()));
                        } else {
                            ToastUtil.shortText(restCodeResponse.getMessage() != null
                                    ? String.valueOf(restCodeResponse.getMessage())
                                    : "更新失败");
                        }
                    }, throwable -> {
                        dismissLoading();
                        // This branch shows different toasts for network loss and for other
                        // errors. The user branch below shows one generic message for both.
                        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
                            ToastUtil.badNetWork(this);
                        } else {
                            ToastUtil.dataErrorAgain();
                        }
                    });
        } else {
            UserUpdateParam userUpdateParam = new UserUpdateParam();
            // The edited text goes into the activeCode2 field of the user update.
            userUpdateParam.setActiveCode2(input);
            UserService.getInstance()
                    .updateUserInfoNew(GsonUtil.toJson(userUpdateParam))
                    .subscribe(restCodeResponse -> {
                        dismissLoading();
                        if (restCodeResponse.getCode() == 200) {
                            Intent data = new Intent();
                            data.putExtra("tips", input);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else if (restCodeResponse.getCode() == 626) {
                            showErrorDialog(String.valueOf(restCodeResponse.getMessage()));
                        } else {
                            ToastUtil.shortText(restCodeResponse.getMessage() != null
                                    ? String.valueOf(restCodeResponse.getMessage())
                                    : "更新失败");
                        }
                    }, throwable -> {
                        dismissLoading();
                        ToastUtil.shortText("更新失败");
                    });
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    private void showErrorDialog(String message) {
        // The dialog cannot be closed by touching outside it or pressing back. Its callback
        // finishes the screen with the same extra and RESULT_OK as a 200 response.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(this, message, () -> {
                    Intent intent = new Intent();
                    if (editType != null && editType.equals("team")) {
                        intent.putExtra("newValue", input);
                    } else {
                        intent.putExtra("tips", input);
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }))
                .show();

    }

    /**
     * Example with original "abc": typing "abc" hides the button and "abcd" shows it. With no
     * original, any non-empty text shows it.
     */
    private void updateSaveButton(String content, boolean isEmpty) {
        if (!isEmpty) {
            if (originalContent != null) {
                if (!originalContent.equals(content)) {
                    saveBtn.setVisibility(View.VISIBLE);
                } else {
                    saveBtn.setVisibility(View.GONE);
                }

            } else {
                saveBtn.setVisibility(View.VISIBLE);
            }
        } else {
            saveBtn.setVisibility(View.GONE);
        }
    }
}
