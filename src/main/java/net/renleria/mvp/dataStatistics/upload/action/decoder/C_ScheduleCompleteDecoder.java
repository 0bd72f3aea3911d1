/*
 * Decodes a JSON array payload into a list of LiveRecord objects, one per element and in array
 * order, and wraps the whole list in a single C_ScheduleCompleteRecord action.
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.renleria.mvp.dataStatistics.upload.action.IAction;
import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_ScheduleCompleteRecord;
import net.renleria.mvp.db.LiveRecord;

public class C_ScheduleCompleteDecoder implements IActionDecoder{

    @Override
    public IAction decode(byte[] input) {
        Gson gson=new Gson();
        JsonParser parser = new JsonParser();
        // The top-level value must be a JSON array; an object or a primitive makes getAsJsonArray
        // throw IllegalStateException.
        JsonArray array = parser.parse(new String(input)).getAsJsonArray();
        List<LiveRecord> liveRecords=new ArrayList<>();
        // An empty array yields an empty list rather than null.
        for(JsonElement element:array){
            LiveRecord user = gson.fromJson(element,LiveRecord.class);
            liveRecords.add(user);
        }
       return new C_ScheduleCompleteRecord(liveRecords);
    }
}
