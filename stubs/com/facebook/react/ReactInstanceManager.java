// Stand-in for React Native's host, which needs native libraries that don't load on the JVM.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the React context: every package's native modules, and the bridge to the JS side.
 */
public class ReactInstanceManager {
    private final ReactApplicationContext mReactContext;

    ReactInstanceManager(Application application, String jsBundleFile, String jsMainModulePath,
                         boolean useDeveloperSupport, List<ReactPackage> packages) {
        // With developer support the JS comes from the packager's bundle of the main module,
        // otherwise from the bundle file.
        String sourceURL = useDeveloperSupport ? jsMainModulePath + ".bundle" : jsBundleFile;
        // Unlike React Native, which builds its context in the background on request, this stub
        // builds the context, modules and bridge at once.
        mReactContext = new ReactApplicationContext(application);
        List<NativeModule> nativeModules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(mReactContext));
        }
        mReactContext.initializeWithInstance(new CatalystInstance(sourceURL, nativeModules));
    }

    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }
}
