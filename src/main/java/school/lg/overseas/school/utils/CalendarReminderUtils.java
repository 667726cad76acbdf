/*
 * Writes calendar events through the CalendarContract provider in two steps: an event row first,
 * then a reminder row keyed by the id taken from the event's returned Uri. getCalendarId uses the
 * first calendar the provider lists, and creates a local one as a sync adapter only when there is
 * none. Any failure returns -1 instead of throwing, including a parse error or a provider
 * exception such as a missing calendar permission.
 */
package school.lg.overseas.school.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Writes events with a reminder into the phone's calendar.
 */
public class CalendarReminderUtils {

    /**
     * Adds an event from startTime to endTime (both "yyyy/MM/dd/HH/mm") to the first calendar on
     * the phone, or to a local calendar named accountName that is created when there is none, with
     * an alert previousMinutes before the start. Returns 0 when the event and its reminder are
     * written, -1 otherwise.
     */
    public static int addCalendarEvent(Context context, String startTime, String endTime, String title,
                                       String description, String location, String accountName, int previousMinutes) {
        try {
            // Parses in the device's default time zone, the same zone recorded in EVENT_TIMEZONE
            // below. A string that does not match the pattern throws, which ends in -1.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/HH/mm");
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            ContentResolver resolver = context.getContentResolver();
            // The id is negative only when creating a new calendar failed.
            long calendarId = getCalendarId(resolver, accountName);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            // HAS_ALARM must be 1 for the reminder added below to fire.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for events that are not all-day.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -1;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the Uri the insert returned.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // The reminder is set previousMinutes before the start; for example, 15 alerts a
            // quarter hour before the event begins.
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If only the reminder insert fails, the event row stays in the calendar but the
            // method still returns -1.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null ? -1 : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private static long getCalendarId(ContentResolver resolver, String accountName) {
        // The query has no filter or order, so the first calendar returned is used, whatever
        // account it belongs to.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // Reached when there are no calendars or the query returned no cursor.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Inserting into Calendars is allowed only as a sync adapter, with the account name and
        // type given as query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // -1 tells addCalendarEvent that no calendar could be created.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
