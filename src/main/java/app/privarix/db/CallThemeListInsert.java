package app.privarix.db;

import M9.y_2;

import N1.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallThemeListInsert implements Callable {
    public final int kind;
    public final List items;
    public final CallThemeDaoHolder holder;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final s_2 a = (s_2) this.holder.database;
                a.c();
                try {
                    ((CallThemeBatchWriter) this.holder.listAdapter).insertAll((ArrayList) this.items);
                    a.p();
                }
                finally {
                    a.j();
                }
                return y_2.a;
            }
            default: {
                final s_2 a = (s_2) this.holder.database;
                a.c();
                try {
                    ((CallThemeBatchWriter) this.holder.altListAdapter).insertAll((ArrayList) this.items);
                    a.p();
                }
                finally {
                    a.j();
                }
                return y_2.a;
            }
        }
    }

    public CallThemeListInsert(final CallThemeDaoHolder holder, final ArrayList items, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
    }
}
