/*
 * Stand-in for the Zoho Desk ASAP SDK (not served here): a support service, so the stand-in only
 * keeps what the app set it up with (static, for a test to read back) and sends nothing.
 */
package com.zoho.desk.asap.api;

import android.content.Context;

public final class ZohoDeskPortalSDK {

    public enum DataCenter { EU }

    public static final class Logger {
        private static boolean logsEnabled;

        private Logger() {
        }

        public static void enableLogs() {
            logsEnabled = true;
        }

        public static boolean isLogsEnabled() {
            return logsEnabled;
        }
    }

    private static ZohoDeskPortalSDK instance;
    private static Long orgId;
    private static String appId;
    private static DataCenter dataCenter;

    private ZohoDeskPortalSDK() {
    }

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) instance = new ZohoDeskPortalSDK();
        return instance;
    }

    /** Sets the portal up for the given organisation, app and data centre. */
    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        synchronized (ZohoDeskPortalSDK.class) {
            ZohoDeskPortalSDK.orgId = orgId;
            ZohoDeskPortalSDK.appId = appId;
            ZohoDeskPortalSDK.dataCenter = dataCenter;
        }
    }

    public static synchronized boolean isInitialized() {
        return orgId != null;
    }

    public static synchronized Long getOrgId() {
        return orgId;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized DataCenter getDataCenter() {
        return dataCenter;
    }
}
