/*
 * Decodes a JSON payload into a ScheduleWorker and wraps it in a D_ScdWorker action, the decoder
 * Decoders picks for deleting an "scd_worker".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_ScdWorker;
import net.renleria.schedulelive.db.ScheduleWorker;

public class D_ScdWorkerDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        ScheduleWorker worker=new Gson().fromJson(new String(input),ScheduleWorker.class);
        return new D_ScdWorker(worker);
    }
}
