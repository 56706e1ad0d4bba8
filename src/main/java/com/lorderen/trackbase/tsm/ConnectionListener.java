package com.lorderen.trackbase.tsm;

/**
 * Interface of tsm service connect listener, callback when connected or
 * disconnected.
 */
public interface ConnectionListener {

    /**
     * Called when the client is successfully connected to server and it is
     * ready to use the service.
     */
    void onConnected();

    /**
     * Called when the client is disconnected from server, thus the service
     * can not be used anymore.
     */
    void onDisconnected();
}
