/*
 * Lets the user enter a room id, check it and store it through SharedPreferencesUtil, either only
 * saving it and closing or saving it and then opening another installed app by a fixed package
 * name. Both buttons read the same EditText and apply the same two checks before anything is
 * stored. A third button hands the activity to AppUtils.copyQQnum, and the action-bar home button
 * closes the screen.
 */
package net.renleria.simulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;

public class ToLiveActivity extends BaseActivity {

    @BindView(R.id.match_time)
    TextView matchText;

    @BindView(R.id.home_team_name)
    TextView homeText;

    @BindView(R.id.away_team_name)
    TextView awayText;

    @BindView(R.id.start_live)
    Button startLive;

    @BindView(R.id.save_to_live)
    Button save_to_live;

    @BindView(R.id.open_qie)
    Button open_qie;

    @BindView(R.id.qq_live_edit)
    EditText qq_live_edit;

    @BindView(R.id.to_qq_qun)
    Button to_qq_qun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.to_live));
        setContentView(R.layout.activity_to_live);
        // Turns on the up arrow, whose android.R.id.home click onOptionsItemSelected handles by
        // calling finish().
        getActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item reports as handled by returning true, but only the home id closes the screen.
        int id = item.getItemId();

        if(id == android.R.id.home){
            finish();
        }

        return true;
    }

    @OnClick(R.id.to_qq_qun)
    void toQQ(){
        AppUtils.copyQQnum(ToLiveActivity.this);
    }


    @OnClick(R.id.open_qie)
    void openQie(){
        String mRoomId = qq_live_edit.getText().toString();
        // Empty input gets one prompt; input shorter than 8 characters gets another, so "1234567"
        // is refused and "12345678" is accepted.
        if(mRoomId == null || mRoomId.length() == 0){
            ToastUtil.makeShortText( this, "请输入企鹅房间号");
        }else if(mRoomId.length() < 8) {
            ToastUtil.makeShortText(this, "请输入正确的企鹅房间号");
        }else {
            // Only an id that passed the checks above is stored.
            SharedPreferencesUtil.setRoomId(this, mRoomId);
            try{
                // Asks the package manager for the launch intent of the fixed package; if starting
                // it throws, the catch shows an install prompt, yet the room id has already been
                // saved.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.qie.live");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.makeShortText(this, "您还没有安装企鹅直播，请先安装");
            }

        }
    }

    @OnClick(R.id.save_to_live)
    void qieLive(){
        String mRoomId = qq_live_edit.getText().toString();
        if(mRoomId == null || mRoomId.length() == 0){
            ToastUtil.makeShortText( this, "请输入企鹅房间号");
        }else if(mRoomId.length() < 8) {
            ToastUtil.makeShortText(this, "请输入正确的企鹅房间号");
        }else {
            // Only here, with an id of 8 or more characters, is the id stored, success shown and
            // the screen closed.
            SharedPreferencesUtil.setRoomId(this, mRoomId);
            ToastUtil.makeShortText( this, getString(R.string.setting_success));
            finish();

        }
    }
}
