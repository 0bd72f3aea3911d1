package net.renleria.mvp.train.team.choicePlayer;

import java.io.Serializable;

/**
 * A player of one side of a training match, sent by user id when the match is created.
 */
public class SquadMember implements Serializable {

    public Long userId;

    public SquadMember(Long userId) {
        this.userId = userId;
    }
}
