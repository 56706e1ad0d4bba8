// Stand-in for the Flutter embedding: io.flutter.embedding.engine.dart.DartExecutor, the engine's Dart side
// (no Dart runs; it is the messenger that channels open on).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
