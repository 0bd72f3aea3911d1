/*
 * Lets a user queue players to add to one team in one season of a scheduled match, then commits
 * the queue when the menu action is chosen. Typed text searches the local player table by name
 * prefix and shows suggestions. Each picked suggestion or typed name becomes a pending AddPlayer
 * row, which is shown in an editable list. On confirm, a pending row with the comeback remark
 * reactivates a retired membership and logs a "fuchu" record. Any other row creates Player and
 * SeasonTeamPlayer rows as needed and logs a "join" record. The season, team and schedule ids come
 * from the launching intent and scope every query.
 */
package net.renleria.live;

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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.AddPlayer;
import net.renleria.live.db.AddPlayerDao;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamDao;
import net.renleria.live.net.Urls;

public class AddPlayersActivity extends BaseActivity {
	/**
	 * Season, team and schedule ids are read from the intent in onCreate and are 0 when an extra
	 * is absent.
	 */
	private Long selectedTeamId = 0L;
	private Long selectedSeasonId = 0L;
	private Long selecetedScheduleId = 0L;
	/**
	 * Set in onCreate from ScheduleSettingActivity.handle and told of each player created locally
	 * on confirm; when null, no one is notified.
	 */
	private AddPlayerCallback addPlayerCallback = null;
	/**
	 * Holds the retired membership reactivated in the current comeback iteration, so its id can
	 * still be sent after the pending row is deleted.
	 */
	SeasonTeamPlayer stp = null;
	/**
	 * Maps each suggestion string to the Player it was built from, so a click recovers the player
	 * without parsing the string. Entries are added on every keystroke and not removed, so a
	 * repeated string maps to the latest player.
	 */
	private final Map<String, Player> suggestedPlayers = new HashMap<String, Player>();
	
	/**
	 * Receives the user id and team id of each player that onOptionsItemSelected creates locally.
	 */
	public interface AddPlayerCallback{
		public void onAddNewPlayer(Long userId,Long teamId);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_add_players);
		setProgressBarIndeterminateVisibility(false); 
		setAddPlayerCallback(ScheduleSettingActivity.handle);
		
		selectedSeasonId = getIntent().getLongExtra("seasonId", 0);
		selectedTeamId = getIntent().getLongExtra("teamId", 0);
		selecetedScheduleId = getIntent().getLongExtra("scheduleId", 0);
		
		// The title uses the show name of the single matching season-team row; if none matches,
		// the title stays unchanged.
		List<SeasonTeam> sts = MatchBiz.seasonTeamDao.queryBuilder().where(SeasonTeamDao.Properties.SeasonId.eq(selectedSeasonId),
				SeasonTeamDao.Properties.TeamId.eq(selectedTeamId)).limit(1).list();
		for(SeasonTeam st : sts){
			setTitle(getString(R.string.label_add_player) + st.getShowName());
			break;
		}
		
		final AutoCompleteTextView autotv = (AutoCompleteTextView) findViewById(R.id.et_add_player_name);
		autotv.setBackgroundColor(Color.WHITE);
		// Threshold 1 lets suggestions appear after the first typed character.
		autotv.setThreshold(1);
		autotv.setTextColor(Color.GRAY);
		
		autotv.addTextChangedListener(new TextWatcher() {
		    
		    public void onTextChanged(CharSequence s, int start, int before, int count) {  
		    	String query = s.toString();
		    	// Empty text, as after the field is cleared, keeps the previous adapter and runs
		    	// no queries.
		    	if(query == null || query.length() == 0)return;
		    	
		    	// Active members of this team and season, plus rows already pending for it, are
		    	// collected so they are excluded from suggestions.
		    	List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(selectedSeasonId),
		    			SeasonTeamPlayerDao.Properties.TeamId.eq(selectedTeamId),SeasonTeamPlayerDao.Properties.State.eq("active")).list();
		    	List<AddPlayer> aps = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.SeasonId.eq(selectedSeasonId),
		    			AddPlayerDao.Properties.TeamId.eq(selectedTeamId)).list();
		    	List<Long> userIds = new ArrayList<Long>(stps.size() + aps.size());
		    	for(SeasonTeamPlayer stp : stps){
		    		userIds.add(stp.getUserId());
		    	}
		    	for(AddPlayer ap : aps){
		    		userIds.add(ap.getUserId());
		    	}
		    	
		    	List<Player> players = new ArrayList<Player>(0);
		    	// The notIn condition is added only when there are ids to exclude; otherwise a
		    	// plain prefix search runs.
		    	if(userIds.isEmpty()){
		    		// Prefix match on the typed text, capped at 30 players.
		    		players = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.PlayerName.like("" + query + "%")).limit(30).list();
		    	}else{
		    		players = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.PlayerName.like("" + query + "%"),
		    				PlayerDao.Properties.UserId.notIn(userIds)).limit(30).list();
		    	}
		    	
		    	List<String> strs = new ArrayList<String>(players.size());
		    	for(Player p : players){
		    		// Collects the distinct team ids from all of this player's memberships in any
		    		// season and keeps the first two found.
		    		List<SeasonTeamPlayer> stpss = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(p.getUserId())).list();
		    		List<Long> teamIds = new ArrayList<Long>();
		    		for(SeasonTeamPlayer stp : stpss){
		    			if(!teamIds.contains(stp.getTeamId())){
		    				teamIds.add(stp.getTeamId());
		    			}
		    		}
		    		if(teamIds.size() > 2){
		    			teamIds = teamIds.subList(0, 2);
		    		}
		    		// Players with no membership anywhere are left out of the suggestions.
		    		if(teamIds.size() == 0){
		    			continue;
		    		}
		    		
		    		List<Team> teams = MatchBiz.teamDao.queryBuilder().where(TeamDao.Properties.TeamId.in(teamIds)).list();
		    		String str = "";
		    		for(Team t : teams){
		    			// Appends "_" plus each short name, so teams A and B give "_A_B", and a
		    			// player named Li with id 7 becomes "Li_7_A_B".
		    			str = "" + str + "_" + t.getTeamShortName();
		    		}
		    		// suggestion format: name_userId_team1_team2
		    		str = "" + p.getPlayerName() + "_" + p.getUserId() + str;
		    		strs.add(str);
		    		suggestedPlayers.put(str, p);
		    	}
		    	  
		        // A new adapter is built on each keystroke, replacing the whole suggestion list.
		        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddPlayersActivity.this,  
		                android.R.layout.simple_list_item_1, strs);  
		        autotv.setAdapter(adapter);
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		            }

		    public void afterTextChanged(Editable s) {

		            }

		        });
		autotv.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	        public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {  
	        	try{
		            String str = ((TextView)v).getText().toString();
		            if(str != null && str.length() != 0){
		            	// strs[0] is the player name and strs[1] the user id of the player
		            	// behind the picked suggestion built in onTextChanged.
		            	Player picked = suggestedPlayers.get(str);
		            	String[] strs = {picked.getPlayerName(), "" + picked.getUserId()};
		            	// Picks one membership row to supply the head path and remark, preferring
		            	// a retired row, then one whose head path starts with "upload", then any
		            	// row.
		            	List<SeasonTeamPlayer> selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(Long.parseLong(strs[1])),
		            			SeasonTeamPlayerDao.Properties.State.eq("retired")).limit(1).list();
		            	if(selectedSTP.isEmpty()){
		            		selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(Long.parseLong(strs[1])),
		            			SeasonTeamPlayerDao.Properties.HeadPath.like("upload%")).limit(1).list();
		            	}
		            	if(selectedSTP.isEmpty()){
		            		selectedSTP = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.UserId.eq(Long.parseLong(strs[1]))).limit(1).list();
		            	}
		            	            	
		            	// Suggestions only list players with at least one membership, so the
		            	// fallback query finds a row for a picked suggestion.
		            	SeasonTeamPlayer stp = selectedSTP.get(0);
		            	String s = (selectedSTP != null && selectedSTP.size() > 0) ? selectedSTP.get(0).getHeadPath(): null;
		            	
		            	String remark = null;
		            	// The comeback remark is set only when the retired row belongs to the team
		            	// and season being edited. A retired row from another team or season gives a plain join.
		            	if(stp.getTeamId().equals(selectedTeamId) && selectedSeasonId.equals(stp.getSeasonId()) && stp.getState().equals("retired")){
		            		remark = getString(R.string.come_back);
		            	}
		            	
				        // The pending row starts with jersey number 0 and carries the chosen head
				        // path and any comeback remark.
				        AddPlayer addPlayer = new AddPlayer(null,selectedSeasonId,selectedTeamId,Long.parseLong(strs[1]),strs[0],0,remark,s);
				        MatchBiz.addPlayerDao.insert(addPlayer);
		            }
	        	}catch (Exception e){
	        		
	        	}
	        	
	        	// Clearing the text fires onTextChanged with empty text, which returns at once;
	        	// the pending list is then redrawn with the new row.
	        	autotv.setText("");
	        	loadPreparedTeamAddPlayers(selectedTeamId);
	        } 
	    });
		
		// Draws the rows already pending for this team when the screen opens.
		loadPreparedTeamAddPlayers(selectedTeamId);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// onOptionsItemSelected identifies this item by comparing its title with the same string.
		MenuItem refreshMenuItem = menu.add(getString(R.string.menu_add));
		refreshMenuItem.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
		refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Rebuilds the list of pending rows for a team, newest first by descending AddPlayerId,
	 * filtering by team only. Each inflated item must have a name TextView, jersey EditText,
	 * remark EditText and delete Button as children 0 to 3.
	 */
	private void loadPreparedTeamAddPlayers(final Long teamId){
		LinearLayout l = (LinearLayout) findViewById(R.id.ll_team_add_players);
		l.removeAllViews();
		List<AddPlayer> addPlayers = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.TeamId.eq(teamId))
				.orderDesc(AddPlayerDao.Properties.AddPlayerId).list();
		for(final AddPlayer ap : addPlayers){
			 final LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.team_add_players_listitem, null);
			TextView name = (TextView) ll.getChildAt(0);
			name.setText(ap.getPlayerName());
			EditText number = (EditText) ll.getChildAt(1);  
			// The text is set before the watcher is attached, so filling the field writes nothing
			// back.
			number.setText("" + ap.getJerseyNum());
			number.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
				}

				public void afterTextChanged(Editable s) {
					// Empty or non-numeric text stores jersey number 0.
					Integer number = 0;
					try{
						number = Integer.parseInt(s.toString());
					}catch(Exception e){
					}
					// Re-reads the row by id before updating; if the row was deleted meanwhile,
					// the edit is dropped.
					AddPlayer player = MatchBiz.queryAddPlayerById(ap.getAddPlayerId());
					if(player != null){
						player.setJerseyNum(number);
						MatchBiz.addPlayerDao.update(player);
					}
				}
	        });

			final EditText remark = (EditText) ll.getChildAt(2); 
			remark.setText(ap.getRemark() == null ? "" : ap.getRemark());
			// A comeback remark is locked because confirm relies on an exact match with that
			// string.
			if(ap.getRemark() != null && ap.getRemark().equals(getString(R.string.come_back))){
				remark.setEnabled(false);
			}
			remark.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				public void beforeTextChanged(CharSequence s, int start,int count, int after) {

				}

				public void afterTextChanged(Editable s) {
					AddPlayer player = MatchBiz.queryAddPlayerById(ap.getAddPlayerId());
					// Text equal to the comeback string is not saved, so typing it cannot turn an
					// ordinary row into a comeback.
					if(player != null && !s.toString().equals(getString(R.string.come_back))){
						player.setRemark(s.toString());
						MatchBiz.addPlayerDao.update(player);
					}
				}

			});
			Button deleteBtn = (Button) ll.getChildAt(3);
			deleteBtn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Removes the pending row and redraws the list from the database.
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
			final AutoCompleteTextView autotv = (AutoCompleteTextView) findViewById(R.id.et_add_player_name);
			String str = autotv.getText().toString();
			// Typed text with no picked suggestion is queued with user id 0, which marks a player
			// to be created on confirm.
			if(str.length() > 0){
				 AddPlayer addPlayer = new AddPlayer(null,selectedSeasonId,selectedTeamId,
						 0L,str,0,null,null);
				 MatchBiz.addPlayerDao.insert(addPlayer);
				 
				 autotv.setText("");
			}
			
			// Commits every pending row for this season and team, deleting each row once it is
			// processed.
			List<AddPlayer> addPlayers = MatchBiz.addPlayerDao.queryBuilder().where(AddPlayerDao.Properties.SeasonId.eq(selectedSeasonId),
					AddPlayerDao.Properties.TeamId.eq(selectedTeamId))
					.list();
			for(final AddPlayer ap : addPlayers){
				if(ap.getRemark() != null && ap.getRemark().equals(getString(R.string.come_back))){
					List<SeasonTeamPlayer> stps =
							MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.TeamId.eq(ap.getTeamId()), 
									SeasonTeamPlayerDao.Properties.SeasonId.eq(ap.getSeasonId()), SeasonTeamPlayerDao.Properties.UserId.eq(ap.getUserId()),
									SeasonTeamPlayerDao.Properties.State.eq("retired")).limit(1).list();
					// Reset so that a row found in an earlier iteration is not sent again.
					stp = null;
					if(stps.size() > 0){
						stp = stps.get(0);
						stp.setState("active");
						MatchBiz.seasonTeamPlayerDao.update(stp);
					}
					final Schedule schedule = MatchBiz.scheduleDao.load(selecetedScheduleId);
					String teamName = null;
					if(schedule.getHomeTeamId().equals(ap.getTeamId())){
						teamName = schedule.getHomeTeamName();
					}else{
						teamName = schedule.getAwayTeamName();
					}
					// A current part of 0 is recorded as part 1.
					Integer part = schedule.getNowPart() == 0 ? 
				    				1 : schedule.getNowPart();
					LiveRecord playerFuchu_record = new LiveRecord(null,schedule.getScheduleId(),
							part,schedule.getNowTime(), 
							ap.getUserId(),
							ap.getPlayerName(),ap.getJerseyNum(),ap.getTeamId(),
							teamName,"fuchu");
					MatchBiz.liveRecordDao.insert(playerFuchu_record);
					// The player's "retired" live records for this schedule are deleted on a
					// separate thread, without waiting for it.
					new Thread(new Runnable(){
						public void run(){
							List<LiveRecord> retire_records = MatchBiz.liveRecordDao.queryBuilder().where(
									LiveRecordDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
									LiveRecordDao.Properties.UserId.eq(ap.getUserId()),
									LiveRecordDao.Properties.Action.eq("retired")).list();
							MatchBiz.liveRecordDao.deleteInTx(retire_records);
						}
					}).start();
					// The comeback row is removed and the loop continues, so no join record or new
					// membership is created for it.
					MatchBiz.addPlayerDao.delete(ap);
					if(stp != null){
						activeSTPonServer(stp.getSeasonTeamPlayerId());
					}
					continue;
				}
				Long userId = ap.getUserId();
				if(userId == 0){
					// new local players get a negative id below the smallest existing one
					List<Player> players = MatchBiz.playerDao.queryBuilder().orderAsc(PlayerDao.Properties.UserId).limit(1).list();
					
					if(!players.isEmpty()){
						Long uId = players.get(0).getUserId();
						// A new local id sits below every stored id: a smallest id of 5 gives -1,
						// a smallest id of -3 gives -4, and an empty table leaves 0.
						userId = uId > 0 ? -1 : uId - 1;
					}
					
					Player player = new Player(userId, ap.getPlayerName(), null, ap.getJerseyNum(), null, ap.getHeadPath());
					MatchBiz.playerDao.insertOrReplace(player);
					if(addPlayerCallback != null){
						addPlayerCallback.onAddNewPlayer(userId,selectedTeamId);
					}
				}
				
				// Membership ids follow the same rule, giving -1 when the table is empty or holds
				// only positive ids.
				Long seasonTeamPlayerId = -1L;
				List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().orderAsc(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId).limit(1).list();
				if(!stps.isEmpty()){
					Long stpId = stps.get(0).getSeasonTeamPlayerId();
					seasonTeamPlayerId = stpId > 0 ? -1 : stpId - 1;
				}

				List<SeasonTeamPlayer> existStps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(selectedSeasonId),
						SeasonTeamPlayerDao.Properties.TeamId.eq(selectedTeamId),SeasonTeamPlayerDao.Properties.UserId.eq(userId)).limit(1).list();
				// A new membership is inserted only if none exists for this season, team and user;
				// an existing row is left unchanged.
				if(existStps.isEmpty()){
					SeasonTeamPlayer stp = new SeasonTeamPlayer(seasonTeamPlayerId, userId, selectedTeamId, selectedSeasonId, ap.getPlayerName(), 
							"active", ap.getJerseyNum(), null, ap.getRemark(), null, ap.getHeadPath(), 0);
					 MatchBiz.seasonTeamPlayerDao.insertOrReplace(stp);
				}
				
				
		        // The team name is taken from the home or away side, depending on which side
		        // matches the row's team id.
		        Schedule schedule = MatchBiz.scheduleDao.load(selecetedScheduleId);
		        String teamName = null;
		        if(schedule.getHomeTeamId().equals(ap.getTeamId())){
		        	teamName = schedule.getHomeTeamName();
		        }else{
		        	teamName = schedule.getAwayTeamName();
		        }
		        Integer part = schedule.getNowPart() == 0 ? 
		        				1 : schedule.getNowPart();

				LiveRecord playerJoin_record = new LiveRecord(null,schedule.getScheduleId(),
						part,schedule.getNowTime(), 
						userId,
						ap.getPlayerName(),ap.getJerseyNum(),ap.getTeamId(),
						teamName,"join");
				MatchBiz.liveRecordDao.insert(playerJoin_record);
		        MatchBiz.addPlayerDao.delete(ap);
			}
			// The activity closes once all pending rows are committed.
			finish();
		}else if(item.getItemId() == android.R.id.home){
			finish();
		}
		return true;
	}
	
	/**
	 * Posts the membership id with the parameters added by Urls.wrapRequestWithCode; both response
	 * handlers ignore the result.
	 */
	private void activeSTPonServer(Long stpId){
		AsyncHttpClient c = new AsyncHttpClient();
		RequestParams p = new RequestParams();
		Urls.wrapRequestWithCode(p);
		p.put("seasonTeamPlayerId", "" + stpId);
		c.post("https://www.sports-live.example/m/activeSTPonServer", p, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				
			}
		});
	}
	
	/**
	 * onCreate calls this, and the callback is used during confirm in onOptionsItemSelected.
	 */
	public void setAddPlayerCallback(AddPlayerCallback callback){
		this.addPlayerCallback = callback;
	}
}
