package net.renleria.device.entry;

import java.io.Serializable;

/**
 * One reply of the camera device's socket (or of the device command relayed over HTTP): the
 * command it answers, who answered (role 0 is the device itself), the result code (0 is success),
 * the command's data and the error text.
 */
public class BaseSocketResponse implements Serializable {

    private int cmd;
    private int role;
    private int code;
    private Object data;
    private String error;

    public int getCmd() {
        return cmd;
    }

    public int getRole() {
        return role;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }
}
