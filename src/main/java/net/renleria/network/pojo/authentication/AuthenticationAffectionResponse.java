/*
 * Holds two arrays of items, childs and parents, with no constructor that fills them, so each is
 * null until set.
 */
package net.renleria.network.pojo.authentication;

import java.io.Serializable;

public class AuthenticationAffectionResponse implements Serializable {

    public AuthenticationAffectionItem[] childs;
    public AuthenticationAffectionItem[] parents;

    public AuthenticationAffectionResponse() {
    }

    public AuthenticationAffectionItem[] getChilds() {
        return this.childs;
    }

    public AuthenticationAffectionItem[] getParents() {
        return this.parents;
    }

    /**
     * Arrays are kept by reference, not copied, so a null or empty array passes through unchanged.
     */
    public void setChilds(AuthenticationAffectionItem[] childs) {
        this.childs = childs;
    }

    public void setParents(AuthenticationAffectionItem[] parents) {
        this.parents = parents;
    }
}
