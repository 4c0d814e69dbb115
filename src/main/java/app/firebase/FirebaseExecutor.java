/*
 * Runs tasks on a scheduled pool with one core thread made by WorkerThreadFactory and sends each
 * failure to the ErrorLogger, including failures that future-wrapped tasks would otherwise hold
 * without reporting.
 */
package app.firebase;

import threading.ErrorLogger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FirebaseExecutor extends ScheduledThreadPoolExecutor {
    public final ErrorLogger errorHandler;

    public FirebaseExecutor(ErrorLogger errorHandler, WorkerThreadFactory threadFactory) {
        super(1, threadFactory);

        this.errorHandler = errorHandler;
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // Submitted or scheduled tasks are wrapped in futures, so their exceptions surface through
        // get rather than as t; isDone is checked first so a periodic task, which is not done
        // between runs, is never waited on.
        if (t == null && r instanceof Future) {
            try {
                Future future = (Future) r;
                if (future.isDone()) {
                    future.get();
                }
            } catch (CancellationException ce) {
                // cancelled tasks are not reported
            } catch (ExecutionException ee) {
                t = ee.getCause();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }

        if (t != null) {
            errorHandler.report(t);
        }
    }
}
