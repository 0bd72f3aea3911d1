/*
 * Carries a success flag and a message string; neither is checked, so the message may be null.
 */
package net.renleria.account.event;

public class WXPayMessageEvent {
    public boolean success;
    public String message;

    public WXPayMessageEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static WXPayMessageEvent getInstance(boolean success,String message){
        return new WXPayMessageEvent(success,message);
    }
}
