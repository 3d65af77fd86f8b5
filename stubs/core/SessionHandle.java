// Stand-in for a third-party handle on a session (named core.SessionHandle here): called members only.
package core;

public final class SessionHandle {
    public final Object session;

    public SessionHandle(Session session) {
        this.session = session;
    }
}
