/*
 * Adapts a single-argument callback to one of five jobs, chosen by kind, each handing its argument
 * to the stored ScopeInitializer. The jobs are running a statement query with it, passing on a
 * task's success flag, passing on a script, registering the snapshot it builds from a timeline,
 * and passing a Long and returning the result.
 */
package unnamed;

public final class ResultForwarder implements Callback2 {

    public final int kind;
    public final ScopeInitializer callback;

    public ResultForwarder(int kind, ScopeInitializer function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        ScopeInitializer function1 = this.callback;
        switch (kind) {
            case 0: {
                SqliteStatement generator = (SqliteStatement) p1;
                generator.getClass();
                // Returns what the mapper made of the cursor instead of Unit.
                return generator.query(function1);
            }
            case 1: {
                Task4 task = (Task4) p1;
                function1.invoke(task.isSuccess());
                return Unit.INSTANCE;
            }
            case 2: {
                Script script = (Script) p1;
                script.getClass();
                function1.invoke(script);
                return Unit.INSTANCE;
            }
            case 3: {
                StateSnapshot snapshot = (StateSnapshot) function1.invoke((Timeline2) p1);
                // The snapshot's id is added under GlobalRegistry.lock, and the field is replaced
                // with the value add returns.
                synchronized (GlobalRegistry.lock) {
                    GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(snapshot.getId());
                }
                return snapshot;
            }
            default: {
                Long l = (Long) p1;
                return function1.invoke(l);
            }
        }
    }

}
