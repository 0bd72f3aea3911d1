/*
 * Shows a paged list of admin messages fetched from MessageApi for bindType, with pull-to-refresh,
 * load-more paging and a local keyword filter. Each entry point (onCreate, onRefresh, onLoad,
 * onResume, the retry view) sets currentPage and the isRefreshing/isLoadingMore flags before
 * calling loadMessages. handleResponse parses the JSON page and either replaces or appends to
 * messages, then showMessages reads the total from the trailing count record, strips it, updates
 * the adapter and clears the flag. handleError clears the same flags and rolls the page back.
 * filte only changes what the adapter shows, never messages itself.
 */
package net.renleria.messageManage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.AppCompatBaseActivity;
import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.common.adapter.DataClaimAdapter;
import net.renleria.live.model.ResponseData;
import net.renleria.messageManage.model.AdminMessage;
import net.renleria.util.AppUtils;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

import app.common.api.service.MessageApi;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.manager.LoadPortraitManager;

/**
 * Serves as both the refresh listener and the load-more listener of its RefreshLayout, so both
 * gestures end in loadMessages.
 */
public class DataClaimActivity extends AppCompatBaseActivity implements OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.i_know)
    public TextView iKnow;

    @BindView(R.id.first_in_lay)
    public LinearLayout firstInLay;

    @BindView(R.id.etFilter)
    public EditText filter;
    private ListView listView;
    private DataClaimAdapter adapter;
    private CustomProgressDialog loadingDialog;
    private List<AdminMessage> messages;
    public NetTextView loadFailView;
    private Long circleId;
    public TextView countView;
    /**
     * Static, so its value outlives one activity instance; that is why each entry point resets it
     * to 1. The value is 1-based and sent to the server as text.
     */
    private static int currentPage = 1;
    private static int pageSize = 15;
    private RefreshLayout refreshLayout;
    public String bindType = "BindUser";
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    /**
     * Holds the page parsed last. showMessages compares messages to it by identity to tell a fresh
     * page that still carries its count record from an appended one.
     */
    public List<AdminMessage> latestMessages;
    /**
     * Reused across keystrokes and cleared at the start of each filte call.
     */
    private List<AdminMessage> filteredMessages = new ArrayList<>();
    private boolean isLoadingMore = false;
    private boolean isRefreshing = false;
    private String filterText = "";

    /**
     * 加载消息列表数据
     */
    private void loadMessages() {
        // A dialog is created on every call, but it is shown only for plain loads. Refresh and
        // load-more rely on the RefreshLayout's own indicator.
        this.loadingDialog = CustomProgressDialog.createDialog(this, true);

        // 根据当前请求类型显示不同的等待/提示对话框
        if (isLoadingMore) {
            // 加载下一页操作时不显示全局等待框
        } else if (isRefreshing) {
            // 刷新操作时不显示全局等待框
        } else {
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
        }

        // 发起网络请求，加载管理员消息列表
        MessageApi.getInstance().downAdminMessAges(bindType, "" + currentPage, "" + pageSize)
            .subscribe(responseData -> handleResponse(responseData), throwable -> handleError(throwable));
    }

    /**
     * 设置当前页码
     */
    public static int setCurrentPage(int page) {
        currentPage = page;
        return page;
    }

    /**
     * 刷新当前页数据
     */
    public static void reloadMessages(DataClaimActivity activity) {
        activity.loadMessages();
    }

    /**
     * 根据加载状态显示不同的UI状态
     */
    private void showMessages() {
        // 关闭进度对话框
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Null when no successful response has been parsed yet, e.g. a non-1 status on the first
        // load.
        if (messages == null) {
            // 数据为空，显示无内容提示
            loadFailView.setTextViewText(getString(R.string.tx_nonecontent));
            if (isRefreshing) {
                refreshLayout.setRefreshing(false);
                isRefreshing = false;
            }
            return;
        }

        // 只有统计记录时显示无内容提示
        if (!isLoadingMore && messages.size() == 1) {
            loadFailView.setTextViewText(getString(R.string.tx_nonecontent));
            if (isRefreshing) {
                refreshLayout.setRefreshing(false);
                isRefreshing = false;
            }
            return;
        }

        // 非加载更多状态下，更新统计信息
        if (!isLoadingMore) {
            // 最后一条记录的 bindUserId 为总数
            List<AdminMessage> messageList = messages;
            if (messages == latestMessages) {
                // Example: a fresh page of 4 records whose last bindUserId is 3 shows a total of
                // 3.
                int messageCount = messageList.get(messageList.size() - 1).getBindUserId();
                countView.setText(getString(R.string.tx_count_totle) + messageCount + getString(R.string.tx_count));
            }

            // 移除最后一条统计记录
            if (messages == latestMessages && messages.size() > 1) {
                List<AdminMessage> messageList2 = messages;
                // Keeps a view without the count record, so 4 records become 3 list items.
                messages = messageList2.subList(0, messageList2.size() - 1);
            }

            // 更新适配器数据并刷新列表
            adapter = new DataClaimAdapter(messages, this);
            listView.setAdapter(adapter);

            // 结束刷新状态，并移除加载底部
            if (isRefreshing) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setNoData(false);
                refreshLayout.removeFoot();
                isRefreshing = false;
            }
        }

        // 加载更多状态处理
        if (isLoadingMore) {
            // Here latestMessages is the page after handleResponse removed its count record. A raw
            // page of 2 records leaves a size of 1, which takes the else branch and marks that no
            // more data exists.
            if (latestMessages.size() > 1) {
                adapter.notifyDataSetChanged();
                refreshLayout.setLoading(false);
                isLoadingMore = false;
            } else {
                adapter.notifyDataSetChanged();
                refreshLayout.setNoData(true);
                refreshLayout.setLoading(false);
                isLoadingMore = false;
            }
        }

        // 关闭适配器中的对话框
        if (DataClaimAdapter.progressDialog != null) {
            DataClaimAdapter.progressDialog.dismiss();
        }
    }

    /**
     * 解析网络响应数据
     */
    private void handleResponse(ResponseData response) {
        if (response != null) {
            // Only status 1 is parsed. showMessages still runs for other statuses so the dialog
            // and refresh state are cleared.
            if (response.getStatus() == 1) {
                // 请求成功，解析JSON数据
                String respMessage = response.getMessage();
                if (respMessage != null) {
                    Gson gson = new Gson();
                    this.latestMessages = gson.fromJson(respMessage, new TypeToken<List<AdminMessage>>() {}.getType());
                    
                    // 处理加载更多的逻辑
                    if (isLoadingMore) {
                        // Drops the trailing count record before appending. A page holding only
                        // the count record appends nothing.
                        if (latestMessages.size() > 1) {
                            latestMessages = latestMessages.subList(0, latestMessages.size() - 1);
                            messages.addAll(latestMessages);
                        }
                    } else {
                        // Replaces the whole list with the count record still attached;
                        // showMessages reads it and then strips it.
                        messages = latestMessages;
                    }
                }
            }
        }
        // 更新UI显示内容
        showMessages();
    }

    /**
     * 处理网络请求失败的情况
     */
    private void handleError(Throwable throwable) {
        // 关闭加载对话框
        loadingDialog.dismiss();
        
        // 根据不同的请求状态给予相应的错误提示
        if (isRefreshing) {
            // Each failure path clears its own flag so the next request starts clean. A page
            // advanced by onLoad is rolled back when loading more fails.
            refreshLayout.setRefreshing(false);
            ToastUtils.show("刷新失败，请重试");
            isRefreshing = false;
        } else if (isLoadingMore) {
            refreshLayout.setLoading(false);
            ToastUtils.show("加载更多失败，请重试");
            // Undoes the increment made in onLoad, so the next load-more asks for the same page
            // again.
            currentPage--;
            isLoadingMore = false;
        } else {
            // 首次加载失败时，显示失败视图
            loadFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 导航至应用首页
     */
    private void navigateHome() {
        Intent intent = NewHomeActivity.newIntent(this, 1, "dataClaim");
        // CLEAR_TOP reuses an existing home activity in the back stack instead of stacking a new
        // one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnTextChanged(R.id.etFilter)
    public void filte(CharSequence editable){
        filteredMessages.clear();
        // Both the keyword and the compared names are lowercased with Locale.CHINESE, so matching
        // ignores case.
        String keyword = editable.toString().toLowerCase(Locale.CHINESE);
        
        if (keyword.length() > 0) {
            if (messages != null && adapter != null) {
                // 根据关键字过滤消息列表
                for (AdminMessage message : messages) {
                    // A null user name is treated as empty, so such a message can match only
                    // through its WeChat nickname.
                    String name = message.getBindUserName() != null ? message.getBindUserName() : "";
                    if (name.toLowerCase(Locale.CHINESE).contains(keyword) 
                        || (message.getWxNickName() != null && message.getWxNickName().toLowerCase(Locale.CHINESE).contains(keyword))) {
                        this.filteredMessages.add(message);
                    }
                }
                // 更新适配器数据并禁用刷新
                adapter.setList(filteredMessages);
                // Pull-to-refresh stays off while a keyword is present. Clearing the keyword or
                // calling onRefresh turns it back on.
                refreshLayout.setEnabled(false);
            }
        } else if (keyword.length() == 0) {
            // 清空过滤，恢复原始数据并启用刷新
            if (adapter != null) {
                adapter.setList(messages);
                refreshLayout.setEnabled(true);
            }
        }
        // Runs on every change, including when no adapter has been built yet.
        listView.setAdapter(adapter);
    }

    /**
     * 处理系统返回键操作
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key opens the home screen before finishing, unlike the toolbar icon, which only
        // finishes.
        navigateHome();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_claim);
        ButterKnife.bind(this);
        
        // 初始化UI组件
        countView = findViewById(R.id.tv_data_claim_count);
        toolbarTitle.setText(getString(R.string.tx_data_claim_apply));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                DataClaimActivity.this.finish();
            }
        });
        
        // 设置首次进入引导UI
        iKnow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The guide layer shows only while the stored first-entry flag is set. Tapping iKnow
        // records that it was seen and removes the layer.
        if (SharedPreferencesUtil.getFirstInDataClaim(this)) {
            firstInLay.setVisibility(View.VISIBLE);
        } else {
            firstInLay.setVisibility(View.GONE);
        }
        
        // 设置关闭引导按钮的点击事件
        iKnow.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                SharedPreferencesUtil.firstInDataClaimConver(DataClaimActivity.this);
                AppUtils.deletePattern(DataClaimActivity.this.firstInLay);
            }
        });
        
        // 初始化列表和刷新控件
        this.listView = this.findViewById(R.id.lv_data_claim);
        this.refreshLayout = (RefreshLayout)this.findViewById(R.id.data_refresh);
        // Passes null as the SmartRefresh layout argument; onRefresh does not read it.
        this.refreshLayout.setOnRefreshListener(() -> onRefresh(null));
        this.refreshLayout.setOnLoadListener(this);
        this.listView.setDivider(null);
        
        // 设置加载失败视图并添加重试逻辑
        this.loadFailView = this.findViewById(R.id.loadfail);
        this.loadFailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DataClaimActivity.this.loadFailView.setVisibility(View.GONE);
                setCurrentPage(1);
                DataClaimActivity.reloadMessages(DataClaimActivity.this);
            }
        });

        // 获取传递的圈子ID
        this.circleId = Long.valueOf(getIntent().getLongExtra("circleId", 0L));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 开始加载数据
        currentPage = 1;
        loadMessages();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoad() {
        // The flag is set before the request so loadMessages skips the dialog and handleResponse
        // appends instead of replacing.
        isLoadingMore = true;
        currentPage++;
        this.loadMessages();
    }

    /**
     * 刷新当前列表数据
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.refreshLayout.setEnabled(true);
        // Clearing the text triggers filte, which gives the adapter the full list again before the
        // reload starts.
        filter.setText("");
        isRefreshing = true;
        currentPage = 1;
        this.loadMessages();
    }

    /**
     * 处理页面恢复时的数据同步
     */
    @Override
    public void onResume() {
        super.onResume();
        // A shared flag on LoadPortraitManager asks for a reload from page 1. It is reset after
        // the request is sent so the next resume does not reload again.
        if (LoadPortraitManager.getInstance().needRefresh) {
            currentPage = 1;
            loadMessages();
            LoadPortraitManager.getInstance().needRefresh = false;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Returns true for every item, so all context-menu selections are consumed without any
        // action.
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
    }

}
