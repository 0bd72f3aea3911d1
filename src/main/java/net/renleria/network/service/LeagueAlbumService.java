/*
 * Exposes the league album list through a lazily created singleton. The singleton delegates to a
 * Retrofit service that is built once, when the class loads.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.network.Obs;
import net.renleria.network.pojo.LeagueAlbum;

import rx.Observable;

public class LeagueAlbumService {

    /**
     * The service is created in a static initializer, so HttpHelper must be ready before this
     * class is first touched.
     */
    public static ILeagueAlbumService albumService = HttpHelper.createService(ILeagueAlbumService.class);

    public static LeagueAlbumService instance = null;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LeagueAlbumService getInstance() {
        if (instance == null) {
            instance = new LeagueAlbumService();
        }
        return instance;
    }


    public Observable<List<LeagueAlbum>> getTypeAlbumList(int leagueId, int pageIndex, int length) {
        // The fourth argument of the raw call is passed as null. The raw call is then handed to
        // Obs.dataOrErrAsync.
        return Obs.dataOrErrAsync(albumService.getTypeAlbumList(leagueId, pageIndex, length, null));
    }
}
