/*
 * Packs two unrelated database jobs into one Callable chosen by kind. Kind 0 inserts a single
 * CallTheme through the holder's themeAdapter inside a transaction and returns Unit. Every other
 * kind runs a query on the source's field a and reports whether the first column of the first row
 * is nonzero. For kind 1 the query is released in finalize, not in call.
 */
package app.privarix.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import android.database.Cursor;

import com.norletor.privarix.data.model.CallTheme;

import java.util.concurrent.Callable;

import p2.p_2;

public final class CallThemeOperation implements Callable {
    public final int kind;
    public final Object source;
    public final Object value;

    @Override
    public final Object call() {
        // Stays 0 when the cursor is empty, so an empty result returns false.
        int int1 = 0;
        switch (this.kind) {
            default: {
                final Cursor query = DBUtil.query(((p_2)this.source).a, (RoomSQLiteQuery)this.value, false, null);
                try {
                    if (query.moveToFirst()) {
                        int1 = query.getInt(0);
                    }
                    // Any nonzero int, for example a count of 3, gives true; 0 gives false.
                    return int1 != 0;
                }
                finally {
                    query.close();
                }
            }
            case 0: {
                final CallThemeDaoHolder holder = (CallThemeDaoHolder)this.source;
                final RoomDatabase a = holder.database;
                a.beginTransaction();
                try {
                    ((EntityInsertionAdapter)holder.themeAdapter).insert((CallTheme)this.value);
                    a.setTransactionSuccessful();
                }
                finally {
                    a.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 releases its value here; other kinds defer to Object's finalize.
        switch (this.kind) {
            case 1: {
                ((RoomSQLiteQuery)this.value).release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }

    public CallThemeOperation(final int kind, final Object source, final Object value) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }
}
