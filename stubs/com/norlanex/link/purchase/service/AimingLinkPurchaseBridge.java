// Stand-in for the link SDK's purchase bridge: the methods the activity calls.
package com.norlanex.link.purchase.service;

import android.app.Activity;
import android.content.Intent;

public interface AimingLinkPurchaseBridge {
    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    boolean onDestroy(Activity activity);
}
