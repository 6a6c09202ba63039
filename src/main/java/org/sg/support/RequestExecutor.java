/*
 * Declares a request contract whose HTTP method and response type are byte codes from these
 * constants, returning the response as raw bytes.
 */
package org.sg.support;

import java.util.Map;

import org.json.JSONObject;

public interface RequestExecutor {
    byte METHOD_GET = 0;
    byte METHOD_POST = 1;
    byte RESPONSE_TYPE_STRING = 0;
    byte RESPONSE_TYPE_STREAM = 1;
    byte[] execute(byte method, String url, JSONObject params, Map<String, String> headers, byte responseType, boolean useChunkedTransferEncode, int timeout) throws RequestExecutionException;
}
