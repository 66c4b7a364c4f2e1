// Stand-in for React Native's core package, whose modules need the real React Native: it registers nothing here.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
