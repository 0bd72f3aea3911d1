/*
 * Pairs a user id with a timestamp; both are stored as given, and getInstance just calls the
 * constructor.
 */
package net.renleria.account.event;

public class UpdateUserViewEvent {
    public String userId;
    public long timestamp;

    public UpdateUserViewEvent(String userId, long timestamp) {
        this.userId = userId;
        this.timestamp = timestamp;
    }

    public static UpdateUserViewEvent getInstance(String userId,long timestamp){
        return new UpdateUserViewEvent(userId,timestamp);
    }
}
