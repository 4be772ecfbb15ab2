// Stand-in for the UMeng common SDK's com.umeng.commonsdk.debug.UMLogUtils: the url is returned as is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
