/*
 * Holds two lists as a plain bean, one of ScheduleEngine and one of Engine. The no-argument
 * constructor leaves both lists null until the setters run. The two-argument constructor stores
 * the given lists as passed.
 */
package net.renleria.live.model;

import java.util.List;

import net.renleria.live.db.Engine;
import net.renleria.live.db.ScheduleEngine;

public class AppEngineInit {

	private List<ScheduleEngine> scheduleEngines;
	private List<Engine> leagueEngiens;
	public AppEngineInit() {
	}
	public AppEngineInit( List<ScheduleEngine> scheduleEngines, List<Engine> leagueEngiens) {
		this.scheduleEngines = scheduleEngines;
		this.leagueEngiens = leagueEngiens;
	}
	
	public List<ScheduleEngine> getScheduleEngines() {
		return scheduleEngines;
	}
	public void setScheduleEngines(List<ScheduleEngine> scheduleEngines) {
		this.scheduleEngines = scheduleEngines;
	}
	public List<Engine> getLeagueEngiens() {
		return leagueEngiens;
	}
	public void setLeagueEngiens(List<Engine> leagueEngiens) {
		this.leagueEngiens = leagueEngiens;
	}
	
	

}
