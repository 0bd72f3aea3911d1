/*
 * Exposes two paged news feeds over one shared API proxy. Both forward lastNewsId, offset and
 * limit unchanged, send no token and return the list unwrapped through Obs.dataOrErrAsync.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.network.Obs;
import net.renleria.network.pojo.News;

import rx.Observable;

public class TrendingNewsService {

    public static TrendingNewsService instance = new TrendingNewsService();
    public static ITrendingNewsService trendingNewsApi = HttpHelper.createService(ITrendingNewsService.class);


    public static TrendingNewsService getInstance() {
        return instance;
    }

    public Observable<List<News>> getTrendingNews(long lastNewsId, int offset, int limit) {
        return Obs.dataOrErrAsync(trendingNewsApi.getTrendingNews(lastNewsId, offset, limit));
    }


    /**
     * Same parameters as getTrendingNews but calls getRecomenedTrendingNews on the API.
     */
    public Observable<List<News>> getRecomenedTrendingNews(long lastNewsId, int offset, int limit) {
        return Obs.dataOrErrAsync(trendingNewsApi.getRecomenedTrendingNews(lastNewsId, offset, limit));
    }

}
