/*
 * A message type with a priority, a timestamp and a nested payload, served to the message runtime
 * through dynamicMethod. The static initializer creates the default instance and registers it for
 * this class. dynamicMethod answers requests for layout, instances, a builder, the default and a
 * parser created once, each based on that default.
 */
package org.sg.support;

public final class TimedMessage extends MessageBase implements MessageLike {
    private static final TimedMessage DEFAULT_INSTANCE;
    private int bits;
    private int priority;
    private long timestamp;
    private TimedPayload payload;
    private static volatile MessageParser PARSER;

    public TimedMessage() {
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        // Case index equals operation number minus one, so operation 5 returns a builder and
        // operation 6 the default. Operation 2 and unknown operations throw a NullPointerException
        // through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // In this layout, StatusVerifier.INSTANCE sits third, between the string entries.
                Object[] objects = {"", "", StatusVerifier.INSTANCE, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimedMessage();
            case 4:
                return new EntryMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked twice around the class lock, so its first
                // creation happens once and is visible to all threads.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // This block runs before any dynamicMethod call can use DEFAULT_INSTANCE.
        TimedMessage defaultInstance = new TimedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(TimedMessage.class, defaultInstance);
    }
}
