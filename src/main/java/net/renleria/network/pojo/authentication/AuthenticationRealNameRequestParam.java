package net.renleria.network.pojo.authentication;

/**
 * Body of the real-name authentication apply or appeal call (also what the server returns of an earlier application).
 */
public class AuthenticationRealNameRequestParam implements java.io.Serializable {

    private String name;
    private int idType;
    private String idTypeName;
    private String idNum;
    private int source;
    private int appealCode;
    private String[] authPic;

    public AuthenticationRealNameRequestParam() {
    }

    public AuthenticationRealNameRequestParam(String name, int idType, String idTypeName, String idNum, int source, int appealCode, String[] authPic) {
        this.name = name;
        this.idType = idType;
        this.idTypeName = idTypeName;
        this.idNum = idNum;
        this.source = source;
        this.appealCode = appealCode;
        this.authPic = authPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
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

    public String[] getAuthPic() {
        return authPic;
    }

    public void setAuthPic(String[] authPic) {
        this.authPic = authPic;
    }
}
