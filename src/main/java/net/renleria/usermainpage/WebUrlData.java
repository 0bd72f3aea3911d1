package net.renleria.usermainpage;

import java.io.Serializable;

public class WebUrlData implements Serializable {

    /**
     * This constructor is required because declaring the three-argument constructor removes the
     * implicit no-argument one.
     */
    public WebUrlData() {
    }


    private String career;
    private String league;
    private String battle;

    public String getBattle() {
        return battle;
    }

    public String getCareer() {
        return career;
    }

    public String getLeague() {
        return league;
    }

    public void setBattle(String battle) {
        this.battle = battle;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    @Override
    public String toString() {
        // Unset fields print inside the quotes as null. For example, new WebUrlData("a", "b",
        // null) gives WebUrlData{career='a', league='b', battle='null'}.
        return "WebUrlData{" +
                "career='" + career + '\'' +
                ", league='" + league + '\'' +
                ", battle='" + battle + '\'' +
                '}';
    }

    public WebUrlData(String career, String league, String battle) {
        this.career = career;
        this.league = league;
        this.battle = battle;
    }
}
