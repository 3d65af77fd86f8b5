// Stand-in for an obfuscated work item of the event store (com.applovin.impl.wv): called members only.
package com.applovin.impl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import events.PayloadError;

/** Adds count dropped events of a log source, for one reason, to the store's counts. */
public final class wv implements Function<SQLiteDatabase, Object> {
    public final long count;
    public final String logSource;
    public final PayloadError reason;

    public wv(long count, String logSource, PayloadError reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, String.valueOf(reason.code)});
        ContentValues row = new ContentValues();
        row.put("log_source", logSource);
        row.put("reason", reason.code);
        row.put("events_dropped_count", count);
        db.insertWithOnConflict("log_event_dropped", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        return null;
    }
}
