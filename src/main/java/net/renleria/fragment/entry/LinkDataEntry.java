/*
 * Bundles coach-related text (experience, training, a short description, a data index and work)
 * with a nested DataEntry that holds battle, career and league values, all in one serializable
 * object. Access is plain get/set with no defaults.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class LinkDataEntry implements Serializable{

    /**
     * 教练经历
     */
    private String coachExperience;
    /**
     * 训练
     */
    private String train;
    /**
     * 教练简述
     */
    private String record;
    /**
     * 数据
     */
    private DataEntry data;
    /**
     * 数据指标
     */
    private String dataIndex;
    /**
     * 工作
     */
    private String worker;

    public String getCoachExperience() {
        return coachExperience;
    }

    /**
     * Returns the stored DataEntry, or null if none was set, so reading battle, career or league
     * through it without a check can throw NullPointerException.
     */
    public DataEntry getData() {
        return data;
    }

    public String getDataIndex() {
        return dataIndex;
    }

    public String getRecord() {
        return record;
    }

    public String getTrain() {
        return train;
    }

    public String getWorker() {
        return worker;
    }

    public void setCoachExperience(String coachExperience) {
        this.coachExperience = coachExperience;
    }

    /**
     * Keeps the given object itself, so later changes to that DataEntry also show through this
     * entry.
     */
    public void setData(DataEntry data) {
        this.data = data;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
