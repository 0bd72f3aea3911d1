/*
 * Serializable bean that carries a nickname, phone, parents array and int user id; each setter
 * stores its argument as given and each getter returns it, with no checks.
 */
package net.renleria.network.pojo.authentication;

import java.io.Serializable;

public class AuthenticationRealNameEntry implements Serializable{

    private String nick;

    private String[] parents;

    private String phone;

    /**
     * Stays 0 until setUserId is called.
     */
    private int userId;

    public String getNick() {
        return nick;
    }

    public String[] getParents() {
        return parents;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Keeps the caller's array reference itself, so later changes to that array show through
     * getParents.
     */
    public void setParents(String[] parents) {
        this.parents = parents;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
