/*
 * Shows the leagues and teams the user manages in a pinned-section list, lets the user open one or
 * stop managing it, and stores the managed leagues in the local database. getData posts the
 * request, and its listener flattens the "teams" and "leagues" arrays into one list with marker
 * rows; setData then builds a fresh adapter over that list. Swipe refresh and the failure text
 * both call getData again. A long press goes through deleteAuth, which asks for confirmation,
 * sends a delete request and removes the row. Both handlers read dataAllList by list position, and
 * each request first sets the static context and listener fields on OkHttpUtlis.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.common.adapter.ChoseltsAdapter;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.LeagueAndTeam;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.loadview.RefreshLayout;

/**
 * Lives inside a host screen and acts as the refresh listener of its own RefreshLayout.
 */
public class HomeManageFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {


    private Unbinder unbinder;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ll_lts_all_list)
    public PinnedSectionListView ltsList;
    @BindView(R.id.lts_refresh)
    public RefreshLayout ltsSwip;
    @BindView(R.id.lts_fail)
    NetTextView failReminder;
    @BindView(R.id.empty_test)
    TextView emptyTest;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_line)
    View toolbarLine;

    /**
     * Rebuilt on every successful load, so no adapter instance outlives a reload.
     */
    private ChoseltsAdapter adapter;
    /**
     * Flat rows in display order: a marker row carrying "-102", then the "-100" marker and the
     * leagues, then the "-101" marker and the teams; the click handlers index this list with
     * adapter positions.
     */
    public List<LeagueAndTeam> dataAllList;
    List<LeagueAndTeam> leaguesList, teamList;
    /**
     * In search mode an empty result shows a "no content" text instead of the list's empty view.
     */
    public boolean isSearch = false;
    /**
     * createDialog covers loading and dialog covers a delete request; each is dismissed in the
     * onFinish of its own listener.
     */
    private CustomProgressDialog createDialog, dialog;
    public boolean isFirst=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chose_league_or_team, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout's own toolbar and its divider line are hidden in this fragment.
        toolbar.setVisibility(View.GONE);
        toolbarLine.setVisibility(View.GONE);
        ltsSwip.setOnRefreshListener(this);
        ltsSwip.setColorSchemeResources(R.color.cl_renleria_blue);
        ltsSwip.setProgressBackgroundColor(R.color.cl_main_bg);
        ltsList.setDivider(null);
        ltsList.setOnItemClickListener(new HomeManageFragment.ListItemClickListener());
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Retry hides the failure text and reloads with an empty search key, which is the same
        // call a swipe refresh makes.
        failReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failReminder.setVisibility(View.GONE);
                getData("");
            }
        });
        ltsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (dataAllList.get(position).getTeamId() != null) {
                    if (dataAllList.get(position).getLeaderId() != null) {
                        if (dataAllList.get(position).getLeaderId().equals("-100") || dataAllList.get(position).getLeaderId().equals("-101")) {
                            return false;
                        } else {
                            deleteAuth(true, getString(R.string.sure_to_unmanage_team), dataAllList.get(position).getTeamId() + "", position);
                        }
                    } else {
                        deleteAuth(true, getString(R.string.sure_to_unmanage_team), dataAllList.get(position).getTeamId() + "", position);
                    }
                } else if (dataAllList.get(position).getLeagueName() != null) {
                    deleteAuth(false, getString(R.string.sure_to_unmanage_leauge), dataAllList.get(position).getLeagueId() + "", position);
                }
                return true;
            }
        });
    }


    /**
     * 删除授权
     *
     * @param msg
     * @param id
     */
    public void deleteAuth(final boolean isteam, String msg, final String id, final int position) {
        // The listener is installed before the confirmation dialog even opens, in the same static
        // field that getData uses. The field holds whichever listener was assigned last.
        OkHttpUtlis.context=getActivity();
        OkHttpUtlis.requestDealLinstener= new OkHttpUtlis.RequestDealLinstener() {
            @Override
            public void onSuccess(String context) {
                // Removes the row at the position captured at long-press time, then redraws the
                // list without reloading from the server.
                dataAllList.remove(position);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String context, int flag) {
                // Flag -1 shows a message that the creator cannot remove their own management
                // rights; any other flag shows a retry message.
                if (flag == -1) {
                    ToastUtil.makeShortText(getActivity(), "创建者不可以删除自己的管理权限");
                } else {
                    ToastUtil.makeShortText(getActivity(), "删除失败，请重试");
                }
            }

            @Override
            public void onFail(String context) {
                ToastUtil.makeShortText(getActivity(), "删除失败，请重试");
            }

            @Override
            public void onNetWorkErro() {

            }

            @Override
            public void onFinish() {
                // The progress dialog exists only after the user confirms, so the null check
                // covers a finish that comes before that.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        // No request is sent until the user taps the confirm button; cancelling leaves everything
        // unchanged.
        final OneMessageDialog logoutDialo = new OneMessageDialog(getActivity(), msg);
        logoutDialo.show();
        logoutDialo.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                dialog = CustomProgressDialog.createDialog(getActivity(), true);
                dialog.show();
                if (isteam) {
                    // The id is passed as a string built from getTeamId or getLeagueId, and isteam
                    // picks the endpoint.
                    OkHttpUtlis.deleMyTeam(id);
                } else {
                    OkHttpUtlis.deleMyLeague(id);
                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * True while a swipe refresh runs. A non-empty load resets it in setData, and each failure
     * path resets it.
     */
    private boolean isRefresh = false;
    public boolean getData(final String searchKey) {
        // The dialog is always created but shown only for a non-refresh load. During a refresh the
        // list is detached instead, and onFinish dismisses the dialog in both cases.
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);
        if (!isRefresh) {
            createDialog.setCanceledOnTouchOutside(false);
            createDialog.show();
        } else {
            ltsList.setAdapter(null);
        }
        // A fresh list is built and replaces the old one only once a response has been parsed, so
        // dataAllList keeps matching the current adapter until setData builds a new adapter.
        final List<LeagueAndTeam> newList = new ArrayList<>();
        Map<String, String> parmas = new HashMap<>();
        // Common request fields are added first, then the search key.
        Urls.wrapRequestWithCodeOkhttp(parmas);
        parmas.put("searchKey", searchKey);
        OkHttpUtlis.context=getActivity();
        OkHttpUtlis.requestDealLinstener= new OkHttpUtlis.RequestDealLinstener() {
            @Override
            public void onSuccess(String context) {
                try {
                    // The response's message is itself a JSON string holding the "teams" and
                    // "leagues" arrays.
                    ResponseData data = JSON.parseObject(context.toString(), ResponseData.class);
                    String message = data.getMessage();
                    if (message != null) {
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        final JSONArray teams = JSON.parseArray(messageJosnObj.getString("teams"));
                        final JSONArray leagues = JSON.parseArray(messageJosnObj.getString("leagues"));
                        leaguesList = JSON.parseArray(leagues.toJSONString(), LeagueAndTeam.class);
                        // store the managed leagues in the local database off the UI thread
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<League> leaguess = JSON.parseArray(leagues.toJSONString(), League.class);
                                // All stored leagues are first marked as not managed, then only
                                // the returned ones are set back to managed. Doing it in this
                                // order leaves leagues that are no longer managed marked false.
                                LeagueBiz.updateAllLeaguesToNotManage();
                                for (League lge : leaguess) {
                                    lge.setIsManage(true);
                                    lge.setUpdateTime(System.currentTimeMillis());
                                }
                                updateLeagues(leaguess);
                            }
                        });
                        t.start();

                        // These three marker rows differ from data rows only in their leaderId
                        // values: "-102", "-100" and "-101".
                        LeagueAndTeam search = new LeagueAndTeam();
                        search.setLeaderId("-102");

                        LeagueAndTeam lgTitle = new LeagueAndTeam();
                        lgTitle.setLeaderId("-100");

                        teamList = JSON.parseArray(teams.toJSONString(), LeagueAndTeam.class);

                        LeagueAndTeam tsitle = new LeagueAndTeam();
                        tsitle.setLeaderId("-101");
                        // Example: 2 leagues and 1 team give [search marker, "-100", L1, L2,
                        // "-101", T1], six rows. With neither leagues nor teams the list stays
                        // empty, and setData shows the empty state.
                        if ((leaguesList != null && leaguesList.size() > 0 || teamList != null && teamList.size() > 0)) {
                            newList.add(search);
                        }
                        if (leaguesList != null && leaguesList.size() > 0) {
                            newList.add(lgTitle);
                            newList.addAll(leaguesList);
                        }
                        if (teamList != null && teamList.size() > 0) {
                            newList.add(tsitle);
                            newList.addAll(teamList);
                        }
                    }
                    // When message is null, newList is still empty here, so the empty state is
                    // shown as well.
                    dataAllList = newList;
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                    failReminder.setVisibility(View.VISIBLE);
                    ltsSwip.setRefreshing(false);
                    isRefresh = false;
                }
            }

            @Override
            public void onFail(String context, int flag) {
                failReminder.setVisibility(View.VISIBLE);
                ltsSwip.setRefreshing(false);
                isRefresh = false;
            }

            @Override
            public void onFail(String context) {
                failReminder.setVisibility(View.VISIBLE);
                ltsSwip.setRefreshing(false);
                isRefresh = false;
            }

            @Override
            public void onNetWorkErro() {
                ToastUtil.badNetWork(getActivity());
                failReminder.setVisibility(View.VISIBLE);
                ltsSwip.setRefreshing(false);
                isRefresh = false;
            }

            @Override
            public void onFinish() {
                if (createDialog != null) {
                    createDialog.dismiss();
                }
            }
        };
        OkHttpUtlis.normalPost("https://www.sports.example/m/user/manage", parmas);

        // Always returns false once the request is sent; the result of the load arrives only
        // through the listener.
        return false;
    }

    private void updateLeagues(List<League> leagues) {
        for (League league : leagues) {
            // The isInit flag is carried over from the stored copy of the same league id, so
            // replacing the row keeps that flag; a new league starts as false.
            League oldLeague = LeagueBiz.queryLeagueById(league.getLeagueId());
            try {
                if (oldLeague != null && oldLeague.getIsInit()) {
                    league.setIsInit(true);
                } else {
                    league.setIsInit(false);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
                league.setIsInit(false);
            }

            LeagueBiz.insertOrReplace(league);
        }
    }


    /**
     * 展示数据
     */
    private void setData() {
        failReminder.setVisibility(View.GONE);
        // In search mode an empty result also notifies the old adapter, which still holds the
        // previous list, because dataAllList now points to a new list.
        if (dataAllList != null && dataAllList.size() == 0) {
            noInfoInit();
            if (isSearch) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (dataAllList == null) {
                noInfoInit();
            } else {
                // The fragment is passed into the adapter along with the rows.
                adapter = new ChoseltsAdapter(getActivity(), dataAllList, this);
                ltsList.setAdapter(adapter);
                // A refresh ends here only when there is data; the empty and failure paths stop
                // the spinner elsewhere.
                if (isRefresh) {
                    ltsSwip.setRefreshing(false);
                    ltsSwip.removeFoot();
                    isRefresh = false;
                }
            }
        }
    }


    /**
     * 无数据时的状态
     */
    private void noInfoInit() {

        // Search mode reuses the failure text view as a "no content" message; otherwise the list
        // falls back to the empty layout and the refresh spinner stops.
        if (isSearch) {
            failReminder.setTextViewText(getString(R.string.tx_nonecontent));
            failReminder.setVisibility(View.VISIBLE);
        } else {
            ltsList.setEmptyView(empty);
            ltsSwip.setRefreshing(false);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so getData detaches the list instead of showing the blocking
        // dialog.
        isRefresh = true;
        getData("");
    }
    /**
     * Uses the same row rules as the long-press handler: marker rows do nothing, team rows open
     * MyTeamActivity with teamId as a string, and league rows open MyLeagueActivity with leagueId
     * as stored. Both screens get "isff" set to false.
     */
    class ListItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dataAllList.get(position).getTeamId() != null) {
                    if (dataAllList.get(position).getLeaderId() != null) {
                        if (dataAllList.get(position).getLeaderId().equals("-100") || dataAllList.get(position).getLeaderId().equals("-101")) {
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("teamId", dataAllList.get(position).getTeamId() + "");
                            intent.putExtra("isff", false);
                            intent.setClass(getActivity(), MyTeamActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("teamId", dataAllList.get(position).getTeamId() + "");
                        intent.putExtra("isff", false);
                        intent.setClass(getActivity(), MyTeamActivity.class);
                        startActivity(intent);
                    }
                } else if (dataAllList.get(position).getLeagueName() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("leagueId", dataAllList.get(position).getLeagueId());
                    intent.putExtra("isff", false);
                    intent.setClass(getActivity(), MyLeagueActivity.class);
                    startActivity(intent);
                }


        }
    }
}
