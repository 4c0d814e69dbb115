package app.di;

import components.LifecycleHolder;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return new LifecycleHolder();
    }
}
