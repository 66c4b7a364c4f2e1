// Stand-in for react-native-fs's package, which builds only against the real React Native: it registers nothing here.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {
}
