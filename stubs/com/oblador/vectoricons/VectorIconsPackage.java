// Stand-in for react-native-vector-icons's package, which builds only against the real React Native: it registers nothing here.
package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;

public class VectorIconsPackage implements ReactPackage {
}
