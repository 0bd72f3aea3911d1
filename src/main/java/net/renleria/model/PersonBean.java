package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class PersonBean implements java.io.Serializable {

    public String phone;
    public String name;

    public PersonBean() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
