/*
 * Carries a list of user ids and a list of jersey numbers.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class TeamInfo implements Serializable {


    public List<Long> userIds;

    public List<Integer> jerseyNumbers;

    public TeamInfo() {
    }

    public List<Integer> getJerseyNumbers() {
        return jerseyNumbers;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setJerseyNumbers(List<Integer> jerseyNumbers) {
        this.jerseyNumbers = jerseyNumbers;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    /**
     * Stores the given lists without copying, so the caller's later changes show here; nothing
     * checks that their sizes match or that they are non-null.
     */
    public TeamInfo(List<Long> userIds, List<Integer> jerseyNumbers) {
        this.userIds = userIds;
        this.jerseyNumbers = jerseyNumbers;
    }

}
