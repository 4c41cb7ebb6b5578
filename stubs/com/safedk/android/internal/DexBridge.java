// Stand-in for the SafeDK ad-monitoring SDK (not served): lets BaseApp's hook run, monitors nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
