// Stands in for the AMap search SDK's PoiItem (not served): a point of interest, passed around by type.
package com.amap.api.services.core;

public class PoiItem {
}
