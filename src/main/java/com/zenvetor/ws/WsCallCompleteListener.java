/*
 * Callback for a finished web call; callIndex lets one listener tell several calls apart.
 */
package com.zenvetor.ws;

public interface WsCallCompleteListener {
    void onCallComplete(Object response, int callIndex);
}
