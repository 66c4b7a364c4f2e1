// Stand-in for react-native-code-push's package, which builds only against the real React Native: it registers nothing here.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;

public class CodePush implements ReactPackage {

    /**
     * Ignores every argument, whereas the real package uses them to configure its update server.
     */
    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
    }

    /**
     * No update is installed here, so the bundle packaged with the app is the one loaded.
     */
    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }
}
