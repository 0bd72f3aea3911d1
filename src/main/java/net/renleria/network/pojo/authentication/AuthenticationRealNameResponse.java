package net.renleria.network.pojo.authentication;

/**
 * Reply data (bean) of the app's API.
 */
public class AuthenticationRealNameResponse implements java.io.Serializable {

    public String name;
    public Long id;
    public String nick;
    public String phone;
    public int userId;
    public String[] parents;

    public AuthenticationRealNameResponse() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String[] getParents() {
        return parents;
    }

    public void setParents(String[] parents) {
        this.parents = parents;
    }
}
