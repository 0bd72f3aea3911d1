/*
 * Shows a user's main page as a RecyclerView list of user, league and team rows. getJoinLeague
 * builds the row list with a user row and posts for the user's joined leagues. When that request
 * finishes, setLeague starts getJoinTeam, which appends team rows. When that request finishes,
 * setTeam hides the progress dialog and hands the rows, plus the league and team counts, to
 * UserMainAdapter. The page is either the signed-in account's own page or another user's page,
 * chosen in the constructor.
 */
package net.renleria.usermainpage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.db.TeamModel;
import net.renleria.db.UserInfo;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class UserMainPageFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView list;
    public boolean isFirstin = false;
    /**
     * True only when another user's info has a player; it is passed to the adapter and stays false
     * on the user's own page.
     */
    public boolean HASCAREER;
    private boolean isOther;
    private String userId;
    private List<League> leagueList;
    private List<TeamModel> teamDataList;
    /**
     * Rows in display order. It is created anew in getJoinLeague and appended to by both response
     * handlers, so getJoinTeam depends on getJoinLeague having run first.
     */
    private ArrayList<UserMainModel> userMainList;
    private CustomProgressDialog uMaindialog;
    private UserInfo userInfo;

    public UserMainPageFragment() {
    }

    /**
     * For another user it stores the given id and info, and userInfo must be non-null because
     * getPlayer is called on it. For the own page it reads the current account id, and isOther and
     * userInfo stay false and null.
     */
    @SuppressLint("ValidFragment")
    public UserMainPageFragment(boolean isOther, Long userid, UserInfo userInfo) {
        if (isOther) {
            this.isOther = isOther;
            this.userId = String.valueOf(userid);
            this.userInfo = userInfo;

            if (userInfo.getPlayer() != null) {
                HASCAREER = true;
            } else {
                HASCAREER = false;
            }
        } else {
            userId = AccountBiz.queryCurrentUserId();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null root and attachToRoot false, so the container's layout params are
        // not applied to the returned view.
        View view = inflater.inflate(R.layout.user_main_new, null, false);
        // Binds the list field; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new dialog is created on each view creation but shown only on the own page. It is
        // dismissed in setTeam or onDestroyView.
        uMaindialog = CustomProgressDialog.createDialog(getActivity(), true);
        if (!isOther) {
            uMaindialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getJoinLeague() {


        // A fresh list on each call, so repeated loads never stack rows from an earlier load.
        userMainList = new ArrayList<UserMainModel>();
        if (!isOther) {
            UserMainModel userInfoItem = new UserMainModel(0);
            userMainList.add(userInfoItem);
        } else {
            // Row type 0 always comes first. For another user it carries that user's info; for the
            // own page it carries no data.
            UserMainModel userInfoItem = new UserMainModel(0, userInfo, null, null);
            userMainList.add(userInfoItem);
        }

        RequestParams params = new RequestParams();
        // Appending "" turns the id into text. On the own page the value comes from AccountBiz.
        params.put("userId", userId + "");
        params.put("type", "join");

        AsyncHttpUtil.post("http://www.appserver.example/m/getUserLeagues", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    // Status 1 means success, and the message then holds a JSON array of leagues.
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            leagueList = JSON.parseArray(message, League.class);
                            // The type 3 title row is added only when there is at least one
                            // league. It is followed by one type 1 row per league.
                            if (leagueList != null && leagueList.size() > 0) {
                                UserMainModel leagueTitle = new UserMainModel(3);
                                userMainList.add(leagueTitle);
                            }
                            for (League leas : leagueList) {
                                UserMainModel leaInfo = new UserMainModel(1, null, null, leas);
                                userMainList.add(leaInfo);
                            }
                        }
                    } else {
                        // Any other status is shown as an invalid user id hint.
                        ToastUtil.makeShortText(getActivity(), getString(R.string.hint_invalid_userid));
                    }
                } catch (Exception e) {
                    // The toast is shown only while the fragment is attached to an activity.
                    if (isAdded()) {
                        ToastUtil.badNetWork(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                if (getActivity() != null) {
                    ToastUtil.badNetWork(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setLeague();
            }
        });
    }

    public void getJoinTeam() {

        RequestParams params = new RequestParams();
        params.put("userId", userId + "");
        params.put("page", "1");
        // Integer.MAX_VALUE is sent as "2147483647", so page 1 asks for every team at once.
        params.put("length", Integer.MAX_VALUE + "");
        AsyncHttpUtil.post("http://www.appserver.example/m/player/teams", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            // Here the message is a JSON object whose "teams" field holds the team
                            // array.
                            teamDataList = JSON.parseArray(JSON.parseObject(message).getString("teams"), TeamModel.class);
                            // Adds a type 4 title row, then one type 2 row per team. These always
                            // land after the league rows, because this request only starts once
                            // the league request has finished.
                            if (teamDataList != null && teamDataList.size() > 0) {
                                UserMainModel teamTitle = new UserMainModel(4);
                                userMainList.add(teamTitle);
                            }
                            for (TeamModel teams : teamDataList) {
                                UserMainModel teamInfo = new UserMainModel(2, null, teams, null);
                                userMainList.add(teamInfo);
                            }
                        }
                    } else {
                        ToastUtil.makeShortText(getActivity(), getString(R.string.hint_invalid_userid));
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtil.badNetWork(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                // Wrapped so that a failure while showing the toast, for example with no activity
                // attached, is printed rather than thrown.
                try {
                    ToastUtil.badNetWork(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setTeam();
            }
        });
    }

    /**
     * Exists only to chain the team request after the league request.
     */
    private void setLeague() {
        getJoinTeam();
    }

    private void setTeam() {

        // Null-checked because onDestroyView clears the dialog field.
        if (uMaindialog != null) {
            uMaindialog.dismiss();

        }

        // Example: 2 leagues and 1 team give rows of types [0, 3, 1, 1, 4, 2] and counts 2 and 1.
        // A list left null gives a count of 0.
        UserMainAdapter adapter = new UserMainAdapter(getActivity(), userMainList, isOther, HASCAREER,
                leagueList != null ? leagueList.size() : 0,
                teamDataList != null ? teamDataList.size() : 0, userId);

        // A NullPointerException, such as list being null after unbind when a response arrives
        // late, is printed instead of crashing.
        try {


            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setHasFixedSize(true);
            list.setItemAnimator(new DefaultItemAnimator());
            list.setAdapter(adapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set to null after dismissing, so a late setTeam skips the dialog.
        if (uMaindialog != null) {
            uMaindialog.dismiss();
            uMaindialog = null;
        }
        // Unbinding clears the bound list field.
        unbinder.unbind();
    }
}
