/*
 * Shows a paged list of one user's schedules, either the signed-in user's or another user's, and
 * opens a detail screen on tap. getDynamic sends page and length. On a first-page load,
 * doPostGetDynamic replaces dynamicList. On a load-more, triggered by the recycler view,
 * isloadmore is set, PAGE_NO goes up, and doLoadGetDynamic appends to the same list. Both end in
 * initData, which chooses between the empty hint and the list and tells the recycler view whether
 * more pages remain. getDynamic needs onViewCreated to have run first, because it calls show on
 * the dialog created there.
 */
package net.renleria.usermainpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.DoClaimActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.LoadMoreRecyclerView;
import net.renleria.view.NetTextView;

public class DynamicFragment extends Fragment implements View.OnClickListener {
    public CustomProgressDialog dynamicDialog;
    public LoadMoreRecyclerView recyclerView;
    public boolean isFirstin = false;
    List<Schedule> dynamicList;
    /**
     * One-based page number of the latest request. onLoadMore raises it, a failed load-more lowers
     * it again, and a retry or onViewCreated resets it to 1.
     */
    private int PAGE_NO = 1;
    /**
     * Rows asked for per request. initData tests a first page against the literal 3, which equals
     * this value, to decide whether more pages exist.
     */
    private int PAGE_LENGTH = 3;
    /**
     * Chooses the append path in getDynamic and initData. It is true only between onLoadMore and
     * the end of that load.
     */
    private boolean isloadmore = false;
    private boolean isOther = false;
    private NetTextView loadfail;
    private DynamicRecyclerViewAdapter adapter;
    private String userId;
    private String iconUrl;
    private String userNick;
    /**
     * Rows returned by the latest load-more page. initData uses its size to decide whether loading
     * more should continue.
     */
    private List<Schedule> loadMessages;

    public DynamicFragment() {
    }

    @SuppressLint("ValidFragment")
    public DynamicFragment(boolean isOther, Long userid, String icon, String nick) {
        if (isOther) {
            userId = String.valueOf(userid);
            this.isOther = isOther;
            iconUrl = icon;
            userNick = nick;
        } else {
            userId = AccountBiz.queryCurrentUserId();
            iconUrl = AccountBiz.queryCurrentProfileImageUrl();
            userNick = AccountBiz.queryCurrentUserNickName();
        }
        // Kept in the arguments too: a fragment that the system makes anew (rotation, process
        // restore) runs the empty constructor, and onCreate reads them back.
        Bundle args = new Bundle();
        args.putBoolean("isOther", this.isOther);
        args.putString("userId", userId);
        args.putString("iconUrl", iconUrl);
        args.putString("userNick", userNick);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the profile from the arguments, so a fragment rebuilt by the system shows the
        // same user.
        if (getArguments() != null) {
            isOther = getArguments().getBoolean("isOther");
            userId = getArguments().getString("userId");
            iconUrl = getArguments().getString("iconUrl");
            userNick = getArguments().getString("userNick");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.dynamic_fragment_new, container, false);
        initView(fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dynamicDialog = CustomProgressDialog.createDialog(getActivity(), true);
        dynamicDialog.setCanceledOnTouchOutside(false);
        dynamicList = new ArrayList<Schedule>();
        // Each new view starts from page 1 with an empty list.
        PAGE_NO = 1;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return, using the adapter built by the last first-page load, if any.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    private void initView(View view) {
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAutoLoadMoreEnable(true);
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // isloadmore has to be set before getDynamic, which then appends through
                // doLoadGetDynamic. initData, or a failed load, clears it again.
                isloadmore = true;
                PAGE_NO++;
                getDynamic(PAGE_NO, PAGE_LENGTH);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                System.out.println("===newState=" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("===dx=" + dx + "dy=" + dy);
            }
        });
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry after a load failure; otherwise the hint leads to claiming
                if (loadfail.getTextStr().contains(getString(R.string.tx_loadfail)) || loadfail.getTextStr().contains(getString(R.string.tx_network1))) {
                    loadfail.setVisibility(View.GONE);
                    // A retry starts a fresh first-page load. isloadmore is already false here
                    // after a failure, so getDynamic takes the replace path.
                    dynamicList = new ArrayList<Schedule>();
                    PAGE_NO = 1;
                    getDynamic(PAGE_NO, PAGE_LENGTH);
                } else {
                    // Claiming is offered only on the user's own page.
                    if (!isOther) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), DoClaimActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void initData() {
        loadfail.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // On a first-page load, a null list or an empty one hides the list and shows the hint.
        // Another user's page gets fixed text, and the user's own page gets the claim prompt.
        if (!isloadmore && dynamicList == null) {
            recyclerView.setVisibility(View.GONE);
            loadfail.setVisibility(View.VISIBLE);
            if (isOther) {
                loadfail.setTextViewText("- 暂无动态 -");
            } else {
                loadfail.setTextClaim(getActivity());
            }
        } else if (!isloadmore && dynamicList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            loadfail.setVisibility(View.VISIBLE);
            if (isOther) {
                loadfail.setTextViewText("- 暂无动态 -");
            } else {
                loadfail.setTextClaim(getActivity());
            }
        } else {
            if (!isloadmore) {
                if (dynamicDialog != null) {
                    dynamicDialog.dismiss();
                }
                // The adapter is rebuilt only for a first page. A load-more only appends to
                // dynamicList and notifies this adapter.
                adapter = new DynamicRecyclerViewAdapter(getActivity(), dynamicList, userId, userNick, iconUrl);
                recyclerView.setAdapter(adapter);
                // Example: a first page returning 2 rows gives 2 < 3, so loading more is switched
                // off. A first page of 3 rows leaves it on.
                if (PAGE_NO == 1 && dynamicList.size() < 3) {
                    recyclerView.notifyMoreFinish(false);
                } else {
                    recyclerView.notifyMoreFinish(true);
                }
            }

            if (isloadmore) {
                loadfail.setVisibility(View.GONE);
                // An empty load-more page switches off further loading. Either way, isloadmore is
                // cleared so the next request is judged afresh.
                if (loadMessages.size() > 0) {
                    recyclerView.notifyMoreFinish(true);
                    adapter.notifyDataSetChanged();
                    isloadmore = false;
                } else {
                    recyclerView.notifyMoreFinish(false);
                    adapter.notifyDataSetChanged();
                    isloadmore = false;
                }
            }

            if (dynamicDialog != null) {
                dynamicDialog.dismiss();
            }
            // The listener reads dynamicList at click time, so positions in appended rows resolve
            // against the grown list.
            adapter.setOnItemClickListener(new DynamicRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("scheduleId", dynamicList.get(position).getScheduleId().toString());
                    intent.putExtra("schedule", dynamicList.get(position));
                    intent.setClass(getActivity(), ScheduleDetailActivity.class);
                    startActivity(intent);
                }
            });

        }
    }

    public void getDynamic(int page_no, int page_length) {
        // The page passed in becomes the current page, so a later onLoadMore counts on from it.
        PAGE_NO = page_no;
        if (!isloadmore) {
            // The blocking dialog is shown only for first-page loads. It is null until
            // onViewCreated has run.
            dynamicDialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("uId", userId);
        params.put("page", page_no + "");
        params.put("length", page_length + "");
        // Only the signed-in user's own request is passed to wrapRequestWithCode. Another user's
        // request goes out with only uId, page and length.
        if (!isOther) {
            Urls.wrapRequestWithCode(params);
        }

        if (!isloadmore) {
            doPostGetDynamic(params);
        } else {
            doLoadGetDynamic(params);
        }
    }

    private void doPostGetDynamic(RequestParams params) {
        AsyncHttpUtil.post("https://www.sports-club.example/home/schedules/loadMoreForPage", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData baseBean = JSON
                            .parseObject(content.toString(),
                                    ResponseData.class);
                    if (baseBean.getStatus() == 1) {
                        String strSuc = baseBean.getMessage();
                        // With any status but 1, dynamicList keeps its earlier value, such as the
                        // empty list from onViewCreated or a retry, and initData then shows the
                        // hint.
                        if (strSuc != null)
                            dynamicList = JSON.parseArray(strSuc, Schedule.class);
                    }
                    // If the fragment is no longer attached, the views are not touched; the parsed
                    // list is still kept.
                    if (isAdded())
                        initData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that fails to parse shows a toast and leaves the view as it was.
                    ToastUtil.makeShortText(getActivity(), "信息加载出错，请重试");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A first-page failure only reveals the hint view; its text is whatever was last
                // set.
                loadfail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // This runs after both success and failure, so the dialog shown by getDynamic is
                // always dismissed.
                if (dynamicDialog != null) {
                    dynamicDialog.dismiss();
                }
            }
        });
    }

    private void doLoadGetDynamic(RequestParams params) {
        // Reset before the request, so a rejected page or one without a message reaches initData
        // as zero new rows and ends load-more.
        loadMessages = new ArrayList<Schedule>();
        // It posts to the same endpoint as doPostGetDynamic. Only the handling of the reply
        // differs.
        AsyncHttpUtil.post("https://www.sports-club.example/home/schedules/loadMoreForPage", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData baseBean = JSON
                            .parseObject(content.toString(),
                                    ResponseData.class);
                    if (baseBean.getStatus() == 1) {
                        String strSuc = baseBean.getMessage();
                        if (strSuc != null) {
                            loadMessages = JSON.parseArray(strSuc, Schedule.class);
                            if (loadMessages.size() > 0) {
                                // New rows are appended in server order after the rows already
                                // shown.
                                dynamicList.addAll(loadMessages);
                            }

                        }

                    }
                    if (isAdded())
                        initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Undoes onLoadMore, so the retry hint and a refresh load the first page afresh.
                isloadmore = false;
                // Example: a failed request for page 3 leaves PAGE_NO at 2, so the next onLoadMore
                // asks for page 3 again.
                PAGE_NO--;
                loadfail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // The dialog is not shown for a load-more, so this dismiss only matters if one is
                // still open from a first-page load.
                if (dynamicDialog != null) {
                    dynamicDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

    }
}
