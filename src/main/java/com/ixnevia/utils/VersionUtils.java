/*
 * Compares dotted version strings segment by segment as integers, treating a missing segment in
 * the shorter string as 0.
 */
package com.ixnevia.utils;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * 服务器版本是否比本地版本新，按 "." 分段逐段比较数字，如 "1.2.10" 比 "1.2.4" 新
     */
    public static boolean isAppNewVersion(String localVersion, String serverVersion) {
        if (localVersion == null || serverVersion == null) {
            return false;
        }
        String[] local = localVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            int l = i < local.length ? toInt(local[i]) : 0;
            int s = i < server.length ? toInt(server[i]) : 0;
            if (s != l) {
                // The first differing segment decides: "1.2.10" against "1.2.4" compares 10 with 4
                // and returns true, while "1.2" against "1.2.0" never differs and returns false.
                return s > l;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            // Non-digits are stripped first, so "3b" reads as 3; an empty result or a number too
            // large for int throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
