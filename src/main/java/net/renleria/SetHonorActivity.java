/*
 * Lists a league's award winners grouped under season header rows, and lets the user reorder,
 * edit, add and delete them. onCreate reads the league id, then loadHonors fetches the seasons and
 * flattens them into prizeList, recording each season's prize count in seasonPrizeCounts;
 * showPrizes then builds the adapter and, when there is something to show, drag support and item
 * listeners. Tapping the sort row enters sort mode and removes the item listeners; the finish
 * button leaves it, restores them and sends the new order of the changed seasons to the server.
 * The add and edit screens are opened for a result, and an OK result reloads the whole list.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.common.adapter.SetHonroRecycleAdapter;
import net.renleria.honor.AwardsActivity;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.network.service.LeagueService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.helper.OnStartDragListener;
import net.renleria.view.helper.SimpleItemTouchHelperCallback;

/**
 * description:
 * 设置奖项荣誉,添加,删除等操作
 */
public class SetHonorActivity extends  AppCompatBaseActivity implements OnStartDragListener {
    /**
     * Ids of seasons whose order the adapter reports as changed; read on save and cleared once the
     * update call answers, on success or failure.
     */
    public List<String> changedSeasonIds;
    /**
     * Season id to number of prizes in that season, filled by loadHonors; the save step takes the
     * starting count for each changed season from here.
     */
    public Map<String,Integer> seasonPrizeCounts;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.hint_text)
    public TextView hintText;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.sort_lay)
    public LinearLayout sortLay;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.awards_list)
    public EmptyRecyclerView awardsList;

    @BindView(R.id.empty_view)
    public WoaoEmptyView mEmptyView;

    /**
     * Replaced by a new adapter on every showPrizes call.
     */
    public SetHonroRecycleAdapter adapter;
    /**
     * Created only when showPrizes has at least two rows; onStartDrag forwards to it.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * Row last tapped to open the edit screen.
     */
    public int clickedPosition;
    public String leagueId;
    public ArrayList<PrizeWinnerSub> prizeList;
    /**
     * Row long-pressed for deletion; deletePrize removes this index from prizeList once the server
     * answers.
     */
    public int selectedPosition;
    public String prizeWinnerType;
    /**
     * Request code for the edit screen opened from a row tap; an OK result from it reloads the
     * list, as one from the add screen does.
     */
    public int editAwardRequestCode = 1001;
    //AddAwardsActivity 跳转的requestCode
    public int addAwardRequestCode = 1000;
    public CustomProgressDialog progressDialog;


    public static Intent newIntent(Context context, long leagueId) {
        Intent intent = new Intent(context, SetHonorActivity.class);
        // The long id is stored as a string extra because loadLeagueId reads it back with
        // getStringExtra; e.g. 42 becomes "42".
        intent.putExtra("leagueId", leagueId + "");

        return intent;
    }
    /**
     * onResume
     */
    @Override
    public void onResume() {

        super.onResume();

        // Analytics page timing starts here and is ended in onPause under the same page name.
        MobclickAgent.onPageStart("奖项荣誉");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd("奖项荣誉");
        MobclickAgent.onPause(this);
    }

    /*
     * 排序后点击完成按钮,保存新的顺序
     * */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The same adapter call is made on entering sort mode in sortListener.
            adapter.seting();
            // Leave sort mode: hide the finish button and hint, show the add and sort rows again.
            saveBtn.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            addLay.setVisibility(View.VISIBLE);
            sortLay.setVisibility(View.VISIBLE);

            // Take the row order from the adapter after dragging, so the ids below are collected
            // in the new order.
            prizeList = adapter.getPrizeList();

            changedSeasonIds = adapter.getchangeSeasonIds();

            if(adapter != null) {
                // Item click and long-click listeners were removed on entering sort mode; put them
                // back.
                setItemListeners();
            }

            // Nothing is sent and no dialog is shown when no season changed.
            if(changedSeasonIds != null && changedSeasonIds.size() > 0){
                progressDialog.show();
                String oldId = null;
                StringBuilder prizeIds = new StringBuilder();
                StringBuilder sizeStringBuilder = new StringBuilder();
                int size = 0;
                // For each changed season, walk all rows and pick that season's prizes in their
                // current order. The first prize found gets the season's full count and each later
                // one a count one lower; e.g. a season of three prizes A, B, C gives ids A,B,C and
                // counts 3,2,1. Each changed id must be a key of seasonPrizeCounts, since the
                // Integer is unboxed into size.
                for(String seasonId: changedSeasonIds){
                    for(int i = 0; i < prizeList.size(); i++){
                        PrizeWinnerSub p = prizeList.get(i);
                        if(seasonId.equals(p.getSeasonId())){
                            if(oldId == null){
                                prizeIds.append(p.getPrizeWinnerId()).append(",");
                                size = seasonPrizeCounts.get(seasonId);
                                sizeStringBuilder.append(size).append(",");
                            }else{
                                if(oldId == seasonId){
                                    prizeIds.append(p.getPrizeWinnerId()).append(",");
                                    sizeStringBuilder.append(--size).append(",");
                                }else{
                                    prizeIds.append(p.getPrizeWinnerId()).append(",");
                                    size = seasonPrizeCounts.get(seasonId);
                                    sizeStringBuilder.append(size).append(",");
                                }
                            }
                            oldId = seasonId;
                        }
                    }
                }
                // Drop the trailing comma left by the loop.
                String prizeIdsString = prizeIds.substring(0,prizeIds.length()-1);
                List list = Arrays.asList(prizeIdsString.split(","));
                //这里将结果reverse一下传到服务器
                Collections.reverse(list);
                // Only the ids are reversed, the counts keep their loop order; with the example
                // above the server gets ids C,B,A and counts 3,2,1.
                String prizesString = StringUtil.join(list,",");
                String prizesCount = sizeStringBuilder.substring(0, sizeStringBuilder.length() - 1);

                    // Both the success and the error path dismiss the progress dialog and clear
                    // the changed season list, so a later save only sends seasons changed after
                    // this one.
                    LeagueService.getInstance().updatePrizeSort(leagueId, prizesString,prizesCount)
                        .subscribe(prizesRest -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                        }
                        changedSeasonIds.clear();
                    },throwable -> {
                        // A failure with network available gets a retry message; without network,
                        // the bad-network toast.
                        if(NetWorkAvaliable.isNetworkAvailable(SetHonorActivity.this)){
                            ToastUtil.makeShortText(SetHonorActivity.this,"更新失败，请重试");
                        }else{
                            ToastUtil.badNetWork(SetHonorActivity.this);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        changedSeasonIds.clear();
                    });

            }
        }
    };

    private View.OnClickListener sortListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sort mode needs an adapter; before the first load answers there is none and the tap
            // is ignored.
            if (adapter == null) return;
            adapter.seting();
            saveBtn.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            addLay.setVisibility(View.GONE);
            sortLay.setVisibility(View.GONE);
            // Removing the listeners keeps taps and long presses from opening the edit screen or
            // the delete dialog while rows are being dragged.
            if(adapter != null) {
                adapter.setOnItemClickListener(null);
                adapter.setOnItemLongClickListener(null);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_honor);
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this);
        ToolbarStyle.unify(toolbar,R.string.honor_awards,this);
        addLay.setVisibility(View.VISIBLE);
        sortLay.setVisibility(View.VISIBLE);
        // The add screen gets the league id and is opened for a result, so a new award triggers a
        // reload.
        addLay.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("leagueId",leagueId);
            intent.setClass(SetHonorActivity.this,AddAwardsActivity.class);
            startActivityForResult(intent,addAwardRequestCode);
        });
        // Created before loadHonors, which shows it straight away.
        progressDialog = CustomProgressDialog.createDialog(SetHonorActivity.this, true);
        saveBtn.setText(getString(R.string.finish));
        saveBtn.setOnClickListener(saveListener);
        sortLay.setOnClickListener(sortListener);
        awardsList.setHasFixedSize(true);
        awardsList.setLayoutManager(new VerticalLayoutManager(this));
        awardsList.setItemAnimator(new DefaultItemAnimator());
        // The empty view doubles as a retry button: with network it reloads, otherwise it shows
        // the network error text.
        mEmptyView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(SetHonorActivity.this)) {
                loadHonors();
            }else{
                ToastUtil.makeShortText(SetHonorActivity.this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        // The league id must be read before loadHonors, which passes it to getHonor.
        loadLeagueId();
        loadHonors();
    }

    private void loadLeagueId() {
        leagueId = getIntent().getStringExtra("leagueId");
    }

    /**
     * Rebuilds prizeList and seasonPrizeCounts from scratch on every answered call: at create, when
     * the empty view is tapped, and after an add or edit returns.
     */
    private void loadHonors() {
        // Loading blocks the screen: the dialog is not cancelable, and its cancel listener would
        // close the activity if it ever were cancelled.
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setOnCancelListener(dialog -> finish());
        LeagueService.getInstance()
		.getHonor(leagueId)
		.subscribe(
			prizeShowModels -> {
			prizeList = new ArrayList<PrizeWinnerSub>();
			seasonPrizeCounts = new HashMap<>();
			if (!CollectionUtil.isEmpty(prizeShowModels)) {
				for (PrizeShowModel model : prizeShowModels) {
					PrizeWinnerSub prizeWinnerSub;
					// The current season's header uses a fixed label, other seasons use their own
					// name; in both cases a season with no prizes adds no header, no rows and no
					// count, so each header is followed by at least one prize.
					if (model.getCurrent()) {
						prizeWinnerSub =
						 new PrizeWinnerSub(true, getString(R.string.right_season));
						if (
							model.getPrizeList() != null && model.getPrizeList().size() > 0
						) {
							seasonPrizeCounts.put(model.getSeasonId(), model.getPrizeList().size());
							prizeList.add(prizeWinnerSub);
							prizeList.addAll(model.getPrizeList());
						}
					} else {
						prizeWinnerSub =
						new PrizeWinnerSub(true, model.getSeasonName());
						if (
							model.getPrizeList() != null && model.getPrizeList().size() > 0
						) {
							seasonPrizeCounts.put(model.getSeasonId(), model.getPrizeList().size());
							prizeList.add(prizeWinnerSub);
							prizeList.addAll(model.getPrizeList());
						}
					}
				}
			}
			showPrizes();
		},throwable -> {
            if(NetWorkAvaliable.isNetworkAvailable(SetHonorActivity.this)){

            }else{
	                ToastUtil.badNetWork(getApplicationContext());
	            }
	            if (progressDialog != null) {
	                progressDialog.dismiss();
	            }
	        });
    }
    private void showPrizes() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A single row would be a lone header, so it is handled like an empty list: cleared, shown
        // through the empty view, and left without drag support or item listeners.
        if (prizeList.size() == 1 || prizeList.size()==0) {
            prizeList.clear();
            adapter = new SetHonroRecycleAdapter(SetHonorActivity.this, prizeList,SetHonorActivity.this);
            awardsList.setAdapter(adapter);
            awardsList.setEmptyView(mEmptyView);
        }else{
            adapter = new SetHonroRecycleAdapter(SetHonorActivity.this, prizeList,SetHonorActivity.this);
            awardsList.setAdapter(adapter);
            // Drag support is attached only in this branch; the callback works on the adapter, and
            // onStartDrag forwards to this helper.
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(awardsList);
            setItemListeners();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit screen trigger a full reload when they return OK; other
        // results are ignored.
        if(resultCode == RESULT_OK && requestCode == addAwardRequestCode){
            loadHonors();
        }
        if(resultCode == RESULT_OK && requestCode == editAwardRequestCode){
            loadHonors();
        }
    }

    private void setItemListeners() {
        // A long press asks for confirmation and deletes the pressed row on OK; the position is
        // kept in selectedPosition because the dialog answers later.
        adapter.setOnItemLongClickListener((view, position) -> {
            selectedPosition = position;
            OneMessageDialog dialog = new OneMessageDialog(SetHonorActivity.this,
                    getString(R.string.message_alert_delete_prize));
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    deletePrize();
                }
                @Override
                public void negativeClick() {
                }
            });
        });
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // position indexes prizeList directly, so this relies on the adapter showing rows in
            // the same order as prizeList.
            PrizeWinnerSub prizeWinnerSub = prizeList.get(position);
            clickedPosition = position;
            intent.putExtra("leagueId", leagueId);
            intent.putExtra("prizeWinnerId",""+prizeWinnerSub.getPrizeWinnerId());
            intent.putExtra("prizeName",prizeWinnerSub.getPrizeName());
            intent.putExtra("seasonId",prizeWinnerSub.getSeasonId());
            // Winner extras depend on type: person rows pass the user name and ids, team rows the
            // team name and ids; rows of any other type open the screen with only the shared
            // extras.
            if(prizeWinnerSub.getType() != null && prizeWinnerSub.getType().equals("person")){
                //跳转个人
                prizeWinnerType = "person";
                intent.putExtra("prizeWinnerName",prizeList.get(position).getUserName());
                intent.putExtra("isPersonOrTeam","person");
                intent.putExtra("ids",""+prizeList.get(position).getUserId());
                intent.putExtra("prizeWinnerUnitId",""+prizeList.get(position).getPrizeWinnerUserId());
            }else
            if(prizeWinnerSub.getType() != null && prizeWinnerSub.getType().equals("team")){
                //跳转球队
                prizeWinnerType = "team";
                intent.putExtra("prizeWinnerName",prizeList.get(position).getTeamName());
                intent.putExtra("isPersonOrTeam","team");
                intent.putExtra("ids",""+prizeList.get(position).getTeamId());
                intent.putExtra("prizeWinnerUnitId",""+prizeList.get(position).getPrizeWinnerTeamId());
            }

            intent.setClass(this,AwardsActivity.class);
            startActivityForResult(intent,editAwardRequestCode);
        });
    }

    private void deletePrize() {
        // The winner id is sent as a string; the row is removed only after the server answers.
        LeagueService.getInstance().deleteHonor(prizeList.get(selectedPosition).getPrizeWinnerId()+"")
                .subscribe(result -> {
                    prizeList.remove(selectedPosition);
                    // A single remaining row is cleared as in showPrizes, so the empty view shows
                    // instead of a lone header.
                    if(prizeList.size() == 1){
                        prizeList.clear();
                    }
                    // With rows left the adapter is just refreshed; with none, the adapter is set
                    // again and the empty view attached.
                    if(prizeList.size() != 0){
                        adapter.notifyDataSetChanged();
                    }else{
                        awardsList.setAdapter(adapter);
                        awardsList.setEmptyView(mEmptyView);

                    }
                },throwable ->{
                    if(NetWorkAvaliable.isNetworkAvailable(SetHonorActivity.this)){

                    }else{
	                ToastUtil.badNetWork(SetHonorActivity.this);
	            }
	      	  });
	    }
	
	    @Override
	    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
	        // Hands a drag start from the listener interface to itemTouchHelper, which showPrizes
	        // creates only for lists of two or more rows.
	        itemTouchHelper.startDrag(viewHolder);
}
}
