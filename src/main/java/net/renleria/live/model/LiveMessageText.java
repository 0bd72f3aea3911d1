/*
 * Builds the readable lines of a live game log by joining localized string resources from the
 * Context with jersey numbers, player names and running totals. Each player line follows one
 * pattern: an optional jersey prefix ending in "号", the name, the event text, a parenthesized
 * personal total, and then a bracketed quarter-and-score suffix. That suffix comes from onPfoul
 * for the four foul methods and from onScort for the other player methods. startingSporter is the
 * only method that reads the database, through getTeamPlayer, and its output contains HTML "<br/>"
 * line breaks.
 */
package net.renleria.live.model;

import android.content.Context;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
public class LiveMessageText {
	
	private Context context;
	//换行标签
	private String TABLINE = "<br/>";

	public LiveMessageText(Context context) {
		super();
		this.context = context;
	}

	/**
	 *首发球员 
	 */
	public  String startingSporter(String homeName,Long homeId,String awayName,
			Long awayId,Long sid){
		// Each team's starters are fetched separately for the same schedule id. A team with no
		// starters yields an empty block, so its name is still followed by two breaks.
		String homePlayer = getTeamPlayer(homeId,sid);
		String awayPlayer = getTeamPlayer(awayId,sid);
		return context.getString(R.string.live_startgame) + homeName + "：" + TABLINE + homePlayer + TABLINE + awayName + "：" +TABLINE + awayPlayer;
	}

	/**
	 * Lays out the team's starters for schedule sid two per line, in ascending jersey order, and
	 * homeId is simply whichever team id is passed. With 5 starters, line is 3: the loop writes
	 * pairs (0,1) and (2,3), each ending in a break, and the odd branch appends index 4 alone.
	 * With 4 starters, line is 2: the loop writes (0,1) and the even branch appends (2,3) with no
	 * trailing break.
	 */
	private String getTeamPlayer(Long homeId, Long sid) {
		
		// Reads through the DAO held in a static field of MatchBiz, which must already be set. All
		// three conditions must hold, so only rows flagged as starters for this schedule and team
		// are returned.
		List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder()
					 .where(PlayerStatisticsDao.Properties.IsFirst.eq(true),
							PlayerStatisticsDao.Properties.ScheduleId.eq(sid),
							 PlayerStatisticsDao.Properties.TeamId.eq(homeId))
							.orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
							.list();	
		
		String playPlayer ;
		String forPlayPlayer = null;
		if( pss != null && pss.size()  !=0  )
	    {        
	      // Number of output lines, rounded up: 6 players give 3 lines, and 7 give 4.
	      int line ;
	      if(pss.size() % 2 == 0)
	      {
		       line = pss.size()/2;
		  } else {
		       line = pss.size()/2 + 1;
		  }
	     // Stops one short of line so the final row, which may hold one player or two, is written
	     // below without a trailing break.
	     for(int j=0;j<line-1;j++){
	    	 // The first pair assigns rather than appends, because += on the null starting value
	    	 // would put the text "null" in front.
	    	 if(j == 0){
	    		 forPlayPlayer = pss.get((j+1)*2-2).getJerseyNumber()+"号"+pss.get((j+1)*2-2).getPlayerName()+" "+pss.get((j+1)*2-1).getJerseyNumber()+"号"+pss.get((j+1)*2-1).getPlayerName()+TABLINE;
	    	 }else{
	    		 forPlayPlayer += pss.get((j+1)*2-2).getJerseyNumber()+"号"+pss.get((j+1)*2-2).getPlayerName()+" "+pss.get((j+1)*2-1).getJerseyNumber()+"号"+pss.get((j+1)*2-1).getPlayerName()+TABLINE;
	    	 }
	     }
	 
	    if(pss.size()%2 == 0){
	    	// forPlayPlayer is still null when there is a single line, that is one or two
	    	// starters, and then the last row is the whole result.
	    	if(forPlayPlayer != null){
	    		playPlayer = forPlayPlayer + pss.get(line*2-2).getJerseyNumber()+"号"+pss.get(line*2-2).getPlayerName()+" "+pss.get(line*2-1).getJerseyNumber()+"号"+pss.get(line*2-1).getPlayerName();
	    	}else{
	    		playPlayer = pss.get(line*2-2).getJerseyNumber()+"号"+pss.get(line*2-2).getPlayerName()+" "+pss.get(line*2-1).getJerseyNumber()+"号"+pss.get(line*2-1).getPlayerName();
	    	}
	    	
	    }else{
	    	if(forPlayPlayer != null){
	    		playPlayer = forPlayPlayer + pss.get(line*2-2).getJerseyNumber()+"号"+pss.get(line*2-2).getPlayerName();
	    	}else{
	    		playPlayer = pss.get(line*2-2).getJerseyNumber()+"号"+pss.get(line*2-2).getPlayerName();
	    	}
	    	
	    }
	 }else{
	    // A null or empty query result gives an empty string, so startingSporter inserts nothing
	    // for that team.
	    playPlayer = "";
	 }
			
		
		return playPlayer;
	}

	/**
	 * 比赛开始
	 * 第一节
	 * 2-1
	 */
	public String gameStarted(String homeName,String part,int homes,int aways){
		// Only homeName reaches the text; part and both scores are accepted but not used.
		return context.getString(R.string.start_game_toast) + homeName + context.getString(R.string.start_profession);
	}
	
	
	/**
	 * 维护好球员的姓名+"得分"+得了几分+是否投中+个人总得分+球队得分
	 */
	public String playerBeat(String jeseyNum,String playerName,String allscores,
			String scores,String part,int homes,int aways,boolean beatormiss){
		// jeseyNum must be non-null because equals is called on it, and the same holds in every
		// method below that takes it. A made shot shows the points followed by the player's total
		// in parentheses, while a miss shows the attempted points with no total.
		String message ;
		if(beatormiss){
		    message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum )+ playerName + context.getString(R.string.live_makes)+
							scores + context.getString(R.string.live_score)+ context.getString(R.string.text_beat) ;
			message = message + "(" + allscores + context.getString(R.string.live_scores) +")" + onScort(part, homes, aways);
		}else{
			  message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName+ context.getString(R.string.live_miss)+
					            scores + context.getString(R.string.live_score)+ context.getString(R.string.live_missed);
			  message = message  + onScort(part, homes, aways);
		}
		return message;
	}
	
	/**
	 * 维护好球员的姓名+"+前场/后场+抢板"+得了几次前板/后板+个人总得板+球队得分
	 */
	public String playerBoard(String jeseyNum,String playerName,String allBoard,
			String part,int homes,int aways,boolean frontorback){
		 String message;
			if(frontorback){
				 message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum )  + playerName + " " + context.getString(R.string.text_rebound_offensive);
			}else{
				 message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " " + context.getString(R.string.text_rebound_defensive);
			}
			message = message +"(" + allBoard + context.getString(R.string.live_reounds) + ")"  + onScort(part, homes, aways);
			return message;
	}
	
	/**
	 * 简单记录：球员姓名+抢板+总得板
	 */
	public String playerBoardSimple(String jeseyNum,String playerName,String allBoard,
			String part,int homes,int aways){
		// Unlike playerBoard, there is no offensive or defensive flag here, and one generic
		// rebound text is used.
		String message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " " + context.getString(R.string.live_rebound) ;
		message = message + "(" + allBoard+context.getString(R.string.live_reounds)+")" + onScort(part, homes, aways);
		return message;
	}
	
	/**
	 * 球员姓名+抢断+个人总抢断数
	 */
	public String stealBall(String jeseyNum,String playerName,String allSteal,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " "+ context.getString(R.string.live_steal) + "(" + allSteal + context.getString(R.string.live_steals) + ")" + onScort(part, homes, aways);
	}
	
	/**
	 * 普通犯规的记录维护：球员姓名+个人总犯规+是否是普通犯规+(得分情况)
	 */
	public String foul(String jeseyNum,String playerName,String allFoul,
			String part,int homes,int aways){
		// Ends with onPfoul instead of onScort, so foul lines carry a differently worded
		// quarter-and-score bracket. foulJp, foulWp and fouldp do the same with their own foul
		// texts.
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " "+ context.getString(R.string.live_foul) + "(" + allFoul + context.getString(R.string.live_fouls)+")" + onPfoul(part, homes, aways);
	}
	
	/**
	 * 技术犯规维护:球员姓名+个人总犯规+是否是普通犯规+(得分情况)
	 */
	public String foulJp(String jeseyNum,String playerName,String allFoul,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " "+ context.getString(R.string.live_tec_foul) + "(" + allFoul + context.getString(R.string.live_fouls)+ ")" + onPfoul(part, homes, aways);
	}
	
	/**
	 * 恶性犯规:球员姓名+个人总犯规+是否是普通犯规+(得分情况)
	 */
	public String foulWp(String jeseyNum,String playerName,String allFoul,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " "+ context.getString(R.string.live_flag_foul) + "(" + allFoul + context.getString(R.string.live_fouls)+ ")" + onPfoul(part, homes, aways);
	}
	
	/**
	 * 取消资格犯规
	 */
	public String fouldp(String jeseyNum,String playerName,String allFoul,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playerName + " "+ context.getString(R.string.text_foul_ejection) + "(" + allFoul + context.getString(R.string.text_foul)+ ")" + onPfoul(part, homes, aways);
	}
	
	/**
	 * 暂停的记录维护:队伍名+暂停+个人暂停总数+(得分情况)
	 */
	
	public String pause(String teamName,String allPause,String part,int homes,int aways){
		// A team event with no jersey prefix, in which the live_timeout text appears both as the
		// event and as the unit after allPause.
		return teamName  + context.getString(R.string.live_timeout) +"(" + allPause + context.getString(R.string.live_timeout) + ")" + onScort(part, homes, aways);
	}
	
	/**
	 * 助攻记录维护:球员姓名+助攻+个人总助攻+(得分情况)
	 */
	public String assist(String jeseyNum,String playName,String allAssist,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playName + " " + context.getString(R.string.live_assists) + "(" + allAssist + context.getString(R.string.live_assist) +  ")" +onScort(part, homes, aways);
	}
	
	/**
	 * 失误的记录维护:球员姓名+失误+总失误数+(得分情况)
	 */
	public String fault(String jeseyNum,String playName,String allFault,
			String part,int homes,int aways){
		return (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playName + " " + context.getString(R.string.live_turnover) + "(" + allFault + context.getString(R.string.live_turnovers) + ")" + onScort(part, homes, aways);
	}
	
	/**
	 * 罚球统计处理维护:球员姓名+罚球+第一次+第二次罚球+罚中情况
	 */
	public String penalty(String jeseyNum,String playName,String count,String allScores,
			String part,int homes,int aways,boolean beatormiss){
		String message ;
		// Mirrors playerBeat: count sits between the make or miss text and the free-throw text,
		// and only a made free throw shows the personal score total.
		if(beatormiss){
			 message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playName + context.getString(R.string.live_makes)
					 + count + context.getString(R.string.live_free_throw_beat);
			 message = message +"(" +allScores + context.getString(R.string.live_scores) + ")"  + onScort(part, homes, aways);
		}else{
			    message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playName+  context.getString(R.string.live_miss)+  count
			    + context.getString(R.string.live_free_throw_missed);
			    message =message + onScort(part, homes, aways);
		}
		return message;
	}
	
	/**
	 * 封盖记录维护:球员姓名+盖帽+个人总盖帽+(得分情况)
	 */
	public String block(String jeseyNum,String playName,String allBlocks,
			String part,int homes,int aways){
		String message = (!jeseyNum.equals("") ? jeseyNum + "号" :jeseyNum ) + playName + " "
    	+ context.getString(R.string.live_block) + "(" + allBlocks + context.getString(R.string.live_blocks) + ")" + onScort(part, homes, aways);
		return message;
	}
	
	/**
	 * 节末维护:比赛第几节+结束
	 */
	public String  endPart(int i) {
		// Any i other than 1, 2 or 3, such as 0 or 5, takes the fourth suffix. For example, i = 2
		// yields live_end_first + "2" + live_end_part2 + live_end.
		String partNum;
		if(i == 1){
			partNum =  context.getString(R.string.live_end_part1);
		}else if(i == 2){
			partNum = context.getString(R.string.live_end_part2);
		}else if(i == 3){
			partNum = context.getString(R.string.live_end_part3);
		}else{
			partNum = context.getString(R.string.live_end_part4);
		}
		return context.getString(R.string.live_end_first) + i + partNum  + context.getString(R.string.live_end) ;
	}
	
	/**
	 * 节首维护:节次+开始
	 */
	public String startPart(int i) {
		return context.getString(R.string.text_No)  + i +  context.getString(R.string.text_quarter) + context.getString(R.string.menu_start);
	}
	
	/**
	 * 完成比赛记录
	 */
	public String finishGame() {
		return context.getString(R.string.finish_game);
	}
	
	
	/**
	 * 弃权比赛记录
	 */
	public String waiverGame(String teamName) {
		return teamName + context.getString(R.string.waiver_game);
	}
	
	
	/**
	 * part is compared as a string, so it must be non-null and exactly "1", "2" or "3" to get its
	 * own suffix, and any other value takes the fourth. For part "2", homes 10 and aways 8, the
	 * result is " [" + live_scroe_first + "2" + live_end_part2 + " 10-8]".
	 */
	public  String onScort(String part,int homes,int aways){
		String partNum ;
		if(part.equals("1")){
			partNum = context.getString(R.string.live_end_part1);
		}else if(part.equals("2")){
			partNum = context.getString(R.string.live_end_part2);
		}else if(part.equals("3")){
			partNum = context.getString(R.string.live_end_part3);
		}else{
			partNum = context.getString(R.string.live_end_part4);
		}
		return " [" + context.getString(R.string.live_scroe_first) + part+ partNum + " " + homes + "-" + aways + "]";
	}
	
	/**
	 * part is only concatenated here, with no per-number suffix. For example, part "3" with a
	 * 40-38 score gives " [" + text_No + "3" + text_quarter + live_foul + " 40-38]".
	 */
	public  String onPfoul(String part,int homes,int aways){
		String score = " [" + context.getString(R.string.text_No) + part + context.getString(R.string.text_quarter)
				+context.getString(R.string.live_foul) + " " + homes + "-" + aways + "]";
		return score;
	}
	
	
	
}
