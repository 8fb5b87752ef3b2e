/*
 * Stand-in for the Zoho Desk ASAP SDK (not served here): the "submit a ticket" screen. It keeps,
 * in static fields for a test to read back, the pre-filled fields and the fields to show per
 * department, and each request to show the screen; it opens no screen and sends nothing.
 */
package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;

import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ZDPortalSubmitTicket {
    private static final Map<String, List<PreFillTicketField>> preFilledFields = new HashMap<>();
    private static final Map<String, List<String>> fieldsToBeShown = new HashMap<>();
    private static int showCount;
    private static String lastShownFrom;

    private ZDPortalSubmitTicket() {
    }

    public static synchronized void preFillTicketFields(List<PreFillTicketField> fields, String departmentId) {
        preFilledFields.put(departmentId, Collections.unmodifiableList(new ArrayList<>(fields)));
    }

    public static synchronized void setTicketsFieldsListTobeShown(List<String> fieldApiNames, String departmentId) {
        fieldsToBeShown.put(departmentId, Collections.unmodifiableList(new ArrayList<>(fieldApiNames)));
    }

    /** Asks for the ticket screen; the stand-in records the request. */
    public static synchronized void show(Activity activity) {
        showCount++;
        lastShownFrom = activity.getClass().getName();
    }

    public static synchronized List<PreFillTicketField> getPreFilledFields(String departmentId) {
        List<PreFillTicketField> fields = preFilledFields.get(departmentId);
        return fields == null ? Collections.emptyList() : fields;
    }

    public static synchronized List<String> getFieldsToBeShown(String departmentId) {
        List<String> fields = fieldsToBeShown.get(departmentId);
        return fields == null ? Collections.emptyList() : fields;
    }

    public static synchronized int getShowCount() {
        return showCount;
    }

    /** Class name of the activity the screen was last asked for from, or null. */
    public static synchronized String getLastShownFrom() {
        return lastShownFrom;
    }
}
