/*
 * Decodes a JSON payload into a ScheduleWorker and wraps it in a C_ScdWorker action, the decoder
 * Decoders picks for creating an "scd_worker".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_ScdWorker;
import net.renleria.schedulelive.db.ScheduleWorker;

public class C_ScdWorkerDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        ScheduleWorker worker=new Gson().fromJson(new String(input),ScheduleWorker.class);
        return new C_ScdWorker(worker);
    }
}
