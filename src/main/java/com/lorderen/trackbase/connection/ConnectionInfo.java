/*
 * Mutable holder with a single int connection type, which is 0 until set.
 */
package com.lorderen.trackbase.connection;

/**
 * 网络连接信息：连接类型（AppConfig.getChannelType 按它给出渠道类型）
 */
public class ConnectionInfo {
    public int type;
}
