package app.common.callback.friend;

/** Told how a follow or unfollow of FriendManager ended. */
public interface FriendListener {

    void success();

    default void error(String message) {
    }

    default void exception(Throwable throwable) {
    }
}
