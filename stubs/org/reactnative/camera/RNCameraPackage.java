// Stand-in for react-native-camera's package, which builds only against the real React Native: it registers nothing here.
package org.reactnative.camera;

import com.facebook.react.ReactPackage;

public class RNCameraPackage implements ReactPackage {
}
