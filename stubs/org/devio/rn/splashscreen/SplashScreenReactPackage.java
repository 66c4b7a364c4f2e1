// Stand-in for react-native-splash-screen's package, which builds only against the real React Native: it registers nothing here.
package org.devio.rn.splashscreen;

import com.facebook.react.ReactPackage;

public class SplashScreenReactPackage implements ReactPackage {
}
