// Stand-in for a cloud-messaging IPC request: called members only.
package g1;

public class m_2 {
    public final int a;
    public n_2 failure;

    public m_2(int requestId) {
        this.a = requestId;
    }

    public void a(n_2 failure) {
        this.failure = failure;
    }
}
