/*
 * Sends an error from an application action to one callback per known exception type, after
 * printing its stack trace; anything else goes to onElse. Subclasses supply all five callbacks.
 * The checks run in order, so an error matching several types goes only to the first.
 */
package net.renleria.message;

import net.renleria.message.error.ApplicationCanceledException;
import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.OverMaxManagedTeamCountException;
import net.renleria.message.error.PlayerCountLimitException;

public abstract class ApplicationActionErrorHanlder {
    /**
     * Exactly one callback runs per call, and a null t throws at printStackTrace.
     */
    public void handle(Throwable t) {
        t.printStackTrace();
        if (t instanceof OverMaxManagedTeamCountException) {
            onOverMaxManagedTeamCount((OverMaxManagedTeamCountException) t);
        } else if (t instanceof ApplicationHandledExcetion) {
            onApplicationHandled((ApplicationHandledExcetion) t);
        } else if (t instanceof ApplicationCanceledException) {
            onApplicationCanceled((ApplicationCanceledException) t);
        } else if (t instanceof PlayerCountLimitException){
            onPlayerCountLimitException((PlayerCountLimitException) t);
        } else {
            onElse(t);
        }
    }

    public abstract void onOverMaxManagedTeamCount(OverMaxManagedTeamCountException e);

    public abstract void onPlayerCountLimitException(PlayerCountLimitException e);

    public abstract void onApplicationHandled(ApplicationHandledExcetion e);
    public abstract void onApplicationCanceled(ApplicationCanceledException e);
    public abstract void onElse(Throwable throwable);
}
