package net.renleria.schedulelive.event;

/**
 * Event holding an int type code and a String payload; both fields are public and have setters, so
 * any holder of the object can change what later readers see.
 */
public class CommonEvent {
    public int type;
    public String data;

    public CommonEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
