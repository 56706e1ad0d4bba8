package com.lorderen.trackbase.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * ImageLoader 的磁盘缓存策略
 */
public final class CacheStrategy {
    /** 默认：按数据来源自动选择 */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
