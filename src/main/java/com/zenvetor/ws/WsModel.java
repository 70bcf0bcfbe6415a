/*
 * Marker interface; extending Serializable lets models be passed wherever serialization is needed.
 */
package com.zenvetor.ws;

import java.io.Serializable;

public interface WsModel extends Serializable {
}
