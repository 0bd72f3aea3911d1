/*
 * Pairs a user id and name with that user's list of EngineStatics entries. An instance can be
 * built empty and filled through setters, or built in one call with the three-argument
 * constructor. Both paths keep the very list reference passed in.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

/**
 * 引擎数据传输模型
 */
public class LeagueEngineModel implements Serializable {
    public String userId;
    public String userName;

    public List<EngineStatics> engines;

    /**
     * Leaves all three fields null.
     */
    public LeagueEngineModel() {
    }

    public List<EngineStatics> getEngines() {
        return engines;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setEngines(List<EngineStatics> engines) {
        this.engines = engines;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints engines through the list's own toString, so each EngineStatics entry appears as
        // its own toString renders it.
        return "LeagueEngineModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", engines=" + engines +
                '}';
    }


    public LeagueEngineModel(String userId, String userName, List<EngineStatics> engines) {
        this.userId = userId;
        this.userName = userName;
        this.engines = engines;
    }
}
