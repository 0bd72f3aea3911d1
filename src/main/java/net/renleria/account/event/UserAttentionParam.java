package net.renleria.account.event;

import java.io.Serializable;

/**
 * Query of the attention list, sent as JSON: whose list, which userType ("" for all) and the
 * search keyword.
 */
public class UserAttentionParam implements Serializable {

    public long userId;

    public String userType;

    public String keyword;

    public UserAttentionParam(long userId, String userType, String keyword) {
        this.userId = userId;
        this.userType = userType;
        this.keyword = keyword;
    }
}
