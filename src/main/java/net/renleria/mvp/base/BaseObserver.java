/*
 * Callback receiving the notifying BaseModel and the payload given to notifyObserver, which may be
 * null.
 */
package net.renleria.mvp.base;

public interface BaseObserver {
    public void update(BaseModel model, Object object);
}
