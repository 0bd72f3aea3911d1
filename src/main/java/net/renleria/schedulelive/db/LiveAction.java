/*
 * A serializable holder for one record's fields: ids, a sync flag, integer status and count
 * values, a target, an operation, and a byte payload with a separate length. Values go in through
 * the constructors or setters and come back out through matching getters, with no checks across
 * fields. The threshold getter is the only accessor that changes what it returns, turning null
 * into 0. A nested class holds named integer constants.
 */
package net.renleria.schedulelive.db;

import java.io.Serializable;

/**
 * Every field is a wrapper type or an array, so each can be null; the no-argument constructor
 * leaves all of them null.
 */
public class LiveAction implements Serializable{
    private Long id;
    private Long scheduleId;
    private Boolean sync;
    private Integer processStatus;
    private Integer version;
    private Integer flag;
    private String target;
    private Long targerId;
    private String operation;
    /**
     * Nothing ties payloadLength to payload.length, so callers must keep the two in step
     * themselves.
     */
    private Integer payloadLength;
    private byte[] payload;
    private Integer threshold;
    private Integer producerCount;
    private Integer actionLevel;
    public Integer getActionLevel() {
        return this.actionLevel;
    }
    public Integer getFlag() {
        return this.flag;
    }
    public Long getId() {
        return this.id;
    }
    public String getOperation() {
        return this.operation;
    }
    /**
     * Returns the stored array reference itself, so a caller's changes to its elements show up in
     * this object too; setPayload likewise keeps the caller's array.
     */
    public byte[] getPayload() {
        return this.payload;
    }
    public Integer getPayloadLength() {
        return this.payloadLength;
    }
    public Integer getProcessStatus() {
        return this.processStatus;
    }
    public Integer getProducerCount() {
        return this.producerCount;
    }
    public Long getScheduleId() {
        return this.scheduleId;
    }
    public Boolean getSync() {
        return this.sync;
    }
    public Long getTargerId() {
        return this.targerId;
    }
    public String getTarget() {
        return this.target;
    }
    /**
     * Unlike the other getters, this one never returns null: after new LiveAction(5L),
     * getThreshold() gives 0 while getVersion() gives null, and setThreshold(null) also reads back
     * as 0.
     */
    public Integer getThreshold() {
        if (threshold == null)
        	return 0;
        return this.threshold;
    }
    public Integer getVersion() {
        return this.version;
    }
    public void setActionLevel(Integer actionLevel) {
        this.actionLevel = actionLevel;
    }
    public void setFlag(Integer flag) {
        this.flag = flag;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
    public void setPayloadLength(Integer payloadLength) {
        this.payloadLength = payloadLength;
    }
    public void setProcessStatus(Integer processStatus) {
        this.processStatus = processStatus;
    }
    public void setProducerCount(Integer producerCount) {
        this.producerCount = producerCount;
    }
    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }
    public void setSync(Boolean sync) {
        this.sync = sync;
    }
    public void setTargerId(Long targerId) {
        this.targerId = targerId;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }
    public void setVersion(Integer version) {
        this.version = version;
    }
    public LiveAction() {}
    /**
     * Sets only id; every other field stays null, so getThreshold still reports 0.
     */
    public LiveAction( Long id){
        this.id = id;  
    }
    /**
     * Parameters follow field declaration order and are stored as given, with no validation or
     * copying of the payload array.
     */
    public LiveAction( Long id , Long scheduleId , Boolean sync , Integer processStatus , Integer version , Integer flag , String target , Long targerId , String operation , Integer payloadLength , byte[] payload , Integer threshold , Integer producerCount , Integer actionLevel ) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.sync = sync;
        this.processStatus = processStatus;
        this.version = version;
        this.flag = flag;
        this.target = target;
        this.targerId = targerId;
        this.operation = operation;
        this.payloadLength = payloadLength;
        this.payload = payload;
        this.threshold = threshold;
        this.producerCount = producerCount;
        this.actionLevel = actionLevel;
    }
    /**
     * Static int constants; several share a value (VALUE_1 and CODE_1 are both 1, VALUE_3 and
     * CODE_3 both 3), and nothing in this class reads them.
     */
    public static class Constants2 {
    	
        public static final int VALUE_0 = 0;
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        
        public static final int CODE_3 = 3;
        
        public static final int LIMIT_1000 = 1000;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }
    
    
}
