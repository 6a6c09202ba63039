/*
 * A lite message class with presence bits, a header, an int kind and a payload. One shared default
 * instance is built and registered with LiteMessage when the class loads. dynamicMethod hands out
 * that default, new instances, builders, schema info or a parser that is created once.
 */
package org.sg.support;

public final class MessageBody extends LiteMessage implements MessageAccessor {
    private int presenceBits;
    private MessageHeader header;
    private int kind;
    private MessagePayload payload;

    private static final MessageBody DEFAULT;

    /**
     * Volatile, so a parser written by the double-checked lock in case 7 is seen fully built by
     * other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        DEFAULT = new MessageBody();
        LiteMessage.registerDefault(
                MessageBody.class, DEFAULT);
    }

    // Dispatches the generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(
            final int method,
            final LiteMessage arg) {
        switch (method) {
            case 1:
                return (byte) 1;

            case 3:
                Object[] objects = {
                        "",
                        "",
                        "",
                        ""
                };
                return new MessageSchemaInfo(
                        DEFAULT,
                        "",
                        objects);

            case 4:
                return new MessageBody();

            case 5:
                return new MessageBodyBuilder(
                        DEFAULT);

            case 6:
                return DEFAULT;

            case 7:
                MessageParser parser = PARSER;

                if (parser == null) {
                    synchronized (MessageBody.class) {
                        parser = PARSER;
                        // The second check inside the lock stops two racing threads from each
                        // creating a parser.
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultMessageParser(DEFAULT);
                        }
                    }
                }

                return parser;
        }

        // Any other index, including 2, ends here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
