/*
 * Plain data holder pairing a display title with an image resource id.
 */
package com.lorderen.trackbase.travel;

/**
 * 关爱模式首页的出行入口：标题与图片资源
 */
public class TravelItem {
    public String title;
    public int imageRes;
}
