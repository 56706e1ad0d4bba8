package com.lorderen.trackbase.gif;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/**
 * GIF选项
 * 与gif一起使用的{@link Option}选项的集合。
 */
public final class GifOptions {

  /**
   * 解码Gif使用的格式，默认为{@link DecodeFormat#DEFAULT}。
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * 是否禁用GIF动画，默认为false。
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
