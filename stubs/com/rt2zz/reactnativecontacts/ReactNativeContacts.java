// Stand-in for react-native-contacts's package, which builds only against the real React Native: it registers nothing here.
package com.rt2zz.reactnativecontacts;

import com.facebook.react.ReactPackage;

public class ReactNativeContacts implements ReactPackage {
}
