/*
 * Runs a batch insert of a list of entities inside one Room transaction, picking one of the
 * holder's two insertion adapters by kind, and returns Kotlin's Unit as the Callable result.
 */
package app.privarix.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallThemeListInsert implements Callable {
    public final int kind;
    public final List items;
    public final CallThemeDaoHolder holder;

    @Override
    public final Object call() {
        // Kind 0 uses listAdapter; every other kind value, not just 1, falls to the default branch
        // and altListAdapter.
        switch (this.kind) {
            case 0: {
                final RoomDatabase a = this.holder.database;
                a.beginTransaction();
                try {
                    ((EntityInsertionAdapter) this.holder.listAdapter).insert((Iterable) this.items);
                    // Reached only when the whole iterable was inserted; if insert throws, this is
                    // skipped and endTransaction in finally rolls back every row of the batch.
                    a.setTransactionSuccessful();
                }
                finally {
                    a.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                final RoomDatabase a = this.holder.database;
                a.beginTransaction();
                try {
                    ((EntityInsertionAdapter) this.holder.altListAdapter).insert((Iterable) this.items);
                    a.setTransactionSuccessful();
                }
                finally {
                    a.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CallThemeListInsert(final CallThemeDaoHolder holder, final ArrayList items, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
    }
}
