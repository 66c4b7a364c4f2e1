/*
 * Checks the boot that every other test builds on. Both native modules are reachable by name, the
 * bridge takes the bundled JS, and opening MainActivity is the only thing JS has received so far.
 */
package com.solrotra.cloud.office.busi.smartlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrotra.cloud.office.busi.smartlink.push.PushModule;
import com.solrotra.cloud.office.busi.smartlink.pusher.PusherModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appBootsHandsOutBothModulesAndOpensTheMainComponent() {
        JsSide js = new JsSide();

        assertTrue(js.bridge.getNativeModule("PushModule") instanceof PushModule);
        assertTrue(js.bridge.getNativeModule("PusherModule") instanceof PusherModule);
        // The assets URL shows the host ran without developer support, so ReactInstanceManager
        // took the bundle file and not the packager's bundle of the main module.
        assertEquals("assets://index.android.bundle", js.bridge.getSourceURL());
        assertEquals(Collections.singletonList("AppRegistry.runApplication [smartLink, {}]"), js.received);
    }
}
