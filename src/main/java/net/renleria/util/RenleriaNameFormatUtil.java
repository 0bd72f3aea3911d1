/*
 * Helpers that turn raw location parts and user names into display strings; each method picks the
 * first usable value, so empty or missing input still yields a printable string.
 */
package net.renleria.util;

import android.text.TextUtils;

import net.renleria.model.UserBaseInfo;

public class RenleriaNameFormatUtil {
    /**
     *
     *地址格式化
     *
     */
    public static String locationFormat(String begin ,String end,String where){
        if (begin!=null){
            if (end!=null){
                if (begin.equals(end)){
                    return end+" "+(where==null?"":where);
                }
                return begin+" "+end;
            }else {
                return where==null?begin:begin+" "+where;
            }
        }else if (end!=null){
            if (where!=null){
                return end+" "+where;
            }else {
                return end;
            }
        }else {
            return where==null?"":where;
        }
    }

    /**
     * userName wins over nickName, and the fixed default label is returned when both are null or
     * empty; a name of only spaces still counts as set here.
     */
    public static String userNickFormat(String userName,String nickName){
        String showName = "我奥用户";
        if (!TextUtils.isEmpty(userName)){
            showName = userName;
        }else {
            if (!TextUtils.isEmpty(nickName))
                showName = nickName;
        }

        return showName;
    }

    /**
     * Unlike userNickFormat, a name that is blank after trim is skipped, so "  " falls through to
     * the nick name or the default label; userBaseInfo itself must be non-null.
     */
    public static String userNameFormat(UserBaseInfo userBaseInfo) {
        String showName = "我奥用户";
        if (userBaseInfo.getUserName()!=null&&!userBaseInfo.getUserName().trim().isEmpty()) {
            showName = userBaseInfo.getUserName();
        } else if(userBaseInfo.getUserNickName()!=null&&!userBaseInfo.getUserNickName().trim().isEmpty()) {
            showName = userBaseInfo.getUserNickName();
        }
        return showName;
    }
}
