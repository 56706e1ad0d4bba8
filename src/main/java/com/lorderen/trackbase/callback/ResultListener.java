/*
 * A callback for an outcome: success or failure, each with a T, then complete.
 */
package com.lorderen.trackbase.callback;

public interface ResultListener<T> {
    void onSuccess(T data);
    
    void onFailure(T error);
    
    void complete();
}
