/*
 * Shows a basketball player's profile page: the personal details, then the teams and leagues the
 * player belongs to, for either the signed-in account or another user. After the view is built,
 * three server requests run one after another: player details, then teams, then leagues. Each
 * request starts the next from its onFinish callback. Each result is parsed with fastjson into
 * fields that the set methods read to fill the layout. The shared progress dialog is shown once
 * before the first request and dismissed by whichever step finishes first.
 */
package net.renleria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import net.renleria.InformationActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.db.TeamModel;
import net.renleria.hb.views.CircleImageView;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.db.League;
import net.renleria.live.db.Player;
import net.renleria.live.model.ResponseData;
import net.renleria.model.UserInfo;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class UserMainPageFragment extends BaseFragment implements OnClickListener {

    /**
     * Set in onAttach and used for the progress dialog and the network toast, so it is only valid
     * once the fragment is attached.
     */
    private Activity context;
    private List<League> leagues;
    /**
     * Stays null until a player request succeeds; setPlayer only reads it when called with true.
     */
    private Player playerDet;
    private CustomProgressDialog createDialog;
    private LinearLayout leaguList, playTeamList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private UserInfo userInfo;
    private TextView userAge, userHeight, userWeight, userPosition, leagueText, teamText;
    /**
     * Holds -1 until an age is computed; setPlayer shows the age only when this is above zero.
     */
    private int userAgeData = -1;
    private View userInfoLay;
    private List<TeamModel> teamDataList;
    /**
     * Selects between the two owners: false means the signed-in user's page inside fragment, true
     * means another user's page inside otherAty.
     */
    private boolean isOther;
    /**
     * Read once in onViewCreated and used by onClick to decide whether the information screen may
     * open.
     */
    private boolean HASCAREER;
    private String iconUrl;
    private String userNick;
    private String userId;
    private UserInfoFragment fragment;
    private OtherUserActivity otherAty;

    /**
     * Leaves userId null and isOther false; onClick guards against the null id.
     */
    public UserMainPageFragment() {

    }

    /**
     * Builds the signed-in user's own page; userId and the icon and nickname come from the current
     * account, and the given fragment receives the pager height reset.
     */
    public UserMainPageFragment(UserInfoFragment userInfoFragment) {

        this.fragment = userInfoFragment;
        this.userId = AccountBiz.queryCurrentUserId();
        this.iconUrl = AccountBiz.queryCurrentProfileImageUrl();
        this.userNick = AccountBiz.queryCurrentUserNickName();
    }

    /**
     * Builds another user's page. Concatenating with "" turns a null Long into the text "null", so
     * userId is never null after this constructor.
     */
    public UserMainPageFragment(boolean isOther, OtherUserActivity otherAty, Long userId) {

        this.isOther = isOther;
        this.otherAty = otherAty;
        this.userId = userId + "";

    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates without a parent and without attaching, and wires the views before returning
        // them, so they exist when onViewCreated starts the requests.
        View view = inflater.inflate(R.layout.user_main_frament_item, null,
                false);
        initView(view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Default logo for loading, failure and empty URIs; RGB_565 halves bitmap memory compared
        // with ARGB_8888 at the cost of alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();

        // Created here, before getPlayerInfo, because that method shows the dialog right away.
        createDialog = CustomProgressDialog.createDialog(context, true);

        HASCAREER = AccountBiz.queryCurrentAccountHasCareer();

        // Starts the player, then team, then league request chain.
        getPlayerInfo();
    }

    private void initView(View view) {
        userInfoLay = view.findViewById(R.id.user_information);

        userAge = (TextView) view.findViewById(R.id.user_age);
        userHeight = (TextView) view.findViewById(R.id.user_height);
        userWeight = (TextView) view.findViewById(R.id.user_weight);
        userPosition = (TextView) view.findViewById(R.id.user_position);
        leagueText = (TextView) view.findViewById(R.id.league_text);
        teamText = (TextView) view.findViewById(R.id.team_text);

        leaguList = (LinearLayout) view.findViewById(R.id.play_league);
        playTeamList = (LinearLayout) view.findViewById(R.id.play_team);

        userInfoLay.setOnClickListener(this);
    }

    /**
     * 获取首页球员详情
     */
    public void getPlayerInfo() {
        // The dialog stays up until this request's onFailure or onFinish dismisses it.
        createDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.add("userId", userId + "");
        client.post("https://www.hoopsapp.example/m/player/others", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String content) {
                        ResponseData responseData;
                        try {
                            responseData = JSON.parseObject(
                                    content.toString(), ResponseData.class);
                            // Status 1 is the only success code; any other status, or any
                            // exception while parsing, fills the page with setPlayer(false), which
                            // still shows the own user's age.
                            if (responseData.getStatus() == 1) {
                                playerDet = JSON.parseObject(
                                        responseData.getMessage(),
                                        Player.class);
                                // For the own page, the local player table is cleared and holds
                                // only this one record; another user's data is never cached.
                                if (!isOther) {
                                    MatchBiz.playerDao.deleteAll();
                                    MatchBiz.playerDao.insertOrReplace(playerDet);
                                }
                                setPlayer(true);
                            } else {
                                setPlayer(false);
                            }
                        } catch (Exception e) {
                            setPlayer(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        ToastUtil.badNetWork(context);
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        // Teams are requested from onFinish rather than from onSuccess, so the
                        // chain does not depend on which branch of onSuccess ran.
                        getJoinTeam();
                    }

                });
    }

    /**
     * 加入的联赛
     */
    public void getJoinLeague() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The type value "join" selects the leagues the user has joined.
        params.put("userId", userId + "");
        params.put("type", "join");
        client.post("https://www.hoopsapp.example/m/getUserLeagues", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ResponseData responseData = JSON.parseObject(
                                    response.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String message = responseData.getMessage();
                                if (message != null) {
                                    leagues = JSON.parseArray(message,
                                            League.class);
                                    // After the rows are added, the owner resizes its view pager
                                    // so the taller list fits; which owner gets this depends on
                                    // isOther.
                                    setLeague();
                                    if (!isOther) {
                                        fragment.resetViewPagerHeight(0);
                                    } else {
                                        otherAty.resetViewPagerHeight(0);
                                    }

                                }
                            } else {
                                ToastCommon.postMessage(getActivity(), getString(R.string.hint_invalid_userid));
                            }

                        } catch (Exception e) {
                            // The toast is shown only while the fragment is attached, because
                            // getActivity would be null after detaching.
                            if (isAdded())
                                ToastCommon.badNetWork(getActivity());
                        }

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastCommon.badNetWork(getActivity());
                    }
                });
    }

    /**
     * 球队信息
     */
    public void getJoinTeam() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("userId", userId + "");
        params.put("page", "1");
        // A page length of Integer.MAX_VALUE asks for all teams in one page, so no paging follows.
        params.put("length", Integer.MAX_VALUE);
        client.post("https://www.hoopsapp.example/m/player/teams", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ResponseData responseData = JSON.parseObject(
                                    response.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String message = responseData.getMessage();
                                if (message != null) {
                                    // The message is a JSON object whose "teams" field holds the
                                    // array of teams.
                                    teamDataList = JSON.parseArray(JSON.parseObject(message).getString("teams"),
                                            TeamModel.class);
                                    setTeam();
                                }
                            } else {
                                ToastCommon.postMessage(getActivity(), getString(R.string.hint_invalid_userid));
                            }

                        } catch (Exception e) {
                            if (isAdded())
                                ToastCommon.badNetWork(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastCommon.badNetWork(getActivity());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Leagues are requested last, from this onFinish, which completes the
                        // chain.
                        getJoinLeague();
                    }


                });
    }

    /**
     * 设置联赛列表数据
     */
    private void setLeague() {


        // Dismissed here as well, in case it is still showing when the list arrives.
        if (createDialog != null)
            createDialog.dismiss();
        // With no leagues, the method returns before clearing, so the header stays hidden and any
        // earlier rows remain.
        if (leagues == null || leagues.size() == 0) {
            return;
        }
        // Clearing first keeps repeated calls from adding duplicate rows.
        leaguList.removeAllViews();
        leagueText.setVisibility(View.VISIBLE);
        for (int leagueI = 0; leagueI < leagues.size(); leagueI++) {

            LinearLayout item = (LinearLayout) (LayoutInflater.from(getActivity())
                    .inflate(R.layout.leagues_item, null));
            CircleImageView iv = (CircleImageView) item
                    .findViewById(R.id.league_logo);
            TextView tv = (TextView) item.findViewById(R.id.league_name);

            App.LoadRenleriaLogo(iv, leagues.get(leagueI).getPersonalUrl(), leagues.get(leagueI).getEmblemUrl());

            // All spaces are removed from the short name, so "City Cup" is shown as "CityCup".
            tv.setText(leagues.get(leagueI).getLeagueShortName()
                    .replace(" ", ""));
            // Copied into a final local so that each row's listener keeps its own id.
            final Long leagueId = leagues.get(leagueI).getLeagueId();
            item.setTag(leagues.get(leagueI).getPersonalUrl());

            item.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("leagueId", leagueId);
                    intent.setClass(getActivity(),
                            MyLeagueActivity.class);
                    startActivity(intent);
                }
            });
            // A separator goes inside every row except the last, so 3 leagues get 2 separators.
            if (leagueI != leagues.size() - 1) {
                LinearLayout seperator = (LinearLayout) (LayoutInflater
                        .from(getActivity()).inflate(R.layout.seperator, null));
                item.addView(seperator);
            }
            leaguList.addView(item);
        }

    }

    /**
     * 设置球队列表信息
     */
    private void setTeam() {

        // Same structure as setLeague, using the same row layout for teams.
        if (createDialog != null)
            createDialog.dismiss();
        if (teamDataList == null || teamDataList.size() == 0) {
            return;
        }
        playTeamList.removeAllViews();
        teamText.setVisibility(View.VISIBLE);

        for (int i = 0; i < teamDataList.size(); i++) {

            LinearLayout item = (LinearLayout) (LayoutInflater.from(getActivity())
                    .inflate(R.layout.leagues_item, null));
            CircleImageView iv = (CircleImageView) item
                    .findViewById(R.id.league_logo);
            TextView tv = (TextView) item.findViewById(R.id.league_name);

            // The team logo URL is passed for both URL arguments of the loader.
            App.LoadRenleriaLogo(iv, teamDataList.get(i).getLogoUrl(), teamDataList.get(i).getLogoUrl());

            tv.setText(teamDataList.get(i).getTeamShortName()
                    .replace(" ", ""));
            item.setTag(teamDataList.get(i).getLogoUrl());
            final Long teamId = teamDataList.get(i).getTeamId();
            item.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(),
                            MyTeamActivity.class);
                    // The id is sent as a String extra, so 42 becomes "42" and a null id becomes
                    // "null".
                    intent.putExtra("teamId", "" + String.valueOf(teamId));
                    startActivity(intent);
                }
            });
            if (i != teamDataList.size() - 1) {
                LinearLayout seperator = (LinearLayout) LayoutInflater
                        .from(getActivity()).inflate(R.layout.seperator, null);
                item.addView(seperator);
            }
            playTeamList.addView(item);
        }
    }

    /**
     * 设置球员信息
     */
    private void setPlayer(boolean status) {
        // For the own page the age always comes from the stored account's birthday, whatever
        // status is; both branches of the conditional pass the same value.
        if (!isOther) {
            try {
                userAgeData = Constants.getAge(AccountBiz
                        .queryCurrentUser().getBirthday() != null ? AccountBiz
                        .queryCurrentUser().getBirthday() : null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // For another user the age needs a successful player request. The birthday must be in
            // yyyy-MM-dd form; a null birthday becomes "", parse throws ParseException, and
            // userAgeData keeps its earlier value.
            if (status) {
                try {
                    userAgeData = Constants
                            .getAge((new SimpleDateFormat("yyyy-MM-dd"))
                                    .parse(playerDet.getBirthday() != null ? playerDet
                                            .getBirthday() : ""));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // With -1 or 0 the age view keeps its layout default; 25 is shown as "25岁".
        if (userAgeData > 0)
            userAge.setText(userAgeData + "岁");

        // Height, weight and location are filled only after a successful request; a field that is
        // missing or not positive keeps its layout text.
        if (status) {
            if (playerDet.getHeight() != null
                    && playerDet.getHeight() > 0.0f) {
                // drop the trailing ".0" of the float text
                String pHeight = playerDet.getHeight().toString()
                        .replaceAll("\\.0$", "");
                userHeight.setText(pHeight + "cm");
            }

            if (playerDet.getWeight() != null
                    && playerDet.getWeight() > 0.0f) {
                // A trailing ".0" is dropped from the float text, for example 72.0 becomes "72".
                String pWeight = playerDet.getWeight().toString()
                        .replaceAll("\\.0$", "");
                userWeight.setText(pWeight + "kg");
            }

            // An empty location string is treated like a missing one.
            if (playerDet.getLocation() != null
                    && playerDet.getLocation().length() > 0) {
                userPosition.setText(playerDet.getLocation());
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_information:
                // The no-argument constructor leaves userId null, so tapping then only shows an
                // error message.
                if (userId == null) {
                    ToastCommon.postMessage(getActivity(), getActivity().getString(R.string.hint_Error_User));
                    return;
                }
                Intent intenti = new Intent(getActivity(),
                        InformationActivity.class);
                intenti.putExtra("careerinfo", HASCAREER);
                // Only the signed-in user's own page with a career opens the information screen;
                // for other users, or with no career, the tap does nothing. The careerinfo extra
                // is therefore always true when the screen opens.
                if (userId.equals(AccountBiz.queryCurrentUserId())) {
                    if (HASCAREER) {
                        getActivity().startActivity(intenti);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void freshFragment() {

    }
}
