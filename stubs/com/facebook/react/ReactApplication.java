// Stand-in for React Native's host, which needs native libraries that don't load on the JVM.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
