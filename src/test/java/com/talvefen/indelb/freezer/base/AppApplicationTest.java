/*
 * Checks that building the application under Robolectric, which runs its onCreate, starts
 * PushService and sends the keep-alive broadcast.
 */
package com.talvefen.indelb.freezer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talvefen.sdk.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application the manifest names: in the app's main process it starts push and keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsPushAndSendsKeepAliveInMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);

        // The first started service must be PushService and the first broadcast must carry the
        // keep-alive action; any other first entry fails the test.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.talvefen.sdk.push.keepalive", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
