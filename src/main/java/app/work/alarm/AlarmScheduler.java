/*
 * Schedules exact wake-up alarms for work items and keeps one alarm id per workSpecId in a store.
 * setAlarm either reuses a stored id, cancelling the old alarm first, or takes the next id from a
 * persisted counter and records it; both paths end in setExactAlarm. Scheduling and cancelling
 * build the same service Intent with the alarm id as request code, which lets cancelAlarm find the
 * earlier PendingIntent.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import worklog.WorkLog;

import workruntime.WorkRuntime;

import workstore.PreferenceEntry;
import workstore.PreferenceStore;
import workstore.PreferenceStoreImpl;
import workstore.SystemIdRecord;
import workstore.SystemIdStore;

import workids.IdAllocator;

public final class AlarmScheduler {
	public static final String TAG = WorkLog.makeTag("Alarms");

	public static void setAlarm(Context context, WorkRuntime workManager, String workSpecId, long triggerAt) {
		WorkDatabase workDatabase = workManager.workDatabase;
		SystemIdStore workSpecIdDao = (SystemIdStore) workDatabase.w();
		SystemIdRecord systemIdInfo = workSpecIdDao.getRecord(workSpecId);
		if (systemIdInfo != null) {
			int alarmId = systemIdInfo.systemId;
			// Cancelling first drops any alarm still pending under this id before the new trigger
			// time is set.
			cancelAlarm(context, workSpecId, alarmId);
			setExactAlarm(context, workSpecId, alarmId, triggerAt);
		} else {
			int newAlarmId;
			// The class lock stops two callers in this process from reading the same counter value
			// and sharing an id.
			synchronized (IdAllocator.class) {
				// create new alarm id
				workDatabase.c();
				try {
					Long id = ((PreferenceStoreImpl) workDatabase.v()).getLongValue("next_alarm_manager_id");
					// A missing counter starts at 0. The value read becomes the id, and the stored
					// value becomes one more, wrapping to 0 after Integer.MAX_VALUE; for example,
					// a stored 5 gives id 5 and stores 6.
					newAlarmId = id != null ? id.intValue() : 0;
					int nextId = (newAlarmId == Integer.MAX_VALUE) ? 0 : (newAlarmId + 1);
					PreferenceStore dao = workDatabase.v();
					PreferenceEntry nextAlarmId = new PreferenceEntry("next_alarm_manager_id", nextId);
					((PreferenceStoreImpl) dao).insertPreference(nextAlarmId);
					workDatabase.s();
				} finally {
					// o() sits in finally, so it runs even when reading or writing the counter
					// throws.
					workDatabase.o();
				}
			}
			workSpecIdDao.insertRecord(new SystemIdRecord(workSpecId, newAlarmId));
			setExactAlarm(context, workSpecId, newAlarmId, triggerAt);
		}
	}

	public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        flags |= PendingIntent.FLAG_IMMUTABLE;

        // alarmId is the request code, so each work item gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
				a_2.b(context, workSpecId), flags);
		if (alarmManager != null) {
			// RTC_WAKEUP treats triggerAt as wall-clock milliseconds and wakes the device when it
			// fires.
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
		}
	}

	public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = a_2.b(context, workSpecId);
        int flags = PendingIntent.FLAG_NO_CREATE;

        flags |= PendingIntent.FLAG_IMMUTABLE;

        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so only an alarm set
        // earlier is cancelled.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent, flags);
		if (pendingIntent != null && alarmManager != null) {
			WorkLog.get().debug(TAG, String.format(
					"Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
					workSpecId,
					alarmId));
			alarmManager.cancel(pendingIntent);
		}
	}
}
