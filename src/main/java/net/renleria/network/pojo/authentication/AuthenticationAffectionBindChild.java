/*
 * Holds one item for the user and an array of child items, both null until set.
 */
package net.renleria.network.pojo.authentication;

import java.io.Serializable;

public class AuthenticationAffectionBindChild implements Serializable {

    public AuthenticationAffectionItem[] childs;
    public AuthenticationAffectionItem oneself;

    public AuthenticationAffectionBindChild() {
    }

    public AuthenticationAffectionItem[] getChilds() {
        return this.childs;
    }

    public AuthenticationAffectionItem getOneself() {
        return this.oneself;
    }

    /**
     * The array is stored and returned by reference, so edits to its elements through either side
     * show in this object.
     */
    public void setChilds(AuthenticationAffectionItem[] childs) {
        this.childs = childs;
    }

    public void setOneself(AuthenticationAffectionItem oneself) {
        this.oneself = oneself;
    }
}
