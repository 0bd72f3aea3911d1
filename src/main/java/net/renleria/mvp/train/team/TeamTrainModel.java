/*
 * Keeps a local database copy of a team's training-match roster, with one home squad row, one away
 * squad row and player rows, and talks to a remote training service. getTeamPlayers fetches the
 * server roster, syncTeamPlayers stores missing players as unassigned, createDefaultSquads makes
 * sure the two squad rows exist, and mergeTeamPlayers interleaves the players into a two-column
 * list published through the shared state map. Other public methods count players, create, look up
 * or delete a training match remotely, and on success tag or remove the local rows by team id.
 * Observers receive differently typed objects through notifyObserver: a list, the strings "empty"
 * or "error", the state map, a TeamSquad, a CreateTeamSquad or a Long id.
 */
package net.renleria.mvp.train.team;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.train.team.choicePlayer.CreateTeamSquad;
import net.renleria.mvp.train.team.choicePlayer.SquadMember;
import net.renleria.mvp.train.team.choicePlayer.TeamSquad;
import net.renleria.network.Account;
import net.renleria.network.error.ErrorUtil;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SquadPlayerStatistics;
import net.renleria.schedulelive.db.SquadPlayerStatisticsDao;
import net.renleria.schedulelive.db.SquadStatistics;
import net.renleria.schedulelive.db.SquadStatisticsDao;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ThreadPool;

import org.greenrobot.eventbus.EventBus;

public class TeamTrainModel extends BaseModel {

    public static final String MODEL_KEY = "team_trainModel_key";
    public static final String PLAYERS_KEY = "team_train_players";
    public static final String NAME_A_KEY = "team_train_name_a";
    public static final String NAME_B_KEY = "team_train_name_b";

    /**
     * Side markers stored in the squadId column of both player and squad rows;
     * PLACEHOLDER_SQUAD_ID marks filler players that this class builds for display but never
     * writes to the database.
     */
    public static final Long HOME_SIDE = -1L;
    public static final Long AWAY_SIDE = -2L;
    public static final Long UNASSIGNED_SIDE = -3L;
    public static final Long PLACEHOLDER_SQUAD_ID = -4L;
    /**
     * Sent to observers when the server reports state 0 for a training match and after a
     * successful delete.
     */
    public static final Long DEFAULT_ID = 0L;

    /**
     * One map reused by every merge: mergeTeamPlayers clears it first so keys from an earlier
     * merge do not linger, and the same instance is handed to observers each time.
     */
    public Map<String ,Object> state = new HashMap<>();

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    /**
     * 返回球队球员
     * @param teamId  球队id
     */
    public void getTeamPlayers(String teamId,String userId){
        // Errors are only printed, so a failed fetch sends no notification; on success the sync
        // step ends in mergeTeamPlayers, which notifies.
        TeamTainService.getInstance().getPlayers(teamId).subscribe(teamPlayers -> {
            syncTeamPlayers(teamPlayers,teamId,userId);
        }, Throwable::printStackTrace);
    }

    /**
     * 返回训练比赛
     * @param teamId C队id
     */
    public void getTeams(String teamId, int pageNum, String leagueId, int pageIndex) {
        // setChange is called once, before the request, and either the success or the error path
        // then sends exactly one notification.
        setChange();
        TeamTainService.getInstance().getTeamTrains(teamId, pageNum, leagueId, pageIndex).subscribe(teams -> {
            // A null or empty result is reported as the string "empty" rather than as an empty
            // list.
            if(!CollectionUtil.isEmpty(teams)){
                notifyObserver(teams);
            }else{
                notifyObserver("empty");
            }
        }, error -> {
            notifyObserver("error");
            error.printStackTrace();
        });
    }

    /**
     * 返回本地数据库 比赛数据
     */
    public void refreshDB(String teamId){
        // Rebuilds the merged list from the database only, without a network call.
        mergeTeamPlayers(teamId);
    }

    /**
     * 改上传队伍名称
     */
    public void uploadName(CharSequence name,Long side,String teamId){
        // If no squad row exists for this side, nothing is written; name must not be null, because
        // toString is called on it.
        SquadStatistics squad = querySquad(teamId,side);
        if(squad!=null){
            // An empty name resets the squad to the default string for its side: HOME_SIDE gets
            // team_a, any other side gets team_b.
            if(TextUtils.isEmpty(name.toString())){
                if(side.equals(HOME_SIDE)){
                    squad.setSquadName(StringUtil.getStringId(R.string.team_a));
                }else{
                    squad.setSquadName(StringUtil.getStringId(R.string.team_b));
                }
            }else{
                // An unchanged name returns early and skips the database write; the reset branch
                // above always writes.
                if(TextUtils.equals(squad.getSquadName(),name.toString())) { return; }
                squad.setSquadName(name.toString());
            }
            Daos.squadDao.update(squad);
        }
    }

    /**
     * 上传数据库球员
     */
    public void uploadPlayer(SquadPlayerStatistics player){
        // A null player is ignored; otherwise the existing row is updated, not inserted.
        if(player!=null){Daos.squadPlayerDao.update(player);}
    }


    /**
     * 将后台数据同步进数据库
     */
    private void syncTeamPlayers(List<TeamPlayer> trainPlayer,String teamId,String userId){
        List<SquadPlayerStatistics> players = Daos.squadPlayerDao.queryBuilder()
                .where(SquadPlayerStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId)))
                .list();
        if(!CollectionUtil.isEmpty(trainPlayer)){
            if(!CollectionUtil.isEmpty(players)){
                // Players are only added when the server lists more players than are stored; for
                // example, with 5 on the server and 3 local, each server player whose user id is
                // not among the local ones is inserted. With equal counts but different members,
                // nothing is inserted.
                if(trainPlayer.size() > players.size()){
                    List<Long> uIds = Stream.of(players).map(SquadPlayerStatistics::getUserId).toList();
                    // getUserId must be numeric text, since Long.valueOf throws
                    // NumberFormatException otherwise.
                    Stream.of(trainPlayer).forEach(tp -> {if(!uIds.contains(Long.valueOf(tp.getUserId()))){ insertPlayer(tp,userId); }});
                }
            }else{
                // With no local rows yet, every server player is stored as unassigned.
                Stream.of(trainPlayer).forEach(tp -> insertPlayer(tp,userId));
            }
        }
        // Runs even when the server list is empty, so the squad rows exist before the merge reads
        // their names.
        createDefaultSquads(teamId,userId);
        mergeTeamPlayers(teamId);
    }

    /**
     *  创建默认的teamA teamB 双方
     *  如果数据库没有数据
     */
    private void createDefaultSquads(String teamId,String userId) {
        List<SquadStatistics> squadStatistics =
                Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId))).list();
        // A fresh home and away pair is inserted whenever fewer than two squad rows exist for the
        // team.
        if (CollectionUtil.isEmpty(squadStatistics) || squadStatistics.size() < 2) {
            // Zero fills every counter column of the new squad rows.
            int s = 0;
            SquadStatistics teamA = new SquadStatistics(null, HOME_SIDE, StringUtil.getStringId(R.string.team_a), null,
                    Long.valueOf(teamId),userId, AppUtils.sysTemFormatSchedule(), s, s, s, s, s, s, s, s, s,
                    s, s, null, s, s, null, s, s, null, s, s, s, s, s, s, s, s, s, s, s);
            SquadStatistics teamB = new SquadStatistics(null, AWAY_SIDE, StringUtil.getStringId(R.string.team_b), null,
                    Long.valueOf(teamId),userId, AppUtils.sysTemFormatSchedule(), s, s, s, s, s, s, s, s, s,
                    s, s, null, s, s, null, s, s, null, s, s, s, s, s, s, s, s, s, s, s);
            Daos.squadDao.insert(teamA);
            Daos.squadDao.insert(teamB);
        }
    }

    /**
     * 创建占位球队成员 用于界面显示占位球员
     */
    private SquadPlayerStatistics createPlaceholderPlayer(){
        // Only the squadId is set, so it carries no user id or name; mergeTeamPlayers uses it to
        // hold an empty cell in a column.
        SquadPlayerStatistics squadPlayerStatistics = new SquadPlayerStatistics();
        squadPlayerStatistics.setSquadId(PLACEHOLDER_SQUAD_ID);
        return squadPlayerStatistics;
    }

    /**
     * 合并队员
     */
    private void mergeTeamPlayers(String teamId){

        // Each list is sorted by ascending jersey number, which sets the row order of the merged
        // list.
        List<SquadPlayerStatistics> playerListA = queryPlayersBySide(teamId,HOME_SIDE);
        List<SquadPlayerStatistics> playerListB = queryPlayersBySide(teamId,AWAY_SIDE);
        List<SquadPlayerStatistics> playerListR = queryPlayersBySide(teamId,UNASSIGNED_SIDE);

        SquadStatistics teamA = querySquad(teamId,HOME_SIDE);
        SquadStatistics teamB = querySquad(teamId,AWAY_SIDE);

        setChange();
        state.clear();
        // Names are only put when non-empty, so an observer may find a name key missing.
        if(teamA != null && !TextUtils.isEmpty(teamA.getSquadName())) state.put(NAME_A_KEY,teamA.getSquadName());
        if(teamB != null && !TextUtils.isEmpty(teamB.getSquadName())) state.put(NAME_B_KEY,teamB.getSquadName());

        // With no home or away players, PLAYERS_KEY holds the unassigned list as stored, not
        // interleaved, or null when that list is empty too.
        if(CollectionUtil.isEmpty(playerListA) && CollectionUtil.isEmpty(playerListB)) {
            if(CollectionUtil.isEmpty(playerListR)){
                state.put(PLAYERS_KEY,null);
            }else{
                state.put(PLAYERS_KEY,playerListR);
            }
            notifyObserver(state); return;
        }

        // Entries go in pairs, with even positions for the home column and odd positions for the
        // away column; unassigned players and placeholders fill whichever column is short.
        List<SquadPlayerStatistics> playerList = new ArrayList<>();
        if(!CollectionUtil.isEmpty(playerListA) && CollectionUtil.isEmpty(playerListB)){
            if(CollectionUtil.isEmpty(playerListR)){
                // Home only, no unassigned players: each home player is followed by a placeholder
                // in the away column.
                Stream.of(playerListA).forEach(player ->{
                    playerList.add(player);
                    playerList.add(createPlaceholderPlayer());
                });
            }else{
                // Unassigned players fill the away column. With A=[a1] and R=[r1,r2,r3], the else
                // branch gives a1,r1,r2,r3, so r2 and r3 follow one another without a home player
                // between them.
                if(playerListA.size()>=playerListR.size()){
                    for(int i = 0;i<playerListA.size();i++){
                        playerList.add(playerListA.get(i));
                        if(i<playerListR.size()) playerList.add(playerListR.get(i));
                        else playerList.add(createPlaceholderPlayer());
                    }
                }else{
                    for(int i = 0;i<playerListR.size();i++){
                        if(i<playerListA.size()) playerList.add(playerListA.get(i));
                        playerList.add(playerListR.get(i));
                    }
                }
            }

        }else if(CollectionUtil.isEmpty(playerListA) && !CollectionUtil.isEmpty(playerListB)){
            if(CollectionUtil.isEmpty(playerListR)){
                // Away only, no unassigned players: a placeholder goes before each away player.
                Stream.of(playerListB).forEach(player ->{
                    playerList.add(createPlaceholderPlayer());
                    playerList.add(player);
                });
            }else{
                // Unassigned players fill the home column, and placeholders fill it once they run
                // out.
                if(playerListB.size() >= playerListR.size()){
                    for(int i = 0;i< playerListB.size();i++){
                        if(i < playerListR.size()) playerList.add(playerListR.get(i));
                        else playerList.add(createPlaceholderPlayer());
                        playerList.add(playerListB.get(i));
                    }
                }else{
                    for(int i = 0;i< playerListR.size();i++){
                        playerList.add(playerListR.get(i));
                        if(i<playerListB.size()) playerList.add(playerListB.get(i));
                    }
                }
            }

        }else{
            if(CollectionUtil.isEmpty(playerListR)){
                // Both sides, no unassigned players: plain pairs, with a placeholder on the
                // shorter side; for example A=[a1,a2] and B=[b1] gives a1,b1,a2,placeholder.
                if(playerListA.size()>=playerListB.size()){
                    for(int i = 0;i<playerListA.size();i++){
                        playerList.add(playerListA.get(i));
                        if(i < playerListB.size()) playerList.add(playerListB.get(i));
                        else playerList.add(createPlaceholderPlayer());
                    }
                }else{
                    for(int i = 0;i<playerListB.size();i++){
                        if(i < playerListA.size()) playerList.add(playerListA.get(i));
                        else playerList.add(createPlaceholderPlayer());
                        playerList.add(playerListB.get(i));
                    }
                }
            } else {
                // Home longer: pairs are built until away runs out, and playerListOB keeps the
                // home players not yet added. For example, A=[a1,a2,a3], B=[b1] and R=[r1]: the
                // loop adds a1,b1,a2 and breaks, OB=[a3], and the next step gives a1,b1,a2,r1,a3.
                if(playerListA.size()>playerListB.size()){
                    List<SquadPlayerStatistics> playerListOB = new ArrayList<>();
                    playerListOB.addAll(playerListA);
                    for(int i = 0;i<playerListA.size();i++){
                        playerList.add(playerListA.get(i));
                        // The removal runs before the break, so the home player added in the
                        // breaking round is also left out of playerListOB.
                        playerListOB.remove(playerListA.get(i));
                        if(i >= playerListB.size())break;
                        playerList.add(playerListB.get(i));
                    }

                    // Leftover home players are paired after unassigned players or, when those run
                    // out, after placeholders.
                    if(playerListOB.size()>=playerListR.size()){

                        for(int i = 0; i< playerListOB.size(); i++){
                            if(i < playerListR.size()) playerList.add(playerListR.get(i));
                            else playerList.add(createPlaceholderPlayer());
                            playerList.add(playerListOB.get(i));
                        }
                    }else{
                        for(int i = 0; i< playerListR.size(); i++){
                            playerList.add(playerListR.get(i));
                            if(i < playerListOB.size()) playerList.add(playerListOB.get(i));
                        }
                    }


                } else if(playerListA.size() == playerListB.size()){
                    for(int i = 0;i<playerListA.size();i++){
                        playerList.add(playerListA.get(i));
                        playerList.add(playerListB.get(i));
                    }
                    playerList.addAll(playerListR);
                } else {
                    // Away longer: playerListOA keeps the away players that were not paired with a
                    // home player.
                    List<SquadPlayerStatistics> playerListOA = new ArrayList<>();
                    playerListOA.addAll(playerListB);
                    for(int i = 0;i<playerListB.size();i++){
                        if(i >= playerListA.size())break;
                        playerList.add(playerListA.get(i));
                        playerList.add(playerListB.get(i));
                        playerListOA.remove(playerListB.get(i));
                    }
                    if(playerListOA.size()>=playerListR.size()){
                        // The update clause adds playerListOA.get(i) and then increments i, so
                        // each round adds an unassigned player or a placeholder and then a
                        // leftover away player. For example, A=[a1], B=[b1,b2,b3] and R=[r1] gives
                        // a1,b1,r1,b2,placeholder,b3.
                        for(int i = 0;i<playerListOA.size();playerList.add(playerListOA.get(i++))){
                            if(i < playerListR.size()) playerList.add(playerListR.get(i));
                            else playerList.add(createPlaceholderPlayer());
                        }
                    }else{
                        for(int i = 0;i<playerListR.size();i++){
                            playerList.add(playerListR.get(i));
                            if(i < playerListOA.size()) playerList.add(playerListOA.get(i));
                        }
                    }
                }
            }
        }
        // Reached for every case with at least one home or away player, so the map then holds a
        // non-null list.
        state.put(PLAYERS_KEY,playerList);
        notifyObserver(state);
    }

    /**
     * 将球员进行入库 球队未指定
     */
    private void insertPlayer(TeamPlayer player,String userId){
        // New rows always start on UNASSIGNED_SIDE. An empty team id or jersey number becomes 0,
        // while non-numeric text makes Long.valueOf or Integer.valueOf throw.
        SquadPlayerStatistics statistics = new SquadPlayerStatistics(null, UNASSIGNED_SIDE, null, null,
                TextUtils.isEmpty(player.getTeamId()) ? 0 : Long.valueOf(player.getTeamId()), userId,
                Long.valueOf(player.getUserId()), player.getPlayerName(), TextUtils.isEmpty(player.getJerseyNumber()) ? 0
                : Integer.valueOf(player.getJerseyNumber()), player.getLocation(),
                0, 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, null, 0, 0,
                null, 0, 0, null, 0,
                null, player.getHeadPath(), null, 0);
        Daos.squadPlayerDao.insert(statistics);
    }

    /**
     * 创建比赛ID 与球队训练数据关联
     */
    private void bindScheduleId(long scheduleId,String teamId){
        // The work runs on the thread pool and the method returns at once, so a caller's following
        // steps may run before the rows carry the schedule id.
        ThreadPool.execute(() -> {
            List<SquadStatistics> squads = Daos.squadDao.queryBuilder()
                    .where(SquadStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId)))
                    .list();
            Stream.of(squads).forEach(squad -> {
                squad.setScheduleId(scheduleId);
                Daos.squadDao.update(squad);
            });
            List<SquadPlayerStatistics> players = Daos.squadPlayerDao.queryBuilder()
                    .where(SquadPlayerStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId)))
                    .list();
            Stream.of(players).forEach(player ->{
                player.setScheduleId(scheduleId);
                Daos.squadPlayerDao.update(player);
            });
        });
    }

    /**
     * 获取某个阵容的所有球员信息
     * @param teamId 球队id
     * @param side  阵容信息
     */
    private List<SquadPlayerStatistics> queryPlayersBySide(String teamId, Long side){
        // teamId must parse as a long; the result is sorted by jersey number, which
        // mergeTeamPlayers relies on for its order.
        return Daos.squadPlayerDao.queryBuilder()
                .where(SquadPlayerStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId)),
                        SquadPlayerStatisticsDao.Properties.SquadId.eq(side))
                .orderAsc(SquadPlayerStatisticsDao.Properties.JerseyNumber)
                .list();
    }

    /**
     * 查询某个阵容
     */
    private SquadStatistics querySquad(String teamId,Long side){
        // Only the first matching row is returned, or null when none exists.
        List<SquadStatistics> teams = Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.SquadId.eq(side),
                SquadStatisticsDao.Properties.TeamId.eq(teamId)).list();
        return CollectionUtil.isEmpty(teams) ? null : teams.get(0);
    }

    /**
     * 入参
     */
    private List<SquadMember> toSquadMembers(List<SquadPlayerStatistics> players){
        List<SquadMember> members = new ArrayList<>();
        // Only the user id of each player is passed on to the request object.
        Stream.of(players).forEach(player -> members.add(new SquadMember(player.getUserId())));
        return members;
    }

    /**
     * 转为后台所用对象
     */
    private TeamSquad toTeamSquad(SquadStatistics teamSquad){
        // A null squad yields a TeamSquad with neither team id nor name set.
        TeamSquad team = new TeamSquad();
        if(teamSquad !=null ){
            team.setTeamId(teamSquad.getTeamId());
            team.setName(teamSquad.getSquadName());
        }
        return team;
    }

    /**
     * 获取比赛成员信息 告诉view比赛要跟新数据库 或者刷新界面什么的
     */
    public void getState(String teamTrainId){

        TeamTainService.getInstance().getTeamTrainState(teamTrainId).subscribe(response -> {
            // State 1 carries an id in getObject; parsing through Double accepts decimal text such
            // as "12.0", which Long.valueOf would reject.
            if(response != null && response.getState() == 1){
                long scheduleId = Double.valueOf(response.getObject().toString()).longValue();
                List<SquadStatistics> squad = Daos.squadDao.queryBuilder()
                        .where(SquadStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamTrainId)),
                                SquadStatisticsDao.Properties.ScheduleId.eq(Long.valueOf(scheduleId)))
                        .list();
                // If no local squad for this team is tagged with the returned id, observers get
                // the bare Long; otherwise they get a CreateTeamSquad carrying the id. A null
                // response or another state sends nothing.
                if(CollectionUtil.isEmpty(squad)){
                    setChange();
                    notifyObserver(Long.valueOf(scheduleId));
                    return;
                }
                CreateTeamSquad createTeamSquad = new CreateTeamSquad();
                createTeamSquad.setTeamSquadId(scheduleId);
                setChange();
                notifyObserver(createTeamSquad);
            }else if(response != null && response.getState() == 0){
                setChange();
                notifyObserver(DEFAULT_ID);
            }
        }, Throwable::printStackTrace);
    }


    /**
     * 检测参赛的人数自否符合要求
     */
    public void checkCondition(String teamId){
        List<SquadPlayerStatistics> home = queryPlayersBySide(teamId,HOME_SIDE);
        List<SquadPlayerStatistics> away = queryPlayersBySide(teamId,AWAY_SIDE);
        List<SquadPlayerStatistics> unassign = queryPlayersBySide(teamId,UNASSIGNED_SIDE);
        TeamSquad teamSquad = new TeamSquad();
        teamSquad.setSquadANum(home == null ? 0 : home.size());
        teamSquad.setSquadBNum(away == null ? 0 : away.size());
        // The total also counts unassigned players; for example, 3 home, 2 away and 4 unassigned
        // give A=3, B=2 and total=9.
        teamSquad.setSquadTotalNum((home == null ? 0 : home.size()) + (away == null ? 0 : away.size())
                + (unassign == null ? 0 : unassign.size()));
        setChange();
        notifyObserver(teamSquad);
    }

    /**
     * 列表转实体类
     * @param teamId  队id
     */
    public void createTeamTrain(String teamId){

        CreateTeamSquad createTeamSquad = new CreateTeamSquad();
        // Only home and away players are sent; unassigned players are left out of the request.
        createTeamSquad.setHomeSquadMembers(toSquadMembers(queryPlayersBySide(teamId,HOME_SIDE)));
        createTeamSquad.setAwaySquadMembers(toSquadMembers(queryPlayersBySide(teamId,AWAY_SIDE)));
        createTeamSquad.setTeamId(Long.valueOf(teamId));
        createTeamSquad.setUserId(Account.uid());
        // A missing squad row becomes an empty TeamSquad, not null.
        createTeamSquad.setHomeTeamSquad(toTeamSquad(querySquad(teamId,HOME_SIDE)));
        createTeamSquad.setAwayTeamSquad(toTeamSquad(querySquad(teamId,AWAY_SIDE)));

        TeamTainService.getInstance().createTeamTrain(createTeamSquad).subscribe(response -> {
            if(response != null && response.getState() == 1){
                // The new id is parsed the same way as in getState.
                long teamsquadId = Double.valueOf(response.getObject().toString()).longValue();
                // Tagging runs in the background, so the notification below may arrive before the
                // local rows carry the id.
                bindScheduleId(teamsquadId,teamId);
                createTeamSquad.setTeamSquadId(teamsquadId);
                // The event is posted sticky, so EventBus also delivers it to subscribers that
                // register later.
                EventBus.getDefault().postSticky(EventBugSignal.teamTrainFresh);
                setChange();
                // Observers get the request object, now holding the server id; a state other than
                // 1 sends nothing, and errors go to ErrorUtil::toast.
                notifyObserver(createTeamSquad);
            }
        }, ErrorUtil::toast);
    }

    /**
     * 删除比赛 刷新界面
     */
    public void deleteTeamTrain(long scheduleId,String teamId) {
        // The schedule id is sent as its decimal string.
        TeamTainService.getInstance().deleteTeamTrain(AccountBiz.queryCurrentUserId(), scheduleId+"").subscribe(response -> {
            if(response != null && response.getState() == 1){
                // Local rows are deleted in the background, so observers may receive DEFAULT_ID
                // before the rows are gone.
                deleteTeamTrainDataByTeamId(teamId);
                setChange();
                notifyObserver(DEFAULT_ID);
            }
        }, ErrorUtil::toast);
    }

    /**
     * 根据球队ID删除数据库数据
     */
    public void deleteTeamTrainDataByTeamId(String teamId){
        // Squad and player rows for the team are each removed in a single deleteInTx call; an
        // empty query skips the delete.
        ThreadPool.execute(() -> {
            List<SquadStatistics> statistics = Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId))).list();
            if(!CollectionUtil.isEmpty(statistics)){
                Daos.squadDao.deleteInTx(statistics);
            }
            List<SquadPlayerStatistics> playerStatistics = Daos.squadPlayerDao.queryBuilder().where(SquadPlayerStatisticsDao.Properties.TeamId.eq(Long.valueOf(teamId))).list();
            if(!CollectionUtil.isEmpty(playerStatistics)){
                Daos.squadPlayerDao.deleteInTx(playerStatistics);
            }
        });
    }

}
