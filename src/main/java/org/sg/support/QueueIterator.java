/*
 * Iterates by removing elements from the wrapped queue, so iterating drains it; once the queue is
 * empty the iterator is marked done.
 */
package org.sg.support;

import java.util.Queue;

public final class QueueIterator extends AbstractIterator {
    public final Queue queue;

    public QueueIterator(Queue queue) {
        this.queue = Preconditions2.checkNotNull(queue);
    }

    @Override
    public final Object computeNext() {
        Queue q = this.queue;
        if (q.isEmpty()) {
            this.state = IteratorState.DONE;
            return null;
        } else {
            return q.remove();
        }
    }
}
