/*
 * Mutable bean pairing a record string with a battle match id; RecordDataDao stores it with
 * battleMatchId as the primary key and sets that id from the row id after insert.
 */
package net.renleria.db;

public class RecordData {
    private Long battleMatchId;
    private String recordString;

    public RecordData() {
    }

    public RecordData(Long battleMatchId) {
        this.battleMatchId = battleMatchId;
    }

    public RecordData(Long battleMatchId, String recordString) {
        this.battleMatchId = battleMatchId;
        this.recordString = recordString;
    }

    public Long getBattleMatchId() {
        return battleMatchId;
    }

    public void setBattleMatchId(Long battleMatchId) {
        this.battleMatchId = battleMatchId;
    }

    public String getRecordString() {
        return recordString;
    }

    public void setRecordString(String recordString) {
        this.recordString = recordString;
    }
}
