/*
 * Wraps another ComponentListener and reports its size estimate plus extraBytes, a public counter
 * starting at zero that callers may raise.
 */
package app.firebase;

import app.compat.RuntimeCompat;

public final class CountingEstimate implements ComponentListener {
    public final ComponentListener delegate;
    public long extraBytes;

    public CountingEstimate(RuntimeCompat delegate) {
        this.delegate = delegate;
        this.extraBytes = 0L;
    }

    @Override
    public final long getEstimatedSize() {
        return delegate.getEstimatedSize() + extraBytes;
    }
}
