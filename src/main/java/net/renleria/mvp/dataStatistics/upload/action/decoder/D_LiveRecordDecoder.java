/*
 * Decodes a JSON payload into a LiveRecord and wraps it in a D_LiveRecord action, the decoder
 * Decoders picks for deleting a "live_record".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveRecord;
import net.renleria.mvp.db.LiveRecord;

public class D_LiveRecordDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        LiveRecord record=new Gson().fromJson(new String(input),LiveRecord.class);
        return new D_LiveRecord(record);
    }
}
