/*
 * Forwards uncaught coroutine exceptions to the platform's uncaught exception pre-handler on API
 * 26 and 27, and does nothing on other versions. The handler is reached through a static method on
 * Thread found by reflection. That lookup runs on first use and its outcome, found or not, is
 * cached in a volatile field. Because of the cache, only the first call to handleException pays
 * for the reflection.
 */
package app.exception;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Context element that, on API 26-27, passes uncaught exceptions to the
 * uncaught exception pre-handler that {@link Thread} exposes there, looked up by reflection.
 */
public final class UncaughtPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public UncaughtPreHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context lookup
        // by that key return this element.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable cause) {
        // Range check: API 26 and 27 pass, while 25 and 28 are excluded.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Method method = getPreHandler();
            Object result;
            try {
                // The method is static, so it is invoked with a null receiver; a failed lookup
                // gives a null method and so a null result.
                result = method != null ? method.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are rethrown unchecked, because handleException cannot
                // declare checked exceptions.
                throw new IllegalStateException(e);
            }
            // The instanceof test also covers a null result, so a missing pre-handler ends the
            // call quietly.
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                Thread currentThread = Thread.currentThread();
                // The thread passed on is the one running handleException, not necessarily the
                // coroutine's original thread.
                handler.uncaughtException(currentThread, cause);
            }
        }
    }

    // Holds this until the lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    /**
     * Returns the cached method, running the reflective lookup first when the field still holds
     * the sentinel.
     */
    private Method getPreHandler() {
        Object method = _preHandler;
        // The sentinel is this object rather than null, so a lookup that found nothing is cached
        // as null and is not retried; two racing first calls may both look up, but they store the
        // same outcome.
        if (method != this) {
            return (Method) method;
        }
        Method method2;
        try {
            method2 = null;
            Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // The method is accepted only if it is public and static, since the invoke with a null
            // receiver needs a static method.
            boolean ok = Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers());
            if (ok) method2 = m;
        } catch (Throwable t) {
            method2 = null;
        }
        _preHandler = method2;
        return method2;
    }
}
