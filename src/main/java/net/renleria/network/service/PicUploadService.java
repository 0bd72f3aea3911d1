/*
 * Uploads images and creates photo albums over an IPicUploadService proxy. Each file is wrapped as
 * a multipart part and sent with the current account token. For plain photo uploads, getPhotoType
 * turns a PhotoType constant into the type string sent with the file. The singleton is created
 * lazily on the first getInstance call.
 */
package net.renleria.network.service;

import java.io.File;

import net.renleria.live.model.ResponseData;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.response.JsonParsingResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PicUploadService {
    /**
     * Set only by getInstance, which creates it on first use under the class lock.
     */
    public static PicUploadService instance;
    /**
     * Built as each PicUploadService is constructed, not in a static block.
     */
    public IPicUploadService api = HttpHelper.createService(IPicUploadService.class);

    /**
     * Each constant maps to a fixed type string in getPhotoType.
     */
    public enum PhotoType {
        USER, PLAYER, TEAM, LEAGUE, LEAGUE_BACK, ALBUM_PHOTO, WORKER, LIVE_COVER
    }

    /**
     * 创建图集
     *
     * @param title       图集标题
     * @param description 描述
     * @param source      来源
     * @param objectId    对象id
     * @param pathName    路径名
     * @param playerId    球员id
     */
    public Observable<ResponseData> doCreateAlbum(String title, String description, String source, String objectId, String pathName, String playerId) {

        return Obs.uiWorker(api.doCreateAlbum(Account.token(), title, description, source, objectId, pathName, playerId));
    }


    /**
     * 上传图片
     *
     * @param albumId 图集ID
     * @param file    文件资源
     */
    public Observable<JsonParsingResponse> doUploadAlbum(String albumId, File file) {
        // The file is sent under form field "photo", with its own name as the filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
        return Obs.uiWorker(api.doUploadAlbum(Account.token(), albumId, part));
    }

    /**
     * 上传图片
     *
     * @param photoType 图片类型
     * @param file      文件资源
     */
    public Observable<String> doUploadPhoto(PhotoType photoType, File file) {
        // Resolved before the body is built; for example, PhotoType.TEAM becomes "team_logo".
        String type = getPhotoType(photoType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // This endpoint takes the field "image", unlike the "photo" field in doUploadAlbum.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        return Obs.dataOrErrAsync(api.doUploadPhoto(Account.token(), type, part));
    }


    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PicUploadService getInstance() {
        if (instance == null) {
            instance = new PicUploadService();
        }
        return instance;
    }

    public String getPhotoType(PhotoType photoType) {
        // Each of the eight constants has a case, so the null default is reached only by a
        // constant added without a mapping. A null photoType throws NullPointerException at the
        // switch.
        switch (photoType) {
            case LEAGUE:
                return "league_emblem";
            case PLAYER:
                return "player_head";
            case TEAM:
                return "team_logo";
            case USER:
                return "user_head";
            case LEAGUE_BACK:
                return "league_back";
            case ALBUM_PHOTO:
                return "album_photo";
            case WORKER:
                return "worker_head";
            case LIVE_COVER:
                return "live_cover";
            default:
                return null;

        }
    }
}
