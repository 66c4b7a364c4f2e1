// Stand-in for react-native-audio's package, which builds only against the real React Native: it registers nothing here.
package com.rnim.rn.audio;

import com.facebook.react.ReactPackage;

public class ReactNativeAudioPackage implements ReactPackage {
}
