/*
 * Runs a list of conditional steps after a source result completes. Each step's shouldRun check is
 * started as soon as apply is called. When the source yields its StepInput and every check has
 * finished, the enabled steps are chained in list order on the given executor, each step taking
 * the result of the step before it. A final stage then waits for the outcome of each enabled step
 * and completes with null.
 */
package org.sg.support;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TaskListCombiner implements AsyncTransform {
    public final List<ConditionalStep> tasks;
    public final Executor executor;

    public TaskListCombiner(List<ConditionalStep> tasks, Executor executor) {
        this.tasks = tasks;
        this.executor = executor;
    }

    public static TaskListCombiner of(List<ConditionalStep> tasks, Executor executor) {
        return new TaskListCombiner(tasks, executor);
    }

    @Override
    public final FutureResult apply(Object object) {
        int size;
        ArrayList<Future<Boolean>> checks;
        // The checks start before the source completes, so their futures are created once and
        // reused by both later stages, which index them against the tasks list.
        ChainableResult source = (ChainableResult)object;
        size = tasks.size();
        checks = new ArrayList<Future<Boolean>>(size);
        for (ConditionalStep task : tasks) {
            checks.add(task.shouldRun());
        }
        // Runs the enabled steps in order once all checks are done, then collects their outcomes.
        return FutureOps.transformAsync(source.chain(TraceWrappers.wrapFunction(input -> {
            StepInput stepInput = ((StepInput)input);
            return FutureOps.whenAllComplete(checks).callAsync(TraceWrappers.wrapCallable(() -> {
                FutureResult chain = FutureOps.immediate(stepInput);
                // For example, with three tasks whose checks give true, false and true, the chain
                // runs task 0 and then task 2 on the input. Task 1 is skipped.
                for (int index = 0; index < size; ++index) {
                    if ((Boolean)FutureOps.getDone(checks.get(index))) {
                        ConditionalStep task = this.tasks.get(index);
                        chain = FutureOps.transformAsync(chain, TraceWrappers.wrapFunction(new StepRunner(task)), ExecutorUtil.directExecutor());
                    }
                }
                return chain;
            }), executor);
        }), ExecutorUtil.directExecutor()), TraceWrappers.wrapFunction(ignored -> {
            // The chain's own result is ignored. Only the outcomes of enabled steps are gathered,
            // using the same index test as the chaining loop.
            ArrayList<Object> result;
            result = new ArrayList<Object>(size);
            for (int index = 0; index < size; ++index) {
                if ((Boolean)FutureOps.getDone(checks.get(index))) {
                    result.add(this.tasks.get(index).outcome());
                }
            }
            // whenAllSucceed waits for every gathered outcome. The constant callable then makes
            // the combined future complete with null.
            return FutureOps.whenAllSucceed(result).call(new ConstantCallable(null), ExecutorUtil.directExecutor());
        }), ExecutorUtil.directExecutor());
    }
}
