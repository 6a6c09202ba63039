/*
 * A message type with a boolean flag and an int count, connected to the message runtime through
 * dynamicMethod. The static initializer builds and registers the default instance. dynamicMethod
 * uses that default to produce the layout, builders and a lazily created parser, and returns fresh
 * empty instances on request.
 */
package org.sg.support;

public final class PersistedFlagsMessage extends MessageBase implements MessageLike {
    private static final PersistedFlagsMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private int count;
    private static volatile MessageParser PARSER;

    public PersistedFlagsMessage() {
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        // Operation numbers 1 and 3 to 7 map to cases 0 and 2 to 6. Operation 2 and any value
        // outside that set hit throw null, which throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This layout uses FlagsVerifier.INSTANCE where the sibling message types use
                // StatusVerifier.
                Object[] objects = {"", "", "", FlagsVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PersistedFlagsMessage();
            case 4:
                return new PersistedFlagsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checking, locking and checking again ensures that only one DefaultMessageParser
                // is ever stored, even under concurrent first calls.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PersistedFlagsMessage.class) {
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
        // Registration runs once, when the class initializes, and maps this class to its default.
        PersistedFlagsMessage defaultInstance = new PersistedFlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(PersistedFlagsMessage.class, defaultInstance);
    }
}
