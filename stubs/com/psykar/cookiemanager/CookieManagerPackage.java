// Stand-in for react-native-cookies's package, which builds only against the real React Native: it registers nothing here.
package com.psykar.cookiemanager;

import com.facebook.react.ReactPackage;

public class CookieManagerPackage implements ReactPackage {
}
