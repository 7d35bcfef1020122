package app.privarix.db;

import M9.y_2;

import N1.s_2;
import N1.u_2;

import android.database.Cursor;

import com.norletor.privarix.data.model.CallTheme;

import java.util.concurrent.Callable;

import p2.e_2;
import p2.p_2;

public final class CallThemeOperation implements Callable {
    public final int kind;
    public final Object source;
    public final Object value;

    @Override
    public final Object call() {
        int int1 = 0;
        switch (this.kind) {
            default: {
                final Cursor query = e_2.F(((p_2)this.source).a, (u_2)this.value);
                try {
                    if (query.moveToFirst()) {
                        int1 = query.getInt(0);
                    }
                    return int1 != 0;
                }
                finally {
                    query.close();
                }
            }
            case 0: {
                final CallThemeDaoHolder holder = (CallThemeDaoHolder)this.source;
                final s_2 a = (s_2)holder.database;
                a.c();
                try {
                    ((CallThemeWriter)holder.themeAdapter).insert((CallTheme)this.value);
                    a.p();
                }
                finally {
                    a.j();
                }
                return y_2.a;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1: {
                ((u_2)this.value).release();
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
