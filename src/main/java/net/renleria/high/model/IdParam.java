package net.renleria.high.model;

import java.io.Serializable;

/**
 * Request body naming one highlight live or mark by its id (delete live, delete mark).
 */
public class IdParam implements Serializable {

    private int id;

    public IdParam(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
