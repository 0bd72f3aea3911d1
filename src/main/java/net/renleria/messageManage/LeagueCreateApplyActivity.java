/*
 * Shows a paged list of admin messages of type "LeagueCreate" with a total-count header, fetched
 * through MessageService. onResume and pull-to-refresh reset to page 1 and replace the list, while
 * onLoad moves to the next page and appends to it. requestMessages parses the response's message
 * JSON into AdminMessage objects, and refreshList then uses the isRefreshing and isLoadingMore
 * flags and whether displayedMessages is the same object as messages to decide what to update. The
 * last element of each page carries the total count in its bindUserId rather than being a real
 * message, and it is stripped before the list is shown.
 */
package net.renleria.messageManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.LeagueCreateApplyAdapter;
import net.renleria.framework.utils.KLog;
import net.renleria.messageManage.model.AdminMessage;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.MessageService;
import net.renleria.util.ToastUtil;
import net.renleria.view.loadview.RefreshLayout;

public class LeagueCreateApplyActivity extends AppCompatBaseActivity implements OnRefreshListener,RefreshLayout.OnLoadListener
{

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_league_create_apply_count)
	TextView leagueCreateApplyCount;
	@BindView(R.id.lv_league_create_apply)
	ListView leagueCreateApplyList;
	private Long userId;

	/**
	 * 1-based page number, static and so shared by every instance of this screen.
	 */
	static int pageIndex = 1 ;
	static int pageSize = 15 ;
	String messageType = "LeagueCreate";
	/**
	 * Most recent page parsed from the server; refreshList compares its identity with
	 * displayedMessages.
	 */
	List<AdminMessage> messages;
	/**
	 * The list the adapter shows; on load-more, new pages are appended to it.
	 */
	List<AdminMessage> displayedMessages;
	/**
	 * Set by onLoad and onRefresh and cleared in refreshList once the list view has been updated.
	 */
	boolean isLoadingMore = false;
	boolean isRefreshing = false;
	LeagueCreateApplyAdapter adapter;
	private RefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.league_create_apply);

		ButterKnife.bind(this);

		toolbarTitle.setText(getString(R.string.tx_league_create_apply));
		toolbar.setTitle("");
		toolbar.setNavigationIcon(R.drawable.ic_back);
		setSupportActionBar(toolbar);

		toolbar.setNavigationOnClickListener( v -> finish());
		refreshLayout = (RefreshLayout) findViewById(R.id.league_refresh);
		// Passes null because onRefresh ignores its argument and works on the refreshLayout field.
		refreshLayout.setOnRefreshListener(() -> onRefresh(null));
		refreshLayout.setOnLoadListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{

	}

	@Override
	public boolean onContextItemSelected(@NonNull MenuItem menuItem)
	{
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		KLog.e("zzz","onBackPressed");
		goHome();
		finish();
	}

	@Override
	public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
		refreshLayout.setEnabled(true);
		isRefreshing = true;
		// Going back to page 1 makes the next response replace the shown list instead of extending
		// it.
		pageIndex = 1;
		requestMessages();
	}

	@Override
	public void onLoad() {
		isLoadingMore = true;
		// The page is advanced before the request; the error handler steps it back if the request
		// fails.
		pageIndex++;
		requestMessages();
	}

	private void requestMessages(){
		// A fresh list per request lets refreshList tell whether this response was assigned to
		// displayedMessages.
		messages = new ArrayList<>();
		MessageService.getInstance().downAdminMessAges(messageType,""+ pageIndex,""+ pageSize).subscribe(data->{
			String responseData;
            if(data!=null&&data.getStatus()==1){
            	if((responseData = data.getMessage())!=null){
            		messages = new Gson().fromJson(responseData, new TypeToken<List<AdminMessage>>(){}.getType());
            		// On load-more, the trailing count item is dropped and the rest appended; for
            		// example, 16 items become 15 messages. A page holding only the count item
            		// adds nothing.
            		if(isLoadingMore){
            			// the last item only carries the total count
            			if(messages.size()>1){
            				messages = messages.subList(0,messages.size()-1);
							displayedMessages.addAll(messages);
						}
					}else {
            			// On refresh, displayedMessages becomes the same object as messages, which
            			// is what refreshList checks.
            			displayedMessages = messages;
					}
				}
			}
            // This also runs on a non-1 status; messages is then the empty list from above, so a
            // refresh just ends and a load-more is treated as having no more data.
            refreshList();
		},e->{
			ToastUtil.badNetWork(getApplicationContext());
			if(isLoadingMore){
				// Undoing the increment makes the next load ask for the same page again.
				pageIndex--;
				refreshLayout.setLoading(false);
				isLoadingMore = false;
			}
			refreshList();
		});
	}

	private void refreshList(){
		// Nothing has been shown yet, so there is no list to update.
		if(displayedMessages == null){
			return;
		}
		if(!isLoadingMore && (displayedMessages != messages)) {
			// no new list arrived: only end the refresh
			if(isRefreshing) {
				refreshLayout.setRefreshing(false);
				isRefreshing = false;
			}
			return;
		}
		if(!isLoadingMore) {
			// the total count is sent in the bindUserId of the last item
			int userMessageCount;
			try {
				// The count item is last, e.g. [a, b, c, count] shows the total from count and
				// keeps a, b, c.
				userMessageCount = displayedMessages.get(displayedMessages.size() - 1).getBindUserId();
			} catch (NullPointerException e) {
				e.printStackTrace();
				ToastUtil.makeShortText(this, "请重试");
				finish();
				userMessageCount = 0;
			}
			leagueCreateApplyCount.setText(getString(R.string.tx_count_totle)+ userMessageCount+ getString(R.string.tx_count));
			if(displayedMessages.size()>0) {
				// Drops the count item so it is not shown as a message; skipped for an empty list.
				displayedMessages = displayedMessages.subList(0, displayedMessages.size() - 1);
			}
			// Every full reload builds a new adapter over the trimmed list.
			adapter = new LeagueCreateApplyAdapter(displayedMessages,this);
			leagueCreateApplyList.setAdapter(adapter);
			if(isRefreshing) {
				refreshLayout.setRefreshing(false);
				refreshLayout.setNoData(false);
				refreshLayout.removeFoot();
				isRefreshing = false;
			}
		}
		if(isLoadingMore){
			// More than one item means the page had real messages; otherwise setNoData(true) marks
			// the end of the list.
			if(messages.size()>1){
				adapter.notifyDataSetChanged();
				refreshLayout.setLoading(false);
				isLoadingMore = false;
			}
			else {
				adapter.notifyDataSetChanged();
				refreshLayout.setNoData(true);
				refreshLayout.setLoading(false);
				isLoadingMore = false;
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The page label matches the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("联赛申请");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("联赛申请");
		MobclickAgent.onResume(this);
		// Each return to the foreground reloads page 1; isRefreshing stays false here, so no
		// refresh indicator is stopped.
		pageIndex = 1;
		requestMessages();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				goHome();
				finish();
				return true;
		}
		// The home button opens the home screen; every item, handled or not, returns true.
		return true;
	}

	private void goHome(){
		Intent intent = HomeActivity.newIntent(this,1,"leagueCreate");
		// With CLEAR_TOP, activities above an existing HomeActivity in the task are removed rather
		// than a copy being stacked on them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
