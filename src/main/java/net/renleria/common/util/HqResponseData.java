/*
 * Carries a status, a message, an optional lcscid and an optional HqCommonData payload, with
 * chainable setters and a toString that renders the whole object as JSON.
 */
package net.renleria.common.util;

import com.google.gson.Gson;

public class HqResponseData {
    private int status;
    private String message;
    private Long lcscid;
    private HqCommonData data;

    public Long getLcscid() {
        return lcscid;
    }

    public void setLcscid(Long lcscid) {
        this.lcscid = lcscid;
    }

    /**
     * Shared by all instances; because the field is static, Gson leaves it out of the JSON that
     * toString produces.
     */
    private static Gson gson = new Gson();


    @Override
    public String toString() {
        return gson.toJson(this);
    }

    public HqResponseData() {
    }

    public HqResponseData(int status) {
        this.status = status;
    }

    public HqResponseData(int status,Long lcscid) {
        this.status = status;
        this.lcscid = lcscid;
    }

    public HqResponseData(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Stores the JSON text of message; an argument whose static type is String uses the String
     * constructor instead and is kept as it is.
     */
    public HqResponseData(int status, Object message) {
        this.status = status;
        this.message = gson.toJson(message);
    }

    public HqResponseData(int status, Object message, HqCommonData hqCommonData) {
        this.status = status;
        this.message = gson.toJson(message);
        this.data = hqCommonData;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * HqResponseData().setStatus(0).setData(d).
     */
    public HqResponseData setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public HqResponseData setMessage(String message) {
        this.message = message;
        return this;
    }

    public HqResponseData setMessage(Object data) {
        this.message = gson.toJson(data);
        return this;
    }

    public HqCommonData getData() {
        return data;
    }

    public HqResponseData setData(HqCommonData data) {
        this.data = data;
        return this;
    }
}
