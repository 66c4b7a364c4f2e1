// Stand-in for React Native's host, which needs native libraries that don't load on the JVM.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Unlike React Native's interface, this one declares no createViewManagers and gives
 * createNativeModules a default.
 */
public interface ReactPackage {
    /**
     * The stand-ins of packages that build only against the real React Native keep this default:
     * they register nothing here.
     */
    default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
