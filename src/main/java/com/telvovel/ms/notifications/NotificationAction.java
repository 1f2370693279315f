/*
 * Maps the numeric action codes carried in push notifications to named constants, covering codes 0
 * through 14 and 20. getValue gives a constant's code, and getNotificationAction turns a code back
 * into a constant. The two round-trip for every listed code.
 */
package com.telvovel.ms.notifications;

// enums defined to note actions that can be performed when a push notification is received, in the app

enum NotificationAction {
    INTERNAL(0),
    MESSAGE(1),
    DISPLAY_CONTENT(2),
    UPDATE_NEW(3),
    RESOURCE_PAT_NEW(4),
    RESOURCE_CLIN_NEW(5),
    BOOK_NEW(6),
    BOOK_CONTENT_NEW(7),
    PATIENT_NEW(8),
    PATIENT_SYNC(9),
    PATIENT_ACTIVITY(10),
    PATIENT_EDU_READ(11),
    EDUCATION_READ(12),
    VM(13),
    COMMUNITY(14),
    CHART_VIEWED(20);

    /**
     * The wire code for this constant. It need not equal ordinal(): CHART_VIEWED has ordinal 15
     * but value 20.
     */
    int value;

    public int getValue() {
        return value;
    }

    NotificationAction(int value) {
        this.value = value;
    }

    /**
     * Any code without a case falls through to MESSAGE instead of returning null, so callers never
     * get null. That covers negative numbers, 15 through 19, and 21 and up: 16 yields MESSAGE,
     * while 20 yields CHART_VIEWED.
     */
    public static NotificationAction getNotificationAction(int value) {
        switch (value) {
            case 0:
                return NotificationAction.INTERNAL;
            case 1:
                return NotificationAction.MESSAGE;
            case 2:
                return NotificationAction.DISPLAY_CONTENT;
            case 3:
                return NotificationAction.UPDATE_NEW;
            case 4:
                return NotificationAction.RESOURCE_PAT_NEW;
            case 5:
                return NotificationAction.RESOURCE_CLIN_NEW;
            case 6:
                return NotificationAction.BOOK_NEW;
            case 7:
                return NotificationAction.BOOK_CONTENT_NEW;
            case 8:
                return NotificationAction.PATIENT_NEW;
            case 9:
                return NotificationAction.PATIENT_SYNC;
            case 10:
                return NotificationAction.PATIENT_ACTIVITY;
            case 11:
                return NotificationAction.PATIENT_EDU_READ;
            case 12:
                return NotificationAction.EDUCATION_READ;
            case 13:
                return NotificationAction.VM;
            case 14:
                return NotificationAction.COMMUNITY;
            case 20:
                return NotificationAction.CHART_VIEWED;
        }
        return NotificationAction.MESSAGE;
    }
}
