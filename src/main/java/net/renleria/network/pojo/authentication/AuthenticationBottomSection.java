package net.renleria.network.pojo.authentication;

/**
 * A choice of the bottom sheet of the authentication screens (gallery or camera).
 */
public class AuthenticationBottomSection implements java.io.Serializable {

    private int id;
    private String name;

    public AuthenticationBottomSection() {
    }

    public AuthenticationBottomSection(int id, String name) {
        this.id = id;
        this.name = name;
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
}
