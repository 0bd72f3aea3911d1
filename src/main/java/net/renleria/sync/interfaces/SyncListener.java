/*
 * Callbacks reporting sync progress, success with a season id, failure and balance.
 */
package net.renleria.sync.interfaces;

public interface SyncListener {

    void onSyncing();
    void onSyncSuccess(Long seasonId);
    void onSyncFail();
    void onSyncBalance();
}
