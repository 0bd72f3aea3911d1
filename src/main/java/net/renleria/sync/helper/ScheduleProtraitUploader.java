/*
 * Uploads, one file at a time, the stored portraits still waiting for a schedule, then deletes
 * those pending rows once the list is used up. upload() scans forward from a shared cursor to the
 * next entry whose file exists, posts it, and calls itself again from the success callback, so the
 * uploads run as a chain. When the server replies with a negative old user id, migrateId rewrites
 * every local record, the image file and the cache entry from that id to the new one. A listener,
 * set through setPortraitUploadListener, is told when uploading starts, when it finishes and when
 * a request fails.
 */
package net.renleria.sync.helper;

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

    /**
     * Pending rows for this schedule, loaded once in the constructor and deleted together at the
     * end of the chain.
     */
    private List<PortraitUnupload> pus;

    private Long scheduleId;

    /**
     * Cursor into pus that persists across the recursive upload() calls, so each call continues
     * where the previous one stopped.
     */
    private int index;

    private Map<Long,Long> localIdServerIdMap;

    public interface PortraitUploadListener{
        void onPortraitUploading();
        void onPortraitUploadSuccess();
        void onPortraitUploadFailed();
        void onBadNetWork();
    }

    private PortraitUploadListener uploadListener;

    public ScheduleProtraitUploader(Long scheduleId){
        this.scheduleId = scheduleId;
        this.pus = MatchBiz.portraitUnuploadDao.queryBuilder().where(PortraitUnuploadDao.Properties.ScheduleId.eq(scheduleId)).list();
        localIdServerIdMap = new HashMap<>();
        index = 0;
    }

    public void upload(){
        // With nothing pending, success is reported right away and nothing is deleted.
        if(pus.isEmpty()){
            if(uploadListener!=null){
                uploadListener.onPortraitUploadSuccess();
            }
        }else{
            final int currentIndex;
            if(uploadListener!=null){
                uploadListener.onPortraitUploading();
            }
            PortraitUnupload pu = null;
            File file = null;
            // Skips entries with no file on disk. For example, with three rows where only the
            // second file exists, the loop runs twice and stops with index 2 on that file. If the
            // last row's file is missing, the loop still ends on it, the put below throws
            // FileNotFoundException, and the retry finds the list used up.
            do{
                if(index<pus.size()){
                    pu = pus.get(index);
                    String exactPath = DirUtil.getSTPPortraitDir(pu)+pu.getUserId()+".pngwa";
                    file = new File(exactPath);
                    index++;
                }
            }while(index<pus.size()&&(file==null||!file.exists()));
            // The callback runs later, so it captures this index instead of reading index, which
            // has already moved on.
            currentIndex = index-1;
            // file stays null only when upload() is entered with index already at pus.size(),
            // which means every row has been visited.
            if(file==null){
                if(uploadListener!=null){
                    uploadListener.onPortraitUploadSuccess();
                }
                //同步成功最后把已经同步过的pu删掉
                MatchBiz.portraitUnuploadDao.deleteInTx(pus);
            }else{
                RequestParams p = new RequestParams();
                try {
                    p.put("portrait",file);
                    p.put("userId",""+pu.getUserId());
                    p.put("seasonId",""+pu.getSeasonId());
                    p.put("teamId",""+pu.getTeamId());
                    p.put("playerName",pu.getPlayerName());
                    p.put("jerseyNum",""+pu.getJerseyNumber());
                    Urls.wrapRequestWithCode(p);
                    AsyncHttpUtil.syncPost("https://app.example/m/uploadSTPPortraitFile", p, new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            ResponseData data = JSON.parseObject(responseString, ResponseData.class);
                            // Only status 1 carries the id mapping, as a JSON map in the message.
                            // Either way the chain goes on to the next file.
                            if(data.getStatus()==1){
                                Map<String, String> map = JSON.parseObject(data.getMessage(), Map.class);
                                String newPorfileImageUrl = map.get("newPorfileImageUrl");
                                Long newUserId = Long.parseLong(map.get("newUserId"));
                                Long oldUserId = Long.parseLong(map.get("oldUserId"));
                                // Negative ids are local placeholders, so only those need
                                // migrating to the server-assigned id.
                                if(oldUserId<0){
                                    migrateId(oldUserId, newUserId, newPorfileImageUrl, pus.get(currentIndex));
                                }
                            }
                            upload();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // A failed request reports bad network and does not call upload()
                            // again, so the chain stops here.
                            throwable.printStackTrace();
                            if(uploadListener!=null){
                                uploadListener.onBadNetWork();
                            }
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A file that cannot be attached is skipped, and the chain moves on to the
                    // next entry.
                    upload();
                }
            }
        }
    }

    public void setPortraitUploadListener(PortraitUploadListener listener){
        this.uploadListener = listener;
    }

    /**
     * 把本地的临时负数用户id替换为服务器分配的正数id，并把关联的图片，
     * 球员统计数据，赛季球员数据，liveRecord同步更正
     * @param oldUserId
     * @param newUserId
     * @param newPorfileImageUrl
     * @param pu
     */
    private void migrateId(Long oldUserId,Long newUserId,String newPorfileImageUrl,PortraitUnupload pu){
        //player是本地全局的所有球员数据，keyis userId
        List<Player> oldPlayers = MatchBiz.playerDao.queryBuilder().where(PlayerDao.Properties.userId.eq(oldUserId)).limit(1).list();
        // At most one Player row is taken, because the query is limited to 1.
        if(!oldPlayers.isEmpty()){
            Player oldPlayer = oldPlayers.get(0);
            // A new Player is built with the new id and the old name and lucky number, then the
            // old row is deleted and the new one inserted.
            Player player = new Player(newUserId,oldPlayer.getPlayerName(),null,oldPlayer.getLuckyNumber(),null,null);
            player.setHeadPath(newPorfileImageUrl);
            MatchBiz.playerDao.delete(oldPlayer);
            MatchBiz.playerDao.insert(player);
        }
        //seasonTeamPlayer：赛季，球队，用户可以确定唯一球员记录
        List<SeasonTeamPlayer> oldSTPs = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(pu.getSeasonId()),
                SeasonTeamPlayerDao.Properties.TeamId.eq(pu.getTeamId()),
                SeasonTeamPlayerDao.Properties.UserId.eq(oldUserId)).limit(1).list();
        if(!oldSTPs.isEmpty()){
            SeasonTeamPlayer stp = oldSTPs.get(0);
            // The season, team and old user id identify this row, so it is updated in place with
            // the new id and image URL.
            stp.setUserId(newUserId);
            stp.setHeadPath(newPorfileImageUrl);
            MatchBiz.seasonTeamPlayerDao.update(stp);
        }
        //更新球员统计，并把本地头像文件按新id重命名、刷新缓存
        PlayerStatistics oldPS = MatchBiz.playerStatisticsDao.load(pu.getPlayerStatisticsId());
        if(oldPS!=null){
            oldPS.setUserId(newUserId);
            oldPS.setHeadPath(newPorfileImageUrl);
            MatchBiz.playerStatisticsDao.update(oldPS);

            String exactPath = DirUtil.getSTPPortraitDir(pu)+pu.getUserId()+".pngwa";
            // Keeps the directory up to the last "/" and appends the new id; for example,
            // ".../dir/-3.pngwa" with new id 57 becomes ".../dir/57.pngwa".
            String newPath = exactPath.substring(0,exactPath.lastIndexOf("/")+1);
            newPath +=(newUserId+".pngwa");
            File newfile = new File(newPath);

            // The cached bitmap is keyed by file name, so the old key is dropped before the file
            // is renamed and the new key is filled from the renamed file.
            App.STPPortraitLruCache.remove(oldUserId+".pngwa");

            File file = new File(exactPath);
            file.renameTo(newfile) ;

            Bitmap bitmap = BitmapFactory.decodeFile(newPath);
            App.STPPortraitLruCache.put(newUserId+".pngwa",bitmap);
        }
        List<LiveRecord> oldLRs = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(pu.getScheduleId()),LiveRecordDao.Properties.UserId.eq(oldUserId)).list();
        if (!oldLRs.isEmpty()){
            // Every live record of this schedule that still holds the old id is moved to the new
            // id, one update per record.
            for(LiveRecord lr :oldLRs){
                lr.setUserId(newUserId);
                MatchBiz.liveRecordDao.update(lr);
            }
        }

    }
}
