/*
 * Makes sense only when run after the future ought to have finished: a future that has already
 * completed or been cancelled is left alone, and timeoutAction is skipped.
 */
package app.billing;

import java.util.concurrent.Future;

/**
 * Cancels a still running future and then runs the optional timeout action.
 */
public final class FutureTimeoutTask implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public FutureTimeoutTask(Future future, Runnable runnable) {
        this.future = future;
        this.timeoutAction = runnable;
    }

    @Override
    public final void run() {
        Future future = this.future;
        Runnable runnable = this.timeoutAction;
        if (!future.isDone() && !future.isCancelled()) {
            // Passing true interrupts the worker thread if the task is running; timeoutAction may
            // be null, in which case only the cancel happens.
            future.cancel(true);
            com.google.android.gms.internal.play_billing.q_2.i("BillingClient",
                    "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
