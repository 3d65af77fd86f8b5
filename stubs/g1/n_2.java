// Stand-in for the cloud-messaging IPC request exception: called members only.
package g1;

public final class n_2 extends Exception {
    public n_2(String message, Throwable cause) {
        super(message, cause);
    }
}
