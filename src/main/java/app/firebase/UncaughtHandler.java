/*
 * Routes an exception that escapes a worker thread to the ErrorLogger of the WorkerThreadFactory
 * that installed this handler.
 */
package app.firebase;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final WorkerThreadFactory factory;

    public UncaughtHandler(WorkerThreadFactory logger) {
        factory = logger;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        factory.logger.report(throwable);
    }
}
