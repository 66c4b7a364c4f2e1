// Stand-in for react-native-video's package, which builds only against the real React Native: it registers nothing here.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

/**
 * Unlike the real package, this stub gives JS no video view manager.
 */
public class ReactVideoPackage implements ReactPackage {
}
