/*
 * Mutable serializable holder for three request values: a numeric match id plus name and remark
 * strings, each set through its own setter after the no-argument constructor.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class AddPasserParam implements Serializable
{
    /**
     * Primitive long, so it reads 0 until set and is never null.
     */
    private long ballGameMatch;
    private String name;
    private String remark;

    public long getBallGameMatch() {
        return ballGameMatch;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public void setBallGameMatch(long ballGameMatch) {
        this.ballGameMatch = ballGameMatch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
