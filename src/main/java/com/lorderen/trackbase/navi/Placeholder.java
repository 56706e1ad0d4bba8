/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorderen.trackbase.navi;

public final class Placeholder {
}
