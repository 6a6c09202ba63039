/*
 * Posts the "request" object of a JSON payload through AttributionTransport on a worker thread,
 * and resends it when the reply is not a success. send queues sendInBackground on the instance's
 * executor. sendInBackground encodes the request as UTF-8, posts it, parses the reply as JSON and
 * checks its "message" field. Any other message, or any thrown error, leads to retry, which
 * increments retryCount under the instance lock and calls send again while the count is below 3.
 */
package org.sg.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.Charsets;

import org.json.JSONObject;

public final class AttributionSender {

    /**
     * Cached pool that creates threads on demand and reuses idle ones, shared as a static default
     * executor.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static final void sendInBackground(JSONObject data, AttributionSender attributionSender) {
        try {
            String requestBody = data.getJSONObject("request").toString();
            byte[] bytes = requestBody.getBytes(Charsets.UTF_8);
            byte[] response = AttributionTransport.post(bytes);
            // A null reply becomes an empty array, whose empty string fails JSON parsing in the
            // catch path, so it is retried like any other failure.
            if (response == null) {
                response = new byte[0];
            }
            JSONObject result = new JSONObject(new String(response, Charsets.UTF_8));
            // The empty default means a reply without "message" counts as a failure rather than
            // throwing.
            String message = result.optString("message", "");
            LoggerImpl.global().debug("AttributionSend finish jsonResult = " + result);
            if (Intrinsics.areEqual("success", message)) {
                LoggerImpl.global().debug("AttributionSend finish success");
            } else {
                attributionSender.retry(data);
            }
        } catch (Throwable e) {
            LoggerImpl.global().error("AttributionSend parse failed", e, new Object[0]);
            attributionSender.retry(data);
        }
    }

    public AttributionSender(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Shared by every send on this instance and only changed inside the synchronized retry, so
     * concurrent failures cannot lose an increment.
     */
    public int retryCount;
    public final ExecutorService executor;

    public final void send(final JSONObject data) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                sendInBackground(data, AttributionSender.this);
            }
        });
    }

    // Resends up to two more times before giving up.
    public final synchronized void retry(JSONObject data) {
        int count = this.retryCount + 1;
        this.retryCount = count;
        // The count starts at 0, so failures 1 and 2 resend and failure 3 stops, giving a single
        // payload three attempts.
        if (count < 3) {
            LoggerImpl.global().debug("AttributionSend retry count: " + count);
            send(data);
            return;
        }
        LoggerImpl.global().debug("AttributionSend cloud not retry, count: " + this.retryCount);
    }
}
