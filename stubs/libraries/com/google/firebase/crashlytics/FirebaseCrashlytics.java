/*
 * Stand-in for Firebase Crashlytics (the real one needs a Firebase project's google-services.json
 * keys, which cannot be had here, and getInstance throws without an initialised FirebaseApp): it
 * keeps the log messages and recorded exceptions in memory, for a test to read back, and sends
 * nothing.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        synchronized (logs) {
            logs.add(message);
        }
    }

    public void recordException(Throwable throwable) {
        synchronized (recordedExceptions) {
            recordedExceptions.add(throwable);
        }
    }

    /** The log messages so far, oldest first. */
    public List<String> getLogs() {
        synchronized (logs) {
            return Collections.unmodifiableList(new ArrayList<>(logs));
        }
    }

    /** The recorded exceptions so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (recordedExceptions) {
            return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
        }
    }
}
