package com.lorderen.trackbase.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * ImageLoader 的磁盘缓存策略
 */
public final class CacheStrategy {
    /** 默认：按数据来源自动选择 */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    /** 列表缩略图：缓存缩放后的图 */
    public static final DiskCacheStrategy THUMBNAIL = DiskCacheStrategy.RESOURCE;
    /** 轮播图：原图与缩放后的图都缓存 */
    public static final DiskCacheStrategy BANNER = DiskCacheStrategy.ALL;
}
