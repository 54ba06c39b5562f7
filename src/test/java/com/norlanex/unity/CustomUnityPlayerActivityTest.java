/*
 * Robolectric tests of CustomUnityPlayerActivity. URLs from the launch intent and from a later
 * view intent must reach the deep link entry, whose stub logs each one under its tag. Activity
 * results go to the registered purchase bridges until one of them consumes the result. Destroy
 * drops only the bridges whose onDestroy returns true.
 */
package com.norlanex.unity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norlanex.link.purchase.service.AimingLinkPurchaseBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest {

    /**
     * Counts the results it is handed. The consume and release flags set its answers, so each test
     * chooses whether it ends the walk or is dropped on destroy.
     */
    static class Bridge implements AimingLinkPurchaseBridge {
        boolean consume, release;
        int results;

        public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            results++;
            return consume;
        }

        public boolean onDestroy(Activity activity) {
            return release;
        }
    }

    @Test
    public void handsLaunchAndLaterUrlsToTheLinkSdk() {
        // The bare intent between the two view intents carries no URL, so exactly two log entries
        // are expected.
        Robolectric.buildActivity(CustomUnityPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://launch"))).setup().newIntent(new Intent())
                .newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://later")));
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AimingLinkDeepLink");
        assertEquals(2, logs.size());
        assertEquals("game://launch", logs.get(0).msg);
        assertEquals("game://later", logs.get(1).msg);
    }

    @Test
    public void firstConsumingBridgeEndsTheWalk() {
        CustomUnityPlayerActivity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();
        Bridge a = new Bridge(), b = new Bridge();
        a.consume = b.consume = true;
        activity.addPurchaseBridge(a);
        activity.addPurchaseBridge(b);
        // Both bridges would consume, so a total of 1 shows that the second was never asked.
        activity.onActivityResult(1, 0, null);
        assertEquals(1, a.results + b.results);
    }

    @Test
    public void destroyReleasesOnlyBridgesThatAskForIt() {
        ActivityController<CustomUnityPlayerActivity> controller =
                Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
        Bridge released = new Bridge(), kept = new Bridge();
        released.release = true;
        controller.get().addPurchaseBridge(released);
        controller.get().addPurchaseBridge(kept);
        // kept is registered twice, yet the assertion below expects a single call for it.
        controller.get().addPurchaseBridge(kept);
        controller.pause().stop().destroy();
        // A result after destroy shows which bridges are still registered: released must get none
        // and kept exactly one.
        controller.get().onActivityResult(1, 0, null);
        assertEquals(0, released.results);
        assertEquals(1, kept.results);
    }
}
