/*
 * Decodes a JSON payload into a LiveRecord and wraps it in a C_LiveRecord action, the decoder
 * Decoders picks for creating a "live_record".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.db.LiveRecord;

public class C_LiveRecordDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        LiveRecord liveRecord=new Gson().fromJson(new String(input),LiveRecord.class);
        return new C_LiveRecord(liveRecord);
    }
}
