/*
 * Supplies threads, as used by FirebaseExecutor: each comes from the JDK default factory, gets the
 * shared name FirebaseDatabaseWorker, is marked daemon so it does not keep the JVM alive, and
 * reports uncaught exceptions to logger.
 */
package app.firebase;

import threading.ErrorLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    public final ErrorLogger logger;

    public WorkerThreadFactory(ErrorLogger logger) {
        this.logger = logger;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = Executors.defaultThreadFactory().newThread(r);

        t.setName("FirebaseDatabaseWorker");
        t.setDaemon(true);
        t.setUncaughtExceptionHandler(new UncaughtHandler(this));

        return t;
    }
}
