/*
 * A message type holding a nested settings object and an int version, served to the message
 * runtime through dynamicMethod. Class initialization builds and registers the default instance
 * before any instance or call can exist. The layout, builder and parser cases are then all built
 * around that default, and the parser is created lazily on first request.
 */
package org.sg.support;

public final class ConfigMessage extends MessageBase implements MessageLike {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bits;
    private ConfigSettings settings;
    private int version;
    private static volatile MessageParser PARSER;

    public ConfigMessage() {
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        // Shifting by one makes operation 1 hit case 0 and operation 7 hit case 6. Unlisted
        // numbers, 2 included, end in a NullPointerException from throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The layout array pairs string entries with StatusVerifier.INSTANCE, which the
                // runtime reads together with the default instance.
                Object[] objects = {"", "", "", StatusVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class, with PARSER volatile, guarantees a single
                // parser even when threads race on the first request.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
        // The default must be assigned before registration so that the registry and dynamicMethod
        // both refer to the same object.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(ConfigMessage.class, defaultInstance);
    }
}
