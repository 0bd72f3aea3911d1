package net.renleria.model;

/**
 * A sort option of the competition list (0 by popularity, 1 by distance).
 */
public class CompSportProjectEntry implements java.io.Serializable {

    private int id;
    private String name;
    private boolean check;

    public CompSportProjectEntry() {
    }

    public CompSportProjectEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CompSportProjectEntry(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
