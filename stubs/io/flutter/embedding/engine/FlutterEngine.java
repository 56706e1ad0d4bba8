// Stand-in for the Flutter embedding: io.flutter.embedding.engine.FlutterEngine. No Dart VM runs; the engine
// only carries the executor that channels open on.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * Ignores the context and starts nothing, unlike Flutter's engine, which loads native code.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
