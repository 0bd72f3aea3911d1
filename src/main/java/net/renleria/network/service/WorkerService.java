/*
 * Sends schedule-worker requests through one shared API proxy. Adding, deleting and changing a
 * role pass the session token first, followed by the schedule and user ids. Engine models are
 * fetched by index and pageSize without a token. The portrait upload wraps a local file as a
 * multipart part. Every method returns its result unwrapped via Obs.dataOrErrAsync.
 */
package net.renleria.network.service;

import java.io.File;
import java.util.List;

import net.renleria.model.LeagueEngineModel;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.response.Nothing;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class WorkerService {

    public static WorkerService instance = new WorkerService();
    public static IWorkerService workerApi = HttpHelper.createService(IWorkerService.class);

    public static WorkerService getInstance() {
        return instance;
    }

    public Observable<Nothing> deleteScheduleWorker(long scheduleId, long userId) {
        return Obs.dataOrErrAsync(workerApi.deleteScheduleWorker(Account.token(), scheduleId, userId));
    }

    public Observable<Nothing> updateScheduleWorkerRole(long scheduleId,
                                                        long userId,
                                                        int workerTypeId) {
        return Obs.dataOrErrAsync(workerApi.updateScheduleWorkerRole(Account.token(), scheduleId, userId, workerTypeId));
    }

    public Observable<Nothing> addScheduleWorker(long scheduleId, long userId, int workerTypeId) {
        return Obs.dataOrErrAsync(workerApi.addScheduleWorker(Account.token(), scheduleId, userId, workerTypeId));
    }

    public Observable<List<LeagueEngineModel>> getEngineModels(String type,
                                                               String accountTeamId,
                                                               String seasonTeamIds,
                                                               int index,
                                                               int pageSize) {

        // index and pageSize are forwarded unchanged, and seasonTeamIds is passed as the single
        // string the caller built.
        return Obs.dataOrErrAsync(workerApi.getEngineModels(
                type,
                accountTeamId,
                seasonTeamIds,
                index,
                pageSize));
    }

    public Observable<String> uploadScheduleWorkerPortrait(File file, long scheduleId) {
        // OkHttp reads the file only when the body is written, so it must still exist when the
        // upload actually runs, not just when this method is called.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "workericon" and carries the file's own name, so the server
        // receives the local file name.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("workericon", file.getName(), photoRequestBody);

        // Token first, then the schedule id and the part; the Observable yields the String result
        // from the server.
        return Obs.dataOrErrAsync(workerApi.uploadScheduleWorkerPortrait(Account.token(), scheduleId, photoPart));
    }
}
