/*
 * Decodes a GIF from an InputStream in two stages. handles first requires that animation is not
 * disabled and that the header parsers identify the stream as GIF. decode then reads the whole
 * stream into memory and passes it, wrapped as a ByteBuffer, to the delegate ByteBuffer decoder. A
 * read failure yields a null resource instead of an exception.
 */
package com.lorderen.trackbase.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 基于InputStream的Gif解码器。
 */
public class InputStreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  public static final String TAG = "StreamGifDecoder";
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  public final ArrayPool byteArrayPool;

  public InputStreamGifDecoder(List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.gifDecoder = gifDecoder;
    byteArrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    // The option is checked first, so when animation is disabled the header is never parsed; the
    // array pool supplies scratch buffers for the header read.
    return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
        && ImageHeaderParserUtils.getType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options options) throws IOException {
    byte[] data = readBytes(source);
    // null means the stream threw while being read; decoding stops here rather than propagating
    // the error.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  // 读取InputStream的所有字节；读取失败时返回null。
  public static byte[] readBytes(InputStream is) {
    // Capacity and chunk size are both 16384 bytes and the output grows as needed; for example, a
    // 40000-byte stream needs at least three reads (16384 + 16384 + 7232) before read returns -1.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
    try {
      byte[] buffer = new byte[16384];
      int len;
      while ((len = is.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, len);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      // Bytes read before the failure are discarded, and this method closes the stream on neither
      // path.
      return null;
    }
    return byteArrayOutputStream.toByteArray();
  }
}
