/*
 * Lets a league admin queue players for one team in one season and then commit them to the local
 * season roster. Typing in the name field suggests local players by name prefix, leaving out those
 * active on the team or already queued. Picking a suggestion, or typing a new name and pressing
 * the add item, inserts an AddPlayer row, and loadPreparedTeamAddPlayers redraws the queue from
 * those rows after each change. The add item turns queued rows into SeasonTeamPlayer rows,
 * reactivates retired ones and reports those to the server, then closes the screen. The team's
 * queue is deleted when the activity is destroyed.
 */
package net.renleria;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.renleria.admin.TeamDetailActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.AddPlayer;
import net.renleria.live.db.AddPlayerDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamDao;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;

public class LeagueAdminAddTeamPlayerActivity extends BaseActivity{
	
	/**
	 * Both ids come from the launching intent and default to 0 when absent; every query and insert
	 * on this screen is scoped by them.
	 */
	private Long selectedTeamId = 0L;
	private Long selectedSeasonId = 0L;
	
	/**
	 * Set in onCreate from TeamDetailActivity's static handle and may be null; it is checked
	 * before each use in onOptionsItemSelected.
	 */
	private AddPlayerCallback addPlayerCallback = null;

	/**
	 * Holds the last retired row reactivated in onOptionsItemSelected; each background thread
	 * reads its own final copy, because this field is overwritten on the next loop pass.
	 */
	SeasonTeamPlayer stp = null;

	/**
	 * Maps each suggestion string shown in the dropdown to its Player; it is cleared and refilled
	 * on every keystroke, so a selected string resolves against the current list.
	 */
	private Map<String, Player> suggestedPlayers = new HashMap<String, Player>();
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.team_add_players);
		
		setProgressBarIndeterminateVisibility(false);
		
        setAddPlayerCallback(TeamDetailActivity.handle);

		
		selectedSeasonId = getIntent().getLongExtra("seasonId",0L);
		selectedTeamId = getIntent().getLongExtra("teamId",0L);

		// At most one SeasonTeam row is read, only to put its show name in the title; with no
		// match the default title stays.
		List<SeasonTeam> sts = MatchBiz.seasonTeamDao.queryBuilder().where(SeasonTeamDao.Properties.SeasonId.eq(selectedSeasonId),SeasonTeamDao.Properties.TeamId.eq(selectedTeamId)).limit(1).list();
		
		Iterator<SeasonTeam> iterator = sts.iterator();
    	if(iterator.hasNext()){
    		SeasonTeam st = iterator.next();
    		setTitle(getString(R.string.label_add_player) + st.getShowName());
    	}
     
         
		AutoCompleteTextView autotv = (AutoCompleteTextView) findViewById(R.id.et_add_player_name);
		autotv.setBackgroundColor(Color.WHITE);
		
		// Suggestions start from the first typed character.
		autotv.setThreshold(1);
		autotv.setTextColor(Color.GRAY);
		autotv.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String query = s.toString();

				// Clearing the field returns here and leaves the previous adapter in place.
				if(query == null || query.length() == 0) return;

				// Only rows in state active are excluded, so a player retired from this team still
				// appears and can be queued as a come-back.
				List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(selectedSeasonId),SeasonTeamPlayerDao.Properties.TeamId.eq(selectedTeamId),SeasonTeamPlayerDao.Properties.State.eq("active")).list();

				List<AddPlayer> aps = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.SeasonId.eq(selectedSeasonId),AddPlayerDao.Properties.TeamId.eq(selectedTeamId)).list();

				// Users already on the team or already queued are excluded from suggestions
				List<Long> userIds  = new ArrayList(stps.size()+aps.size());
				Iterator<SeasonTeamPlayer> iterator = stps.iterator();
				while(iterator.hasNext()){
					SeasonTeamPlayer stp = iterator.next();
					userIds.add(stp.getUserId());
				}
				Iterator<AddPlayer> apIterator = aps.iterator();
				while(apIterator.hasNext()){
					AddPlayer ap = apIterator.next();
					userIds.add(ap.getUserId());
				}
				
				List<Player> players = new ArrayList(0);
				// The user id filter is added only when there is something to exclude; the name
				// match is a prefix match capped at 30 players.
				if(userIds.isEmpty()){
					players = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.PlayerName.like(query+"%")).limit(30).list();

				}
				else{
					players = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.PlayerName.like(query+"%"),PlayerDao.Properties.UserId.notIn(userIds)).limit(30).list();

				}
				
				List<String> strs = new ArrayList(players.size());
				suggestedPlayers.clear();
				for (Player p : players) {
					// Team ids are gathered from this user's rows in every season and deduplicated
					// in first-seen order.
					List<SeasonTeamPlayer> stpss = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(p.getUserId())).list();
					List<Long> teamIds = new ArrayList();
					for(SeasonTeamPlayer stp:stpss){
						if(!teamIds.contains(stp.getTeamId())){
							teamIds.add(stp.getTeamId());
						}
					}
					// Only the first two distinct teams are appended to the suggestion.
					if(teamIds.size()>2){
						teamIds = teamIds.subList(0, 2);
					}
					// Players with no season-team row at all get no suggestion.
					if(teamIds.size()==0) continue;
					List<Team> teams = MatchBiz.teamDao.queryBuilder().where(TeamDao.Properties.TeamId.in(teamIds)).list();
					String str = "";
					for(Team t: teams){
						str += "_"+t.getTeamShortName();
					}
					// Format: name_userId_team1_team2
					str = p.getPlayerName() +"_" + p.getUserId() + str;
					// For example, "Li_42_A_B"; on selection the player is looked up by this
					// whole string.
					strs.add(str);
					suggestedPlayers.put(str, p);
				}
				ArrayAdapter adapter = new ArrayAdapter(LeagueAdminAddTeamPlayerActivity.this,
						android.R.layout.simple_list_item_1, strs);
				autotv.setAdapter(adapter);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		autotv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,
	    			long id) {
	            // Any exception in the lookup or insert, such as a string missing from the map, is
	            // swallowed; the field is still cleared and the queue redrawn.
	            try{
	            	// The dropdown rows use simple_list_item_1, so the clicked view's text is the
	            	// full suggestion string used as the map key.
	            	String str = ((TextView) view).getText().toString();
	            	
	            	if(str != null && str.length() != 0){
	            	
	            	Player p = suggestedPlayers.get(str);
					
	            	// The row that supplies the head path is chosen in priority order: any retired
	            	// row of this user, else one whose head path starts with upload, else any row
	            	// of the user.
	            	List<SeasonTeamPlayer> selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(p.getUserId()),SeasonTeamPlayerDao.Properties.State.eq("retired")).limit(1).list();

					if(selectedSTP.isEmpty()){
						 selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(p.getUserId()),SeasonTeamPlayerDao.Properties.HeadPath.like("upload%")).limit(1).list();

					}
					if(selectedSTP.isEmpty()){
						 selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(p.getUserId())).limit(1).list();

					}
	            	SeasonTeamPlayer stp = selectedSTP.get(0);
	            	String s = null;					
					if(selectedSTP != null && selectedSTP.size() > 0){
						s = selectedSTP.get(0).getHeadPath();
					}
					String remark = null;
					
					// The come-back remark is set only when the chosen row is retired and on this
					// same team and season.
					if(stp.getTeamId().equals(selectedTeamId) && stp.getSeasonId().equals(selectedSeasonId) && stp.getState().equals("retired")){
						remark = getString(R.string.come_back);
					}
					
					// Queued with jersey number 0; number and remark can be edited in the list
					// afterwards.
					AddPlayer addPlayer = new AddPlayer(null, selectedSeasonId, selectedTeamId, p.getUserId(), p.getPlayerName(),0,remark,s) ;
					
					MatchBiz.addPlayerDao.insert(addPlayer);
	            	}
	            }catch(Exception e){
	            }
				// Clearing the field fires onTextChanged with empty text, which returns at once.
				autotv.setText("");

	            loadPreparedTeamAddPlayers(selectedTeamId);
	        }
	    });
		
		// Shows rows already queued for this team when the screen opens.
		loadPreparedTeamAddPlayers(selectedTeamId);
		
	    ActionBar actionBar = getActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected recognises this item by comparing its title with the same string,
        // since it is added without an id.
        MenuItem refreshMenuItem = menu.add(getString(R.string.menu_add));
        refreshMenuItem.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
		// Removes every queued row for this team in any season, so the queue lasts only as long as
		// this screen; rows not consumed by the add item are discarded here.
		List<AddPlayer> addPlayers = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.TeamId.eq(selectedTeamId)).orderDesc(AddPlayerDao.Properties.AddPlayerId).list();
		if(addPlayers!=null){
			MatchBiz.addPlayerDao.deleteInTx(addPlayers);
		}
    }
    
    /**
     * Rebuilds the list from scratch from the team's AddPlayer rows, newest first; each inflated
     * row is read by child position, so the layout must keep name, jersey number, remark and
     * delete button in that order.
     */
    private void loadPreparedTeamAddPlayers(Long teamId){
    	LinearLayout l = (LinearLayout)findViewById(R.id.ll_team_add_players);
    	l.removeAllViews();
		
		List<AddPlayer> addPlayers = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.TeamId.eq(teamId)).orderDesc(AddPlayerDao.Properties.AddPlayerId).list();

		Iterator<AddPlayer> iterator = addPlayers.iterator();
		while(iterator.hasNext()){
			final AddPlayer ap = iterator.next();
			
			LinearLayout ll = (LinearLayout) LayoutInflater.from(LeagueAdminAddTeamPlayerActivity.this).inflate(R.layout.team_add_players_listitem, null);
			
			TextView name = (TextView) ll.getChildAt(0);
			name.setText(ap.getPlayerName());
			
			EditText number = (EditText) ll.getChildAt(1);
			number.setText(""+ap.getJerseyNum());
			
			number.addTextChangedListener(new TextWatcher() {
				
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
                   // Empty or non-numeric input stores 0; the row is looked up by id and updated
                   // only if it still exists.
                   Integer number = 0;
                   try{
                	   number = Integer.parseInt(s.toString());
                   }catch(Exception e){
                   }
                   AddPlayer player = MatchBiz.queryAddPlayerById(ap.getAddPlayerId());
                   if(player != null){
                	   player.setJerseyNum(number);
                	   MatchBiz.addPlayerDao.update(player);
                   }
				}
			});
			
			EditText remark = (EditText) ll.getChildAt(2);
			remark.setText(ap.getRemark()==null?"":ap.getRemark());
			// A come-back remark is locked, so the marker that drives reactivation cannot be
			// edited.
			if(ap.getRemark()!=null && ap.getRemark().equals(getString(R.string.come_back))){
				remark.setEnabled(false);
			}
			remark.addTextChangedListener(new TextWatcher() {
				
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
                   
                   AddPlayer player = MatchBiz.queryAddPlayerById(ap.getAddPlayerId());
                   if(player != null){
                	   // Text equal to the come-back string is never saved, so typing it cannot
                	   // turn an ordinary row into a come-back.
                	   if(!s.toString().equals(getString(R.string.come_back))){
	                	   player.setRemark(s.toString());
	                	   MatchBiz.addPlayerDao.update(player);
                	   }
                   }
				}
			});

			Button deleteBtn = (Button) ll.getChildAt(3);
			deleteBtn.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// Reloading rebuilds every row, which also drops this row's views and
					// watchers.
					MatchBiz.addPlayerDao.delete(ap);
					loadPreparedTeamAddPlayers(teamId);
				}
			});
			
			l.addView(ll);
		} 
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	String itemTitle = item.getTitle().toString();
    	if(getString(R.string.menu_add).equals(itemTitle)){
    		AutoCompleteTextView autotv = (AutoCompleteTextView) findViewById(R.id.et_add_player_name);
    		String str = autotv.getText().toString();
    		// A non-empty name that was not picked from the suggestions is queued as a new player
    		// with user id 0.
    		if(str.length() > 0){
    			AddPlayer addPlayer = new AddPlayer(null, selectedSeasonId, selectedTeamId, 0L, str,0,null,null) ;

    			MatchBiz.addPlayerDao.insert(addPlayer);
    			autotv.setText("");
    		}
    		
    		// Every queued row for this season and team is then committed.
    		List<AddPlayer> addPlayers = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.SeasonId.eq(selectedSeasonId),AddPlayerDao.Properties.TeamId.eq(selectedTeamId)).list();

    		Iterator<AddPlayer> iterator = addPlayers.iterator();
    		while(iterator.hasNext()){
    			AddPlayer ap = iterator.next();
    			if(ap.getRemark()!=null && ap.getRemark().equals(getString(R.string.come_back))){
    				//SeasonTeamPlayer where seasonId and teamId and userId state='retired' set state='active'
    				List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.TeamId.eq(ap.getTeamId()),SeasonTeamPlayerDao.Properties.SeasonId.eq(ap.getSeasonId()),SeasonTeamPlayerDao.Properties.UserId.eq(ap.getUserId()),SeasonTeamPlayerDao.Properties.State.eq("retired")).limit(1).list();
    				// If no retired row matches, the local roster is unchanged and no server call
    				// is made, yet the queued row is still removed.
    				if(stps.size()>0){
    					stp = stps.get(0);
    					stp.setState("active");
    					MatchBiz.seasonTeamPlayerDao.update(stp);
    				}
    				MatchBiz.addPlayerDao.delete(ap);
    				final SeasonTeamPlayer comeBackStp = stps.size()>0 ? stp : null;
    				// Both response handlers in activeSTPonServer are empty, so a failed call is
    				// neither retried nor reported.
    				new Thread(new Runnable(){

						@Override
						public void run() {
							if(comeBackStp!=null){
								activeSTPonServer(comeBackStp.getSeasonTeamPlayerId());
							}
						}
    					
    				}).start();
    			}
    			else{
    				Long userId = ap.getUserId();
    				// A row with user id 0 is a typed new name; the callback fires once for each
    				// such row.
    				if(userId == 0 && addPlayerCallback != null){
    					addPlayerCallback.onAddNewPlayer();
    				}

        			// New local rows get negative ids below the current minimum
        			Long minSeasonTeamPlayerId = -1L;
        			List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().orderAsc(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId).limit(1).list();
        			if(!stps.isEmpty()){
            			Long stpId = stps.get(0).getSeasonTeamPlayerId();
            			// Example: if the smallest id is 57 the new id is -1, if it is -3 the new
            			// id is -4, and an empty table also gives -1.
            			minSeasonTeamPlayerId = stpId>0 ? -1L: (stpId-1L);
        			}
        			
        			// A row is inserted only if this user has none yet for this season and team,
        			// whatever its state; these queued rows are not deleted here but by onDestroy
        			// after finish.
        			List<SeasonTeamPlayer> existStps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(selectedSeasonId),SeasonTeamPlayerDao.Properties.TeamId.eq(selectedTeamId),SeasonTeamPlayerDao.Properties.UserId.eq(userId)).limit(1).list();
        			if(existStps.isEmpty()){
	        			SeasonTeamPlayer stp = new SeasonTeamPlayer(minSeasonTeamPlayerId, userId,selectedTeamId, selectedSeasonId, ap.getPlayerName(), "active",ap.getJerseyNum(),null,ap.getRemark(),null,ap.getHeadPath(),0); 
	        			MatchBiz.seasonTeamPlayerDao.insertOrReplace(stp);
        			}
    			
    			}
    		}
    		
    		finish();
    	}else if (item.getItemId() == android.R.id.home) {  
             finish();  
        }
    	return true;
    } 

	/**
	 * Posts the season-team-player id with the parameters Urls.wrapRequestWithCode puts into the
	 * request; the response is ignored.
	 */
	private void activeSTPonServer(Long stpId){
  	  RequestParams p = new RequestParams();
  	  Urls.wrapRequestWithCode(p);
  	  p.put("seasonTeamPlayerId", ""+stpId);
  	  AsyncHttpUtil.post("https://www.leaguehub.example/m/activeSTPonServer",p,new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
			}	
  	  });
	
    }
	
	/**
	 * Notified when a typed new player is committed by the add item.
	 */
	public interface AddPlayerCallback{
		public void onAddNewPlayer();
	}
	
	public void setAddPlayerCallback(AddPlayerCallback callback){
		this.addPlayerCallback = callback;
	}
}
