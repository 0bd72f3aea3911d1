/*
 * Manages one circle passed in the "circle" extra: a settings list shows its name row, a grid
 * shows members fetched from the server, and a button lets the current user leave the circle.
 * onCreate installs StrictMode policies, builds the views, shows a progress dialog and calls init,
 * which starts the member request and adds the name row; the member response or its failure
 * cancels the dialog. Leaving the circle removes it locally and closes both this screen and the
 * open CircleActivity. A static handle lets tryToRefresh push a renamed circle into this screen
 * and into CircleActivity.
 */
package net.renleria;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.SettingListView;
import net.renleria.common.adapter.SettingListAdapter;
import net.renleria.live.LiveProgressDialog;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppUserData;
import net.renleria.model.Circle;
import net.renleria.view.ConversationView;

public class CircleManageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The settings list adapter; init adds rows to it and tryToRefresh clears it before
     * rebuilding.
     */
    private SettingListAdapter context;
    private SettingListView contextView;
    public static CircleManageActivity mhandle;
    private Circle circle;
    /**
     * Members from the last successful response; its size is also the index of the extra trailing
     * grid cell.
     */
    private List<AppUserData> appUserDataList;

    @Override   
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);  
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disk and network access on this thread is only logged, while leaked SQLite objects or
        // closable objects are logged and then end the process.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());

        this.setTitle(getString(R.string.text_circle_manage));
        circle = (Circle)getIntent().getSerializableExtra("circle");

        context = new SettingListAdapter(this);
        contextView = new SettingListView(this, this);
        // The layout is set before menu_ll and exit_bt are looked up, because findViewById
        // searches the current content view.
        this.setContentView(R.layout.circle_manage_layout);
        contextView.setAdapter(context);

        LinearLayout ll = (LinearLayout)this.findViewById(R.id.menu_ll);
        ll.addView(contextView);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        liveProgressDialog = new LiveProgressDialog(this);
        liveProgressDialog.setTitle(getString(R.string.title_alert_hint));
        liveProgressDialog.setMessage(getString(R.string.message_alert_loading));
        liveProgressDialog.setCancelable(false);
        liveProgressDialog.setIndeterminate(true);
        // Shown here and cancelled by the member request's handlers, so the screen stays blocked
        // until members load or the request fails.
        liveProgressDialog.show();

        Button bt = (Button)this.findViewById(R.id.exit_bt);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                liveProgressDialog.show();

                RequestParams params = new RequestParams();
                params.put("userId", AccountBiz.queryCurrentUserId());
                // Both ids are read when the button is clicked, from the current value of the
                // circle field.
                params.put("circleId", circle.getCircleId().toString());


                App.sendRequest("http://www.courtside.example/m/leavecircle",
                        params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        ResponseData data = JSON.parseObject(content, ResponseData.class);

                        // Only a status of 0 counts; any other status or a transport failure
                        // leaves the circle and both screens as they were, and the dialog is still
                        // cancelled in onFinish.
                        if (data.getStatus() == 0) {
                            MessageBiz.leaveCircle(circle.getCircleId());
                            finish();
                            // Closes the circle screen behind this one through its static handle,
                            // so the user does not return to a circle they have left.
                            CircleActivity.mhandle.finish();
                            ConversationView.tryToRefresh();
                       }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable args) {
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and failure, so the dialog does not stay up once
                        // a leave request ends.
                        liveProgressDialog.cancel();
                    }
                });
            }
        });

        mhandle = this;

        init();
    }
    
    /**
     * The member request is only started here; its result arrives later, so the name row is in the
     * list before the members grid is filled.
     */
    private void init() {
        initMembers();
        context.addMsgItem(getString(R.string.label_name), circle.getCircleName(), Color.BLACK);
    }

    private LiveProgressDialog liveProgressDialog;

    private void initMembers() {


        RequestParams params = new RequestParams();       
        params.put("circleId", circle.getCircleId().toString());        

        AsyncHttpResponseHandler afh = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);              
                    if (data.getStatus() == 0) {
                        // The message field holds the member array as a JSON string; a parse
                        // failure falls into the catch and shows the same error toast.
                        appUserDataList = JSON.parseArray(data.getMessage(), AppUserData.class);
                        GridView gridview = (GridView)findViewById(R.id.circle_member);

                        // One map per member, with keys matching the adapter's from array:
                        // ItemImage is a full image URL built from a fixed prefix plus the head
                        // path, and ItemText is the nickname.
                        ArrayList<HashMap<String, Object>> itemList= new ArrayList<HashMap<String, Object>>();                        
                        HashMap<String, Object> map=null;                        
                        for (int i = 0; i < appUserDataList.size(); i++) {
                        	 map = new HashMap<String, Object>();
                        	 map.put("ItemImage", "http://www.courtside.example/140_" + appUserDataList.get(i).getHeadPath());  
                        	 map.put("ItemText", appUserDataList.get(i).getUserNick());                 
                        	 itemList.add(map);  
                        }
                        // A trailing entry with empty text and no image follows all members, so
                        // the grid has one cell more than the member count; with three members the
                        // extra cell is at position 3.
                        map = new HashMap<String, Object>();
                        map.put("ItemText", "");
                        itemList.add(map);
                        SimpleAdapter adapter= new SimpleAdapter(CircleManageActivity.this, itemList,R.layout.circle_member_item,
                        		new String[]{"ItemImage","ItemText"}, new int[]{R.id.circle_member_headpic,R.id.circle_member_name});
                        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {  
                        	  @Override  
                        	  public boolean setViewValue(View view, Object data, String textRepresentation) {  
                        	   // Returns true only after loading a String URL into an ImageView
                        	   // through the shared ImageLoader; any other pair returns false, so
                        	   // SimpleAdapter binds it its own way, as with the nickname
                        	   // TextView.
                        	   boolean flag = false;
                        	    if( (view instanceof ImageView) & (data instanceof String) ) { 
                        	    	 ImageView iv = (ImageView)view;
                        	    	 ImageLoader.getInstance().displayImage((String)data, iv);  
                        	    	 flag = true;  
                                	 }
                        	   return flag;  
                        	  }  
                        	 });  
                        gridview.setAdapter(adapter);
                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                            	// A position equal to the member count is the trailing extra cell;
                            	// every smaller position is a member.
                            	if(arg2!=appUserDataList.size())
                                {
                                }              
                            }  
                        }); 
                        
                    } else {
                        Toast.makeText(CircleManageActivity.this, "获取圈子成员失败", 
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(CircleManageActivity.this, "获取圈子成员失败", 
                            Toast.LENGTH_SHORT).show();
                }

                // Cancelled after both the success branch and the error branch of a delivered
                // response.
                liveProgressDialog.cancel();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable err) {
                liveProgressDialog.cancel();
                Toast.makeText(CircleManageActivity.this, "获取圈子成员失败", 
                        Toast.LENGTH_SHORT).show();
            }
        };

        App.sendRequest("http://www.courtside.example/m/getcircleuserdatas",
                params, afh);
    }
    
    /**
     * Forwards the new name to CircleActivity, then renames this screen's circle, clears its
     * settings list and reruns init, which requests the members again and re-adds the name row
     * with the new value; any exception, such as no screen having been created yet, is ignored.
     */
    public static void tryToRefresh(String news) {
        CircleActivity.tryToRefresh(news);
        try {
            mhandle.circle.setCircleName(news);
            mhandle.context.clear();
            mhandle.init();
        } catch (Exception e) {}
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are told apart by their title text, so only the row titled with label_name reacts
        // to a tap.
        TextView tv = (TextView)view.findViewById(R.id.tv_title);

        String s = (String)tv.getText();

        if (getString(R.string.label_name).equals(s)) {
            // EditActivity receives mode 2, the current circle name and the circle id.
            Intent intent = new Intent(CircleManageActivity.this, EditActivity.class);
            intent.putExtra("mode", 2);
            intent.putExtra("text", circle.getCircleName());
            intent.putExtra("circleId", circle.getCircleId());
            startActivity(intent);
        }
    }
}
