// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

/**
 * A module on the JS side; native code calls it through ReactContext.getJSModule.
 */
public interface JavaScriptModule {
}
