package org.sg.support;

import java.util.UUID;

public final class SessionFactory extends SpanFactory {
    @Override
    public final SpanScope beginSpan(String name, int flags) {
        SpanOption option = SpanOptions.DEFAULT;
        SpanState state = SpanContext.current();
        Span span;
        boolean cleared;
        Span current = state.span;
        if (current == SpanMarkers.CLEARED) {
            SpanContext.setSpan(state, null);
            current = null;
            cleared = true;
        } else {
            cleared = false;
        }
        if (current == null) {
            UUID uuid = UuidSource.DEFAULT.next();
            String id = UuidFormat.format(uuid);
            SpanKind kind = SpanKinds.ROOT;
            ListenerList listeners = (ListenerList) SpanContext.listeners.get();
            if (!listeners.isEmpty()) {
                listeners.forEach(new RootSpanNotifier(uuid, null));
            }
            span = new RootSpan(uuid, id, name, option, kind, state);
        } else if (current instanceof ExtendedSpan) {
            span = ((ExtendedSpan) current).startChildSpan(name, "", "", 0, option, false, state);
        } else {
            span = current.startChild(name, "", "", 0, option, state);
        }
        SpanContext.setSpan(state, span);
        return new SpanScope(span, cleared);
    }
}
