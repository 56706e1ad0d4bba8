package com.lorderen.trackbase.core;

/**
 * 标记接口：SDK 配置（TrackConfig）的父接口
 */
public interface Completable {
}
