/*
 * Serializable record of one list item: a long id, an integer plan flag, two times kept as raw
 * strings, a name and an integer status code. Only statusStr adds logic, turning the status code
 * into a Chinese display label.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class LiveRoomListEntry implements Serializable{

	private long id;
	private int livePlan;
	private String livedTime;
	private String name;
	private String planLivingTime;
	private int status;

	public long getId() {
		return id;
	}

	public int getLivePlan() {
		return livePlan;
	}

	public String getLivedTime() {
		return livedTime;
	}

	public String getName() {
		return name;
	}

	public String getPlanLivingTime() {
		return planLivingTime;
	}

	public int getStatus() {
		return status;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLivePlan(int livePlan) {
		this.livePlan = livePlan;
	}

	public void setLivedTime(String livedTime) {
		this.livedTime = livedTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlanLivingTime(String planLivingTime) {
		this.planLivingTime = planLivingTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Maps 1 to the live label, 2 to ended and 4 to interrupted. Every other value, such as 0, 3
	 * or a negative code, falls to the default not-yet-started label.
	 */
	public String statusStr() {
		switch (status){
			case 1:
				return "直播中";
			case 2:
				return "已结束";
			case 4:
				return "已中断";
			default:
				return "待开播";
		}
	}
}
