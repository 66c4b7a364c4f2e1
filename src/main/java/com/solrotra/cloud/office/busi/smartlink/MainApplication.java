/*
 * Bootstraps the app process as a React Native host. On creation it loads native libraries and
 * starts the vendor push SDKs. It also exposes one host object that defines where the JavaScript
 * bundle comes from, which native modules are registered and which entry module runs. The Huawei
 * and OPPO managers check the device brand themselves and return early on other devices, so they
 * are called without any check here.
 */
package com.solrotra.cloud.office.busi.smartlink;

import android.app.Application;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.solrotra.cloud.office.busi.smartlink.huaiwei.HuaweiPushManager;
import com.solrotra.cloud.office.busi.smartlink.oppo.OppoPushManager;
import com.solrotra.cloud.office.busi.smartlink.push.PushModulePackage;
import com.solrotra.cloud.office.busi.smartlink.xiaomi.XiaomiPushManager;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.oney.WebRTCModule.WebRTCModulePackage;
import com.psykar.cookiemanager.CookieManagerPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.rnfs.RNFSPackage;
import com.rnim.rn.audio.ReactNativeAudioPackage;
import com.rt2zz.reactnativecontacts.ReactNativeContacts;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.zmxv.RNSound.RNSoundPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.pgsqlite.SQLitePluginPackage;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Created once per application instance and returned by getReactNativeHost, so every caller
   * shares the same package list and bundle settings.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
      @Override
      protected String getJSBundleFile() {
          // Lets CodePush pick the bundle path, so an update it has downloaded can replace the
          // bundle shipped inside the APK.
          return CodePush.getJSBundleFile();
      }

      @Override
      public boolean getUseDeveloperSupport() {
          // Developer support is off whatever the build type, so the dev menu and loading from the
          // packager are not used.
          return false;
      }

      @Override
      protected List<ReactPackage> getPackages() {
          // Each package exposes native modules to JavaScript, and a module left out of this list
          // cannot be reached from the JS side. CodePush reads its deployment key and server URL
          // from string resources and has debug mode off.
          return Arrays.<ReactPackage>asList(
              new MainReactPackage(),
              new WebRTCModulePackage(),
              new ReactVideoPackage(),
              new CodePush(getResources().getString(R.string.reactNativeCodePush_androidDeploymentKey), getApplicationContext(), false,getResources().getString(R.string.reactNativeCodePush_serverURL)),
              new RNI18nPackage(),
              new CookieManagerPackage(),
              new RNDeviceInfo(),
              new FastImageViewPackage(),
              new VectorIconsPackage(),
              new SplashScreenReactPackage(),
              new RNSoundPackage(),
              new ImagePickerPackage(),
              new PickerPackage(),
              new RNGestureHandlerPackage(),
              new RNFSPackage(),
              new ReactNativeContacts(),
              new RNCameraPackage(),
              new ReactNativeAudioPackage(),
              new SQLitePluginPackage(),
              new PushModulePackage()
              );
      }

      @Override
      protected String getJSMainModuleName() {
          // Entry module name React Native uses to locate the app's JavaScript entry point.
          return "index";
      }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Native libraries must be loaded before any React Native code runs. The false flag turns off
    // exopackage loading.
    SoLoader.init(this, /* native exopackage */ false);
    // Starting the push SDKs here lets registration begin before any activity opens.
    HuaweiPushManager.init(this);
    XiaomiPushManager.init(this);
    OppoPushManager.init(this);
  }
}
