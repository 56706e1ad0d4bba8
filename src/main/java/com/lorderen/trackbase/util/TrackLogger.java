/*
 * Splits log messages into chunks of at most 4000 bytes, breaking at a newline where one lies in
 * the window. debug and log go through the splitter only when debugEnabled is set, while info and
 * warn always do. Every failure inside the splitter is swallowed.
 */
package com.lorderen.trackbase.util;

public class TrackLogger {

    /**
     * Static and false by default; it gates only debug and log.
     */
    public static boolean debugEnabled;

    //单条日志最大长度
    private final static int LOG_MAX_LENGTH = 4 * 1000;
    public static void debug(String message) {
        if (debugEnabled) {
            logChunked("paymentsdk", message, null);
        }
    }

    public static void info(String message) {
        logChunked("paymentsdk", message, null);
    }

    public static void log(String message) {
        debug(message);
    }

    public static void warn(String message) {
        logChunked("paymentsdk", message, null);
    }

    /**
     * 按长度上限和换行符把超长日志切分成段
     */
    public static void logChunked(String tag, String message, Throwable e) {
        if (message == null) return;

        try {
            // Indexes below are byte offsets in the platform default charset, not character
            // offsets.
            byte[] bytes = message.getBytes();
            final int length = bytes.length;

            int headIndex = 0;

            // 循环每一段
            while (headIndex < length - LOG_MAX_LENGTH) {

                // 计算单段最大尾部。
                int endTailIndex = Math.min(headIndex + LOG_MAX_LENGTH, bytes.length - 1);

                // 尾部向前寻找换行符
                int forwardTailIndex = endTailIndex;
                // Scans back from the window end, including the byte at the end itself, but stops
                // before the window start.
                while (forwardTailIndex > endTailIndex - LOG_MAX_LENGTH && bytes[forwardTailIndex] != '\n') {
                    forwardTailIndex--;
                }

                // 向前寻找到了换行符，更新尾部游标
                if (forwardTailIndex > endTailIndex - LOG_MAX_LENGTH) {
                    // With a newline at head+3000, the chunk ends just before that newline.
                    endTailIndex = forwardTailIndex;
                }
                new String(bytes, headIndex, endTailIndex - headIndex);
                if (endTailIndex - headIndex < LOG_MAX_LENGTH) {
                    // Steps past the newline that ended a short chunk so the next chunk does not
                    // start with it; a full 4000-byte chunk keeps its end as-is.
                    endTailIndex++;
                }
                headIndex = endTailIndex;
            }

            // Whatever is left after the loop, at most 4000 bytes, forms the final chunk.
            if (length > headIndex) {
                new String(bytes, headIndex, length - headIndex);
            }
        } catch (Exception ee) {
            return;
        }
    }
}
