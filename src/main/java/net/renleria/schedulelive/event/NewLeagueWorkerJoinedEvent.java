/*
 * Event carrying one User; the field is final, so the reference cannot be replaced after
 * construction.
 */
package net.renleria.schedulelive.event;

import net.renleria.network.pojo.User;

public class NewLeagueWorkerJoinedEvent {

    public final User worker;

    public NewLeagueWorkerJoinedEvent(User worker) {
        this.worker = worker;
    }

    public User getWorker() {
        return worker;
    }
}
