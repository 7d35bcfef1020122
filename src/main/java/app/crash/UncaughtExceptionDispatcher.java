package app.crash;

import Q9.a_2;
import Q9.i_2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutines.CoroutineExceptionKey;
import app.coroutines.C_2;

public final class UncaughtExceptionDispatcher extends a_2 implements C_2 {
    /**
     * Holding this means the lookup has not run yet. Afterwards it holds the Method or null, so a
     * failed lookup is never retried.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionDispatcher() {
        super(CoroutineExceptionKey.INSTANCE);
    }

    @Override
    public void r(i_2 coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Object invoke;
        Method method;
        // Only API 26 and 27: hand the exception to the thread's pre-handler, looked up once by reflection.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object obj = this._preHandler;
        if (obj != this) {
            method = (Method) obj;
        } else {
            Object returnType = null;
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // The method is invoked with a null receiver, so only a public static method is
                // kept.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = (Method) returnType;
                }
            } catch (Throwable unused) {
                method = (Method) returnType;
            }
            // Threads that race here both run the lookup and store an equivalent result.
            this._preHandler = method;
        }
        if (method != null) {
            invoke = method.invoke(null, new Object[0]);
        } else {
            invoke = null;
        }
        // If the lookup result is not an UncaughtExceptionHandler, nothing is forwarded.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler2 != null) {
            ((Thread.UncaughtExceptionHandler) uncaughtExceptionHandler2).uncaughtException(Thread.currentThread(), th);
        }
    }
}
