/*
 * Shows a paged list of the users a given user follows, or of that user's fans, depending on the
 * "type" extra, and lets the owner search it. Four request methods (the full friends list, the
 * full fans list, and a search for each) post a page and a length to the server. Each puts its
 * results into the shared userFriends list and then calls initData, which builds or refreshes the
 * adapter. The isloadmore and isrefresh flags record which gesture started a request, so the
 * shared callbacks know whether to replace or append and which indicator to stop. Tapping a row
 * opens a league, team or user screen.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.DataClaimAdapter;
import net.renleria.common.adapter.UserFFAdapter;
import net.renleria.db.UserFriend;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * 粉丝关注用户列表
 */
public class FansFriendActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EditText userSearch;
    private ListView myListView;
    private RefreshLayout fanfSwip;
    /**
     * initData builds a new adapter on each non-append load. While it is still null, emptying the
     * search box does not trigger a reload.
     */
    private UserFFAdapter dca;
    /**
     * title only sets the toolbar text. type selects friends mode when it contains "friend",
     * otherwise fans mode.
     */
    private String title, type;
    private boolean isLeague;
    /**
     * Reused by the item click handler: it is rebuilt for OtherUserActivity there and then read
     * again inside the async career-check callback.
     */
    private Intent intent;
    /**
     * userFriends is the list the adapter shows. A first page replaces it and later pages are
     * appended to it. loaduserFriends holds only the page fetched most recently, and initData
     * checks its size to tell whether a load-more found anything.
     */
    private List<UserFriend> userFriends, loaduserFriends;
    /**
     * The load-more and refresh gestures set isloadmore and isrefresh, and each is cleared when
     * its request ends. isFriends decides between friends and fans requests throughout.
     */
    private boolean isloadmore = false, isrefresh = false, isFriends = false, isFirst = true;
    /**
     * createDialog is the blocking spinner for a plain list load. startDialog covers the career
     * check that follows a row tap.
     */
    private CustomProgressDialog createDialog, startDialog;
    @BindView(R.id.search_lay)
    RelativeLayout search_lay;
    private String userId;//用户id
    /**
     * The tap-to-retry view, which also shows the no-content message.
     */
    private NetTextView loadfail;
    /**
     * Pages are 1-based. Every load of the whole list or of a search resets this to 1, and each
     * load-more gesture adds 1 to it (a failed one takes it back). The server receives it as
     * "page", with PAGE_LENGTH as "length".
     */
    private int PAGE_NO = 1;
    /**
     * The requested page size. initData uses the same 15 as its threshold for enabling load-more.
     */
    private int PAGE_LENGTH = 15;
    /**
     * Mode codes passed to UserFFAdapter: 0 for friends and 1 for fans.
     */
    private final int FRIENDSDAPTER = 0;
    private final int FANSADAPTER = 1;
    private String regreshTime = "";
    /**
     * True while the search box holds text, so onLoad pages through search results instead of the
     * whole list. searchString is the lowercased key reused for those later pages.
     */
    private boolean isSearch = false;
    private String searchString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fans_friend_list);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansFriendActivity.this.finish();
            }
        });
        // initView and the type check below call methods on userId and type, so both the "userid"
        // and "type" extras must be supplied.
        intent = this.getIntent();
        title = intent.getStringExtra("title");
        userId = intent.getStringExtra("userid");
        type = intent.getStringExtra("type");
        isLeague = intent.getBooleanExtra("isLeague", false);//是否是联盟
        if (title != null) {
            toolbarTitle.setText(title);
        }
        // The league flag wins over any title extra, because it sets the text after the title has
        // been applied.
        if (isLeague) {//是否是联盟粉丝
            toolbarTitle.setText(getString(R.string.league_fans));
        }

        if (type.contains("friend")) {
            isFriends = true;
        }
        // initView must run before the first load, because the request callbacks and initData use
        // the list view, the refresh layout and the loadfail view that it looks up.
        initView();

        /** 查询关注或者粉丝 */

        if (isFriends) {
            // The first page is fetched here. Later loads come from search edits, refresh,
            // load-more or retry.
            DownMyFriend();
        } else {
            DownMyFans();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        myListView = (ListView) findViewById(R.id.fans_friend_list);
        userSearch = (EditText) findViewById(R.id.searchuser_input);
        // The search bar is offered only when the list belongs to the signed-in user.
        if (userId.equals(AccountBiz.queryCurrentUserId())) {
            search_lay.setVisibility(View.VISIBLE);
        } else
            search_lay.setVisibility(View.GONE);
        if (isFriends) {
            userSearch.setHint(getString(R.string.search_friends));
        } else
            userSearch.setHint(getString(R.string.search_fans));

        userSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts over from page 1. The current list is cleared, then a search
                // runs for non-empty text, or the full list reloads for empty text.
                if (userFriends != null) {
                    userFriends.clear();
                }
                if (dca != null) {
                    dca.notifyDataSetChanged();
                }
                // Search keys are lowercased with a fixed locale, so "Ann" is sent as "ann"
                // whatever the device language is.
                String temp = s.toString().toLowerCase(
                        Locale.ENGLISH);
                int textLength = temp.length();
                if (textLength > 0) {
                    isSearch = true;
                    searchString = temp;
                    PAGE_NO = 1;
                    if (isFriends) {
                        searchUserFriends(temp);
                        isFriends = true;
                    } else {
                        searchUserFans(temp);
                    }

                } else if (textLength == 0 && dca != null) {
                    isSearch = false;
                    searchString = "";
                    PAGE_NO = 1;
                    if (isFriends) {
                        DownMyFriend();
                    } else {
                        DownMyFans();
                    }
                }
            }
        });

        // The activity handles both pull-to-refresh and scroll-to-bottom load-more from this one
        // layout.
        fanfSwip = (RefreshLayout) findViewById(R.id.fanfriend_refresh);
        fanfSwip.setOnRefreshListener(this);
        fanfSwip.setOnLoadListener(this);
        fanfSwip.setColorSchemeResources(R.color.renleria_orange);
        myListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // The intent field is rebuilt for the tapped user. position indexes userFriends
                // directly.
                intent = new Intent(FansFriendActivity.this, OtherUserActivity.class);
                intent.putExtra("userId", userFriends.get(position).getUserId());
                // Tapping your own row does nothing. The ids are compared as numbers, with the
                // current id parsed from its string form.
                if (userFriends.get(position).getUserId().longValue() != Integer.parseInt(AccountBiz.queryCurrentUserId())) {
                    intent.putExtra("userName", userFriends.get(position).getUserNickName());
                    intent.putExtra("userIcon", userFriends.get(position).getHeadPath());

                    // The user type picks the destination. "BASKETBALL" rows open the league
                    // screen. "BASKETBALL_TEAM" rows open the team screen, with the id sent as a
                    // string. Any other type opens the user profile after a server check.
                    if (userFriends.get(position).getUserType().equals("BASKETBALL")) {
                        Intent baskIntent = new Intent();
                        baskIntent.putExtra("isff", true);
                        baskIntent.putExtra("leagueId", userFriends.get(position).getUserId());
                        baskIntent.setClass(FansFriendActivity.this,
                                MyLeagueActivity.class);
                        startActivity(baskIntent);

                    } else if (userFriends.get(position).getUserType()
                            .equals("BASKETBALL_TEAM")) {
                        Intent baskIntent = new Intent();
                        baskIntent.putExtra("isff", true);
                        baskIntent.putExtra("teamId", userFriends.get(position).getUserId().toString());
                        baskIntent.setClass(FansFriendActivity.this,
                                MyTeamActivity.class);
                        startActivity(baskIntent);
                    } else {
                        // Before the profile opens, the server is asked whether the user has a
                        // career. The answer travels to the profile as the "have" extra.
                        RequestParams params = new RequestParams();
                        params.put("userId", userFriends.get(position).getUserId() + "");
                        startDialog = CustomProgressDialog
                                .createDialog(FansFriendActivity.this, true);
                        startDialog.setCanceledOnTouchOutside(false);
                        startDialog.show();

                        AsyncHttpUtil.post("http://www.app.example/m/isUserHaveCareer",
                                params, new TextHttpResponseHandler() {

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String s) {
                                        try {
                                            ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                                            // Status 1 sends have as true and any other status
                                            // sends false. Both branches open the profile and
                                            // dismiss the dialog.
                                            if (responseData.getStatus() == 1) {
                                                intent.putExtra("have", true);
                                                FansFriendActivity.this.startActivity(intent);
                                                startDialog.dismiss();
                                                isFirst = false;
                                            } else {
                                                intent.putExtra("have", false);
                                                FansFriendActivity.this.startActivity(intent);
                                                startDialog.dismiss();
                                                isFirst = false;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                                        // A failed check still opens the profile, with have set to
                                        // false.
                                        intent.putExtra("have", false);
                                        FansFriendActivity.this.startActivity(intent);
                                        startDialog.dismiss();
                                        isFirst = false;
                                    }
                                });
                    }
                }
            }
        });

        loadfail = (NetTextView) findViewById(R.id.loadfail);

        // Retry starts again from page 1 with the full, unsearched list of the current mode.
        loadfail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                PAGE_NO = 1;
                if (isFriends) {
                    DownMyFriend();
                } else {
                    DownMyFans();
                }

            }
        });
    }

    /**
     * Searches this user's fans for key at PAGE_NO. The result goes through the same
     * replace-or-append logic as DownMyFans. Unlike the full loads it shows no dialog, and on
     * failure it only undoes a load-more.
     */
    private void searchUserFans(String key) {
        RequestParams params = new RequestParams();
        params.put("searchKey", key);
        params.put("page", PAGE_NO + "");
        params.put("userId", userId);
        params.put("length", PAGE_LENGTH + "");
        Urls.wrapRequestWithCode(params);
        // Reset so that initData sees an empty page if the response has nothing to append.
        loaduserFriends = new ArrayList<>();
        AsyncHttpUtil.post("http://www.app.example/m/relation/fans/search", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String s) {
                        try {
                            ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String temp = responseData.getMessage();
                                if (temp != null) {
                                    // A first page replaces the list. A load-more page is appended
                                    // only when it is not empty.
                                    if (isloadmore == false) {
                                        userFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                    } else if (isloadmore == true) {
                                        loaduserFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                        if (loaduserFriends.size() > 0) {
                                            userFriends.addAll(loaduserFriends);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // initData runs even when the status is not 1 or parsing threw, so the
                        // dialog and indicators are still cleared.
                        initData();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s,
                                          Throwable error) {
                        error.printStackTrace();
                        // A failed load-more steps PAGE_NO back. After a failed request for page 3
                        // it is 2 again, so the next gesture asks for page 3 once more.
                        if (isloadmore == true) {
                            fanfSwip.setLoading(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "加载更多失败，请重试");
                            isloadmore = false;
                            PAGE_NO -= 1;
                        }
                    }

                });
    }

    /**
     * Works like searchUserFans, but against the friends search endpoint.
     */
    private void searchUserFriends(String key) {
        RequestParams params = new RequestParams();
        params.put("searchKey", key);
        params.put("page", PAGE_NO + "");
        params.put("userId", userId);
        params.put("length", PAGE_LENGTH + "");
        Urls.wrapRequestWithCode(params);
        loaduserFriends = new ArrayList<>();
        AsyncHttpUtil.post("http://www.app.example/m/relation/friends/search", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String s) {
                        try {
                            ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String temp = responseData.getMessage();
                                if (temp != null) {
                                    if (isloadmore == false) {
                                        userFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                    } else if (isloadmore == true) {
                                        loaduserFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                        if (loaduserFriends.size() > 0) {
                                            userFriends.addAll(loaduserFriends);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initData();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s,
                                          Throwable error) {
                        error.printStackTrace();
                        if (isloadmore == true) {
                            fanfSwip.setLoading(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "加载更多失败，请重试");
                            isloadmore = false;
                            PAGE_NO -= 1;
                        }
                    }

                });
    }

    /**
     * 有数据后初始化数据，创建具体Adapter等
     */
    @SuppressWarnings("deprecation")
    private void initData() {
        // The shared completion step for all four request methods.
        isFirst = false;
        loadfail.setVisibility(View.GONE);
        if (createDialog != null) {
            createDialog.dismiss();
        }

        // Null means nothing was parsed. An empty list counts as no content only for a first page;
        // an empty load-more page is handled further down.
        if (userFriends == null) {
            loadfail.setTextViewText(getString(R.string.tx_nonecontent));
            loadfail.setVisibility(View.VISIBLE);
        } else if (isloadmore == false && userFriends.size() == 0) {
            loadfail.setTextViewText(getString(R.string.tx_nonecontent));
            loadfail.setVisibility(View.VISIBLE);

        } else {
            // A first page gets a new adapter in the current mode.
            if (isloadmore == false) {
                if (isFriends) {
                    dca = new UserFFAdapter(userFriends, this, FRIENDSDAPTER);
                } else {
                    dca = new UserFFAdapter(userFriends, this, FANSADAPTER);
                }
                myListView.setAdapter(dca);
                // Load-more is turned on again only when the first page came back full. Fifteen
                // rows turn it on; nine rows leave the footer state as it was.
                if (userFriends.size() >= 15) {
                    fanfSwip.setNoData(false);
                }
                // A refresh ends here, by stopping the spinner and removing the footer.
                if (isrefresh == true) {
                    fanfSwip.setRefreshing(false);
                    fanfSwip.removeFoot();
                    isrefresh = false;
                }
            }

            if (isloadmore == true) {
                // An empty appended page marks the end of the data, so the footer stops offering
                // more.
                if (loaduserFriends.size() > 0) {
                    dca.notifyDataSetChanged();
                    fanfSwip.setLoading(false);
                    isloadmore = false;
                } else {
                    fanfSwip.setNoData(true);
                    fanfSwip.setLoading(false);
                    isloadmore = false;
                }
            }

            // Also dismisses the progress dialog held statically by DataClaimAdapter, if one
            // exists.
            if (DataClaimAdapter.progressDialog != null) {
                DataClaimAdapter.progressDialog.dismiss();
            }
        }
    }

    /**
     * 查询获取关注的好友数据
     */
    private void DownMyFriend() {
        // Loads page PAGE_NO of the users this user follows. The blocking dialog appears only for
        // a plain load, because refresh and load-more show their own indicators.
        createDialog = CustomProgressDialog.createDialog(this, true);
        if (!isloadmore && !isrefresh) {
            createDialog.setCanceledOnTouchOutside(false);
            createDialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", PAGE_NO + "");
        params.put("length", PAGE_LENGTH + "");
        loaduserFriends = new ArrayList<>();
        AsyncHttpUtil.post("http://www.app.example/m/relation/friends", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String s) {
                        try {
                            ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String temp = responseData.getMessage();
                                if (temp != null) {
                                    if (isloadmore == false) {
                                        userFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                    } else if (isloadmore == true) {
                                        loaduserFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                        if (loaduserFriends.size() > 0) {
                                            userFriends.addAll(loaduserFriends);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initData();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s,
                                          Throwable throwable) {
                        // Failure handling depends on the gesture. A refresh stops its spinner and
                        // shows a toast. A load-more does the same and also steps PAGE_NO back. A
                        // plain load shows the retry view.
                        createDialog.dismiss();
                        if (isrefresh == true) {
                            fanfSwip.setRefreshing(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "刷新失败，请重试");
                            isrefresh = false;
                        } else if (isloadmore == true) {
                            fanfSwip.setLoading(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "加载更多失败，请重试");
                            isloadmore = false;
                            PAGE_NO -= 1;
                        } else {
                            loadfail.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 查询 获取粉丝数据
     */
    private void DownMyFans() {
        // The fans counterpart of DownMyFriend, with the same dialog and failure rules.
        createDialog = CustomProgressDialog.createDialog(this, true);
        if (!isloadmore && !isrefresh) {
            createDialog.setCanceledOnTouchOutside(false);
            if (FansFriendActivity.this != null) {
                createDialog.show();
            }
        }

        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", PAGE_NO + "");
        params.put("length", PAGE_LENGTH + "");
        Urls.wrapRequestWithCode(params);
        loaduserFriends = new ArrayList<>();
        AsyncHttpUtil.post("http://www.app.example/m/relation/fans", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String s) {
                        try {
                            ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                            if (responseData.getStatus() == 1) {
                                String temp = responseData.getMessage();
                                if (temp != null) {
                                    if (isloadmore == false) {
                                        userFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                    } else if (isloadmore == true) {
                                        loaduserFriends = JSON.parseArray(temp,
                                                UserFriend.class);
                                        if (loaduserFriends.size() > 0) {
                                            userFriends.addAll(loaduserFriends);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initData();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s,
                                          Throwable error) {
                        if (FansFriendActivity.this != null
                                && createDialog != null) {
                            createDialog.dismiss();
                        }
                        // As in DownMyFriend: each failure path stops its own indicator and clears
                        // its flag; only a plain first load falls back to the tap-to-retry view.
                        if (isrefresh == true) {
                            fanfSwip.setRefreshing(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "刷新失败，请重试");
                            isrefresh = false;
                        } else if (isloadmore == true) {
                            fanfSwip.setLoading(false);
                            ToastUtil.makeShortText(FansFriendActivity.this, "加载更多失败，请重试");
                            isloadmore = false;
                            PAGE_NO -= 1;
                        } else {
                            loadfail.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    @Override
    public void onRefresh() {
        // A refresh reuses the text watcher. Setting the box to empty runs afterTextChanged, which
        // clears the search and reloads page 1 when an adapter exists.
        isrefresh = true;
        // 重新请求数据
        PAGE_NO = 1;
        userSearch.setText("");
    }

    @Override
    public void onLoad() {
        // The page advances before the request. From page 1 this asks for page 2 with 15 rows, and
        // a failure sets it back to 1. If a search is active, the new page continues that search.
        isloadmore = true;
        PAGE_NO += 1;
        if (isFriends) {
            if (isSearch) {
                searchUserFriends(searchString);
            } else {
                DownMyFriend();
            }
        } else {
            if (isSearch) {
                searchUserFans(searchString);
            } else {
                DownMyFans();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the superclass teardown, asks AsyncHttpUtil to cancel the outstanding requests as
        // the screen goes away.
        AsyncHttpUtil.cancelAllWhenLeaveActivity();
    }
}
