/*
 * Shows a user's profile data page: age, height, weight and position; schedule, team and league
 * counts; and up to three optional sections for stats, best scoring record and refereed events.
 * newInstance packs the name, sex and info object into arguments. onCreateView binds the views and
 * feeds the arguments to setData, which fills the views and stores the user id, sex, name and link
 * targets. onViewClick later reads those stored values to open league, team, schedule, data or web
 * pages. hideEmptyView and showEmptyView swap the empty placeholder and the bottom content block,
 * and act only while views are bound.
 */
package net.renleria.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.common.Constants;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.network.service.UserService;
import net.renleria.usermainpage.LinkData;
import net.renleria.usermainpage.MyDataActivity;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.usermainpage.PlayerRecord;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserRecord;
import net.renleria.usermainpage.WebUrlData;
import net.renleria.usermainpage.WorkerStatistics;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.WoaoEmptyView;

public class PlayerPageDataFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and onCreateView; the info object travels as a
     * Serializable.
     */
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_SEX = "user_sex";
    public static final String KEY_USER_INFO = "user_info";
    @BindView(R.id.user_league_num)
    public TextView mLeagueNum;
    @BindView(R.id.user_team_num)
    public TextView mTeamNum;
    @BindView(R.id.user_game_num)
    public TextView mGameNum;
    @BindView(R.id.ll_game_data)
    public LinearLayout mMyData;
    @BindView(R.id.my_current_highest_record)
    public TextView mHighestRecord;
    @BindView(R.id.ll_data_highest_record)
    public LinearLayout mLlRecord;
    @BindView(R.id.ll_bottom_content_layout)
    public LinearLayout mBottomContent;
    @BindView(R.id.ll_user_conference)
    public LinearLayout mLlConference;
    @BindView(R.id.user_conference)
    public TextView mConference;
    @BindView(R.id.num_one)
    public TextView mOne;
    @BindView(R.id.num_two)
    public TextView mTwo;
    @BindView(R.id.num_three)
    public TextView mNumThree;
    @BindView(R.id.who_data)
    public TextView mWhoDataTextView;
    @BindView(R.id.ll_age_height_kg)
    public LinearLayout mLlAHK;
    @BindView(R.id.user_age)
    public TextView mAge;
    @BindView(R.id.user_height)
    public TextView mHeight;
    @BindView(R.id.user_kg)
    public TextView mKg;
    @BindView(R.id.user_sg)
    public TextView mSg;
    @BindView(R.id.user_empty)
    public WoaoEmptyView mWoaoEmptyView;

    /**
     * Filled by setData and read by the navigation methods; it stays null until setData runs with
     * a non-null info, so navigation before that passes a null id.
     */
    public String userId;
    /**
     * Link targets taken from the info's link data in setData. Each is assigned only when its
     * section flag is true and is not reset otherwise, so a value from an earlier setData call
     * remains.
     */
    public WebUrlData webUrlData;

    public String userName;
    public String userSex;

    public String recordUrl;
    public String workerUrl;

    private Unbinder unbinder;

    /**
     * Use this rather than the constructor: onCreateView reads all three values from the arguments
     * and assumes the bundle exists.
     */
    public static PlayerPageDataFragment newInstance(String userName, String userSex, UserNewInfo info) {
        PlayerPageDataFragment fragment = new PlayerPageDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_SEX, userSex);
        bundle.putSerializable(KEY_USER_INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies the same custom typeface to the three stat numbers; it needs the views bound, so it
     * runs after ButterKnife.bind.
     */
    private void applyTypeface() {
        mOne.setTypeface(TypefaceUtil.get(RenleriaApplication.context()));
        mTwo.setTypeface(TypefaceUtil.get(RenleriaApplication.context()));
        mNumThree.setTypeface(TypefaceUtil.get(RenleriaApplication.context()));
    }

    @OnClick({R.id.ll_data_highest_record, R.id.user_main_my_game, R.id.ll_user_conference, R.id.ll_game_data, R.id.user_my_league, R.id.user_my_team})
    public void onViewClick(View view) {
        // Link-based entries do nothing until setData has stored the matching url or data, so taps
        // made before the data loads are ignored.
        switch (view.getId()) {
            case R.id.ll_user_conference: // 执裁赛事
                if (!TextUtils.isEmpty(workerUrl))
                    toWork(workerUrl, userName);
                break;
            case R.id.user_main_my_game: // 我的赛程
                toMyGame();
                break;
            case R.id.ll_data_highest_record: // 我的得分纪录
                if (!TextUtils.isEmpty(recordUrl))
                    toRecord(recordUrl, userName);
                break;
            case R.id.ll_game_data: // 我的数据
                if (webUrlData != null)
                    toMyData(webUrlData);
                break;
            case R.id.user_my_league: // 我的联赛
                toUserLeague();
                break;
            case R.id.user_my_team: // 我的球队
                toUserTeam();
                break;
        }
    }

    /**
     * Returns quietly when the fragment is detached, since there is no context to start from; the
     * other navigation methods use the same guard.
     */
    public void toUserLeague() {
        if (getContext() == null)
            return;

        Intent intent = UserLeagueActivity.newInstance(getContext(), userId, userSex);

        getContext().startActivity(intent);
    }

    public void toUserTeam() {
        if (getContext() == null)
            return;

        Intent intent = UserTeamActivity.newInstance(getContext(), userId, userSex);

        getContext().startActivity(intent);
    }

    public void toMyGame() {
        if (getContext() == null)
            return;

        // Without a network connection only a toast is shown. Otherwise the schedule counts before
        // and after now are fetched first, because the schedule screen receives them as the
        // "start" and "end" extras.
        if (NetWorkAvaliable.isNetworkAvailable(getContext())) {

            //数据获取
            UserService.getInstance().getUserScheduleCount(userId)
                    .subscribe(u -> {
                        // The context is checked again because the fragment may have been detached
                        // while the request was pending.
                        if (u != null && getContext() != null) {
                            //获取成功，跳转
                            int start = u.getBeforeScheduleCount();
                            int end = u.getAfterScheduleCount();
                            Intent intent = new Intent(getContext(), MyGameActivity.class);
                            intent.putExtra("start", start);
                            intent.putExtra("end", end);
                            intent.putExtra("userId", userId);
                            intent.putExtra("current_user_sex", userSex);
                            getContext().startActivity(intent);
                        }
                    }, throwable -> ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error)));
        } else
            ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.hint_Error_User));
    }

    public View getEmptyView() {
        return mWoaoEmptyView;
    }

    /**
     * Unlike hideEmptyView, this has no null check, so the views must be bound when it is called.
     */
    public int getEmptyViewVisibleState() {
        return mWoaoEmptyView.getVisibility();
    }

    public void hideEmptyView() {
        if (null != mWoaoEmptyView) {
            mWoaoEmptyView.setVisibility(View.GONE);
            mBottomContent.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.renleria_fragment_player_page_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();

        // These locals shadow the fields of the same name; setData copies them into the fields.
        String userName = arguments.getString(KEY_USER_NAME);
        String userSex = arguments.getString(KEY_USER_SEX);
        UserNewInfo userNewInfo = (UserNewInfo) arguments.getSerializable(KEY_USER_INFO);
        applyTypeface();
        // With no info object the views stay as laid out, and the stored ids, names and links stay
        // null.
        if (null != userNewInfo)
            setData(userName, userSex, userNewInfo);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, which makes setData and the show/hide helpers skip
        // their work afterwards. Clearing unbinder keeps a second call from unbinding twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    public void reInit(Context context) {
        mWoaoEmptyView.reInit(context);
    }

    public void setData(String userName, String userSex, UserNewInfo info) {
        // A null mLlAHK means the views are not bound yet or were unbound, so in that case the
        // call changes nothing.
        if (null != info && null != mLlAHK) {
            //基础数据

            this.userName = userName;
            this.userSex = userSex;
            this.userId = String.valueOf(info.getUserId());
            // The age/height/weight/position row starts visible, and any missing piece hides the
            // whole row; nothing below makes it visible again. For example, height 180 with weight
            // 0 writes "180cm", but the row is still hidden.
            mLlAHK.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.getBirthday()))
                mLlAHK.setVisibility(View.GONE);
            else {
                try {
                    // The birthday must be in yyyy-MM-dd form, e.g. "1995-06-01". A parse failure,
                    // or any exception from the age calculation, hides the row.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(info.getBirthday());
                    int age = Constants.getAge(date);
                    mAge.setText(age + StringUtil.getStringId(R.string.age));
                } catch (Exception e) {
                    mLlAHK.setVisibility(View.GONE);
                }
            }
            if (info.getHeight() == 0)
                mLlAHK.setVisibility(View.GONE);
            else mHeight.setText(info.getHeight() + "cm");
            if (info.getWeight() == 0)
                mLlAHK.setVisibility(View.GONE);
            else mKg.setText(info.getWeight() + "kg");
            if (TextUtils.isEmpty(info.getPosition()))
                mLlAHK.setVisibility(View.GONE);
            else mSg.setText(info.getPosition());
            mWhoDataTextView.setText(StringUtil.getStringId(R.string.who_data_hint, this.userSex));
            // Each count is formatted by StringUtil.getParentheses from a label string and the
            // number.
            mGameNum.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.text_schedule), info.getScheduleCount()));
            mTeamNum.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.text_team), info.getTeamCount()));
            mLeagueNum.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.league_name_text), info.getLeagueCount()));

            //链接部分
            LinkData linkData = info.getLinkData();
            //我的数据
            if (info.isHasData()) {
                // The three numbers are score, rebound and assist from the user's data record; the
                // data link stored here is what a tap on this section opens.
                mMyData.setVisibility(View.VISIBLE);
                webUrlData = linkData.getData();
                UserRecord userData = info.getUserData();
                mOne.setText(String.valueOf(userData.getScore()));
                mTwo.setText(String.valueOf(userData.getRebound()));
                mNumThree.setText(String.valueOf(userData.getAssist()));
            } else {
                mMyData.setVisibility(View.GONE);
            }

            //纪录部分
            if (info.isHasRecord()) {
                // The record url is stored before the match time is checked, so it is kept even
                // when an empty time then hides the section.
                recordUrl = linkData.getRecord();
                mLlRecord.setVisibility(View.VISIBLE);
                PlayerRecord playerRecord = info.getPlayerRecord();
                String time = playerRecord.getMatchTime();
                int value = playerRecord.getValue();
                String name = playerRecord.getName();
                String teamName = playerRecord.getOpponentTeamName();
                if (!TextUtils.isEmpty(time))
                    mHighestRecord.setText(StringUtil.setMostValue(time, value, name, teamName));
                else mLlRecord.setVisibility(View.GONE);
            } else {
                mLlRecord.setVisibility(View.GONE);
            }

            //执裁赛事
            if (info.isWorker()) {
                // Same pattern as the record section: the referee url is stored first, and the
                // section is hidden again if the start time is empty.
                mLlConference.setVisibility(View.VISIBLE);
                workerUrl = linkData.getWorker();
                WorkerStatistics workerStatistics = info.getWorkerStatistics();
                String time = workerStatistics.getStartTime();
                int value = workerStatistics.getCount();
                if (!TextUtils.isEmpty(time))
                    mConference.setText(StringUtil.setConference(time, value));
                else mLlConference.setVisibility(View.GONE);
            } else {
                mLlConference.setVisibility(View.GONE);
            }

            // The bottom container is hidden only when all three sections ended up hidden, so a
            // user with none of them shows no empty block.
            if (mMyData.getVisibility() == View.GONE && mLlRecord.getVisibility() == View.GONE && mLlConference.getVisibility() == View.GONE)
                mBottomContent.setVisibility(View.GONE);
            else mBottomContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delegates to the empty view's load-failure state; the views must be bound.
     */
    public void setLoadFail() {
        mWoaoEmptyView.setLoadFail();
    }

    public void showEmptyView() {
        if (null != mWoaoEmptyView) {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mBottomContent.setVisibility(View.GONE);
        }
    }

    public void toMyData(WebUrlData urlData) {

        if (getContext() == null)
            return;

        // The data object is passed as an extra under MyDataActivity's key, so its type must be
        // one that putExtra accepts.
        Intent intent = new Intent(getContext(), MyDataActivity.class);
        intent.putExtra(MyDataActivity.webViewUrlKey, urlData);
        getContext().startActivity(intent);

    }

    public void toRecord(String url, String userName) {
        if (getContext() == null)
            return;

        // The share title, content and url are stored on the shared ShareContentManager instance
        // before the browser opens, replacing whatever was set there before.
        String title = StringUtil.getStringId(R.string.record_share_title, userName);
        String content = StringUtil.getStringId(R.string.record_share_content);
        ShareContentManager.getInstance().setCommonShareInfo(title, content, url);
        getContext().startActivity(WebBrowserActivity.newIntent(getContext(), url, 3, StringUtil.getStringId(R.string.my_record)));
    }

    public void toWork(String url, String userName) {
        if (getContext() == null)
            return;

        // Same flow as toRecord, except that the share content text also includes the user name.
        String title = StringUtil.getStringId(R.string.referee_share_title, userName);
        String content = StringUtil.getStringId(R.string.referee_share_content, userName);
        ShareContentManager.getInstance().setCommonShareInfo(title, content, url);
        getContext().startActivity(WebBrowserActivity.newIntent(getContext(), url, 3, StringUtil.getStringId(R.string.my_referee)));
    }
}
