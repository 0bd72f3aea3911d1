// Stand-in for the Flutter engine (io.flutter, served only from Flutter's own storage), a host that runs Dart:
// the messenger channels are opened on.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
