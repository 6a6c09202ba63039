/*
 * Bridges a speech engine's websocket client interface onto OkHttp. init stores the listener.
 * startConnection builds a client and opens a socket to the configured URL with the configured
 * headers, then relays open, closing, message and failure events to that listener. Because the
 * callbacks use the listener without a null check, init must run before startConnection. send
 * writes binary frames to the current socket. stopConnection cancels that socket and sets the
 * current connection's stop flag, so the failure caused by the cancel is not reported.
 */
package org.sg.support;

import com.bytedance.speech.speechengine.net.ws.IWsClient;
import com.bytedance.speech.speechengine.net.ws.IWsListener;
import com.bytedance.speech.speechengine.net.ws.WsConnectionConfig;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class SpeechWsClient implements IWsClient {
    public OkHttpClient client;
    public final String tag = "SpeechEngine";
    public WebSocket webSocket;
    public IWsListener listener;
    // Set when the connection is stopped on purpose, so the resulting failure is not reported.
    public AtomicBoolean stopped = new AtomicBoolean(false);

    private void logResponse(Response resp, String message){
        if( resp == null || resp.headers() == null)
            return;
        if(resp.headers().get("X-Tt-Logid") != null){
            resp.headers().get("X-Tt-Logid");
        }
    }

    @Override
    public boolean init(IWsListener wsListener){
        listener = wsListener;
        return true;
    }

    @Override
    public boolean send(byte[] data){
        // Returns false when no connection is open or it was stopped. Otherwise OkHttp returns
        // false if the socket is closing or its outgoing queue is full.
        return webSocket != null && webSocket.send(ByteString.of(data));
    }

    @Override
    public boolean startConnection(WsConnectionConfig config){

        // A fresh OkHttpClient is built for each connection, and the config's connect timeout is
        // read as milliseconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .build();

        // Each connection gets its own flag so that, after an earlier stop, failures of this new
        // connection are reported again.
        final AtomicBoolean connStopped = new AtomicBoolean(false);
        // stopConnection sets whatever flag this shared field holds, so it must point at the
        // newest connection's flag.
        stopped = connStopped;

        Request.Builder req = new Request.Builder().url(config.url);
        for(Map.Entry<String, String> entry : config.headers.entrySet()){
            req.addHeader(entry.getKey(), entry.getValue());
        }
        // The connection opens asynchronously; success or failure arrives later through onOpen or
        // onFailure.
        webSocket = client.newWebSocket(req.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // Passes the reason phrase of the HTTP upgrade response, not a status code.
                listener.onConnected(response.message());
                logResponse(response, "websocket onConnected");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                listener.onDisconnected(reason);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Text frames are turned into bytes with the platform default charset, so both
                // frame kinds reach the listener as byte arrays.
                listener.onMessage(text.getBytes());
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                listener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // Cancelling in stopConnection makes OkHttp call onFailure, and this check
                // silences that expected failure.
                if(connStopped.get())
                    return;
                // Without an HTTP response, as with network errors, code 4003 is reported.
                // Otherwise the HTTP status code and reason phrase are passed on.
                if(response == null){
                    if(t == null)
                        listener.onError(4003, "Unknown okhttp failure");
                    else
                        listener.onError(4003, t.getMessage());
                }else{
                    listener.onError(response.code(), response.message());
                }
                logResponse(response, "websocket onError");
            }

        });

        // Always returns true; connection errors surface only through the listener.
        return true;
    }

    @Override
    public boolean stopConnection(){
        // A second call, or a call before any connection, finds no socket and does nothing.
        if(webSocket != null){
                stopped.set(true);
                // cancel drops queued messages and closes the socket immediately, which triggers
                // the onFailure that the stop flag suppresses.
                webSocket.cancel();
                webSocket = null;
        }
        return true;
    }
}
