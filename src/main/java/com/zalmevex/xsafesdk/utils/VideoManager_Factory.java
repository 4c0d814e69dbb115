/*
 * Supplies VideoManager instances built from a VideoDbHelper provider. create wraps the provider,
 * newInstance builds from a helper already at hand, and get pulls a helper and builds.
 */
package com.zalmevex.xsafesdk.utils;

import com.zalmevex.database.dataBase.VideoDbHelper;

import javax.inject.Provider;

public final class VideoManager_Factory implements Provider {
    private final Provider<VideoDbHelper> dbHelperProvider;

    public VideoManager_Factory(Provider<VideoDbHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static VideoManager_Factory create(Provider<VideoDbHelper> dbHelperProvider) {
        return new VideoManager_Factory(dbHelperProvider);
    }

    public static VideoManager newInstance(VideoDbHelper videoDbHelper) {
        return new VideoManager(videoDbHelper);
    }

    @Override
    public VideoManager get() {
        // Each call fetches a helper from the provider and returns a new VideoManager. No instance
        // is reused here.
        return newInstance(this.dbHelperProvider.get());
    }
}
