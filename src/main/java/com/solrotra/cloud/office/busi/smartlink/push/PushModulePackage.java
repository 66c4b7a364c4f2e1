/*
 * Hands React Native the app's two native modules, each built fresh on the context the host passes
 * in. JS then reaches them by the names PushModule and PusherModule, as AppTest checks.
 */
package com.solrotra.cloud.office.busi.smartlink.push;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.solrotra.cloud.office.busi.smartlink.pusher.PusherModule;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the app's own native modules, PushModule and PusherModule.
 */
public class PushModulePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new PushModule(reactContext), new PusherModule(reactContext));
    }
}
