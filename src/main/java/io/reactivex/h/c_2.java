/*
 * A Scheduler whose clock only moves when told to. Workers from createWorker put each task into
 * the shared priority queue b as a b_2 stamped with a due time and a sequence number from c;
 * nothing runs until b, a(long, TimeUnit) or e advance the clock field d, which runs due tasks in
 * time order and then sets d to the target. Disposing a worker makes its queued tasks be skipped
 * when reached; disposing one returned handle removes that task from the queue.
 */
package io.reactivex.h;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class c_2 extends Scheduler {
    /**
     * Incremented per scheduled task so tasks due at the same time run in scheduling order.
     */
    long c;
    /**
     * Shared by all workers and ordered by b_2.compareTo, so the head is the earliest due task; 11
     * is only the initial capacity.
     */
    final Queue<b_2> b = new PriorityBlockingQueue<>(11);
    /**
     * Current virtual time in nanoseconds; 0 unless the second constructor sets it.
     */
    volatile long d;

    public c_2() {
    }

    public c_2(long delayTime, TimeUnit unit) {
        // For example (5, SECONDS) starts the clock at 5,000,000,000 ns.
        this.d = unit.toNanos(delayTime);
    }

    final class a_2 extends Scheduler.Worker {
        /**
         * Set by dispose; blocks new schedules and makes the run loop drop this worker's tasks
         * when they come due.
         */
        volatile boolean a;

        a_2() {
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            return io.reactivex.h.c_2.this.now(unit);
        }

        @Override
        @NonNull
        public io.reactivex.disposables.Disposable schedule(@NonNull Runnable run) {
            if (this.a) {
                return EmptyDisposable.INSTANCE;
            }
            // Due time 0 marks an immediate task, which the run loop treats as due at whatever the
            // clock reads on the next advance.
            b_2 timedAction = new b_2(this, 0L, run, io.reactivex.h.c_2.this.c++);
            io.reactivex.h.c_2.this.b.add(timedAction);
            // Disposing the handle runs a_3, which pulls the task out of the queue.
            return io.reactivex.disposables.Disposables.fromRunnable(new a_3(timedAction));
        }

        @Override
        @NonNull
        public io.reactivex.disposables.Disposable schedule(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit) {
            if (this.a) {
                return EmptyDisposable.INSTANCE;
            }
            // Due time is absolute: clock 2 s plus delay 3 s gives 5,000,000,000 ns.
            b_2 timedAction = new b_2(this, io.reactivex.h.c_2.this.d + unit.toNanos(delayTime), run, io.reactivex.h.c_2.this.c++);
            io.reactivex.h.c_2.this.b.add(timedAction);
            return io.reactivex.disposables.Disposables.fromRunnable(new a_3(timedAction));
        }

        @Override
        public void dispose() {
            this.a = true;
        }

        @Override
        public boolean isDisposed() {
            return this.a;
        }

        final class a_3 implements Runnable {
            final b_2 a;

            a_3(b_2 task) {
                this.a = task;
            }

            @Override
            public void run() {
                // b_2 does not override equals, so removal matches only this exact object.
                io.reactivex.h.c_2.this.b.remove(this.a);
            }
        }
    }

    /**
     * Holds due time a, action b, owning worker c and sequence number d.
     */
    static final class b_2 implements Comparable<b_2> {
        final Runnable b;
        final long d;
        final long a;
        final a_2 c;

        b_2(a_2 worker, long time, Runnable action, long count) {
            this.a = time;
            this.b = action;
            this.c = worker;
            this.d = count;
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", new Object[]{Long.valueOf(this.a), this.b.toString()});
        }

        @Override
        public int compareTo(b_2 other) {
            // Earlier due time first, ties broken by sequence: two tasks due at 1 s with sequence
            // 4 and 7 run 4 then 7.
            return (this.a == other.a ? io.reactivex.internal.functions.ObjectHelper.compare(this.d, other.d) : io.reactivex.internal.functions.ObjectHelper.compare(this.a, other.a));
        }
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        // Truncates on conversion: 1,500,000,000 ns reads as 1 in SECONDS.
        return unit.convert(this.d, TimeUnit.NANOSECONDS);
    }

    /**
     * Advances to an absolute time; the clock ends there even if that is earlier than d.
     */
    public void b(long delayTime, TimeUnit unit) {
        a(unit.toNanos(delayTime));
    }

    /**
     * Runs everything due by the current time, including immediate tasks, without moving the
     * clock.
     */
    public void e() {
        a(this.d);
    }

    public void a(long delayTime, TimeUnit unit) {
        // Relative advance: clock 2 s with (3, SECONDS) moves to 5 s.
        b(this.d + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    // Runs every queued task due at or before the target time, then moves the clock there.
    private void a(long targetTimeInNanoseconds) {
        while (true) {
            b_2 current = this.b.peek();
            if (current == null) {
                break;
            }
            long current_time = current.a;
            if (current_time > targetTimeInNanoseconds) {
                break;
            }
            // Immediate tasks run at the current reading instead of pulling the clock back to 0.
            if (current_time == 0) {
                current_time = this.d;
            }
            // The clock is set before the task runs, so now() inside the task reads that task's
            // due time.
            this.d = current_time;
            // Removed before running, so tasks it schedules that fall due by the target are picked
            // up by this same loop.
            this.b.remove(current);
            // Tasks from a disposed worker are dropped without running.
            if (!current.c.a) {
                current.b.run();
            }
        }
        this.d = targetTimeInNanoseconds;
    }

    @Override
    @NonNull
    public Scheduler.Worker createWorker() {
        return new a_2();
    }
}
