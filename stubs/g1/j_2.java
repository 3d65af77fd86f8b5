// Stand-in for a cloud-messaging IPC task: called members only.
package g1;

public final class j_2 implements Runnable {
    public final k_2 connection;
    public final int kind;

    public j_2(k_2 connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
