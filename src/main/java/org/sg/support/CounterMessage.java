/*
 * A message type with two long fields and no nested parts, connected to the message runtime
 * through dynamicMethod. The static initializer creates the shared default and registers it under
 * this class. dynamicMethod then hands out its layout, fresh instances, a builder seeded from the
 * default, the default itself, and a parser that is created once.
 */
package org.sg.support;

public final class CounterMessage extends MessageBase implements MessageLike {
    private static final CounterMessage DEFAULT_INSTANCE;
    private long first;
    private long second;
    private static volatile MessageParser PARSER;

    public CounterMessage() {
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        // Case k answers operation k+1, so operation 7 returns the parser. Operation 2 and unknown
        // numbers fall to throw null, which throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This layout holds only two string entries, with no verifier or class object.
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Re-reading PARSER inside the lock stops a second thread from replacing a parser
                // that the first thread has already published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterMessage.class) {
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
        CounterMessage defaultInstance = new CounterMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(CounterMessage.class, defaultInstance);
    }
}
