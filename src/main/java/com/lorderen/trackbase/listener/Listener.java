package com.lorderen.trackbase.listener;

/**
 * 默认监听器类型（DefaultListenerHolder 持有它的默认实例）
 */
public interface Listener {
}
