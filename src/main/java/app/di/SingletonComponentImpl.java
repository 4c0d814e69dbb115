package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponentImpl extends ComponentBase {
    public final SingletonComponentImpl selfComponent;
    public final Provider providerFactory = DoubleCheck.provider(new ProviderFactory());
    public final ViewModelComponent singletonComponent;

    public SingletonComponentImpl(ViewModelComponent viewModelComponent) {
        this.selfComponent = this;
        this.singletonComponent = viewModelComponent;
    }
}
