/*
 * Carries one upload record as a mutable bean of boxed Long values and free-form strings, each
 * read and written through its own getter and setter. Nothing is validated or converted here, so
 * time, status, scheduleType and the other strings stay in whatever form the caller supplies.
 */
package net.renleria.live.model;

public class AppUpload {
	/**
	 * Every numeric field is a boxed Long rather than a long, so an unset value reads back as null
	 * and callers that unbox must check for it first.
	 */
	private Long scid;
	private Long sscid;
	private Long htid;
	private Long atid;
	private Long sid;
	private Long stid;
	private String time;
	private String hpss;
	private String apss;
	private String records;
	private String phoneId;
    private String status;
    private String scheduleType;
	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	
    /**
     * The text covers every field except scheduleType, so two records that differ only in that
     * field print the same.
     */
    @Override
	public String toString() {
		return "AppUpload [scid=" + scid + ", sscid=" + sscid + ", htid="
				+ htid + ", atid=" + atid + ", sid=" + sid + ", stid=" + stid
				+ ", time=" + time + ", hpss=" + hpss + ", apss=" + apss
				+ ", records=" + records + ", phoneId=" + phoneId + ", status="
				+ status + "]";
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
   
	public Long getSscid() {
		return sscid;
	}

	public void setSscid(Long sscid) {
		this.sscid = sscid;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public Long getScid() {
		return scid;
	}

	public void setScid(Long scid) {
		this.scid = scid;
	}

	public Long getHtid() {
		return htid;
	}

	public void setHtid(Long htid) {
		this.htid = htid;
	}

	public Long getAtid() {
		return atid;
	}

	public void setAtid(Long atid) {
		this.atid = atid;
	}

	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public Long getStid() {
		return stid;
	}

	public void setStid(Long stid) {
		this.stid = stid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getHpss() {
		return hpss;
	}

	public void setHpss(String hpss) {
		this.hpss = hpss;
	}

	public String getApss() {
		return apss;
	}

	public void setApss(String apss) {
		this.apss = apss;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
	}

	
	
}
