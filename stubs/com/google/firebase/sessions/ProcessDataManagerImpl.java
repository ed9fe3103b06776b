// Stand-in for the Firebase Sessions 2.1 process data manager (not served): this process's name and pid, and fresh process UUIDs.
package com.google.firebase.sessions;

import android.app.Application;
import android.os.Process;

public final class ProcessDataManagerImpl {
    public static String a(ProcessDataManagerImpl manager) {
        return Application.getProcessName();
    }

    public static Integer b(ProcessDataManagerImpl manager) {
        return Process.myPid();
    }

    public static String c(UuidGenerator generator) {
        return generator.next().toString();
    }
}
