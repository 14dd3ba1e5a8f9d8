package unnamed;

/** Stand-in for the store library's task (the store can't be reached here): it is complete from the start. */
public class Task {

    /** Told when the task completes. */
    public interface OnCompleteListener {
        void a(Task task);
    }

    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Adds the completion listener, which the complete task tells at once. */
    public Task b(OnCompleteListener listener) {
        listener.a(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean m() {
        return result != null;
    }

    /** The task's result. */
    public Object j() {
        return result;
    }
}
