/*
 * Hosts a TeamHomeFragmentFragment for one team id, plus a password-check dialog guarding leaving
 * the team. onCreate reads the team id and flags from the intent, shows the fragment with those
 * values as arguments, and builds the dialog, which popupConfirmDialog displays. Confirming sends
 * the typed password to AccountService.verifyPsd. Only status 1 dismisses the dialog and calls
 * exitTeam, which asks AdminService to remove the player and, on status 1, refreshes the home
 * fragment. onBackPressed chooses its route from the isCreate and isFromMyTeam flags and a stored
 * preference, and newIntent writes the extras the screen reads.
 */
package net.renleria;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.AdminService;
import net.renleria.teampage.TeamHomeFragmentFragment;
import net.renleria.util.AppManager;
import net.renleria.util.CLog;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class MyTeamActivity extends AppCompatBaseActivity {

    /**
     * The team id extra is always stored and read as a String.
     */
    public static final String EXTRA_TEAM_ID = "teamId";
    public static final String EXTRA_IS_FROM_MY_TEAM = "mIsFromMyTeam";
    public static final String EXTRA_IS_CREATE = "isCreate";
    public static final String EXTRA_TEAM_TAB = "teamTab";

    public String teamId;
    public boolean isFromMyTeam;
    public boolean isCreate;
    /**
     * Set in showParallaxFragment; exitTeam calls freshFragment on it after a successful exit.
     */
    public TeamHomeFragmentFragment homeFragment;
    /**
     * Built once in showVerifyDialog and reused by each popupConfirmDialog call.
     */
    public AlertDialog dialog;
    /**
     * The show listener fires on every show, so this flag limits the button handlers and text
     * watcher to the first show; without it watchers would pile up.
     */
    public boolean listenerAdded = false;
    public View dialogView;
    public EditText passwordEditText;

    /**
     * Lets the anonymous TextWatcher reach the dialog field.
     */
    public static AlertDialog getDialog(MyTeamActivity activity) {
        return activity.dialog;
    }

    private void exitTeam() {
        // showDialog and dismissDialog bracket the request, and every outcome dismisses it.
        showDialog();
        AdminService.getInstance().playerExitTeam(teamId)
                .subscribe(response -> {
                    dismissDialog();
                    // A null response only dismisses the progress and shows no message.
                    if (response == null) {
                        return;
                    }

                    // Status 1 counts as success here; any other status toasts the server's
                    // message.
                    if (response.getStatus() == 1) {
                        homeFragment.freshFragment();
                        ToastUtil.makeShortText(this, "退出球队成功");
                    } else {
                        ToastUtil.makeShortText(this, response.getMessage());
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtil.makeShortText(this, throwable.getMessage());
                });
    }


    private void showVerifyDialog() {
        // Built lazily once; later calls reuse the same view, EditText and dialog.
        if (dialogView == null) {
            dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.verify_psd_alert, null);
            passwordEditText = ((EditText) dialogView.findViewById(R.id.et_psd));
            TextView hintText = (TextView) dialogView.findViewById(R.id.hint_text_delete);
            hintText.setText(getString(R.string.renleria_player_exit_team_hint_message));
            // Buttons get null listeners here; their handlers are set in the show listener, since
            // getButton returns usable buttons only then. A listener set directly on the button
            // also stops the dialog from closing on its own after a wrong password.
            dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setNegativeButton(R.string.renleria_common_cancel_text, null)
                    .setPositiveButton(R.string.renleria_common_confirm_text, null)
                    .create();
        }

        dialog.setOnShowListener(dialog -> {
            // 强制弹出键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(passwordEditText, InputMethodManager.SHOW_IMPLICIT);
            // Clears the field on every show. From the second show on the watcher sees the empty
            // text and disables confirm.
            passwordEditText.setText("");
            if (!listenerAdded) {
                this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setOnClickListener(v -> {
                            this.dialog.dismiss();
                        });
                Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Starts disabled on the first show because the watcher is not yet attached when
                // the field is cleared.
                button.setEnabled(false);
                button.setOnClickListener(v -> {
                    String password = null;
                    if (passwordEditText.getText() != null) {
                        password = passwordEditText.getText().toString();
                    }

                    // Skips the request when the field is empty, even if the button is still
                    // enabled.
                    if (TextUtils.isEmpty(password)) {
                        return;
                    }

                    showDialog();
                    AccountService.getInstance().verifyPsd(password)
                            .subscribe(data -> {
                                dismissDialog();
                                // Only status 1 closes the dialog and exits; otherwise the field
                                // is cleared, which through the watcher disables confirm.
                                if (data != null && data.getStatus() == 1) {
                                    this.dialog.dismiss();
                                    exitTeam();
                                } else {
                                    ToastUtil.makeShortText(this, R.string.tx_psd_err);
                                    passwordEditText.setText("");
                                }
                            }, t -> {
                                dismissDialog();
                                // Any failure of the check is reported as a network problem.
                                ToastUtil.badNetWork(this);
                            });
                });
                this.passwordEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s.toString())) {
                            getDialog(MyTeamActivity.this).getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setEnabled(false);
                        } else {
                            getDialog(MyTeamActivity.this).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                        }
                    }
                });
                listenerAdded = true;
            }
        });
    }

    public static Intent newIntent(Context context, long teamId) {
        // Defaults: not from my team, not created, and no tab.
        return newIntent(context, teamId, false, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so it can handle results of its own requests.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Three routes: created and from my team returns RESULT_OK and finishes; created otherwise
        // opens HomeActivity with pageNumber 1; not created returns RESULT_OK only if the stored
        // flag is true. super.onBackPressed runs after every route.
        if (isCreate) {
            if (isFromMyTeam) {
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent toMyInfo = new Intent();
                LoadPortraitManager.getInstance().pageNumber = 1;
                toMyInfo.setClass(this, HomeActivity.class);
                startActivity(toMyInfo);
            }
        } else if (SharedPreferencesUtil.getSpBooleanInfo("界面回调刷新", "我的球队界面回退刷新")) {

            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers with AppManager so the app-wide activity list includes this screen.
        AppManager.getAppManager().addActivity(this);
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);


        // Read with the literal key "isFromMyTeam", the same key newIntent writes and showFragment
        // passes on.
        isFromMyTeam = getIntent().getBooleanExtra("isFromMyTeam", false);
        isCreate = getIntent().getBooleanExtra(EXTRA_IS_CREATE, false);
        // With no network it toasts and finishes, but onCreate still runs the steps below.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            finish();
        }

        // When a tab extra is present and no user is signed in, it opens WelcomeActivity and
        // finishes.
        if (getIntent().getStringExtra(EXTRA_TEAM_TAB) != null && AccountBiz.queryCurrentUserId() == null) {
            Intent intent = new Intent();
            intent.setClass(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }
        showParallaxFragment();
        // Builds the dialog here so popupConfirmDialog always finds it non-null.
        showVerifyDialog();
        CLog.error("TEST","MyTeamActivity onCreate teamId ="+teamId);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 弹出确认对话框
     */
    public void popupConfirmDialog() {
        // A dialog that is already showing is closed and reopened, which runs the show listener
        // again and clears the password.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    public void showFragment(Fragment fragment) {
        // The first call adds a fragment to the container and later calls replace it.
        Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TEAM_ID, teamId);
        bundle.putBoolean(EXTRA_IS_CREATE, isCreate);
        bundle.putBoolean("isFromMyTeam", isFromMyTeam);
        // The fragment gets the team id and both flags under the same keys the intent uses.
        fragment.setArguments(bundle);
        if (existingFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

    public void showParallaxFragment() {
        homeFragment = new TeamHomeFragmentFragment();
        showFragment(homeFragment);
    }



    public static Intent newIntent(Context context, long teamId, boolean isFromMyTeam, boolean isCreate, String tab) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        // Appending "" turns the long into text, for example 7 becomes "7", matching the
        // getStringExtra read in onCreate.
        intent.putExtra(EXTRA_TEAM_ID, teamId + "");
        intent.putExtra("isFromMyTeam", isFromMyTeam);
        intent.putExtra(EXTRA_IS_CREATE, isCreate);
        // The tab may be null, in which case onCreate skips the sign-in check.
        intent.putExtra(EXTRA_TEAM_TAB, tab);
        return intent;
    }
}
