/*
 * Uploads the portrait images that are still pending for one schedule, one file per HTTP request,
 * and then clears the pending rows. The constructor loads the pending PortraitUnupload rows once.
 * Each upload() call uses the shared index field to find the next portrait that exists on disk and
 * posts it. Each successful response calls upload() again, so the list is consumed by a chain of
 * callbacks rather than by one loop. When the server reports that a negative local user id was
 * replaced, migrateId moves that player's rows, portrait file and cache entry to the new id.
 */
package net.renleria.sync.newHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.common.App;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.live.db.PortraitUnupload;
import net.renleria.live.db.PortraitUnuploadDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DirUtil;

public class ScheduleProtraitUploader {

    private Long scheduleId;
    /**
     * Pending rows for this schedule, loaded once in the constructor and never reloaded. The whole
     * list is deleted together when the walk reaches its end.
     */
    private List<PortraitUnupload> pus;
    private Map<Long,Long> localIdServerIdMap;
    /**
     * Position of the next pending row to examine. It persists across upload() calls, so each call
     * resumes after the row that the previous call posted.
     */
    private int index;
    public ScheduleProtraitUploader(Long scheduleId){
        this.scheduleId = scheduleId;
        pus = MatchBiz.portraitUnuploadDao.queryBuilder()
                .where(PortraitUnuploadDao.Properties.ScheduleId.eq(scheduleId)).list();
        localIdServerIdMap = new HashMap();
        this.index = 0;
    }

    /**
     * Posts at most one portrait per call and relies on the response callback to call it again. An
     * empty pending list reports success at once and deletes nothing.
     */
    public void upload(){
        if(!pus.isEmpty()){
            if(uploadListener!=null)uploadListener.onPortraitUploading();
            PortraitUnupload pu = null;
            File file = null;
            // Skips rows whose portrait file is missing. For example, with three rows where only
            // the second file exists, the first pass reads row 0 (missing), the second reads row 1
            // (exists) and stops with index at 2. If the last row's file is also missing, the loop
            // stops with that missing file, because index has reached the size.
            while(true){
                if(index < pus.size() ){
                    pu = pus.get(index);
                    String exactPath = DirUtil.getSTPPortraitDir(pu)+pu.getUserId()+".pngwa";
                    file = new File(exactPath);
                    index++;
                }
                if(!(index<pus.size() && file!=null && !file.exists()))break;
            }
            // index was advanced past the row being posted, so that row is index-1. It is copied
            // to a final local because the callback needs it.
            final int index2 = index-1;
            // file stays null only when this call starts with index already at the end. Every row
            // has then been posted or skipped, so all pending rows are deleted and success is
            // reported.
            if(file == null){
                if(uploadListener!=null)uploadListener.onPortraitUploadSuccess();
                MatchBiz.portraitUnuploadDao.deleteInTx(pus);
                return;
            }
            RequestParams params = new RequestParams();
            try {
                // Throws FileNotFoundException when the chosen file does not exist, which happens
                // when the last row's file is missing. The catch then calls upload() again, which
                // finds index at the end and finishes.
                params.put("portrait", file);
                params.put("userId",""+pu.getUserId());
                params.put("seasonId",""+pu.getSeasonId());
                params.put("teamId",""+pu.getTeamId());
                params.put("playerName",pu.getPlayerName());
                params.put("jerseyNum",""+pu.getJerseyNumber());
                Urls.wrapRequestWithCode(params);
                AsyncHttpUtil.syncPost("https://www.league-sync.example/m/uploadSTPPortraitFile", params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        ResponseData data = JSON.parseObject(response, ResponseData.class);
                        // On status 1 the message is itself a JSON object holding the new image
                        // URL and the old and new user ids. Only a negative old id causes local
                        // rows to be rewritten.
                        if(data.getStatus()==1){
                            Map<String,String> map = JSON.parseObject(data.getMessage(), Map.class);
                            String newPorfileImageUrl = map.get("newPorfileImageUrl");
                            Long newUserId = Long.parseLong(map.get("newUserId"));
                            Long oldUserId = Long.parseLong(map.get("oldUserId"));
                            if(oldUserId < 0)migrateId(oldUserId,newUserId,newPorfileImageUrl,pus.get(index2));
                        }
                        // Runs for every parsed reply status, so a non-1 status still moves on to
                        // the next row.
                        upload();
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                        e.printStackTrace();
                        // No further upload() call is made here, so the chain stops at this row
                        // until upload() is called again.
                        if(uploadListener!=null)uploadListener.onBadNetWork();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                upload();
            }
        }else{
            if(uploadListener!=null)uploadListener.onPortraitUploadSuccess();
        }
    }

    private PortraitUploadListener uploadListener;

    public void setPortraitUploadListener(PortraitUploadListener l){
        uploadListener = l;
    }

    /**
     * Moves one player from oldUserId to newUserId across four stores: the Player row, the
     * matching season team player, the statistics row named by the pending row, and this
     * schedule's live records. It also sets the new portrait URL on the first three.
     */
    private void migrateId(Long oldUserId,Long newUserId,String newPorfileImageUrl,PortraitUnupload pu){
        List<Player> oldPlayers = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.userId.eq(oldUserId)).limit(1).list();
        if(!oldPlayers.isEmpty()){
            Player oldPlayer = oldPlayers.get(0);
            // The replacement Player keeps only the name and lucky number, with the head path set
            // to the server URL. The old row is deleted before the new one is inserted.
            Player player = new Player(newUserId,oldPlayer.getPlayerName(),null,oldPlayer.getLuckyNumber(),null,null);
            player.setHeadPath(newPorfileImageUrl);
            MatchBiz.playerDao.delete(oldPlayer);
            MatchBiz.playerDao.insert(player);
        }
        List<SeasonTeamPlayer> oldSTPs = MatchBiz.seasonTeamPlayerDao
                .queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(pu.getSeasonId())
                        ,SeasonTeamPlayerDao.Properties.TeamId.eq(pu.getTeamId())
                        ,SeasonTeamPlayerDao.Properties.UserId.eq(oldUserId)).limit(1).list();
        if(!oldSTPs.isEmpty()){
            SeasonTeamPlayer stp = oldSTPs.get(0);
            stp.setUserId(newUserId);
            stp.setHeadPath(newPorfileImageUrl);
            MatchBiz.seasonTeamPlayerDao.update(stp);
        }
        PlayerStatistics oldPS = MatchBiz.playerStatisticsDao.load(pu.getPlayerStatisticsId());
        if(oldPS!=null){
            oldPS.setUserId(newUserId);
            oldPS.setHeadPath(newPorfileImageUrl);
            MatchBiz.playerStatisticsDao.update(oldPS);
            //修改头像文件7名称,缓存
            String exactPath = DirUtil.getSTPPortraitDir(pu)+pu.getUserId()+".pngwa";
            String newPath = exactPath.substring(0,exactPath.lastIndexOf("/")+1);
            newPath = newPath + newUserId +".pngwa";
            File newfile = new File(newPath);
            // The cache entry keyed by the old id is dropped, and the renamed file is decoded and
            // cached under the new id's key.
            App.STPPortraitLruCache.remove(oldUserId +".pngwa");
            File file = new File(exactPath);
            file.renameTo(newfile);
            Bitmap bitmap = BitmapFactory.decodeFile(newPath);
            App.STPPortraitLruCache.put(newUserId+".pngwa", bitmap);
        }
        List<LiveRecord> oldLRs = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(pu.getScheduleId())
                , LiveRecordDao.Properties.UserId.eq(oldUserId)).list();
        if(!oldLRs.isEmpty()){
            for(LiveRecord lr : oldLRs){
                lr.setUserId(newUserId);
                MatchBiz.liveRecordDao.update(lr);
            }
        }
    }





    /**
     * Callbacks for upload progress. upload() calls onPortraitUploading at the start of each
     * non-empty call, onPortraitUploadSuccess at the end of the list, and onBadNetWork when a
     * request fails.
     */
    public interface PortraitUploadListener{
        void onPortraitUploadSuccess();
        void onPortraitUploadFailed();
        void onBadNetWork();
        void onPortraitUploading();
    }
}
