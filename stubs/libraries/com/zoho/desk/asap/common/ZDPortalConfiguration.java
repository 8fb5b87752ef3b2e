/*
 * Stand-in for the Zoho Desk ASAP SDK (not served here): the portal's look and language, kept in
 * static fields for a test to read back.
 */
package com.zoho.desk.asap.common;

public final class ZDPortalConfiguration {
    private static int themeResource;
    private static String language;

    private ZDPortalConfiguration() {
    }

    public static synchronized void setThemeResource(int themeResId) {
        themeResource = themeResId;
    }

    public static synchronized int getThemeResource() {
        return themeResource;
    }

    public static synchronized void setLanguage(String languageCode) {
        language = languageCode;
    }

    public static synchronized String getLanguage() {
        return language;
    }
}
