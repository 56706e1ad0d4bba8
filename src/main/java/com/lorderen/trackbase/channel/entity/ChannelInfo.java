/*
 * Immutable triple of source name, numeric code and extra text.
 */
package com.lorderen.trackbase.channel.entity;

/**
 * 渠道来源：名称、编号与附加信息（SourceConfig 的来源列表）
 */
public class ChannelInfo {
    public final String name;
    public final int code;
    public final String extra;

    public ChannelInfo(String name, int code, String extra) {
        this.name = name;
        this.code = code;
        this.extra = extra;
    }
}
