/*
 * Serializable result pairing a boxed Long id, null until set, with an idemFactor string.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class UploadResultEntry implements Serializable
{
    private Long id;
    private String idemFactor;

    public Long getId() {
        return id;
    }

    public String getIdemFactor() {
        return idemFactor;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdemFactor(String idemFactor) {
        this.idemFactor = idemFactor;
    }
}
