/*
 * Shows a paged list of league-type basketball messages fetched from the server, where
 * pull-to-refresh reloads page 1 and the load listener appends the next page. The flags isrefresh
 * and isloadmore record which kind of request is in flight. getLeagueMessage reads them to decide
 * whether to replace or extend leagueMessages, and setData and resetLoadState consult them to pick
 * which spinner to stop. PAGE_NO is advanced before a load-more request and stepped back if that
 * request fails, so the next attempt asks for the same page. Results returned from a
 * message-handling screen patch one list entry in place.
 */
package net.renleria.messageManage;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import net.renleria.common.adapter.LeagueMessageAdapter;
import net.renleria.fragment.ConversationFragment;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.BasketballMessage;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class LeagueMessageActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Injected by ButterKnife.bind in onCreate, so this and toolbarTitle are null before that
     * call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Unlike the toolbar fields, these views are looked up by hand in initView.
     */
    private RefreshLayout leagueRefresh;
    private ListView leagueList;
    private LeagueMessageAdapter adapter;
    private CustomProgressDialog createDialog;
    private NetTextView fail;
    /**
     * Holds every page loaded so far, in page order; onActivityResult indexes it by the row
     * position sent back from the handling screen.
     */
    private List<BasketballMessage> leagueMessages;
    /**
     * Holds only the most recent load-more page; setData checks its size to tell whether the
     * server returned any further rows.
     */
    private List<BasketballMessage> loadLeagueMessages;
    /**
     * True from onLoad until the appended page is handled; getLeagueMessage uses it to choose
     * append mode instead of replace mode.
     */
    private boolean isloadmore = false;
    /**
     * True from onRefresh until the reloaded page is handled, so only a refresh stops the pull
     * spinner and resets the layout's no-data state.
     */
    private boolean isrefresh = false;
    /**
     * Request code checked in onActivityResult; results arriving with any other code are ignored.
     */
    public static int DEALMESSAGE = 0;
    /**
     * 1-based page number sent as the "page" parameter.
     */
    private int PAGE_NO = 1;

    /**
     * LLATAIL and LLAPIT hold the same string, so a comparison against either one matches the same
     * messages.
     */
    public static String LLATAIL = "LEAGUE_LEAGUEADMIN_TEAMAPPLYINLEAGUE"; //联赛管理员收到球队申请加入联赛
    public static String LLAPIT = "LEAGUE_LEAGUEADMIN_TEAMAPPLYINLEAGUE";
    public static String LLAPAILT = "LEAGUE_LEAGUEADMIN_PLAYERAPPLYINLEAGUETEAM";//球员申请加入联赛球队
    public static String LLAUGAIVA = "LEAGUE_LEAGUEADMIN_USERAGREEADMININVITATION";//有管理员确认加入
    public static String LLATCAIL = "LEAGUE_LEAGUEADMIN_TEAMCANCELAPPLYINLEAGUE";//球队取消报名
    public static String LTATAIL = "LEAGUE_TEAMADMIN_TEAMAPPLYINLEAGUE"; //球队管理员申请加入联赛
    public static String LTATAILF = "LEAGUE_TEAMADMIN_TEAMAPPLYINLEAGUE_FAIL"; //球队管理员申请加入联赛被拒绝
    public static String LTATAILS = "LEAGUE_TEAMADMIN_TEAMAPPLYINLEAGUE_SUCCESS"; //球队管理员申请报名成功
    public static String LLALAS = "LEAGUE_LEAGUEADMIN_LEAGUEAPPLYSUCCESS"; // 联赛报名成功通知
    public static String LLALAF = "LEAGUE_LEAGUEADMIN_LEAGUEAPPLYFAIL"; // 联赛报名失败通知
    public static String LUTAIL = "LEAGUE_USER_TEAMAPPLYINLEAGUE";//球队申请加入联赛返回球员提示信息
    public static String LUTCPIL = "LEAGUE_USER_TEAMCANCELPLAYERINLEAGUE";//球员取消加入联赛
    public static String LUPAILT = "LEAGUE_USER_PLAYERAPPLYINLEAGUETEAM";//球员提交申请加入结果
    public static String LLAPAAILT = "LEAGUE_LEAGUEADMIN_PLAYERAPPLYACTIVEINLEAGUETEAM";//管理员收到球员申请加入球队
    public static String LUPAILS = "LEAGUE_USER_PLAYERAPPLYINLEAGUETEAM_SUCCESS";//队长已通过球员申请
    public static String LUPAILF = "LEAGUE_USER_PLAYERAPPLYINLEAGUETEAM_FAIL";//队长已拒绝球员申请

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_message);
        // Must run before the toolbar fields are used on the next lines.
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.league_conversiom));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        // Up navigation stores 2 in App.messageIndex, then starts HomeActivity explicitly and
        // finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.messageIndex = 2;
                startActivity(new Intent(LeagueMessageActivity.this, HomeActivity.class));
                finish();
            }
        });
        // The dialog is created before getLeagueMessage runs, because the first load calls
        // createDialog.show().
        createDialog = CustomProgressDialog.createDialog(this,true);
        createDialog.setCanceledOnTouchOutside(true);
        // initView must come before the first fetch, because the response handlers touch fail,
        // leagueList and leagueRefresh.
        initView();
        getLeagueMessage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text, so the test depends on the all_read string
        // resource. The method returns true for every item, consuming any selection.
        if (item.getTitle().equals(getString(R.string.all_read))) {
            RequestParams params = new RequestParams();
            Urls.wrapRequestWithCode(params);
            params.put("type", "LEAGUE");
            AsyncHttpUtil.post("https://www.app.example/m/message/basketballMessages/read", params,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                            error.printStackTrace();
                            ToastUtil.tryAgainError(LeagueMessageActivity.this);

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String content) {
                            try {
                                ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                                // A status of 1 counts as success. On success, page 1 is reloaded
                                // so the read state shows, and the conversation list and home
                                // indicator are told to update. Any other status is silently
                                // ignored.
                                if (data.getStatus() == 1) {
                                    onRefresh();
                                    ConversationFragment.tryToRefresh();
                                    if (HomeActivity.handle != null) HomeActivity.handle.initDot();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        return true;
    }

    private void getLeagueMessage() {
        // A load-more request skips the progress dialog, while first loads and refreshes show it.
        if (isloadmore == true) {
            loadLeagueMessages = new ArrayList<BasketballMessage>();
        } else {
            createDialog.show();
        }
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("type", "LEAGUE");
        // Pages hold 15 rows, so with PAGE_NO 3 the server is asked for rows 31 to 45.
        params.put("page", PAGE_NO + "");
        params.put("length", "15");
        AsyncHttpUtil.post("https://www.app.example/m/message/basketballMessages", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        try {
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                // The message field carries a JSON string of its own, so it is
                                // parsed a second time to reach the basketballMessages array.
                                String message = data.getMessage();
                                JSONObject mesObj = JSON.parseObject(message);
                                // A first load or refresh replaces the whole list. Load-more
                                // appends its page to the list built by an earlier first load.
                                if (!isloadmore) {
                                    leagueMessages = JSON.parseArray(mesObj.getString("basketballMessages"),
                                            BasketballMessage.class);
                                } else {
                                    loadLeagueMessages = JSON.parseArray(mesObj.getString("basketballMessages"),
                                            BasketballMessage.class);
                                    leagueMessages.addAll(loadLeagueMessages);
                                }
                                // Each successful page also asks ConversationFragment to refresh
                                // and, when HomeActivity.handle is set, calls its initDot.
                                ConversationFragment.tryToRefresh();
                                if (HomeActivity.handle != null) HomeActivity.handle.initDot();
                                setData();
                            } else {
                                resetLoadState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (createDialog != null) {
                                createDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        error.printStackTrace();
                        resetLoadState();
                    }
                });
    }

    /**
     * Called only after a successful parse. It dismisses the dialog and hides the placeholder
     * first, then returns early if nothing was parsed.
     */
    private void setData() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        fail.setVisibility(View.GONE);
        if (leagueMessages == null) {
            return;
        }
        // An empty list shows the placeholder text, detaches the adapter and, on a refresh, stops
        // the pull spinner.
        if (leagueMessages != null&& leagueMessages.size() <= 0) {
            fail.setTextViewText("- 暂无消息 -");
            fail.setVisibility(View.VISIBLE);
            leagueList.setAdapter(null);
            if (isrefresh) {
                leagueRefresh.setRefreshing(false);
                isrefresh = false;
            }
            return;
        }
        // A first load or refresh builds a new adapter. On a refresh it also clears the layout's
        // no-data state and footer so paging can resume.
        if (!isloadmore) {
            adapter = new LeagueMessageAdapter(this, leagueMessages);
            leagueList.setAdapter(adapter);
            if (isrefresh) {
                leagueRefresh.setNoData(false);
                leagueRefresh.setRefreshing(false);
                leagueRefresh.removeFoot();
                isrefresh = false;
            }

        }
        // Example: with pages of 15, 15 and 10 rows already shown, a request for page 4 returns 0
        // rows. Because the 40-row list is not empty, control reaches the else branch, which marks
        // the layout as having no more data.
        if (isloadmore) {
            if (loadLeagueMessages.size() > 0) {
                adapter.notifyDataSetChanged();
                leagueRefresh.setLoading(false);
                isloadmore = false;
            } else {
                leagueRefresh.setNoData(true);
                leagueRefresh.setLoading(false);
                isloadmore = false;
            }
        }

    }

    /**
     * Used for a non-success status and for HTTP failure. Example: a failed request for page 3
     * sets PAGE_NO back to 2, so the next onLoad asks for page 3 again.
     */
    private void resetLoadState() {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        if (isloadmore) {
            PAGE_NO--;
            leagueRefresh.setLoading(false);
            isloadmore = false;
        }
        if (isrefresh) {
            leagueRefresh.setRefreshing(false);
            isrefresh = false;
        }
    }

    private void initView() {
        leagueRefresh = (RefreshLayout) this.findViewById(R.id.leaguemsg_refresh);
        leagueList = (ListView) this.findViewById(R.id.leaguemsg_list);
        fail = (NetTextView) this.findViewById(R.id.leaguemsg_fail);
        // This activity serves as both the pull-to-refresh listener and the load-more listener.
        leagueRefresh.setOnRefreshListener(this);
        leagueRefresh.setOnLoadListener(this);
        leagueRefresh.setColorSchemeResources(R.color.cl_renleria_blue);
        leagueRefresh.setProgressBackgroundColor(R.color.cl_main_bg);
        leagueList.setDivider(getResources().getDrawable(R.drawable.divider_black));
        leagueList.setDividerHeight(1);

    }

    @Override
    public void onLoad() {
        // The flag is set before the fetch, because getLeagueMessage reads it at once to choose
        // append mode.
        isloadmore = true;
        PAGE_NO++;
        getLeagueMessage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for DEALMESSAGE. selectPosition arrives as a string and is
        // parsed into an index into leagueMessages. The dealt and read flags default to false when
        // absent, and the result text is replaced only when it is non-empty. A
        // NullPointerException from missing extras is caught and logged.
        if (resultCode == RESULT_OK && requestCode == DEALMESSAGE) {
            try {
                String selectPosition = data.getStringExtra("selectPosition");
                String dealResultStr = data.getStringExtra("dealResultStr");
                boolean dealResult = data.getBooleanExtra("dealResult", false);
                boolean isRead = data.getBooleanExtra("isRead", false);
                BasketballMessage basketballMessage = leagueMessages.get(Integer.parseInt(selectPosition));
                basketballMessage.setIsDealed(dealResult);
                basketballMessage.setIsReaded(isRead);
                if (dealResultStr != null && !dealResultStr.equals("")) {
                    basketballMessage.setDealResult(dealResultStr);
                }

                adapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Also run after mark-all-read succeeds. The current rows are cleared and the adapter
        // notified, so stale rows vanish while page 1 is fetched again.
        isrefresh = true;
        PAGE_NO = 1;
        if (leagueMessages != null) {
            leagueMessages.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getLeagueMessage();

    }
}
