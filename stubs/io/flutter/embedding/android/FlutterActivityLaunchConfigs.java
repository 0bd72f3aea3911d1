// Stand-in for the Flutter engine (io.flutter, served only from Flutter's own storage), a host that runs Dart:
// launch options.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque, transparent
    }
}
