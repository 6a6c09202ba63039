/*
 * Narrows ExecutorService to a richer return type. The three submit overloads return
 * CameraCaptureResult instead of a plain Future, which the language only allows if it is a Future
 * subtype. The two invokeAll overloads are redeclared without the checked InterruptedException, so
 * callers need not catch it. AutoCloseable is added so instances can be used in
 * try-with-resources.
 */
package org.sg.support;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface TaskExecutor extends ExecutorService, AutoCloseable {

    @Override
    <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks);

    @Override
    <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit);

    /** @noinspection unchecked*/
    @Override
    <T> CameraCaptureResult submit(Callable<T> task);

    /** @noinspection unchecked*/
    @Override
    <T> CameraCaptureResult submit(Runnable task, T result);

    @Override
    CameraCaptureResult submit(Runnable task);
}
