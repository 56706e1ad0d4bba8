/*
 * Keeps item view delegates for type T in a public int-keyed sparse array.
 */
package com.lorderen.trackbase.adapter;

import androidx.collection.SparseArrayCompat;

public class DelegateManager<T> {

    public SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

}
