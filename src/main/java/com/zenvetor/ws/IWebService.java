/*
 * Contract for a web call returning a WsModel type, read either as an object, as an array or as
 * the raw response string.
 */
package com.zenvetor.ws;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public interface IWebService<T extends WsModel> {

    T getResponseObject() throws IOException, IllegalStateException, JsonSyntaxException;

    T getResponseArray() throws IOException, IllegalStateException, JsonSyntaxException;

    String getResponseString() throws IOException;
}
