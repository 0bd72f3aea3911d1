/*
 * Generic serializable wrapper around a list of records plus a reversed flag. It stores the list
 * reference as given and never reorders it, so honouring the flag is up to the reader.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;
import java.util.List;

public class RecordsBean<T> implements Serializable {

	private boolean isReversed;
	private List<T> records;

	public List<T> getRecords() {
		return records;
	}

	public boolean isReversed() {
		return isReversed;
	}

	public void setRecords(List<T> records) {
		this.records = records;
	}

	public void setReversed(boolean reversed) {
		isReversed = reversed;
	}
}
