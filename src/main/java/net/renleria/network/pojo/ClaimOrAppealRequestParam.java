/*
 * Serializable request parameters for a claim or an appeal: the authPic array of picture URLs, two
 * long ids, and a type string whose two expected values are the class constants.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class ClaimOrAppealRequestParam implements Serializable{

    /**
     * authPic : ["http://img.example/1.jpg","http://img.example/2.jpg"]
     * userId : 23337
     * bindUserId : 23337
     * type : BindUser // string  BindUser申请,BindAppeal申诉
     *
     */

    public String[] authPic;
    public long userId;
    public long bindUserId;

    /**
     * These are the two values meant for type. The constructor and setType store any string
     * without comparing it to them.
     */
    public static final String REQUEST_PARAM_APPEAL = "BindAppeal";
    public static final String REQUEST_PARAM_CLAIM = "BindUser";

    public String type;

    /**
     * Keeps the caller's authPic array by reference, so later edits to that array show through
     * this object.
     */
    public ClaimOrAppealRequestParam(String[] authPic, long userId, long bindUserId, String type) {
        this.authPic = authPic;
        this.userId = userId;
        this.bindUserId = bindUserId;
        this.type = type;
    }

    public String[] getAuthPic() {
        return authPic;
    }

    public long getBindUserId() {
        return bindUserId;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setAuthPic(String[] authPic) {
        this.authPic = authPic;
    }

    public void setBindUserId(long bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
