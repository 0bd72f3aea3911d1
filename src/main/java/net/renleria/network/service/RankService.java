/*
 * Wraps the IRankService endpoints for player rankings and awards. Each read goes through
 * Obs.dataOrErrAsync without an account token and yields typed data. Each award write passes
 * Account.token() through Obs.uiWorker and yields the raw RESTResponse.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.model.AwardDefaultBean;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.pojo.PlayerRankStatistics;
import net.renleria.network.response.RESTResponse;

import rx.Observable;

public class RankService {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    public static RankService INSTANCE = new RankService();

    public static RankService getInstance() {
        return INSTANCE;
    }

    public static IRankService rankApi = HttpHelper.createService(IRankService.class);

    /**
     * Each constant carries the string sent to the server, e.g. WEEK sends "week".
     */
    public enum PERIOD {
        DAY("day"),
        WEEK("week"),
        MONTH("month");

        public final String period;

        PERIOD(String period) {
            this.period = period;
        }
    }

    /**
     * Each constant's type string is the statistic key sent with getRank, e.g. Y3 sends "y3".
     */
    public enum STATISTICS {
        SCORE("score"),
        RS("rs"),
        A("a"),
        S("s"),
        B("b"),
        Y3("y3");

        public final String type;

        STATISTICS(String type) {
            this.type = type;
        }
    }


    /**
     * Sends period and statistic as their strings; pageNo and pageSize are passed through
     * unchanged.
     */
    public Observable<List<PlayerRankStatistics>> getRank(PERIOD period, STATISTICS statistic, int pageNo, int pageSize) {
        return Obs.dataOrErrAsync(rankApi.getRank(period.period, statistic.type, pageNo, pageSize));
    }


    public Observable<List<AwardDefaultBean>> loadPlayerRank(String rankId, String receiver) {
        return Obs.dataOrErrAsync(rankApi.loadPlayerRank(rankId, receiver));
    }


    public Observable<RESTResponse> setAworad(String rankId, String awardName, String playerId) {
        return Obs.uiWorker(rankApi.setAwards(rankId, awardName, playerId, Account.token()));
    }

    public Observable<RESTResponse> updateAwards(String receiver, String awardId, String rankId, String awardName) {
        return Obs.uiWorker(rankApi.updateAwards(receiver, awardId, rankId, awardName, Account.token()));
    }
}
