/*
 * Lets an admin edit a league's introduction text and, when the screen has the briefing title,
 * upload it. onCreate reads the title, league, hint and original content from the Intent extras.
 * Each text change goes through editChange into updateSaveBtn, which controls whether Save is
 * visible. Save sends an UploadLeague through LeagueAdminUtil and installs a callback. On success
 * the callback stores the text in the local league record and returns it to the caller; on failure
 * it shows a toast. The progress dialog is shared by the click and both callbacks.
 */
package net.renleria.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.pojo.UploadLeague;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class LeagueIntroduction extends AppCompatBaseActivity {
    @BindView(R.id.home_name_title)
    public TextView homeNameTitle;
    @BindView(R.id.score_title)
    public TextView scoreTitle;
    @BindView(R.id.away_team_title)
    public TextView awayTeamTitle;
    @BindView(R.id.schedule_title_lay)
    public LinearLayout scheduleTitleLay;
    /**
     * Toolbar text from the "title" extra; Save uploads only when it equals the briefing label
     * string.
     */
    private String title;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.comfir_btn)
    public Button comfirBtn;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.print_lay)
    public LinearLayout printLay;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.input_edit)
    public EditText inputEdit;
    private League league;
    /**
     * Last non-empty text typed into the field; it is what Save uploads.
     */
    private String introduction;
    /**
     * Original text from the "content" extra, or null; Save stays hidden while the input matches
     * it.
     */
    private String content;
    private CustomProgressDialog progressDialog;

    @OnTextChanged(R.id.input_edit)
    public void editChange(CharSequence sequence) {
        if (sequence.toString().isEmpty()) {
            updateSaveBtn("", true);
        } else {
            introduction = sequence.toString();
            updateSaveBtn(introduction, false);
        }
    }


    @OnClick(R.id.save_btn)
    public void onClick() {
        // Any other title makes the click do nothing, so no dialog is shown and nothing is
        // uploaded.
        if (title.equals(getString(R.string.label_briefing))) {
            progressDialog.show();
            UploadLeague upload = new UploadLeague();
            // Turns the league id into an int by way of its string form, e.g. 42 becomes "42" and
            // then 42.
            upload.setLeagueId(Integer.parseInt("" + league.getLeagueId()));
            upload.setIntroduction(introduction);
            LeagueAdminUtil.updateLeague(upload);
            // listener is a static slot on LeagueAdminUtil, so this replaces any callback set
            // there earlier.
            LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                @Override
                public void onSuccess() {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // Writes the new text into the in-memory league and then into its local
                    // database row, so the stored copy matches what was uploaded.
                    league.setIntroduction(introduction);
                    MatchBiz.leagueDao.update(league);
                    // Hands the text back to the caller under "tips" with RESULT_OK before
                    // closing.
                    Intent intent = new Intent().putExtra("tips", introduction);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFail() {
                    ToastUtil.makeShortText(LeagueIntroduction.this, "修改失败，请重试");
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_introduction);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle("");
        saveBtn.setText(StringUtil.getStringId(R.string.finish));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        progressDialog = CustomProgressDialog.createDialog(this, true);
        // Non-cancelable, so the user can't dismiss the dialog while the upload waits for
        // onSuccess or onFail.
        progressDialog.setCancelable(false);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        league = (League) intent.getSerializableExtra("league");
        String hint = intent.getStringExtra("hint");
        content = intent.getStringExtra("content");
        toolbarTitle.setText(title);
        inputEdit.setHint(hint);
        // Setting the starting text fires editChange; since it equals content, Save stays hidden
        // and introduction starts as content.
        if (content != null)
            inputEdit.setText(content);
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // post defers the cursor move until after the focus change is handled, so the
                    // caret ends up at the end of the text.
                    inputEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            inputEdit.setSelection(inputEdit.length());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so the analytics start
        // and end pair up.
        MobclickAgent.onPageEnd("简介（赛会资料）");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("简介（赛会资料）");
        MobclickAgent.onResume(this);
    }

    /**
     * Save shows only for non-empty text that differs from content, or for any non-empty text when
     * content is null. Example: with content "abc", typing "abcd" shows it, deleting back to "abc"
     * hides it, and clearing the field hides it.
     */
    private void updateSaveBtn(String hasText, boolean isEmpty) {
        if (!isEmpty) {
            if (content != null) {
                if (!content.equals(hasText)) {
                    saveBtn.setVisibility(View.VISIBLE);
                } else
                    saveBtn.setVisibility(View.GONE);
            } else {
                saveBtn.setVisibility(View.VISIBLE);
            }
        } else
            saveBtn.setVisibility(View.GONE);
    }
}
