/*
 * Immutable holder of the five strings that describe one control click. They are set once in the
 * constructor, read through getters, and stored as given, nulls included.
 */
package com.lorderen.app.tracking.sdk.open;

/**
 * 控件点击的描述：元素 id、名称、类型，所在区域 id 与触发方式
 */
public class ViewClickData {
    private final String elementId;
    private final String elementName;
    private final String elementType;
    private final String areaId;
    private final String triggerType;

    public ViewClickData(String elementId, String elementName, String elementType, String areaId, String triggerType) {
        this.elementId = elementId;
        this.elementName = elementName;
        this.elementType = elementType;
        this.areaId = areaId;
        this.triggerType = triggerType;
    }

    public String getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementType() {
        return elementType;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getTriggerType() {
        return triggerType;
    }
}
