/*
 * A message type with two long timestamps, a repeated item list, a count and a nested entry,
 * plugged into the shared message runtime through dynamicMethod. The static initializer creates
 * the single default instance and registers it first. After that, the runtime asks dynamicMethod
 * for the field layout, new instances, builders, the default or a parser, and each of these
 * prototypes comes from that default.
 */
package org.sg.support;

public final class CacheEntryMessage extends MessageBase implements MessageLike {
    private static final CacheEntryMessage DEFAULT_INSTANCE;
    private int bits;
    private long expiresAt;
    private long createdAt;
    private MessageList items;
    private int count;
    private EntryDetails entry;
    private static volatile MessageParser PARSER;

    public CacheEntryMessage() {
        // The repeated field starts as the runtime's empty list, so a new message holds an empty
        // list rather than null.
        this.items = MessageArrayList.emptyList();
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        // Operation n maps to case n-1: 1 yields 1, 3 the layout, 4 a new message, 5 a builder, 6
        // the default and 7 the parser. Operation 2 and any other number reach throw null, which
        // raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides strings, the layout array carries StatusVerifier.INSTANCE and
                // CacheItem.class for the runtime to read with the default instance.
                Object[] objects = {"", "", "", StatusVerifier.INSTANCE, "", "", "", CacheItem.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CacheEntryMessage();
            case 4:
                return new EntryMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once and then rechecked under the class lock, so
                // racing callers create at most one parser and all of them see it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheEntryMessage.class) {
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
        CacheEntryMessage defaultInstance = new CacheEntryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(CacheEntryMessage.class, defaultInstance);
    }
}
