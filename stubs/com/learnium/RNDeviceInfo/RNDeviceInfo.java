// Stand-in for react-native-device-info's package, which builds only against the real React Native: it registers nothing here.
package com.learnium.RNDeviceInfo;

import com.facebook.react.ReactPackage;

public class RNDeviceInfo implements ReactPackage {
}
