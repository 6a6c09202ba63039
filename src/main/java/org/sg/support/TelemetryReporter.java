/*
 * Sends telemetry records through transports created from the shared TransportHost for a fixed
 * destination. The constructor initializes the host with the context and prepares lazily supplied
 * senders: a default one always, and a JSON one only when the destination supports json. report
 * routes each record by the configured encoding type, turning it into a payload of that type
 * before sending.
 */
package org.sg.support;

import android.content.Context;

public final class TelemetryReporter implements TelemetryLogger {
    public final TelemetryConfig config;
    public LazyValue jsonSender;
    public final LazyValue protoSender;

    public TelemetryReporter(Context context, TelemetryConfig config) {
        this.config = config;
        TelemetryDestination options = TelemetryDestination.INSTANCE;
        TransportHost.initialize(context);
        TransportMaker scheduler = TransportHost.getInstance().newFactory(options);
        // jsonSender stays null unless the destination's supported encodings include json.
        if (options.getSupportedEncodings().contains(EncodingName.of("json"))) {
            jsonSender = new LazyValue(new JsonTransportSupplier(scheduler));
        }
        // The default sender is always set, so every nonzero encoding type has a path.
        protoSender = new LazyValue(new DefaultTransportSupplier(scheduler));
    }

    @Override
    public final void report(TelemetryRecord message) {
        TelemetryConfig messageTransport = config;
        // Encoding type 0 goes through the JSON sender, if the destination supports it.
        if (messageTransport.encodingType() == 0) {
            // When no JSON sender exists, a record with encoding type 0 is neither sent nor
            // reported as an error.
            ValueProvider sender = jsonSender;
            if (sender != null) {
                EventTransport messageScheduler = (EventTransport) sender.get();
                TelemetryEvent record = TelemetryEvent.ofTelemetry(message.toPayload(messageTransport.encodingType(), false));
                ((EventTransportImpl)messageScheduler).send(record);
            }
        } else {
            EventTransport messageScheduler = (EventTransport) protoSender.get();
            // Any nonzero encoding type goes through the default sender, and the same type value
            // is passed on to the payload.
            TelemetryEvent record = TelemetryEvent.ofTelemetry(message.toPayload(messageTransport.encodingType(), false));
            ((EventTransportImpl)messageScheduler).send(record);
        }
    }
}
