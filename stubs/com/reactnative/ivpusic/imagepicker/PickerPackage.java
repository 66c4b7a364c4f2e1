// Stand-in for react-native-image-crop-picker's package, which builds only against the real React Native: it registers nothing here.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

public class PickerPackage implements ReactPackage {
}
