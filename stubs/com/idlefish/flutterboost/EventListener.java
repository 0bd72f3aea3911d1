// Stand-in for flutter_boost (com.idlefish.flutterboost, a pub package), page routing on the Flutter host:
// an event from Dart (none arrive here).
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<Object, Object> args);
}
