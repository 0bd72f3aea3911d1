/*
 * Keeps an editable list of game times, each a map with the keys "timelong", "selectedtime" and
 * "selectednum", and shares that list with the app through App.appgtaRonda. A DateTimePickerDialog
 * either appends a new entry or rewrites the tapped one. A long press opens a delete item that
 * removes the entry after a confirm dialog. Every change writes the list back to App.appgtaRonda
 * and refreshes the GameTimeAdapter. The picker also opens straight away when the screen is
 * created.
 */
package net.renleria;

import android.app.AlertDialog;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.common.App;
import net.renleria.common.adapter.GameTimeAdapter;
import net.renleria.timepicker.DateTimePickerDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.dialog.OneMessageDialog;

public  class GameTimeActivity extends AppCompatBaseActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * Backs the adapter. When App.appgtaRonda already has entries, this field refers to that same
	 * list object, so edits made here change the shared list directly.
	 */
	private List< HashMap<String, Object>> gtaRonda;
	@BindView(R.id.leaguemsg_fail) NetTextView leaguemsgFail;
	@BindView(R.id.save_btn) Button saveBtn;
	@BindView(R.id.comfir_btn) Button comfirBtn;
   
    @BindView(R.id.add_lay) LinearLayout addLay;
	@BindView(R.id.sort_lay) LinearLayout sortLay;
	@BindView(R.id.share_lay) LinearLayout shareLay;
	@BindView(R.id.print_lay) LinearLayout printLay;

    @BindView(R.id.gametime_listview) ListView mListView;
    @BindView(R.id.schedule_title_lay)LinearLayout scheduleTitleLay;
    @BindView(R.id.home_name_title)TextView homeNameTitle;
    @BindView(R.id.score_title)TextView scoreTitle;
    @BindView(R.id.away_team_title)TextView awayTeamTitle;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private GameTimeAdapter adapter;
    /**
     * Row index recorded by onCreateContextMenu and read by the delete confirmation. Inside
     * showDialog, the parameter named position hides this field.
     */
    private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_time);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.tx_gametime);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        this.addLay.setVisibility(View.VISIBLE);
        this.addLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the picker in add mode at the current time with a count of 1. The trailing
				// 0 is ignored on the add path.
				showDialog(true, System.currentTimeMillis(), 1, 0);
			}
		});
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
	        // This new list is kept only when App.appgtaRonda is empty. On the first add it is
	        // published to App.appgtaRonda.
	        gtaRonda=new ArrayList<HashMap<String,Object>>();
	        if(App.appgtaRonda.size()>0){
	        	gtaRonda=App.appgtaRonda;
	        }else{
	        	leaguemsgFail.setVisibility(View.VISIBLE);
	        	leaguemsgFail.setTextViewText("点击\"+\"添加比赛时间");
	        }	
	        adapter=new GameTimeAdapter(gtaRonda, this);
	        mListView.setAdapter(adapter);
	        mListView.setOnItemClickListener(this);
	        registerForContextMenu(mListView);
	        // The picker opens as soon as the screen is created, so the user can add a first time
	        // right away.
	        showDialog(true, System.currentTimeMillis(), 1, 0);
	} 
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String msg = item.toString();
		if (getString(R.string.text_delete).equals(msg)) {

				final OneMessageDialog deleteTime = new OneMessageDialog(GameTimeActivity.this,getString(R.string.tx_gametime_delete_certain));
				deleteTime.show();
				deleteTime.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
					@Override
					public void sureBtnClick() {
						// Removes the row captured when the menu was built, not the row under any
						// later touch.
						gtaRonda.remove(position);
						App.appgtaRonda = gtaRonda;
						adapter.notifyDataSetChanged();
					}

					@Override
					public void negativeClick() {

					}
				});

			
		}
		return true;
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The menu position comes from the ListView's AdapterContextMenuInfo.
		int po = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;// 越界
		// The delete entry is added only for an index inside the list, so the remove at confirm
		// time gets a valid position.
		if (gtaRonda != null
				&& po < gtaRonda.size()) {
			position = po;
			menu.add(getString(R.string.text_delete));
		}
	}
	/**
	 * 弹出时间选择的窗口
	 * */
    public void showDialog(boolean isFirst, final long date, final int num, final int position) {

    	 // isFirst picks which listener is attached: true appends a new map, false overwrites the
    	 // map at position.
    	 DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(GameTimeActivity.this,date,num);
    	 if(isFirst){
    		 dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {	
					@Override
					public void OnDateTimeSet(AlertDialog dialog, long date, String num) {
						HashMap<String, Object> itemMap = new HashMap< String, Object>();
		                itemMap.put("timelong", date);
		                itemMap.put("selectedtime", getStringDate(date));
		                // A null count from the picker is stored as 1. Any non-null value must
		                // parse as an int.
		                itemMap.put("selectednum", Integer.parseInt(num==null?"1":num));
		                gtaRonda.add(itemMap);
		                leaguemsgFail.setVisibility(View.GONE);
		                App.appgtaRonda = gtaRonda;
						adapter.notifyDataSetChanged();
					}
				});
    	 }else{
    		 dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {	
					@Override
					public void OnDateTimeSet(AlertDialog dialog, long date, String num) {
						// Updates the existing map in place, so the entry keeps its place in the
						// list.
						HashMap<String, Object> itemMap = gtaRonda.get(position);
		                itemMap.put("timelong", date);
		                itemMap.put("selectedtime", getStringDate(date));
		                itemMap.put("selectednum", Integer.parseInt(num==null?"1":num));  
		                leaguemsgFail.setVisibility(View.GONE);
						App.appgtaRonda = gtaRonda;
						adapter.notifyDataSetChanged();
					}
				});
    	 }	                    
    	 dateTimePickerDialog.show();
    }
   
    public static String getStringDate(Long l) {
    	// Keeps only the hour and minute in the device's default time zone. For example, a
    	// timestamp at 13:05 local time becomes "13:05" and the date is dropped.
    	SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    	return formatter.format(l);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//点击获取数据
		Long date = (Long) gtaRonda.get(position).get("timelong");
		// Unboxes the stored count and reopens the picker in edit mode for this row, with its
		// saved time and count.
		int num = (Integer) gtaRonda.get(position).get("selectednum");
		showDialog(false,date,num,position);
		
	}
}
