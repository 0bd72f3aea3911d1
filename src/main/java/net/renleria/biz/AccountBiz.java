/*
 * Keeps the signed-in account in a local database table and reads or edits it through static
 * methods that share one DAO, which init sets and which must be set before the others are called.
 * The current account is the row flagged isCurrent. Some methods find it with that query; others
 * first take the id string from queryCurrentUserId and load the row by that key. Reads fall back
 * to null, "" or an empty object when there is no current account. Each update method writes the
 * loaded row back, or does nothing when no row loads.
 */
package net.renleria.biz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import net.renleria.db.Account;
import net.renleria.db.AccountDao;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.login.LoginNewActivity;

/**
 * 账户信息 操作类
 */
public class AccountBiz {

    /**
     * Null until init runs. While it is null, checkIfExistCurrentAccount reports false and
     * queryCurrentUserId's catch turns the failed query into null.
     */
    public static AccountDao accountDao;

    public static boolean checkIfExistCurrentAccount() {
        if (accountDao == null) return false;
        // Counts the rows flagged current, so more than one such row still counts as signed in.
        return accountDao.queryBuilder().where(
                AccountDao.Properties.isCurrent.eq(true)).count() > 0;
    }

    /**
     * Returns true only when it opened the login screen because no current account exists. False
     * means an account is current and nothing was started.
     */
    public static boolean checkIfExistCurrentAccountToLogin(Context context) {
        if (!checkIfExistCurrentAccount()) {
            Intent intent = new Intent(context, LoginNewActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void init(Context context) {
        accountDao = DaoManager.getInstance().getDaoSession(context).getAccountDao();
    }

    /**
     * Any database error is swallowed and reported as false, so callers must check the result.
     */
    public static boolean insertOrReplace(Account account) {
        try {
            accountDao.insertOrReplace(account);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAccountCardNumEmpty() {

        // A missing row, a null card number and an empty card number all count as empty.
        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return true;
        }
        return TextUtils.isEmpty(account.getCardNum());
    }

    public static String queryCurrentAccountCardNum() {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account != null) {
            return account.getCardNum();
        }
        return "";
    }

    public static String queryCurrentCode() {
        // Reads the token field of the first current row, or gives null when no account is
        // current.
        List<Account> accounts = accountDao.queryBuilder().where(
                AccountDao.Properties.isCurrent.eq(true)).offset(0).limit(1).list();
        if (accounts.isEmpty()) return null;
        else
            return accounts.get(0).getToken();

    }

    /** The current account's head image (path or url); "" when there is none. */
    public static String queryCurrentProfileImageUrl() {
        return queryCurrentHeadPath();
    }

    public static String queryCurrentHeadPath() {
        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));

        // A missing row and a null url both give "", so this never returns null.
        if (account == null || account.getHeadImgUrl() == null) {
            return "";
        } else
            return account.getHeadImgUrl();
    }

    public static String queryCurrentPhone() {
        List<Account> accounts = accountDao.queryBuilder().where(
                AccountDao.Properties.isCurrent.eq(true)).offset(0).limit(1).list();
        // Null covers three cases: no current row, a null phone and an empty phone, so callers
        // need not also test for "".
        if (accounts.isEmpty()) return null;
        else if (accounts.get(0).getPhone() == null
                || accounts.get(0).getPhone().isEmpty()) {
            return null;
        } else
            return accounts.get(0).getPhone();
    }

    /**
     * 用于分享的用户名
     */
    public static String queryCurrentShareName() {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account != null) {
            // Prefers the account name and falls back to the nickname, which may itself be null.
            if (account.getUserName() != null) {
                return account.getUserName();
            } else
                return account.getUserNickName();
        }
        return "";

    }

    /**
     * 查询current的Account
     *
     * @return current account or null if there is none
     */
    public static Account queryCurrentUser() {

        List<Account> accounts = accountDao.queryBuilder().where(
                AccountDao.Properties.isCurrent.eq(true)).offset(0).limit(1).list();
        if (accounts.isEmpty())
            return null;
        else
            return accounts.get(0);
    }

    public static String queryCurrentUserId() {
        List<Account> accounts;
        try {
            // A failed query, including one made before init, gives null, while a query that finds
            // no current row gives "0". For example, a current row with user id 42 gives "42".
            accounts = accountDao.queryBuilder().where(
                    AccountDao.Properties.isCurrent.eq(true)).offset(0).limit(1).list();
        } catch (Exception e) {
            // 查询失败时返回null
            return null;
        }
        return accounts.isEmpty() ? "0" : accounts.get(0).getUserId().toString();
    }

    public static String queryCurrentUserName() {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account != null) {
            if (account.getUserName() != null) {
                return account.getUserName();
            }
        }
        return "";
    }

    /**
     * 当前登录用户的昵称
     */
    public static String queryCurrentUserNickName() {

        // This guard only filters out the null from a failed query; "0" passes and goes on to the
        // load. The fallback runs the opposite way from queryCurrentShareName: nickname first,
        // then account name.
        if (!TextUtils.isEmpty(queryCurrentUserId())) {
            Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
            if (account != null) {
                if (account.getUserNickName() != null) {
                    return account.getUserNickName();
                }
                return account.getUserName();
            }
        }
        return "";

    }

    /** Whether the current account has a player record (its career page has data). */
    public static boolean queryCurrentAccountHasCareer() {
        Account account = queryCurrentUser();
        // Tests the attached player object, while queryCurrentAccountHasPlayer below reads the
        // stored hasPlayer flag instead.
        return account != null && account.getPlayer() != null;
    }

    public static boolean queryCurrentAccountHasPlayer() {
        Account account = queryCurrentUser();
        return account != null && account.isHasPlayer();
    }

    /** Height, weight and position as the login reply gave them (e.g. "180.0"); null when unknown. */
    public static String querryCurrentHeigth() {
        Account account = queryCurrentUser();
        return account == null ? null : account.getHeight();
    }

    public static String querryCurrentWeigth() {
        Account account = queryCurrentUser();
        return account == null ? null : account.getWeight();
    }

    public static String querryCurrentLocation() {
        Account account = queryCurrentUser();
        return account == null ? null : account.getLocation();
    }

    /** The current account's profile as the user pages show it. */
    public static net.renleria.model.UserInfo queryCurrentUserInfo() {
        // Never returns null. With no current account, the fields of the new UserInfo keep their
        // defaults.
        net.renleria.model.UserInfo userInfo = new net.renleria.model.UserInfo();
        Account account = queryCurrentUser();
        if (account != null) {
            userInfo.setNick(account.getUserNickName());
            userInfo.gender = account.getSex();
            userInfo.accountName = account.getUserName();
            userInfo.location = account.getLocation();
            userInfo.birthday = account.getBirthday();
        }
        return userInfo;
    }

    public static String queryCurrentUserSex() {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account != null) {
            if (account.getSex() != null) {
                return account.getSex();
            }
        }
        return "";

    }

    public static void updateAccountCardNum(String cardNum) {

        // Like the other setters below, this writes nothing when no row loads for the current id.
        // When a row loads, update writes all of its columns back.
        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setCardNum(cardNum);
        accountDao.update(account);
    }


    public static void updateAccountWhenBindPhone(String code, String phone) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        // The token and the phone change together in a single update.
        account.setToken(code);
        account.setPhone(phone);
        accountDao.update(account);
    }

    public static void updateCurrentCode(String code) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setToken(code);
        accountDao.update(account);
    }

    public static void updateCurrentPhone(String phone) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setPhone(phone);
        accountDao.update(account);
    }

    /** Height and weight are kept as the login reply gives them, e.g. "180.0". */
    public static void updateCurrentHeight(Float height) {
        Account account = queryCurrentUser();
        if (account == null) return;
        // For a Float, String.valueOf uses the Object overload, so a null height is stored as the
        // text "null".
        account.setHeight(String.valueOf(height));
        accountDao.update(account);
    }

    public static void updateCurrentWeight(Float weight) {
        Account account = queryCurrentUser();
        if (account == null) return;
        account.setWeight(String.valueOf(weight));
        accountDao.update(account);
    }

    /** The account row holds no signature: it lives in the current user's stored profile. */
    public static void updateCurrentTips(String tips) {
        net.renleria.live.biz.UserBiz.upUserTips(tips);
    }

    public static void updateCurrentSex(String sex) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setSex(sex);
        accountDao.update(account);
    }

    public static void updateNickName(String name) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setUserNickName(name);
        accountDao.update(account);
    }

    public static void updateUserName(String name) {

        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));
        if (account == null) {
            return;
        }
        account.setUserName(name);
        accountDao.update(account);
    }

    public static void updateUserPhoto(String headImgUrl) {
        Account account = accountDao.load(Long.valueOf(queryCurrentUserId()));

        if (account == null) return;
        account.setHeadImgUrl(headImgUrl);
        accountDao.update(account);
    }

}
