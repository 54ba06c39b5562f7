// Stand-in for the link SDK's deep link entry: it logs each URL it accepts.
package com.norlanex.link.deeplink;

import android.util.Log;

public final class AimingLinkDeepLink {
    public static void onAcceptUrl(final String url) {
        Log.i("AimingLinkDeepLink", url);
    }
}
