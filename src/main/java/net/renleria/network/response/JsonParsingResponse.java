/*
 * Serializable holder for one response: a public int status, a String message and a Gson
 * JsonObject message, each also reachable through a plain getter and setter that read or replace
 * the field.
 */
package net.renleria.network.response;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class JsonParsingResponse implements Serializable {
    public int status;
    public String strMessage;
    public JsonObject message;

    public JsonObject getMessage() {
        return message;
    }

    public void setMessage(JsonObject message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }
}
