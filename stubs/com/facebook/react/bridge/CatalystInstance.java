// Stand-in for React Native's bridge, which needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge between native modules and the JS side: JS calls a module's @ReactMethod by the
 * module's name, and the JS side sees each call native code makes into a JS module and each
 * callback it invokes.
 */
public class CatalystInstance {

    /**
     * The JS side, as the bridge reaches it.
     */
    public interface JSSide {
        void callFunction(String module, String method, Object[] arguments);

        void invokeCallback(int callbackId, Object[] arguments);
    }

    private final String mSourceURL;
    private final Map<String, NativeModule> mNativeModules = new HashMap<>();
    private JSSide mJSSide;

    public CatalystInstance(String sourceURL, List<NativeModule> nativeModules) {
        mSourceURL = sourceURL;
        for (NativeModule nativeModule : nativeModules) {
            mNativeModules.put(nativeModule.getName(), nativeModule);
        }
    }

    /**
     * Where the JS bundle is loaded from.
     */
    public String getSourceURL() {
        return mSourceURL;
    }

    public void setJSSide(JSSide jsSide) {
        mJSSide = jsSide;
    }

    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    // Calls made before a JS side is set are dropped silently, whereas React
                    // Native queues them until the bundle has loaded.
                    if (mJSSide != null) {
                        mJSSide.callFunction(jsInterface.getSimpleName(), method.getName(),
                                args == null ? new Object[0] : args);
                    }
                    return null;
                }));
    }

    /**
     * Runs a JS call of a native module's method. The arguments are JS values (strings, numbers,
     * booleans, null); a Callback parameter takes the id of the JS function passed for it.
     */
    public void callNativeMethod(String moduleName, String methodName, List<Object> arguments) throws Exception {
        NativeModule nativeModule = getNativeModule(moduleName);
        if (nativeModule == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : nativeModule.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length != arguments.size()) {
                throw new IllegalArgumentException(moduleName + "." + methodName + " takes " + types.length + " arguments");
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = toJava(types[i], arguments.get(i));
            }
            method.invoke(nativeModule, values);
            return;
        }
        throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
    }

    private Object toJava(Class<?> type, Object value) {
        if (type == Callback.class) {
            int callbackId = ((Number) value).intValue();
            return (Callback) args -> mJSSide.invokeCallback(callbackId, args);
        }
        if (type == int.class) {
            return ((Number) value).intValue();
        }
        // Other types pass through unconverted, so a double, float or ReadableMap parameter gets
        // the raw JS value, whereas React Native converts each of these.
        return value;
    }
}
