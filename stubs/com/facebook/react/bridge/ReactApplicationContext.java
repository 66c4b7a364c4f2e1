// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

import android.content.Context;

/**
 * The React context of the whole app, over the application's context.
 */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
