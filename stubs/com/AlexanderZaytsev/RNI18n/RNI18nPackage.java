// Stand-in for react-native-i18n's package, which builds only against the real React Native: it registers nothing here.
package com.AlexanderZaytsev.RNI18n;

import com.facebook.react.ReactPackage;

/**
 * Unlike the real package, this stub gives JS no locale module.
 */
public class RNI18nPackage implements ReactPackage {
}
