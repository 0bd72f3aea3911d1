package app.core.db;

import app.common.entity.TeenMode;
import net.renleria.util.MMKVUtil;

/** The stored teen mode switch of each user (MMKV key "teen_mode_" + user id). */
public class TeenModeDao {

    static String key(long userId) {
        return "teen_mode_" + userId;
    }

    /** The user's record; null when none is stored, which means teen mode is off. */
    public static TeenMode queryModeByUserId(long userId) {
        if (!MMKVUtil.mmkv.containsKey(key(userId))) {
            return null;
        }
        return new TeenMode(userId, MMKVUtil.getBoolean(key(userId)));
    }
}
