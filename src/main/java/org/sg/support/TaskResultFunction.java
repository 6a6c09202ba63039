/*
 * Async step that ignores its input and returns the stored task adapted into an observable future.
 * The constructor keeps only the task and discards its other arguments.
 */
package org.sg.support;

public final class TaskResultFunction implements AsyncTransform {
    public final PendingTask task;

    public TaskResultFunction(RequestContext requestContext, PendingTask task, RequestOptions requestOptions, String str) {
        this.task = task;
    }

    @Override // org.sg.support.AsyncTransform
    public final ObservableFuture apply(Object obj) {
        return FutureSupport.toObservable((TaskFuture) FutureSupport.adaptTask(this.task));
    }
}
