// Stand-in for JPush (cn.jpush.android, not served), a push service: result of the old alias call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
