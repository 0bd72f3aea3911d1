/*
 * Searches users by keyword on a server and shows the paged results in a pull-to-refresh list;
 * tapping a row opens a league, team or user screen. The keyboard's search action resets PAGE_NO
 * to 1 and calls search(), which posts the keyword, page and page size and parses the "users"
 * array out of the reply's message. Scrolling to the list end sets isloadmore, advances PAGE_NO
 * and calls search() again, so that page is appended. setData() then uses searchListData,
 * loadSearchList and isloadmore to pick between the no-information text, a new adapter and a
 * simple refresh. isloadmore is shared by all of these and is cleared once each load-more reply is
 * handled.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.UserFFAdapter;
import net.renleria.db.UserFriend;
import net.renleria.live.model.ResponseData;
import net.renleria.pullview.PullToRefreshBase;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;

public class SearchActivity extends AppCompatBaseActivity implements View.OnClickListener {


    @BindView(R.id.seach_manage)
    EditText searchET;

    @BindView(R.id.cancel_text)
    TextView cancelText;


    /**
     * The ListView inside searchPullList, taken in onCreate; row clicks and the adapter are
     * attached to it.
     */
    private ListView                searchList;
    /**
     * Built anew for each first page; load-more pages are appended to searchListData and then only
     * notifyDataSetChanged is called on it.
     */
    private UserFFAdapter           adapter;
    @BindView(R.id.search_list)
    PullToRefreshListView           searchPullList;
    @BindView(R.id.loadfail)
    NetTextView                     loadFail;
    @BindView(R.id.empty_view)
    LinearLayout                    emptyView;
    /**
     * Blocking progress dialog, shown only for first-page searches and not for load-more.
     */
    CustomProgressDialog liveProgressDialog;
    /**
     * One-based page number sent to the server; reset to 1 for each new search and raised by one
     * for each load-more.
     */
    private int PAGE_NO = 1;
    private final int PAGE_LEAGTH = 10;
    /**
     * Results from all pages loaded so far; null until a reply carries a users array, replaced by
     * a first-page reply, extended by load-more replies.
     */
    private List<UserFriend> searchListData;
    /**
     * Holds only the latest load-more page; setData checks its size to tell whether the server
     * returned anything further.
     */
    private List<UserFriend> loadSearchList;
    /**
     * True while a load-more request is pending; it decides whether results replace or extend the
     * list and whether the dialog is shown.
     */
    private boolean isloadmore = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home (up) button closes the screen; every item is reported as handled by
            // returning true.
            finish();
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_user_activity);
        // Binding has to come before any use of the annotated fields below, or they are still
        // null.
        ButterKnife.bind(this);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The empty view starts visible and is hidden only when setData gets a non-empty first
        // page or a load-more reply.
        emptyView.setVisibility(View.VISIBLE);
        liveProgressDialog = CustomProgressDialog.createDialog(SearchActivity.this,true);

        liveProgressDialog.setCancelable(false);
        searchPullList.setOnRefreshListener(new ListRefreshAndLoadListener());
        // Both pull gestures are off, so only scrolling to the bottom calls onPullUpToRefresh for
        // the next page.
        searchPullList.setPullRefreshEnabled(false);
        searchPullList.setPullLoadEnabled(false);
        searchPullList.setScrollLoadEnabled(true);
        searchList = searchPullList.getRefreshableView();
        searchList.setDivider(getResources().getDrawable(R.drawable.divider1));
        searchList.setDividerHeight(1);
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Kept as fields of the listener because the HTTP callback fills in and starts this
            // intent after onItemClick has returned.
            private Intent intent;
            private CustomProgressDialog startDialog;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                intent = new Intent(SearchActivity.this,OtherUserActivity.class);
                intent.putExtra("userId",searchListData.get(position).getUserId());
                /*
                排除当前登陆人 不产生点击事件
             */
                if (searchListData.get(position).getUserId() != Integer.parseInt(AccountBiz.queryCurrentUserId())) {
                    // userName is the user name if it is not blank, otherwise the nickname if not
                    // blank, otherwise an empty string; for example name "  " and nickname "Li"
                    // gives "Li".
                    if (searchListData.get(position).getUserName() != null && searchListData.get(position).getUserName().trim().length() > 0) {
                        intent.putExtra("userName", searchListData.get(position).getUserName());
                    } else {
                        if (searchListData.get(position).getUserNickName() != null && searchListData.get(position).getUserNickName().trim().length() > 0) {
                            intent.putExtra("userName", searchListData.get(position).getUserNickName());
                        }else {
                            intent.putExtra("userName", "");
                        }

                    }
                    // League rows pass their id as the int leagueId and team rows as the string
                    // teamId; the OtherUserActivity intent prepared above is left unused on these
                    // two paths.
                    if (searchListData.get(position).getUserType().equals("BASKETBALL")){
                        Intent leagueJoinIntent = new Intent();
                        leagueJoinIntent.putExtra("isff",true);
                        leagueJoinIntent.putExtra("leagueId",searchListData.get(position).getUserId());
                        leagueJoinIntent.setClass(SearchActivity.this,MyLeagueActivity.class);
                        startActivity(leagueJoinIntent);
                    }else if (searchListData.get(position).getUserType().equals("BASKETBALL_TEAM")){
                        Intent teamJoinIntent = new Intent();
                        teamJoinIntent.putExtra("isff",true);
                        teamJoinIntent.putExtra("teamId",searchListData.get(position).getUserId() + "");
                        teamJoinIntent.setClass(SearchActivity.this,MyTeamActivity.class);
                        startActivity(teamJoinIntent);
                    }else {
                    // 请求服务器判断该用户是否有生涯数据，结果随 "have" 传给用户页
                        RequestParams params = new RequestParams();
                        params.put("userId",searchListData.get(position).getUserId()+"");
                        startDialog = CustomProgressDialog.createDialog(SearchActivity.this, true);
                        startDialog.setCanceledOnTouchOutside(false);
                        startDialog.show();
                        AsyncHttpUtil.post("http://www.hoopcourt.example/m/isUserHaveCareer", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {

                                try {
                                    ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                                    // Status 1 sends have=true; any other status, a parse error or
                                    // a network failure still opens the page with have=false, and
                                    // the dialog is dismissed on every path.
                                    if (data.getStatus() == 1){
                                        intent.putExtra("have",true);
                                        startActivity(intent);
                                        startDialog.dismiss();
                                    }else {
                                        intent.putExtra("have",false);
                                        startActivity(intent);
                                        startDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    intent.putExtra("have",false);
                                    startActivity(intent);
                                    startDialog.dismiss();
                                }
                            }
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                intent.putExtra("have",false);
                                startActivity(intent);
                                startDialog.dismiss();
                            }
                        });
                    }

                }
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field shows the empty view again; the result list's own visibility
                // is not changed here.
                if ( searchET.getText().toString().length() <= 0 ) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action with non-empty text starts a search; returning
                // false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchET.getText())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);
                    // A new keyword starts from the first page again, so its reply replaces the
                    // previous results.
                    PAGE_NO = 1;
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void setData() {
        // Null means no reply has yet produced a users array, for example when the first search
        // returned a status other than 1.
        if ( null == searchListData ){
            loadFail.setVisibility(View.VISIBLE);
            loadFail.setTextViewText(getString(R.string.no_information));
            searchPullList.setVisibility(View.GONE);
        }else {
            // An empty first page shows the no-information text and hides the list.
            if(isloadmore == false && searchListData != null && searchListData.size() == 0){
                loadFail.setVisibility(View.VISIBLE);
                loadFail.setTextViewText(getString(R.string.no_information));
                searchPullList.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                if (isloadmore == false) {
                    if (searchListData != null && searchListData.size() > 0) {
                        loadFail.setVisibility(View.GONE);
                        searchPullList.setVisibility(View.VISIBLE);
                        adapter = new UserFFAdapter(searchListData, this,0);
                        searchList.setAdapter(adapter);
                    }
                    // A full page of 10 suggests more may follow: 10 rows keeps scroll loading on,
                    // while 7 rows turns it off.
                    if (searchListData.size() >= 10) {
                        searchPullList.setHasMoreData(true);
                    }else {
                        searchPullList.setHasMoreData(false);
                    }
                }
                if (isloadmore == true) {
                    // A non-empty page refreshes the adapter, an empty one marks that no more data
                    // exists; both clear isloadmore so the next search counts as a first page.
                    if (loadSearchList.size() > 0) {
                        adapter.notifyDataSetChanged();
                        searchPullList.onPullUpRefreshComplete();
                        isloadmore = false;
                    } else {
                        searchPullList.onPullUpRefreshComplete();
                        searchPullList.setHasMoreData(false);
                        isloadmore = false;
                    }
                }

            }
        }

    }

    /**
     * Only the pull-up callback does anything, since pull-down refresh is disabled in onCreate.
     */
    class ListRefreshAndLoadListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
            // The flag must be set before search() so the dialog is skipped and the reply is
            // appended rather than replacing the list.
            isloadmore = true;
            PAGE_NO +=1;
            search();
        }
    }
    private void search(){

        if ( isloadmore == false ){
            liveProgressDialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("userId", AccountBiz.queryCurrentUserId());
        params.put("keyWord", searchET.getText().toString());
        params.put("page", PAGE_NO + "");
        params.put("length", "10");

        // Reset so a page from an earlier load-more is not counted when this reply has no users.
        loadSearchList = new ArrayList<>();

        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        // The message field is itself JSON text whose "users" entry holds the
                        // result array.
                        JSONObject messageJosnObj = JSON.parseObject(data.getMessage());
                        if(isloadmore == false){
                            searchListData = JSON.parseArray(messageJosnObj.get("users").toString(), UserFriend.class);
                        }else if(isloadmore == true){
                            loadSearchList = JSON.parseArray(messageJosnObj.get("users").toString(), UserFriend.class);
                            searchListData.addAll(loadSearchList);
                        }
                    }
                    // Dismissed on load-more replies too, where it was never shown.
                    liveProgressDialog.dismiss();
                    // Also reached when status is not 1, in which case both lists keep their
                    // previous contents.
                    setData();
                } catch (Exception e) {
                    // On a parse failure the list is left as it was; the load-more footer is
                    // closed and the flag cleared so scrolling can retry.
                    liveProgressDialog.dismiss();
                    if (isloadmore) {
                        searchPullList.onPullUpRefreshComplete();
                        isloadmore = false;
                    }
                    ToastUtil.badNetWork(SearchActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                liveProgressDialog.dismiss();
                if (isloadmore) {
                    searchPullList.onPullUpRefreshComplete();
                    isloadmore = false;
                }
                // The failure view is shown with whatever text it already holds.
                loadFail.setVisibility(View.VISIBLE);
                ToastUtil.badNetWork(SearchActivity.this);
            }


        };

        // The request runs asynchronously; the handler above runs when the reply or failure
        // arrives.
        AsyncHttpUtil.post("http://www.hoopcourt.example/m/searchuser", params, httpResponseHandler);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_edittext:
                // Clearing the text also triggers afterTextChanged, which shows the empty view
                // again.
                searchET.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every call queued or running on the shared OkHttpUtils client when this screen
        // is destroyed.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

}
