// Stand-in for Oppo's push SDK, a phone's push service that isn't served here.
package com.coloros.mcssdk.callback;

/**
 * Takes the push service's answers; a subclass overrides those it needs.
 */
public class PushAdapter {
    /**
     * The real adapter has further empty callbacks, such as for tags.
     */
    public void onRegister(int code, String registerID) {
    }
}
