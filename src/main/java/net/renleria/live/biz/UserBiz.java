package net.renleria.live.biz;

import net.renleria.biz.AccountBiz;

import android.content.Context;

import java.util.List;

import net.renleria.db.DotNum;
import net.renleria.db.DotNumDao;
import net.renleria.db.SearchHistory;
import net.renleria.db.SearchHistoryDao;
import net.renleria.db.UserInfo;
import net.renleria.db.UserInfoDao;
import net.renleria.db.UserMessageDao;
import net.renleria.manager.DaoManager;

/**
 * Every DAO stays null until init runs.
 */
public class UserBiz {
    public static String TAG = "UserBiz";
    public static DotNumDao dotNumDao;
    public static UserMessageDao userMessageDao;
    public static SearchHistoryDao searchHistoryDao;
    public static UserInfoDao userInfoDao;
    public static void init(Context context) {
        userInfoDao = DaoManager.getInstance().
                getDaoSession(context).getUserInfoDao();
        dotNumDao = DaoManager.getInstance().
                getDaoSession(context).getDotNumDao();
        userMessageDao = DaoManager.getInstance().
                getDaoSession(context).getUserMessageDao();
        searchHistoryDao = DaoManager.getInstance().
                getDaoSession(context).getSearchHistoryDao();
        // the counter's row, which reduceDotNum and addDotNum update
        if (dotNumDao.loadAll().isEmpty()) dotNumDao.insert(new DotNum(null, 0));
    }

    /**
     * The counter lives in the first DotNum row. It reads 0 when the table is empty.
     */
    public static int getDotNum(){
        if (dotNumDao.loadAll() == null || dotNumDao.loadAll().size() <= 0){
            return 0;
        }
        DotNum dotNum = dotNumDao.loadAll().get(0);
        if (dotNum == null) return 0;
        return dotNum.getCount();
    }
    public static void reduceDotNum(){
        // Needs at least one DotNum row. The count is never taken below zero by this method.
        DotNum dotNum = dotNumDao.loadAll().get(0);
        if (dotNum == null) return;
        if (dotNum.getCount() > 0){
            dotNum.setCount(dotNum.getCount() - 1);
        }
        dotNumDao.update(dotNum);
    }

    public static void reduceDotNumByCount(int count){
        // Subtraction happens only when the stored count is above zero. The row is saved either
        // way.
        DotNum dotNum = dotNumDao.loadAll().get(0);
        if (dotNum == null) return;
        if (dotNum.getCount() > 0){
            dotNum.setCount(dotNum.getCount() - count);
        }
        dotNumDao.update(dotNum);
    }

    public static void addDotNum(int count){
        DotNum dotNum = dotNumDao.loadAll().get(0);
        if (dotNum == null) return;
        dotNum.setCount(dotNum.getCount() + count);
        dotNumDao.update(dotNum);
    }

    public static void insertSearch(String search){
        // A key already stored is not added again, so the history holds no duplicates.
        List<SearchHistory> reslut = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.SearchKey.eq(search)).list();
        if (reslut == null || reslut.isEmpty()){
        }else {
            return;
        }
        // A null id lets the database assign one.
        SearchHistory searchHistory = new SearchHistory(null,search,1);
        searchHistoryDao.insertOrReplace(searchHistory);
    }

    public static void deleteFirstSearchKey(){
        List<SearchHistory> searchHistories = searchHistoryDao.loadAll();
        if (searchHistories == null || searchHistories.isEmpty()){
            return;
        }
        // Trims only once there are 10 or more entries, dropping the first row loadAll returns.
        if (searchHistories.size() >= 10){
            SearchHistory firstSearch = searchHistories.get(0);
            searchHistoryDao.delete(firstSearch);
        }
    }

    /**
     * Clears the dot counter, the user messages and the search history together.
     */
    public static void deleteAll(){
        dotNumDao.deleteAll();
        userMessageDao.deleteAll();
        searchHistoryDao.deleteAll();
    }


    /** The signed-in user's stored profile takes the new nick name; nothing when none is stored. */
    public static void upUserNick(String nick) {
        UserInfo userInfo = userInfoDao.load(Long.valueOf(AccountBiz.queryCurrentUserId()));
        if (userInfo == null) return;
        userInfo.setNick(nick);
        userInfoDao.update(userInfo);
    }

    /** The signed-in user's stored profile takes the new signature; nothing when none is stored. */
    public static void upUserTips(String tips) {
        UserInfo userInfo = userInfoDao.load(Long.valueOf(AccountBiz.queryCurrentUserId()));
        if (userInfo == null) return;
        userInfo.setTips(tips);
        userInfoDao.update(userInfo);
    }

    /** Keeps the user's profile as the server sent it. */
    public static void insertOrReplace(UserInfo userInfo) {
        userInfoDao.insertOrReplace(userInfo);
    }

    /** The friend count in the stored profile of the user; 0 when it is not stored. */
    public static int querryUserFriends(String userId) {
        UserInfo userInfo = userInfoDao.load(Long.valueOf(userId));
        return userInfo == null || userInfo.getFriend() == null ? 0 : userInfo.getFriend();
    }

    /** One friend more in the stored profile of the user; false when it is not stored. */
    public static boolean addFriends(Long userId) {
        UserInfo userInfo = userInfoDao.load(userId);
        if (userInfo == null) {
            return false;
        }
        userInfo.setFriend(userInfo.getFriend() == null ? 1 : userInfo.getFriend() + 1);
        userInfoDao.update(userInfo);
        return true;
    }
}
