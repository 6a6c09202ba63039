/*
 * Fluent builder over one log event: each setter writes a field on the event it owns and returns
 * the builder for chaining, and build hands back that event.
 */
package org.sg.support;

import java.util.List;

public class LogEventBuilder {

    public final LogEvent event = new LogEvent();

    public LogEventBuilder() {
        // Stamps the creation time first, so an event built without time() still carries one; a
        // later time() call overwrites it.
        time(System.currentTimeMillis());
    }

    /**
     * Returns the same instance on every call, so setters used after build still change an event
     * already handed out.
     */
    public LogEvent build() {
        return this.event;
    }

    public LogEventBuilder appId(String str) {
        this.event.setAppId(str);
        return this;
    }

    public LogEventBuilder category(int i) {
        this.event.setCategory(i);
        return this;
    }

    public LogEventBuilder level(int i) {
        this.event.setLevel(i);
        return this;
    }

    public LogEventBuilder message(String str) {
        this.event.setMessage(str);
        return this;
    }

    public LogEventBuilder tags(List<String> list) {
        this.event.setTags(list);
        return this;
    }

    public LogEventBuilder thread(String str) {
        this.event.setThread(str);
        return this;
    }

    public LogEventBuilder throwable(Throwable th) {
        this.event.setThrowable(th);
        return this;
    }

    public LogEventBuilder time(long j) {
        this.event.setTime(j);
        return this;
    }
}
