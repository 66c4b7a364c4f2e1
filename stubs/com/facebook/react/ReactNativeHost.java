// Stand-in for React Native's host, which needs native libraries that don't load on the JVM.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Builds the app's one ReactInstanceManager from what the app overrides: its JS bundle file,
 * main module name, developer-support flag and packages.
 */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getJSBundleFile(),
                    getJSMainModuleName(), getUseDeveloperSupport(), getPackages());
        }
        return mReactInstanceManager;
    }

    /**
     * Abstract in this stub; React Native's host gives this method a default that returns null.
     */
    protected abstract String getJSBundleFile();

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected abstract String getJSMainModuleName();
}
