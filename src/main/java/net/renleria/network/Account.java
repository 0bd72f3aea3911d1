/*
 * Static shortcuts that read the current user's id, card number and code through AccountBiz.
 */
package net.renleria.network;

import net.renleria.biz.AccountBiz;

public class Account {

    public static long uid(){
       // parseLong throws NumberFormatException when the stored id is null or not numeric.
       return   Long.parseLong(AccountBiz.queryCurrentUserId());
    }

    public static String cardNum(){
        return AccountBiz.queryCurrentAccountCardNum();
    }

    public static String token(){
        return AccountBiz.queryCurrentCode();
    }


}
