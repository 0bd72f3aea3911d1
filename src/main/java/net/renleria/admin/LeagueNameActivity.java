/*
 * Lets the user enter a league name, checks it locally and with the server, and returns the
 * accepted name to the caller. onCreate sets up the toolbar and fills the field from the
 * "leagueName" extra. Typing updates the character count and the clear icon. Submit trims the text
 * and requires at least five characters, then asks LeagueService whether the name is acceptable
 * before finishing with the result.
 */
package net.renleria.admin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

public class LeagueNameActivity extends AppCompatBaseActivity {
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.et_leagueName)
    public EditText etLeagueName;
    @BindView(R.id.iv_leagueName_delete)
    public ImageView ivLeagueNameDelete;
    @BindView(R.id.tv_leagueName_count)
    public TextView tvLeagueNameCount;
    @BindView(R.id.tv_leagueName_msg)
    public TextView tvLeagueNameMsg;
    @BindView(R.id.tv_leagueName_submit)
    public TextView tvLeagueNameSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_name);
        ButterKnife.bind(this);

        initToolbar();
        initLeagueNameInput();
    }

    private void initToolbar() {
        baseToolbarTitle.setText("联赛名称");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> {
         finish();
        });
    }

    private void initLeagueNameInput() {
        // The filters are set before the prefill, so the starting text passes through the same
        // filters as typed text.
        etLeagueName.setFilters(AppUtils.inputFilters);
        if (getIntent() != null){
            String leagueName = getIntent().getStringExtra("leagueName");
            // A null or empty extra leaves the field blank.
            if (!TextUtils.isEmpty(leagueName))
                etLeagueName.setText(leagueName);
        }
    }


    @OnClick({R.id.iv_leagueName_delete, R.id.tv_leagueName_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_leagueName_delete:
                // Clearing fires onTextChanged, which hides this icon and sets the count to 0.
                etLeagueName.setText("");
                break;
            case R.id.tv_leagueName_submit:
                // Drops a submit that follows another one too quickly, on top of the debouncing
                // click listener.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                String leagueName = etLeagueName.getText().toString().trim();
                if (TextUtils.isEmpty(leagueName)) {
                    ToastUtil.shortText("请输入联赛名称");
                    return;
                }
                // Length is counted after trimming. For example, "  abcd " becomes "abcd", which
                // has 4 characters and is refused, even though the counter showed 7.
                if (leagueName.length() < 5) {
                    ToastUtil.shortText("联赛名称最少需要5个字符");
                    return;
                }

                // Only code 200 accepts the name and finishes. Any other code shows the server
                // message and keeps the screen open. A thrown error is printed and shown in a
                // toast, and the screen stays open.
                LeagueService.getInstance()
                        .checkLeagueName(leagueName)
                        .subscribe((RestCodeResponse res) -> {
                            if (res.getCode() == 200) {
                                // INVISIBLE keeps the message's space in the layout, so the form
                                // doesn't shift when the message hides.
                                tvLeagueNameMsg.setVisibility(View.INVISIBLE);
                            } else {
                                tvLeagueNameMsg.setText(String.valueOf(res.getMessage()));
                                tvLeagueNameMsg.setVisibility(View.VISIBLE);
                                return;
                            }
                            Intent intent = new Intent();
                            // The trimmed name goes back to the caller under "leagueNameResult".
                            intent.putExtra("leagueNameResult", leagueName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }, throwable -> {
                            throwable.printStackTrace();
                            ToastUtil.shortText("网络异常，请稍后重试");
                        });
                break;
        }
    }

    @OnTextChanged(R.id.et_leagueName)
    public void onTextChanged(CharSequence s) {
        // Counts the raw text, spaces included, so it can differ from the trimmed length that
        // submit checks.
        int length = s.length();

        if (length == 0){
            // The clear icon only appears when there is something to clear.
            ivLeagueNameDelete.setVisibility(View.GONE);
        }else {
            ivLeagueNameDelete.setVisibility(View.VISIBLE);
        }
        tvLeagueNameCount.setText(String.valueOf(length));
    }
}
