package com.lorderen.trackbase.drawable;

/**
 * Anchor class whose class loader is used to read bundled assets.
 */
public final class Holder {
}
