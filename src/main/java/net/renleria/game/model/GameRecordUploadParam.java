/*
 * Serializable wrapper around a list of GameLiveRecord rows, passed in through the constructor and
 * stored as the same reference, not copied.
 */
package net.renleria.game.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.db.GameLiveRecord;

public class GameRecordUploadParam implements Serializable {

	private List<GameLiveRecord> recordList;

	public GameRecordUploadParam(List<GameLiveRecord> recordList) {
		this.recordList = recordList;
	}

	public List<GameLiveRecord> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<GameLiveRecord> recordList) {
		this.recordList = recordList;
	}

}
