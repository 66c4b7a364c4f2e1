// Stand-in for React Native's host, which needs native libraries that don't load on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.AppRegistry;

/**
 * A screen that opens the JS main component, which JS has registered under getMainComponentName.
 */
public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactInstanceManager reactInstanceManager =
                ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        // Unlike React Native, this stub shows no root view and starts JS at once with empty
        // props.
        reactInstanceManager.getCurrentReactContext().getJSModule(AppRegistry.class)
                .runApplication(getMainComponentName(), Arguments.createMap());
    }
}
