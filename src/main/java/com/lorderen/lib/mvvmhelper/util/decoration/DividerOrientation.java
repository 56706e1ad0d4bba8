/*
 * Selects whether DefaultDecoration spaces items top and bottom or left and right.
 */
package com.lorderen.lib.mvvmhelper.util.decoration;

/**
 * 分割线方向：VERTICAL 纵向列表（条目之间横线），HORIZONTAL 横向列表（条目之间竖线）
 */
public enum DividerOrientation {
    VERTICAL, HORIZONTAL
}
