package net.renleria.game.model;

import java.io.Serializable;

/**
 * The body of gameEditPlayerRemark: the game member (player) and the remark shown by the name.
 */
public class PlayerRemarkParam implements Serializable
{
    private long id;
    private String remark;

    public PlayerRemarkParam(long id, String remark) {
        this.id = id;
        this.remark = remark;
    }
}
