/*
 * Handles uncaught exceptions by writing one error log entry and then ending the process. The
 * entry holds the failing thread's name, several Build identity and version fields, and the full
 * stack trace. Nothing after the log runs, because the process is killed.
 */
package birthday.util;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The application argument is accepted but not kept.
     */
    public CrashHandler(Application application) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // stack trace as text
        StringWriter sw = new StringWriter();
        // Captures the whole stack trace, including causes, as one string through an in-memory
        // writer.
        e.printStackTrace(new PrintWriter(sw));
        String errorlog = sw.toString();

        // device info
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String id = Build.ID;
        String product = Build.PRODUCT;

        String sdk = Build.VERSION.SDK;
        String release = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;

        Log.e("CrashHandler", "Uncaught exception in thread " + t.getName()
                + "\nbrand=" + brand + " device=" + device + " model=" + model + " id=" + id
                + " product=" + product + " sdk=" + sdk + " release=" + release
                + " incremental=" + incremental + "\n" + errorlog);

        // Kills this process. System.exit with status 10 follows in case the kill has not yet
        // taken effect. No other handler is called for the exception.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
