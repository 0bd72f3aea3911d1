/*
 * Decodes a JSON payload into a LivePortrait and wraps it in a U_Portrait action, the decoder
 * Decoders picks for updating a "portrait".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Portrait;
import net.renleria.schedulelive.db.LivePortrait;

public class U_PortraitDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        LivePortrait portrait=new Gson().fromJson(new String(input),LivePortrait.class);
        return new U_Portrait(portrait);
    }
}
