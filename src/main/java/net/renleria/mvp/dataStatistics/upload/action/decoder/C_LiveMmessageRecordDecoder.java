/*
 * Decodes a JSON payload into a LiveMessage and wraps it in a C_LiveMessage action, the decoder
 * Decoders picks for creating a "live_message".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveMessage;
import net.renleria.schedulelive.db.LiveMessage;

public class C_LiveMmessageRecordDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        LiveMessage record=new Gson().fromJson(new String(input),LiveMessage.class);
        return new C_LiveMessage(record);
    }
}
