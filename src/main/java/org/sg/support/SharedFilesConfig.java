/*
 * Lite message with a single int value, whose presence is tracked by bit 1 of bitField0_. setValue
 * writes both, and newBuilder starts a builder from the default instance. dynamicMethod serves the
 * message runtime the same operation codes as SharedFileList, with a smaller schema.
 */
package org.sg.support;

public final class SharedFilesConfig extends LiteMessage implements LiteMessageView {
    private static volatile MessageParser PARSER;
    private static final SharedFilesConfig DEFAULT_INSTANCE = new SharedFilesConfig();
    private int bitField0_;
    private int value_;

    static {
        LiteMessage.registerDefaultInstance(SharedFilesConfig.class, DEFAULT_INSTANCE);
    }

    public static void setValue(SharedFilesConfig sharedFilesConfig, int value) {
        // The presence bit is set even when value is 0, so an explicit zero can be told apart from
        // an unset value.
        sharedFilesConfig.bitField0_ |= 1;
        sharedFilesConfig.value_ = value;
    }

    public static SharedFilesConfigBuilder newBuilder() {
        // Relies on createBuilder returning a SharedFilesConfigBuilder; any other builder type
        // ends in ClassCastException.
        return (SharedFilesConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // org.sg.support.LiteMessage
    public final Object dynamicMethod(int operation, LiteMessage message) {
        // Operation 5 lands on case 4 and returns a builder over DEFAULT_INSTANCE, while 6 returns
        // the default itself.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SharedFilesConfig();
            case 4:
                return new SharedFilesConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Same volatile double-checked creation as SharedFileList, so PARSER is assigned
                // only under the class lock.
                if (parser == null) {
                    synchronized (SharedFilesConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            default:
                throw null;
        }
    }
}
