/*
 * Runs a prepared Room query on the holder's database and maps every cursor row into a CallTheme,
 * returning them as a list in cursor order. The three kind branches have identical columns and
 * mapping, so kind changes nothing about the result. Column positions are looked up by name once
 * per call and then read for each row. thumbnailUrl and category are checked for SQL NULL,
 * category text is turned into a Category by the holder's converters, and contactList goes through
 * the static converter. The cursor is closed and the query released in finally on every path,
 * including a thrown exception.
 */
package app.privarix.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norletor.privarix.data.model.CallTheme;
import com.norletor.privarix.data.model.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.GsonConverters;

public final class CallThemeListQuery implements Callable {
    /**
     * Selects a switch branch in call; 0, 1 and any other value run the same mapping.
     */
    public final int kind;
    /**
     * Prepared statement with its arguments already bound; call releases it when done, so after
     * one call it has been handed back to Room's pool and should not be run again.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database the query runs on and the converters used for the category
     * column.
     */
    public final CallThemeDaoHolder holder;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final RoomDatabase database = this.holder.database;
                final RoomSQLiteQuery query = this.query;
                // false means Room does not copy the cursor into memory first, and null passes no
                // cancellation signal, so rows are read from the live cursor.
                final Cursor query2 = DBUtil.query(database, query, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // so a query that selects fewer than these eleven columns fails here before
                    // any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    final int themeUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "themeUrl");
                    final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "thumbnailUrl");
                    final int acceptButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "acceptButtonUrl");
                    final int rejectButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "rejectButtonUrl");
                    final int buttonIdIndex = CursorUtil.getColumnIndexOrThrow(query2, "buttonId");
                    final int tagIndex = CursorUtil.getColumnIndexOrThrow(query2, "tag");
                    final int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "avatarUrl");
                    final int categoryIndex = CursorUtil.getColumnIndexOrThrow(query2, "category");
                    final int contactListIndex = CursorUtil.getColumnIndexOrThrow(query2, "contactList");
                    // Presized to the row count; an empty result skips the loop and returns an
                    // empty list rather than null.
                    final ArrayList<CallTheme> list = new ArrayList<CallTheme>(query2.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop ends when it returns false after the last row; three rows
                    // yield a list of three in cursor order.
                    while (query2.moveToNext()) {
                        final long id = query2.getLong(idIndex);
                        final long updatedAt = query2.getLong(updatedAtIndex);
                        final String themeUrl = query2.getString(themeUrlIndex);
                        final String thumbnailUrl;
                        // thumbnailUrl is checked with isNull so a SQL NULL becomes a Java null;
                        // the other text columns except category are read with getString directly.
                        if (query2.isNull(thumbnailUrlIndex)) {
                            thumbnailUrl = null;
                        }
                        else {
                            thumbnailUrl = query2.getString(thumbnailUrlIndex);
                        }
                        final String acceptButtonUrl = query2.getString(acceptButtonUrlIndex);
                        final String rejectButtonUrl = query2.getString(rejectButtonUrlIndex);
                        final long buttonId = query2.getLong(buttonIdIndex);
                        final String tag = query2.getString(tagIndex);
                        final String avatarUrl = query2.getString(avatarUrlIndex);
                        final String categoryValue;
                        // category is null-checked so the converter only runs on real text; a NULL
                        // cell gives a CallTheme whose category is null without calling
                        // toCategory.
                        if (query2.isNull(categoryIndex)) {
                            categoryValue = null;
                        }
                        else {
                            categoryValue = query2.getString(categoryIndex);
                        }
                        final GsonConverters converters = this.holder.converters;
                        final Category category = categoryValue == null ? null : converters.toCategory(categoryValue);
                        // contactList has no null check and goes straight to the static
                        // toContactList, so that converter alone decides what list the CallTheme
                        // gets for this cell.
                        final String contactList = query2.getString(contactListIndex);
                        // Arguments follow the CallTheme constructor order: id, updatedAt,
                        // themeUrl, thumbnailUrl, accept and reject button URLs, buttonId, tag,
                        // avatarUrl, category, contact list; swapping two String columns here
                        // would still compile and silently mix fields.
                        list.add(new CallTheme(id, updatedAt, themeUrl, thumbnailUrl, acceptButtonUrl, rejectButtonUrl, buttonId, tag, avatarUrl, category, GsonConverters.toContactList(contactList)));
                    }
                    return list;
                }
                finally {
                    // Closing the cursor and then releasing the query runs whether mapping returns
                    // or throws, so neither leaks when a column lookup or converter fails.
                    query2.close();
                    query.release();
                }
            }
            // Same columns, null handling and constructor call as kind 0; a change to the mapping
            // has to be made in all three branches to keep them in step.
            case 1: {
                final RoomDatabase database = this.holder.database;
                final RoomSQLiteQuery query3 = this.query;
                final Cursor query4 = DBUtil.query(database, query3, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query4, "updatedAt");
                    final int themeUrlIndex = CursorUtil.getColumnIndexOrThrow(query4, "themeUrl");
                    final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(query4, "thumbnailUrl");
                    final int acceptButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query4, "acceptButtonUrl");
                    final int rejectButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query4, "rejectButtonUrl");
                    final int buttonIdIndex = CursorUtil.getColumnIndexOrThrow(query4, "buttonId");
                    final int tagIndex = CursorUtil.getColumnIndexOrThrow(query4, "tag");
                    final int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(query4, "avatarUrl");
                    final int categoryIndex = CursorUtil.getColumnIndexOrThrow(query4, "category");
                    final int contactListIndex = CursorUtil.getColumnIndexOrThrow(query4, "contactList");
                    // As in kind 0, an empty cursor gives an empty list.
                    final ArrayList<CallTheme> list2 = new ArrayList<CallTheme>(query4.getCount());
                    while (query4.moveToNext()) {
                        final long id = query4.getLong(idIndex);
                        final long updatedAt = query4.getLong(updatedAtIndex);
                        final String themeUrl = query4.getString(themeUrlIndex);
                        final String thumbnailUrl;
                        if (query4.isNull(thumbnailUrlIndex)) {
                            thumbnailUrl = null;
                        }
                        else {
                            thumbnailUrl = query4.getString(thumbnailUrlIndex);
                        }
                        final String acceptButtonUrl = query4.getString(acceptButtonUrlIndex);
                        final String rejectButtonUrl = query4.getString(rejectButtonUrlIndex);
                        final long buttonId = query4.getLong(buttonIdIndex);
                        final String tag = query4.getString(tagIndex);
                        final String avatarUrl = query4.getString(avatarUrlIndex);
                        final String categoryValue;
                        if (query4.isNull(categoryIndex)) {
                            categoryValue = null;
                        }
                        else {
                            categoryValue = query4.getString(categoryIndex);
                        }
                        final GsonConverters converters2 = this.holder.converters;
                        final Category category = categoryValue == null ? null : converters2.toCategory(categoryValue);
                        final String contactList = query4.getString(contactListIndex);
                        list2.add(new CallTheme(id, updatedAt, themeUrl, thumbnailUrl, acceptButtonUrl, rejectButtonUrl, buttonId, tag, avatarUrl, category, GsonConverters.toContactList(contactList)));
                    }
                    return list2;
                }
                finally {
                    query4.close();
                    query3.release();
                }
            }
            // Taken for every kind other than 0 and 1, with the same mapping again.
            default: {
                final RoomDatabase database = this.holder.database;
                final RoomSQLiteQuery query5 = this.query;
                final Cursor query6 = DBUtil.query(database, query5, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query6, "updatedAt");
                    final int themeUrlIndex = CursorUtil.getColumnIndexOrThrow(query6, "themeUrl");
                    final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(query6, "thumbnailUrl");
                    final int acceptButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query6, "acceptButtonUrl");
                    final int rejectButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(query6, "rejectButtonUrl");
                    final int buttonIdIndex = CursorUtil.getColumnIndexOrThrow(query6, "buttonId");
                    final int tagIndex = CursorUtil.getColumnIndexOrThrow(query6, "tag");
                    final int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(query6, "avatarUrl");
                    final int categoryIndex = CursorUtil.getColumnIndexOrThrow(query6, "category");
                    final int contactListIndex = CursorUtil.getColumnIndexOrThrow(query6, "contactList");
                    final ArrayList<CallTheme> list3 = new ArrayList<CallTheme>(query6.getCount());
                    while (query6.moveToNext()) {
                        final long id = query6.getLong(idIndex);
                        final long updatedAt = query6.getLong(updatedAtIndex);
                        final String themeUrl = query6.getString(themeUrlIndex);
                        final String thumbnailUrl;
                        if (query6.isNull(thumbnailUrlIndex)) {
                            thumbnailUrl = null;
                        }
                        else {
                            thumbnailUrl = query6.getString(thumbnailUrlIndex);
                        }
                        final String acceptButtonUrl = query6.getString(acceptButtonUrlIndex);
                        final String rejectButtonUrl = query6.getString(rejectButtonUrlIndex);
                        final long buttonId = query6.getLong(buttonIdIndex);
                        final String tag = query6.getString(tagIndex);
                        final String avatarUrl = query6.getString(avatarUrlIndex);
                        final String categoryValue;
                        if (query6.isNull(categoryIndex)) {
                            categoryValue = null;
                        }
                        else {
                            categoryValue = query6.getString(categoryIndex);
                        }
                        final GsonConverters converters3 = this.holder.converters;
                        final Category category = categoryValue == null ? null : converters3.toCategory(categoryValue);
                        final String contactList = query6.getString(contactListIndex);
                        list3.add(new CallTheme(id, updatedAt, themeUrl, thumbnailUrl, acceptButtonUrl, rejectButtonUrl, buttonId, tag, avatarUrl, category, GsonConverters.toContactList(contactList)));
                    }
                    return list3;
                }
                finally {
                    query6.close();
                    // Release comes after close here too, returning the bound query to Room's
                    // pool.
                    query5.release();
                }
            }
        }
    }

    /**
     * Takes the query ready to run; this object owns it from here, since call releases it.
     */
    public CallThemeListQuery(final CallThemeDaoHolder holder, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }
}
