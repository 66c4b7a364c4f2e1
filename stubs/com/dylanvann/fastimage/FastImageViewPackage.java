// Stand-in for react-native-fast-image's package, which builds only against the real React Native: it registers nothing here.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

/**
 * Unlike the real package, this stub gives JS no FastImage view manager.
 */
public class FastImageViewPackage implements ReactPackage {
}
