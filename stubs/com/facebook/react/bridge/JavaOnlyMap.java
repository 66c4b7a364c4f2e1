// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map handed to the JS side as it is; it reads as its entries.
 */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> mBackingMap = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
        mBackingMap.put(key, value);
    }

    public String getString(String name) {
        return (String) mBackingMap.get(name);
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }
}
