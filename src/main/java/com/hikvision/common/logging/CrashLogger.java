/*
 * Saves each uncaught exception to a file, then passes it on to the default handler that was
 * installed before. init must run first: it resolves the log directory, remembers the earlier
 * handler and installs this shared instance. On a crash, uncaughtException writes the thread name
 * and stack trace and ignores any failure while writing. It then forwards the same thread and
 * throwable so the usual crash handling still runs.
 */
package com.hikvision.common.logging;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes uncaught exceptions to crash-&lt;timestamp&gt;.log files, then hands them to the previous
 * handler.
 */
public class CrashLogger implements Thread.UncaughtExceptionHandler {

    private static final CrashLogger INSTANCE = new CrashLogger();

    private Thread.UncaughtExceptionHandler previous;
    private File dir;

    private CrashLogger() {
    }

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Installs the handler. A relative logDir is resolved under the external files dir, or the
     * internal files dir when there is none.
     */
    public void init(Context context, String logDir) {
        // A null logDir falls back to "crash", which resolves to a crash folder under the external
        // files dir, or under the internal one.
        File d = new File(logDir == null ? "crash" : logDir);
        if (!d.isAbsolute()) {
            File base = context.getExternalFilesDir(null);
            d = new File(base != null ? base : context.getFilesDir(), d.getPath());
        }
        dir = d;
        // Skipping the swap when this handler is already installed keeps previous from pointing at
        // this instance. Without the check, a second init would make uncaughtException call itself
        // forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // The mkdirs result is ignored; if the folder can't be made, the FileWriter below
            // throws and the catch swallows it.
            dir.mkdirs();
            // Two crashes in the same millisecond get the same name, and the later write replaces
            // the file.
            File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
            try (PrintWriter pw = new PrintWriter(new FileWriter(file))) {
                pw.println("Thread: " + t.getName());
                e.printStackTrace(pw);
            }
        } catch (Exception ignored) {
            // Logging must not hide the original crash.
        }
        // With no earlier handler, nothing runs after the file is written.
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
