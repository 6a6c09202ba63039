package org.sg.support;

public final class ConfigMessage2 extends LiteMessage implements MessageLike {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private StageList stages;

    // Method codes are passed one-based by the LiteMessage base class.
    @Override
    public final Object dispatch(int method, LiteMessage argument) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", ""};
            ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", objects);
        }
        if (index == 3) {
            return new ConfigMessage2();
        }
        if (index == 4) {
            return new ConfigMessage2Builder(DEFAULT_INSTANCE);
        }
        if (index != 5) {
            if (index != 6) {
                throw null;
            }
            // Double-checked locking: the volatile PARSER is read once without the lock, then
            // checked again under the class lock, so only one DefaultMessageParser is published.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (ConfigMessage2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        DefaultMessageParser defaultParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = defaultParser;
                        parser = defaultParser;
                    }
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }
}
