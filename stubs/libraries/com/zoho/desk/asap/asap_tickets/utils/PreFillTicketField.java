/*
 * Stand-in for the Zoho Desk ASAP SDK (not served here): a ticket field filled in in advance.
 */
package com.zoho.desk.asap.asap_tickets.utils;

public class PreFillTicketField {
    private final String fieldApiName;
    private final Object value;
    private final boolean editable;

    public PreFillTicketField(String fieldApiName, Object value, boolean editable) {
        this.fieldApiName = fieldApiName;
        this.value = value;
        this.editable = editable;
    }

    public PreFillTicketField(String fieldApiName, Object value) {
        this(fieldApiName, value, true);
    }

    public String getFieldApiName() {
        return fieldApiName;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public String toString() {
        return fieldApiName + "=" + value + (editable ? "" : " (fixed)");
    }
}
