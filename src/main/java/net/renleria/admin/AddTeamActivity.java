/*
 * Screen for entering a team name and submitting it for the league and season passed in the
 * launching intent. Save validates the name locally, sends it through TeamService, and closes the
 * screen on a successful response. Page start and end are reported to analytics on resume and
 * pause.
 */
package net.renleria.admin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.network.service.TeamService;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class AddTeamActivity extends AppCompatBaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.save_btn)
    public Button mSaveButton;
    @BindView(R.id.et_input_add_team_name)
    public EditText mAddTeamName;

    public long seasonId,leagueId;

    /**
     * Must run after ButterKnife.bind, because every field used here is bound by it.
     */
    private void initView(){
        toolbarTitle.setText(R.string.add_team_hint);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        mSaveButton.setVisibility(View.VISIBLE);
        mSaveButton.setText(R.string.comfirm);

        // Missing extras default to 0, and the ids are sent unchanged, so a launcher that omits
        // them submits 0 for both.
        leagueId = getIntent().getLongExtra("leagueId",0);
        seasonId = getIntent().getLongExtra("seasonId",0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to come before bind, which looks the views up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team_layout);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd uses the same page name as onPageStart, so the analytics start and end events
        // for this screen pair up.
        MobclickAgent.onPageEnd("添加球队");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加球队");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.save_btn)
    public void onSave(){
        // Checks run in order: empty, then a plain space character, then the StringUtil length
        // rule, and only a name that passes all three is sent. For example, "Red Lions" is
        // rejected for its space before the length rule is checked.
        String teamName = mAddTeamName.getText().toString();
        if(!TextUtils.isEmpty(teamName)){
            if(teamName.contains(" ")) {
                ToastUtil.makeShortText(this, "队名不能有空格");
                return;
            }else if(!StringUtil.isAllowLength(teamName)){
                ToastUtil.makeShortText(getApplicationContext(), StringUtil.getStringId(R.string.please_write_team_name));
                return;
            }
              TeamService.getInstance().addTeamName(teamName,leagueId,seasonId).subscribe(restResponse -> {
                // The screen closes only when the response state is 1. Any other state leaves it
                // open with no message; an error leaves it open and shows a message.
                if (restResponse != null && restResponse.getState() == 1) {
                    ToastUtil.makeShortText(this, R.string.add_team_succeed_hint);
                    finish();
                }
            },throwable -> {
                // Any error from the request ends up here; the screen stays open with the typed
                // name, so the user can submit again.
                throwable.printStackTrace();
                ToastUtil.makeShortText(this, "添加球队失败");
            });

        }else{
            ToastUtil.makeShortText(this,R.string.please_write_team_name);
        }
    }


}
