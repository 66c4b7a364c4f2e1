// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private CatalystInstance mCatalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(CatalystInstance catalystInstance) {
        mCatalystInstance = catalystInstance;
    }

    public CatalystInstance getCatalystInstance() {
        return mCatalystInstance;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Before initializeWithInstance this throws a NullPointerException, whereas React Native
        // throws an IllegalStateException.
        return mCatalystInstance.getJSModule(jsInterface);
    }
}
