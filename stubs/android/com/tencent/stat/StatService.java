// Stand-in for Tencent MTA analytics (com.tencent.stat.StatService): a vendor service not rebuilt; starting it records nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
    }
}
