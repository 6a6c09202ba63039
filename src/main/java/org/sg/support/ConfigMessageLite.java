package org.sg.support;

public final class ConfigMessageLite extends LiteBuilder implements MessageLike {
    public ConfigMessageLite(LiteMessage message) {
        super(message);
    }
}
