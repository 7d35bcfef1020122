/*
 * Acts as a coroutine exception handler that, on API levels 26 and 27 only, hands each uncaught
 * coroutine exception to the thread's uncaught-exception pre-handler. The static method that
 * returns that pre-handler is found by reflection on the first call and cached in _preHandler.
 * Later calls reuse the cached Method, or the cached null after a failed lookup, without
 * reflecting again.
 */
package app.crash;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionDispatcher extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set to this to mean the lookup has not run yet. After the lookup it holds either the Method
     * or null, and null records a failed lookup so that it is not retried. The field is volatile,
     * so two racing threads can at most both do the same lookup.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionDispatcher() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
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
                // A method that is not both public and static is treated as absent, because it is
                // invoked below with a null receiver.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = (Method) returnType;
                }
            } catch (Throwable unused) {
                method = (Method) returnType;
            }
            this._preHandler = method;
        }
        if (method != null) {
            try {
                invoke = method.invoke(null, new Object[0]);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflective access or invocation failures are rethrown unchecked from the
                // exception handler itself.
                throw new RuntimeException(e);
            }
        } else {
            invoke = null;
        }
        // If the call returns null or something other than a handler, the exception is silently
        // dropped.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler2 != null) {
            ((Thread.UncaughtExceptionHandler) uncaughtExceptionHandler2).uncaughtException(Thread.currentThread(), th);
        }
    }
}
