/*
 * Marker interface with no members; JsonStore is the shown implementer.
 */
package com.lorderen.trackbase.model2;

public interface Tagged {
}
