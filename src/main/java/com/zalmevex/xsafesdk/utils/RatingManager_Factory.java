/*
 * Supplies RatingManager instances in the provider style used by dependency injection. create
 * wraps a DataComponents provider, newInstance builds directly from a dependency already at hand,
 * and get combines the two.
 */
package com.zalmevex.xsafesdk.utils;

import javax.inject.Provider;

import app.data.DataComponents;

public final class RatingManager_Factory implements Provider {
    private final Provider<DataComponents> appRepositoryProvider;

    public RatingManager_Factory(Provider<DataComponents> appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    public static RatingManager_Factory create(Provider<DataComponents> appRepositoryProvider) {
        return new RatingManager_Factory(appRepositoryProvider);
    }

    public static RatingManager newInstance(DataComponents dataComponents) {
        return new RatingManager(dataComponents);
    }

    @Override
    public RatingManager get() {
        // Nothing is cached. Each call asks the provider again and builds a new RatingManager, so
        // any sharing depends on the provider.
        return newInstance(this.appRepositoryProvider.get());
    }
}
