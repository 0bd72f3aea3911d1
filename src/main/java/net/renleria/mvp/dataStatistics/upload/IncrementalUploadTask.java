/*
 * Wraps one stored LiveAction: upload decodes its payload with the decoder chosen for that action
 * and runs process with the record's id, which is also the task id.
 */
package net.renleria.mvp.dataStatistics.upload;

import net.renleria.mvp.dataStatistics.upload.action.decoder.Decoders;
import net.renleria.schedulelive.db.LiveAction;

public class IncrementalUploadTask implements UploadTask {

    public LiveAction action;

    public IncrementalUploadTask(LiveAction action) {
        this.action = action;
    }

    @Override
    public long id() {
        return action.getId();
    }

    @Override
    public void upload() {
        Decoders.of(action).decode(action.getPayload()).process(action.getId());
    }

}
