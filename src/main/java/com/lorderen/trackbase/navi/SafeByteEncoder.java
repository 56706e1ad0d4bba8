package com.lorderen.trackbase.navi;

import java.nio.ByteBuffer;

/**
 * {@link ByteEncoder} 的子类。
 * 仅对 {@link ByteEncoder#encodeSafely(CharSequence)} 采用 try-catch-Throwable 包裹；
 * 父类实现抛出任何 Throwable 时，交给 {@link ExceptionHandler} 处理并改为编码空字符串。
 */
public final class SafeByteEncoder extends ByteEncoder {

    public SafeByteEncoder(ByteBuffer destination) {
        super(destination);
    }

    /**
     * 在 try-catch-Throwable 中委托给父类实现。
     * 若捕获到 Throwable，则改为编码空字符串，不再传播。
     *
     * @param input 待编码的 CharSequence
     * @return 父类编码的返回值
     */
    @Override
    public int encodeSafely(CharSequence input) {
        // On any Throwable, the handler is notified and the parent's encoding of an empty string
        // is returned. A failure in that second call is not caught.
        try {
            return super.encodeSafely(input);
        } catch (Throwable safetyNet) {
            ExceptionHandler.handle(safetyNet);
            return super.encodeSafely("");
        }
    }
}
