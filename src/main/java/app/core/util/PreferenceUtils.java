package app.core.util;

import net.renleria.util.MMKVUtil;

/**
 * The key-value store of the newer screens: the same MMKV store as MMKVUtil (whose put, get and
 * remove methods it inherits), plus the key groups that are cleared together.
 */
public class PreferenceUtils extends MMKVUtil {

    /** The times the competition lists were last fetched. */
    public static final String[] LAST_MODIFIED_ARRAY = {"last_modified_comp_top", "last_modified_comp_hot",
            "last_modified_comp_near", "last_modified_comp_enroll"};

    /** The cached competition lists of the recommend page. */
    public static final String[] RECOMMEND_ARRAY = {"recommend_comp_top", "recommend_comp_hot",
            "recommend_comp_near", "recommend_comp_enroll"};

    public static void removeStringArray(String[] keys) {
        for (String key : keys) {
            removeString(key);
        }
    }
}
