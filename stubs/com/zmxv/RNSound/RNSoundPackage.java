// Stand-in for react-native-sound's package, which builds only against the real React Native: it registers nothing here.
package com.zmxv.RNSound;

import com.facebook.react.ReactPackage;

public class RNSoundPackage implements ReactPackage {
}
