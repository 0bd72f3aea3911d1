// Stand-in for flutter_boost (com.idlefish.flutterboost, a pub package), page routing on the Flutter host:
// removes an added event listener.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
