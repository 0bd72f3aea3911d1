/*
 * Decodes a JSON payload into a PlayerStatistics object and wraps it in a U_Pss action, the
 * decoder Decoders picks for updating "pss".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Pss;
import net.renleria.mvp.db.PlayerStatistics;

public class U_PssDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        PlayerStatistics statistics=new Gson().fromJson(new String(input),PlayerStatistics.class);
        return new U_Pss(statistics);
    }
}
