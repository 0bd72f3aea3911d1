/*
 * Decodes a JSON payload into a SchedulePlayer and wraps it in a D_R_Player action, the decoder
 * Decoders picks for deleting an "stp_player".
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_R_Player;
import net.renleria.schedulelive.db.SchedulePlayer;

public class D_R_PlayerDecoder implements IActionDecoder{
    @Override
    public IAction decode(byte[] input) {
        // The bytes are decoded with the platform default charset, and malformed JSON makes Gson
        // throw.
        SchedulePlayer player=new Gson().fromJson(new String(input),SchedulePlayer.class);
        return new D_R_Player(player);
    }
}
