package org.sg.support;

public final class DownloadOptionsMessage extends LiteMessage implements MessageLike {
    private static final DownloadOptionsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private int bitField3;
    private boolean enabled;
    private boolean verbose;
    private float threshold;

    // Method codes are passed one-based by the LiteMessage base class.
    @Override
    public final Object dispatch(int method, LiteMessage argument) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", ModeValidator.INSTANCE, "", KindValidator.INSTANCE, "", EncodingValidator.INSTANCE, "",
                    "", ""};
            DownloadOptionsMessage defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", objects);
        }
        if (index == 3) {
            return new DownloadOptionsMessage();
        }
        if (index == 4) {
            return new ConfigMessageLite(DEFAULT_INSTANCE);
        }
        if (index != 5) {
            if (index != 6) {
                throw null;
            }
            // Fast path: returns the already published parser without locking, and the volatile
            // read sees it fully built.
            MessageParser parser = PARSER;
            if (parser != null) {
                return parser;
            }
            // Checks again under the class lock so that concurrent first callers create a single
            // parser between them.
            synchronized (DownloadOptionsMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        DownloadOptionsMessage downloadOptionsMessage = new DownloadOptionsMessage();
        DEFAULT_INSTANCE = downloadOptionsMessage;
        LiteMessage.registerDefaultInstance(DownloadOptionsMessage.class, downloadOptionsMessage);
    }
}
