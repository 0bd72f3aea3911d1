/*
 * Wraps the message and team-application server calls as RxJava observables over one shared
 * IMessageService proxy. The three message-list queries all use a single getMessage call and
 * differ only in a constant type code. Application actions (agree, reject, cancel and editing an
 * application) go through the shared nothingResultMapper. It turns the server's numeric state into
 * either one Nothing value or a typed error. getTeamApplicationInfo does the same inline when
 * reading an application. Business outcomes such as an already handled application or a player
 * limit therefore reach callers in onError, told apart by exception type.
 */
package net.renleria.network.service;

import java.util.ArrayList;
import java.util.List;

import net.renleria.live.model.ResponseData;
import net.renleria.message.Message;
import net.renleria.message.error.ApplicationCanceledException;
import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.OverMaxManagedTeamCountException;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.message.ApplicationAcceptedException;
import net.renleria.network.error.message.ApplicationRejectedException;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;

import rx.Observable;
import rx.functions.Func1;

public class MessageService {

    /**
     * Built once in the static block, and getInstance never creates another.
     */
    public static MessageService instance;
    public static IMessageService api;

    public static MessageService getInstance() {
        return instance;
    }

    static {
        instance = new MessageService();
        api = HttpHelper.createService(IMessageService.class);
    }


    public Observable<RESTResponse> hasReadMessage(String messageId) {
        return Obs.uiWorker(api.hasReadMessage(Account.token(), messageId));
    }

    public Observable<Integer> getUnreadMsgCount() {
        return Obs.dataOrErrAsync(api.getUnreadMsgCount(Account.token()));
    }


    public Observable<List<Message>> getLeagueMessage(int pageSize, int currentPage) {
        // Sends type code 1 with the current uid, and pageSize comes before currentPage;
        // getLeagueMessage(20, 1) asks for the first page of 20.
        return Obs.dataOrErrAsync(api.getMessage(Account.token(), Account.uid(), 1, pageSize, currentPage));
    }

    public Observable<List<Message>> getTeamMessage(int pageSize, int currentPage) {
        // The same request as getLeagueMessage, with type code 2.
        return Obs.dataOrErrAsync(api.getMessage(Account.token(), Account.uid(), 2, pageSize, currentPage));
    }

    public Observable<List<Message>> getUserMessage(int pageSize, int currentPage) {
        // The same request again, with type code 4.
        return Obs.dataOrErrAsync(api.getMessage(Account.token(), Account.uid(), 4, pageSize, currentPage));
    }

    public Observable<TeamApplicationInfo> getTeamApplicationInfo(long applicationId) {
        // The envelope is checked here rather than unwrapped. State 1 emits the application info.
        // 41000 fails with ApplicationAcceptedException, which still carries the info object.
        // 41001 fails as rejected and 41002 as canceled. Any other state, including 0, fails with
        // BadResponseError.
        return Obs.uiWorker(api.getTeamApplicationInfo(Account.token(), applicationId)).switchMap(applicationOfferRESTResponse -> {
            switch (applicationOfferRESTResponse.getState()) {
                case 1:
                    return Observable.just(applicationOfferRESTResponse.getObject());
                case 41000:
                    return Observable.error(new ApplicationAcceptedException(applicationOfferRESTResponse, applicationOfferRESTResponse.getObject()));
                case 41001:
                    return Observable.error(new ApplicationRejectedException(applicationOfferRESTResponse));
                case 41002:
                    return Observable.error(new ApplicationCanceledException(applicationOfferRESTResponse));
                default:
                    return Observable.error(new BadResponseError(applicationOfferRESTResponse));
            }
        });
    }

    public Observable<TeamApplicationInfo> getFullTeamApplicationInfo(long applicationId) {
        // Unlike getTeamApplicationInfo, this class checks no state codes for this call.
        return Obs.dataOrErrAsync(api.getFullTeamApplicationInfo(Account.token(), applicationId));
    }

    /**
     * Shared by every application action. State 1 emits one Nothing, and 40114 fails with
     * OverMaxManagedTeamCountException and a count of -1. 41000 and 41001 both become
     * ApplicationHandledExcetion, told apart by the codes 1 and 2. 41002 fails as canceled, and
     * any other state becomes BadResponseError.
     */
    public static final Func1<RESTResponse, Observable<? extends Nothing>> nothingResultMapper = applicationActionResultRESTResponse -> {
        switch (applicationActionResultRESTResponse.getState()) {
            case 1:
                return Observable.just(new Nothing());
            case 40113:
            case 40115:
                // For 40113 and 40115 the limit is read from the response object. An object of 12
                // becomes "12" and parses to 12. A null object becomes "null", fails to parse and
                // leaves the count at -1.
                int count = -1;
                try {
                    count = Integer.parseInt(String.valueOf(applicationActionResultRESTResponse.getObject()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return Observable.error(new PlayerCountLimitException(applicationActionResultRESTResponse, count));

            case 40114:
                return Observable.error(new OverMaxManagedTeamCountException(applicationActionResultRESTResponse, -1));

            case 41000:
                return Observable.error(new ApplicationHandledExcetion(applicationActionResultRESTResponse, 1));
            case 41001:
                return Observable.error(new ApplicationHandledExcetion(applicationActionResultRESTResponse, 2));
            case 41002:
                return Observable.error(new ApplicationCanceledException(applicationActionResultRESTResponse));
            default:
                return Observable.error(new BadResponseError(applicationActionResultRESTResponse));
        }
    };

    private Observable<Nothing> process(long applicationId, String operation) {
        // Here the mapper is applied to the stream before Obs.uiWorker wraps it, whereas
        // commitApplicationEdit applies it to the stream Obs.uiWorker returns.
        return Obs.uiWorker(api.process(Account.token(), applicationId, operation).switchMap(nothingResultMapper));
    }

    public Observable<Nothing> agree(long applicationId) {
        // agree, reject and cancel differ only in the operation string passed to process.
        return process(applicationId, "agree");
    }

    public Observable<Nothing> reject(long applicationId) {
        // The operation string sent for rejecting is "refuse".
        return process(applicationId, "refuse");
    }

    public Observable<Nothing> cancel(long applicationId) {
        return process(applicationId, "cancel");
    }

    public Observable<Nothing> commitApplicationEdit(long applicationId, TeamApplicationInfo applicationInfo) {
        // getPlayers must not return null, since its size presizes both lists.
        List<TeamApplicationInfo.Player> playerList = applicationInfo.getPlayers();
        TeamInfo teamInfo = new TeamInfo();
        List<Long> userIds = new ArrayList<>(playerList.size());
        List<Integer> jerseyNumbers = new ArrayList<>(playerList.size());
        // Keeps only players whose isapply flag is set, and each adds its userId and lucky number
        // at the same index, so the two lists stay parallel. For example, three players of whom
        // two applied give two-element lists, and an empty player list sends two empty lists.
        for (TeamApplicationInfo.Player player : playerList) {
            if (player.getIsapply()) {
                userIds.add(player.getUserId());
                jerseyNumbers.add(player.getLuckyNumber());
            }
        }
        teamInfo.setUserIds(userIds);
        teamInfo.setJerseyNumbers(jerseyNumbers);
        // The edit result goes through the same state mapping as agree, reject and cancel.
        return Obs.uiWorker(api.commitApplicationInfoEdit(Account.token(), applicationId, teamInfo)).switchMap(nothingResultMapper);
    }

    public Observable<List<MessageSummery>> getMessageSummery() {
        return Obs.dataOrErrAsync(api.getMessageSummery(Account.token()));
    }


    public Observable<Boolean> hasNewAttention(String teamId, String userId) {
        // No token is sent; the team id and user id alone make up the query.
        return Obs.dataOrErrAsync(api.hasNewAttention(teamId, userId));
    }

    /**
     * 管理员消息详情
     *
     * @param messageId 消息Id
     */
    public Observable<ResponseData> loadAdminMessDetail(String messageId) {
        return Obs.uiWorker(api.loadAdminMessDetail(Account.token(), messageId));
    }

    public Observable<ResponseData> downAdminMessAges(String adminMessId, String leagueId, String messageId) {
        // Here the token is the third of four arguments, between leagueId and messageId.
        return Obs.uiWorker(api.downAdminMessAges(adminMessId, leagueId, Account.token(), messageId));
    }


}
