/*
 * Lets the user type a name and add it as a locally created player to the team given by the
 * intent's "teamId" extra. Typing toggles the clear icon and the add row, and copies the text into
 * the row's label. Tapping the row picks a new negative userId from the player table and checks
 * the team's enabled players for the same name. It then saves at once, or only after the user
 * confirms in a dialog. Saving writes one PlayerStatistics row through
 * MatchBiz.playerStatisticsDao, sets RESULT_OK and closes the activity, while MobclickAgent page
 * tracking runs between onResume and onPause.
 */
package net.renleria.simulation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.util.StringUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class SimAddPlayerActivity extends AppCompatBaseActivity {

    @BindView(R.id.search_keyword_et)
    public EditText mSeachManage;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.cancel_text)
    public TextView mCancelText;
    @BindView(R.id.local_player_name)
    public TextView mLocalPlayerName;
    @BindView(R.id.add_local)
    public LinearLayout mAddLocal;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.progressBar1)
    public LinearLayout mProgressBar1;


    /**
     * Both ids are read from the launching intent in onCreate and stay 0 when the extra is absent.
     */
    public Long teamId = 0L;
    public Long scheduleId = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_player);
        // Must follow setContentView so the bound views exist; before it the @BindView fields are
        // null and the next lines would throw.
        ButterKnife.bind(this);
        teamId = getIntent().getLongExtra("teamId",0);
        scheduleId = getIntent().getLongExtra("scheduleId",0);
        mSeachManage.setHint(R.string.text_search_player);
        // Clearing the text fires searchChange with an empty sequence, which hides this icon and
        // the add row again.
        mDelete.setOnClickListener(v -> mSeachManage.setText(""));
    }

    @OnTextChanged(R.id.search_keyword_et)
    public void searchChange(CharSequence s){
        // Any character, including only spaces, shows the add row; addPlayer later ignores input
        // that is blank after trimming.
        if (s.length()>0){
            mDelete.setVisibility(View.VISIBLE);
            mAddLocal.setVisibility(View.VISIBLE);
        }else {
            mDelete.setVisibility(View.GONE);
            mAddLocal.setVisibility(View.GONE);
        }
        mLocalPlayerName.setText(s.toString());
    }

    @OnClick(R.id.cancel_text)
    public void cancel(){
        finish();
    }
    public void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @OnEditorAction(R.id.search_keyword_et)
    public boolean doSearch(TextView v, int actionId, KeyEvent event){
        // Returns true to consume the search key only when there is text; other actions or empty
        // text return false so the editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText())) {
                mLocalPlayerName.setText(v.getText());
                return true;
            }
        }
        return false;

    }
    @OnClick(R.id.add_local)
    public void addPlayer(){
        // The trimmed text must be non-empty, but the untrimmed text is what gets compared and
        // stored.
        if (mSeachManage.getText().toString().trim().length()>0){
            // 本地新增球员的userId取当前最小userId再减一，保持为负数；没有任何球员时为null
            List<PlayerStatistics> players = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.UserId.isNotNull()).orderAsc(PlayerStatisticsDao.Properties.UserId).limit(1).list();
            Long userId = null;
            if (!players.isEmpty()) {
                Long firstUserId = players.get(0).getUserId();
                if (firstUserId == null) {
                    firstUserId = 0L;
                }
                // Example: a smallest userId of -3 gives -4; a smallest userId of 5, with no
                // negatives yet, gives -1, so local ids stay negative and below every existing
                // one.
                userId = firstUserId > 0 ? -1L : firstUserId - 1;
            } else if (MatchBiz.playerStatisticsDao.count() > 0) {
                userId = -1L;
            }
            // Duplicates are looked for only among enabled players of this team whose scheduleId
            // is Long.MAX_VALUE, the same value saveNewPlayer writes.
            List<PlayerStatistics> mStatistics = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.Enabled.eq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(Long.MAX_VALUE), PlayerStatisticsDao.Properties.TeamId.eq(teamId)).orderAsc(PlayerStatisticsDao.Properties.PlayerNum)
                    .list();
            boolean nameRepeat = false;
            for (PlayerStatistics player : mStatistics){
                // Exact, case-sensitive match on the untrimmed text, so "Li" and "Li " count as
                // different names.
                if (TextUtils.equals(player.getPlayerName(), mSeachManage.getText().toString())) {
                    nameRepeat = true;
                    break;
                }
            }
            if (nameRepeat) {
                // 同名球员已存在时，确认后才添加
                final Long pendingUserId = userId;
                OneMessageDialog dialog = new OneMessageDialog(this,StringUtil.getStringId(R.string.repeat_players_hint,mSeachManage.getText().toString()),
                        StringUtil.getStringId(R.string.add_hint),false);
                dialog.show();
                dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    // Declining leaves the table unchanged and the activity open.
                    @Override
                    public void negativeClick() {
                    }

                    @Override
                    public void sureBtnClick() {
                        saveNewPlayer(pendingUserId);
                    }
                });
            } else {
                saveNewPlayer(userId);
            }
        }
    }
    /**
     * 保存新增的本地球员，本地新增球员的userId为负数
     */
    private void saveNewPlayer(Long userId) {
        // Schedule, season and league are all set to Long.MAX_VALUE, the team name depends on
        // whether teamId is Long.MAX_VALUE, and the player number starts at 0.
        PlayerStatistics player = createPlayerStatistics(Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,teamId,
                teamId == Long.MAX_VALUE ? "晨星一队" : "晨星二队",
                mSeachManage.getText().toString(),0,userId);
        MatchBiz.playerStatisticsDao.insertOrReplace(player);
        // RESULT_OK tells the caller that a player was added.
        setResult(RESULT_OK);
        // setResult must come before finish for the caller to receive RESULT_OK.
        finish();
    }

    /**
     * Maps the arguments onto the positional PlayerStatistics constructor, where leage_id goes
     * before seasonId, unlike this method's parameter order. Every other position is a fixed
     * default: nulls, zeros, empty strings, false/true flags and "join".
     */
    private PlayerStatistics createPlayerStatistics(Long scheduleId,Long seasonId,Long leage_id,Long teamId,String teamName,String PlayName,Integer PlayNum,Long userId){
        return new PlayerStatistics(null, leage_id, seasonId, null, scheduleId, teamId,
                teamName, null, null, userId, PlayName, PlayNum
                , null, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false
                ,true,"",0L,"","join",false);
    }
    @Override
    public void onPause() {
        super.onPause();
        // The page label must match the one passed to onPageStart so the start and end are paired.
        MobclickAgent.onPageEnd("模拟添加球员");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("模拟添加球员");
        MobclickAgent.onResume(this);
    }
}
