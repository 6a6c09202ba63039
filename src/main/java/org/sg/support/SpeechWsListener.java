/*
 * Bridges a WebSocket client and a SpeechBridge. Outgoing commands arrive through handleCommand as
 * a numeric code and a byte payload and are forwarded to the IWsClient. Events and messages coming
 * back from the client become onNetEvent calls tagged with netEventId. The client, bridge and id
 * are set through setters. Until a client is set, every command returns false. Until a bridge is
 * set, or while the id is -1, incoming events are dropped. Command 0 passes this listener to the
 * client so that its callbacks arrive here.
 */
package org.sg.support;

import com.bytedance.speech.speechengine.bridge.SpeechBridge;
import com.bytedance.speech.speechengine.net.ws.IWsClient;
import com.bytedance.speech.speechengine.net.ws.IWsListener;
import com.bytedance.speech.speechengine.net.ws.WsConnectionConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class SpeechWsListener
        implements IWsListener {
    /**
     * -1 means no id: every event callback returns early while the field holds that value.
     */
    public long netEventId;

    public SpeechBridge bridge;

    public IWsClient client;

    public void setNetEventId(long j) {
        this.netEventId = j;
    }

    public void setBridge(SpeechBridge speechBridge) {
        this.bridge = speechBridge;
    }

    public void setClient(IWsClient iWsClient) {
        this.client = iWsClient;
    }

    /**
     * Reports only whether a client has been set, not whether the socket is open.
     */
    public boolean isConnected() {
        return this.client != null;
    }

    /** 0: 初始化，1: 建立连接，2: 发送数据，3: 断开连接。 */
    public boolean handleCommand(int i, byte[] data) {
        IWsClient wsClient = this.client;
        if (wsClient == null) 
            return false;
        
        // A null payload becomes an empty array, so neither send nor the length check below sees
        // null.
        if (data == null) {
            data = new byte[0];
        }
        // Codes 0 to 3 are matched through nested checks. Any other code returns false without
        // touching the client.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return wsClient.stopConnection();
                    }
                    return false;
                }
                return wsClient.send(data);
            }
            // Command 1: a non-empty payload is JSON text decoded with the default charset, for
            // example {"url":"...","conn_timeout":5000,"headers":{"k":"v"}}. An empty payload
            // connects with a default config.
            WsConnectionConfig wsConnectionConfig = new WsConnectionConfig();
            if (data.length != 0) {
                try {
                    JSONObject json = new JSONObject(new String(data));
                    wsConnectionConfig.url = json.optString("url");
                    // A missing url becomes an empty string and a missing conn_timeout becomes 0,
                    // as optString and optInt default to those. headers is read with optString and
                    // parsed again, so it may be a nested object or a string holding JSON.
                    wsConnectionConfig.connectTimeout = json.optInt("conn_timeout");
                    wsConnectionConfig.headers = new HashMap();
                    String headersString = json.optString("headers");
                    if (!headersString.isEmpty()) {
                        JSONObject headersJson = new JSONObject(headersString);
                        Iterator keys = headersJson.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            wsConnectionConfig.headers.put(key, headersJson.optString(key));
                        }
                    }
                } catch (Exception e) {
                    // A malformed payload is only printed. Fields set before the failure stay, and
                    // the connection is still attempted.
                    e.printStackTrace();
                }
            }
            return wsClient.startConnection(wsConnectionConfig);
        }
        // Command 0 registers this object as the client's listener, which is how the callbacks
        // below get invoked.
        return wsClient.init(this);
    }

    @Override
    public void onConnected(String str) {
        SpeechBridge speechBridge = this.bridge;
        if (speechBridge == null) {
            return;
        }
        long j = this.netEventId;
        if (j == -1) {
            return;
        }
        if (str == null) {
            str = "";
        }
        // A connect goes out as event type 10 with code 0 and the reason text as bytes in the
        // default charset. A disconnect uses 11, an error 13 and a message 12.
        speechBridge.onNetEvent(j, 10, 0, str.getBytes());
    }

    @Override
    public void onDisconnected(String str) {
        SpeechBridge speechBridge = this.bridge;
        if (speechBridge == null) {
            return;
        }
        long j = this.netEventId;
        if (j == -1) {
            return;
        }
        if (str == null) {
            str = "";
        }
        speechBridge.onNetEvent(j, 11, 0, str.getBytes());
    }

    @Override
    public void onError(int i, String str) {
        SpeechBridge speechBridge = this.bridge;
        if (speechBridge == null) {
            return;
        }
        long j = this.netEventId;
        if (j == -1) {
            return;
        }
        if (str == null) {
            str = "";
        }
        // The client's error code is passed through as the event code; the other events always
        // send 0.
        speechBridge.onNetEvent(j, 13, i, str.getBytes());
    }

    @Override
    public void onMessage(byte[] data) {
        SpeechBridge speechBridge = this.bridge;
        if (speechBridge == null) {
            return;
        }
        long j = this.netEventId;
        if (j == -1) {
            return;
        }
        if (data == null) {
            data = new byte[0];
        }
        // Message bytes are forwarded unchanged, and a null message becomes an empty array.
        speechBridge.onNetEvent(j, 12, 0, data);
    }
}
