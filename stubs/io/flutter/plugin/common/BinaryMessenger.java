// Stand-in for the Flutter engine's embedding (io.flutter:flutter_embedding): io.flutter.plugin.common.BinaryMessenger,
// the pipe between Dart and the host that channels are opened on.
package io.flutter.plugin.common;

/**
 * Declares no methods, unlike Flutter's, which has send and setMessageHandler.
 */
public interface BinaryMessenger {
}
