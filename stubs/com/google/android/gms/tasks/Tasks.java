// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// factory methods for tasks.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.complete(result, null);
        return task;
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    /** Completes, with the list of the given tasks, once all of them have completed. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskImpl<List<Task<?>>> all = new TaskImpl<>();
        List<Task<?>> list = new ArrayList<>();
        for (Task<?> t : tasks) list.add(t);
        if (list.isEmpty()) {
            all.complete(list, null);
            return all;
        }
        AtomicInteger left = new AtomicInteger(list.size());
        for (Task<?> t : list) {
            addDone(t, () -> {
                if (left.decrementAndGet() == 0) all.complete(list, null);
            });
        }
        return all;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addDone(Task t, Runnable r) {
        t.addOnCompleteListener(done -> r.run());
    }
}
