// Stand-in for react-native-image-picker's package, which builds only against the real React Native: it registers nothing here.
package com.imagepicker;

import com.facebook.react.ReactPackage;

public class ImagePickerPackage implements ReactPackage {
}
