// Stand-in for react-native-gesture-handler's package, which builds only against the real React Native: it registers nothing here.
package com.swmansion.gesturehandler.react;

import com.facebook.react.ReactPackage;

public class RNGestureHandlerPackage implements ReactPackage {
}
