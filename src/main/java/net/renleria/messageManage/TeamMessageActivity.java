/*
 * Shows a paged list of team messages fetched from the server, with pull-to-refresh at the top and
 * load-more at the bottom. onCreate, onRefresh and onLoad each set the shared page counter and
 * mode flags, then call getTeamMessage. Its response handler either fills the list through setData
 * or rolls the state back through resetAfterFailedRequest. The isloadmore and isrefresh flags
 * carry the current mode from the trigger to the callback, so they are set before getTeamMessage
 * runs and cleared once the response is handled. teamMessages holds every loaded page, while
 * loadTeamMessages holds only the latest one.
 */
package net.renleria.messageManage;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.HomeActivity;
import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.adapter.TeamMessageAdapter;
import net.renleria.fragment.ConversationFragment;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.BasketballMessage;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class TeamMessageActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // Team message type identifiers
    public static String
            TTAPIT = "TEAM_TEAMADMIN_PLAYERINTEAM",
            TTAPAILT = "TEAM_TEAMADMIN_PLAYERAPPLYINLEAGUETEAM",
            TTAPAAILTT = "TEAM_TEAMADMIN_PLAYERAPPLYACTIVEINLEAGUETEAM",
            TTAPAIT = "TEAM_TEAMADMIN_PLAYERAPPLYINTEAM",
            TTAPAAIT = "TEAM_TEAMADMIN_PLAYERAPPLYACTIVEINTEAM",
    TUPAITD = "TEAM_USER_PLAYERAPPLYINTEAM_DEALRESULT",
    TUTBTA = "TEAM_USER_TOBETEAMADMIN";

    private TeamMessageAdapter adapter;
    private RefreshLayout teamRefresh;
    private NetTextView fail;
    private ListView teamList;
    /**
     * True while a load-more request is pending. It decides whether the response is appended to
     * teamMessages or replaces it, and whether the progress dialog is shown.
     */
    private boolean isloadmore = false;
    /**
     * True while a pull-to-refresh is pending, so that the refresh spinner is stopped once the
     * response has been handled.
     */
    private boolean isrefresh = false;
    private CustomProgressDialog createDialog;
    private List<BasketballMessage> teamMessages;
    private List<BasketballMessage> loadTeamMessages;
    /**
     * One-based page number sent to the server. onRefresh resets it to 1, onLoad advances it, and
     * a failed load-more steps it back.
     */
    private int PAGE_NO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_message);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.team_conversion));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation sets App.messageIndex to 2 and starts HomeActivity before
                // finishing, rather than only finishing.
                App.messageIndex = 2;
                startActivity(new Intent(TeamMessageActivity.this, HomeActivity.class));
                finish();
            }
        });
        // The dialog is shown only for first loads and refreshes, and touching outside it closes
        // it.
        createDialog = CustomProgressDialog.createDialog(this, true);
        createDialog.setCanceledOnTouchOutside(true);

        initView();
        getTeamMessage();
    }

    private void initView() {
        teamRefresh = (RefreshLayout) findViewById(R.id.leaguemsg_refresh);
        teamList = (ListView) findViewById(R.id.leaguemsg_list);
        fail = (NetTextView) findViewById(R.id.leaguemsg_fail);
        teamRefresh.setOnRefreshListener(this);
        teamRefresh.setOnLoadListener(this);
        teamRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        teamList.setDivider(getResources().getDrawable(R.drawable.divider_black));
        teamList.setDividerHeight(1);
    }

    @Override
    public void onLoad() {
        isloadmore = true;
        PAGE_NO++;
        getTeamMessage();
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        PAGE_NO = 1;
        // Clearing the list and notifying the adapter empties the visible rows at once, before
        // page 1 comes back to replace them.
        if (teamMessages != null) {
            teamMessages.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getTeamMessage();
    }

    /**
     * Posts a request for one page. The mode flags decide how the response is merged, so callers
     * set them before calling.
     */
    private void getTeamMessage() {
        if (isloadmore == true) {
            // A fresh list for each load-more lets setData judge by this page's size alone whether
            // the end has been reached.
            loadTeamMessages = new ArrayList<>();
        } else {
            createDialog.show();
        }
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("type", "TEAM");
        params.put("page", PAGE_NO + "");
        // Page size is 15 messages.
        params.put("length", "15");
        AsyncHttpUtil.post("http://www.hoopsapp.example/m/message/basketballMessages", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                resetAfterFailedRequest();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData rs = JSON.parseObject(content.toString(), ResponseData.class);
                    // Only status 1 updates the list; any other status leaves the list as it is
                    // and ends the loading state.
                    if (rs.getStatus() == 1) {
                        String message = rs.getMessage();
                        // The envelope's message field is itself a JSON string holding the
                        // basketballMessages array, so it is parsed a second time.
                        JSONObject mesObj = JSON.parseObject(message);
                        if (!isloadmore) {
                            // A first load or a refresh replaces the whole list with page 1.
                            teamMessages = JSON.parseArray(mesObj.getString("basketballMessages"), BasketballMessage.class);
                        } else {
                            loadTeamMessages = JSON.parseArray(mesObj.getString("basketballMessages"), BasketballMessage.class);
                            // Load-more appends the new page to the list already on screen.
                            teamMessages.addAll(loadTeamMessages);
                        }
                        // After each successful fetch, the conversation list and the home screen's
                        // dot indicator are told to update.
                        ConversationFragment.tryToRefresh();
                        if (HomeActivity.handle != null) HomeActivity.handle.initDot();
                        setData();
                    } else {
                        resetAfterFailedRequest();
                    }
                } catch (Exception e) {
                    // A parse error only dismisses the dialog; the mode flags and the refresh or
                    // loading spinners are left as they are.
                    e.printStackTrace();
                    if (createDialog != null)
                        createDialog.dismiss();
                }
            }
        });
    }

    /**
     * Undoes the state set for a request that did not succeed. Example: onLoad moved PAGE_NO from
     * 2 to 3, and a failure returns it to 2, so the next load-more asks for page 3 again.
     */
    private void resetAfterFailedRequest() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        if (isloadmore) {
            PAGE_NO--;
            teamRefresh.setLoading(false);
            isloadmore = false;
        }
        if (isrefresh) {
            teamRefresh.setRefreshing(false);
            isrefresh = false;
        }
    }

    /**
     * Handles three cases. An empty list shows the fail text and removes the adapter. A first load
     * or a refresh builds a new adapter. A load-more either notifies the existing adapter or marks
     * that no more data is left.
     */
    private void setData() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        fail.setVisibility(View.GONE);
        if (teamMessages != null) {
            if (teamMessages != null && teamMessages.size() <= 0) {
                fail.setTextViewText("- 暂无消息 -");
                fail.setVisibility(View.VISIBLE);
                teamList.setAdapter(null);
                if (isrefresh) {
                    teamRefresh.setRefreshing(false);
                    isrefresh = false;
                }
            } else {
                if (!isloadmore) {
                    // A new adapter is built on every first load or refresh, because the parser
                    // returns a new teamMessages list each time.
                    adapter = new TeamMessageAdapter(this, teamMessages);
                    teamList.setAdapter(adapter);
                    if (isrefresh) {
                        teamRefresh.setNoData(false);
                        teamRefresh.setRefreshing(false);
                        // A refresh clears the end-of-data state and removes the footer that an
                        // earlier exhausted load-more may have left.
                        teamRefresh.removeFoot();
                        isrefresh = false;
                    }
                }
                if (isloadmore) {
                    if (loadTeamMessages.size() > 0) {
                        // A non-empty page only needs the existing adapter notified, rather than a
                        // new adapter.
                        adapter.notifyDataSetChanged();
                        teamRefresh.setLoading(false);
                        isloadmore = false;
                    } else {
                        // An empty page means the server returned nothing more, so the layout is
                        // told there is no more data to load.
                        teamRefresh.setNoData(true);
                        teamRefresh.setLoading(false);
                        isloadmore = false;
                    }
                }
            }
        }
    }
}
