// Stand-in for react-native-webrtc's package, which builds only against the real React Native: it registers nothing here.
package com.oney.WebRTCModule;

import com.facebook.react.ReactPackage;

public class WebRTCModulePackage implements ReactPackage {
}
