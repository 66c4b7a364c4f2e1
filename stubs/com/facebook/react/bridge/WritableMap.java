// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

/**
 * Has only putString, whereas React Native's also has putInt, putMap and others.
 */
public interface WritableMap {
    void putString(String key, String value);
}
