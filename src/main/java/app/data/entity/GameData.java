package app.data.entity;

/** One player's statistics in a ball game (table GAME_DATA, see net.renleria.db.GameDataDao). */
public class GameData {

    private Long id;
    private Long playerId;
    private Long matchId;
    private String name;
    private String logo;
    private Integer y1;
    private Integer y2;
    private Integer y3;
    private Integer b;
    private Integer s;
    private Integer rs;
    private Integer a;
    private Integer h;
    private Integer total;
    private Integer e;

    public GameData() {
    }

    public GameData(Long id, Long playerId, Long matchId, String name, String logo, Integer y1, Integer y2, Integer y3, Integer b, Integer s, Integer rs, Integer a, Integer h, Integer total, Integer e) {
        this.id = id;
        this.playerId = playerId;
        this.matchId = matchId;
        this.name = name;
        this.logo = logo;
        this.y1 = y1;
        this.y2 = y2;
        this.y3 = y3;
        this.b = b;
        this.s = s;
        this.rs = rs;
        this.a = a;
        this.h = h;
        this.total = total;
        this.e = e;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getY1() {
        return y1;
    }

    public void setY1(Integer y1) {
        this.y1 = y1;
    }

    public Integer getY2() {
        return y2;
    }

    public void setY2(Integer y2) {
        this.y2 = y2;
    }

    public Integer getY3() {
        return y3;
    }

    public void setY3(Integer y3) {
        this.y3 = y3;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public Integer getRs() {
        return rs;
    }

    public void setRs(Integer rs) {
        this.rs = rs;
    }

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getH() {
        return h;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getE() {
        return e;
    }

    public void setE(Integer e) {
        this.e = e;
    }
}
