package app.common.api.service;

import java.util.List;

import net.renleria.live.model.ResponseData;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.pojo.TeamApplyMessageEntry;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.MessageService;
import rx.Observable;

/**
 * The message center's requests for the newer screens, on the message API (MessageService and
 * its IMessageService endpoints). Results arrive on the main thread.
 */
public class MessageApi {

    private static final MessageApi instance = new MessageApi();

    public static MessageApi getInstance() {
        return instance;
    }

    public Observable<RESTResponse<List<MessageSummery>>> getMessageSummery() {
        return Obs.uiWorker(MessageService.api.getMessageSummery(Account.token()));
    }

    public Observable<RestCodeResponse<List<TeamApplyMessageEntry>>> getTeamApplyMessage() {
        return Obs.uiWorker(MessageService.api.getTeamApplyMessage(Account.token()));
    }

    public Observable<Nothing> agree(long applicationId) {
        return MessageService.getInstance().agree(applicationId);
    }

    public Observable<Nothing> reject(long applicationId) {
        return MessageService.getInstance().reject(applicationId);
    }

    public Observable<Nothing> cancel(long applicationId) {
        return MessageService.getInstance().cancel(applicationId);
    }

    public Observable<RESTResponse> hasReadMessage(String messageId) {
        return MessageService.getInstance().hasReadMessage(messageId);
    }

    public Observable<ResponseData> downAdminMessAges(String adminMessId, String leagueId, String messageId) {
        return MessageService.getInstance().downAdminMessAges(adminMessId, leagueId, messageId);
    }
}
