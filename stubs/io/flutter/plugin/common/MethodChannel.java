// Stand-in for the Flutter embedding: io.flutter.plugin.common.MethodChannel. There is no Dart side: the
// handlers the host registers are kept by channel name, and invokeFromDart plays a call as the Flutter page would.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Handlers are shared across all messengers, keyed by channel name alone; Flutter keeps them
     * on the given messenger.
     */
    private static final Map<String, MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) handlers.remove(name);
        else handlers.put(name, handler);
    }

    /** What the Flutter side does: calls {@code method} on channel {@code channel}; false when no handler is set. */
    public static boolean invokeFromDart(String channel, String method, Object arguments, Result result) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(new MethodCall(method, arguments), result);
        return true;
    }
}
