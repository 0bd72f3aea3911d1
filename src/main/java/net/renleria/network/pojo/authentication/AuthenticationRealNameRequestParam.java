package net.renleria.network.pojo.authentication;

/**
 * Body of the real-name authentication apply or appeal call.
 */
public class AuthenticationRealNameRequestParam implements java.io.Serializable {

    private String realName;
    private int identifyTypeId;
    private String identifyTypeName;
    private String cardNo;
    private int source;
    private int appealCode;
    private String[] pics;

    public AuthenticationRealNameRequestParam() {
    }

    public AuthenticationRealNameRequestParam(String realName, int identifyTypeId, String identifyTypeName, String cardNo, int source, int appealCode, String[] pics) {
        this.realName = realName;
        this.identifyTypeId = identifyTypeId;
        this.identifyTypeName = identifyTypeName;
        this.cardNo = cardNo;
        this.source = source;
        this.appealCode = appealCode;
        this.pics = pics;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getIdentifyTypeId() {
        return identifyTypeId;
    }

    public void setIdentifyTypeId(int identifyTypeId) {
        this.identifyTypeId = identifyTypeId;
    }

    public String getIdentifyTypeName() {
        return identifyTypeName;
    }

    public void setIdentifyTypeName(String identifyTypeName) {
        this.identifyTypeName = identifyTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getAppealCode() {
        return appealCode;
    }

    public void setAppealCode(int appealCode) {
        this.appealCode = appealCode;
    }

    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }
}
