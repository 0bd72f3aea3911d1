/*
 * Shows the leagues of the user whose id arrives in the launching intent, fetched from the server.
 * onCreate closes at once when the id is missing, otherwise posts the id and type and keeps a
 * progress dialog up until the reply. A status 1 reply with a non-empty league list goes to init,
 * which binds the list; tapping a league opens it in WebBrowserActivity. Any other parsed reply
 * shows an invalid-user toast and closes the screen.
 */
package net.renleria;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.common.adapter.LeagueListAdapter;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class LeagueListActivity extends BaseActivity {
	private CustomProgressDialog liveProgressDialog;
    private List<League> ml;
    private ListView lv;
    /**
     * Kept as a string because it is passed on as an extra to each opened league page.
     */
    public String cUserId;
    /**
     * The page address is taken from the tapped row's tag and sent with the user id and a fixed
     * type of user.
     */
    private AdapterView.OnItemClickListener oic = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
        	Intent intent=new Intent(LeagueListActivity.this,WebBrowserActivity.class);
        	intent.putExtra("PURL", (String)view.getTag());
        	intent.putExtra("userId", cUserId);
        	intent.putExtra("type", "user");
        	startActivity(intent);
        }
    };
    
    private String type;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Long userId=getIntent().getLongExtra("userId", 0L);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        this.setTitle(title);
        setContentView(R.layout.league_list_item);
        lv = (ListView) findViewById(R.id.leaguelist);
        // Touching outside cannot dismiss the dialog; init or an error branch dismisses it.
        liveProgressDialog = CustomProgressDialog.createDialog(this, true);
        liveProgressDialog.setCanceledOnTouchOutside(false);
        liveProgressDialog.show();
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // finish() only schedules closing, so return to keep the request below from being sent.
        if(userId==0L){
        	liveProgressDialog.dismiss();
        	finish();
        	return;
        }
        cUserId=userId.toString();
        params.put("userId", cUserId);
        params.put("type",type);
        client.post("https://www.leaguehub.example/m/getUserLeagues",params,new TextHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					try{
					// Status 1 means the message carries a JSON array of leagues; an empty array
					// leaves ml null and is treated like an unknown user.
					ResponseData rd = JSON.parseObject(responseString.toString(),ResponseData.class);
					if(rd.getStatus() == 1){
	            			String sMatchesInfo = rd.getMessage();
	        			if(sMatchesInfo != null){
	        				List<League> t = JSON.parseArray(sMatchesInfo, League.class);
	            			if(t != null && t.size() != 0)
	        					ml=t;
	        			}
	        			if (ml == null) {
	        				liveProgressDialog.dismiss();
							ToastUtil.makeShortText(LeagueListActivity.this, getString(R.string.hint_invalid_userid));
							finish();
	        			} else {
	        				init();
	        			}
	        		} else {
        				liveProgressDialog.dismiss();
        				ToastUtil.makeShortText(LeagueListActivity.this, getString(R.string.hint_invalid_userid));
        				finish();
	        		}
        			}catch(Exception e){
        				// A parse error or a null body shows a network toast and leaves the screen
        				// open with an empty list.
        				liveProgressDialog.dismiss();
        				ToastUtil.badNetWork(LeagueListActivity.this);
        			}
				}
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString,
						Throwable throwable) {
					// Without a list from an earlier reply the screen closes silently; otherwise
					// the last list is shown again with a network toast.
					if(ml==null){
						liveProgressDialog.dismiss();
						finish();
					}else{
						ToastUtil.badNetWork(LeagueListActivity.this);
						init();
					}
				}
        });
    }
    private void init() {
        lv.setAdapter(new LeagueListAdapter(this,ml));
        lv.setOnItemClickListener(oic);
        liveProgressDialog.dismiss();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is acted on, yet every item is reported as handled.
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        }
        return true;
    };
}
