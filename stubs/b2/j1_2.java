// Stand-in for an internal class of the Google Analytics measurement SDK (a task on the service client): called members only.
package b2;

public final class j1_2 implements Runnable {
    public final d2_2 owner;
    public final int kind;

    public j1_2(d2_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
