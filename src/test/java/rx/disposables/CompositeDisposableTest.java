/*
 * JUnit tests of CompositeDisposable built with kind 0 and kind 1, the kinds the test names tie to
 * a set and a list. They cover add, remove, removeAndDispose, dispose, and what add does once the
 * composite is disposed. The last test checks that dispose still runs every member when some of
 * them throw, and then throws all their errors together as one MultiException.
 */
package rx.disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import errors.MultiException;

public class CompositeDisposableTest {

    /**
     * Run count: after removeAndDispose it is 1, and dispose then runs the 38 members left, giving
     * 39. The late add is disposed at once, giving 40, and the second dispose runs nothing more.
     */
    private static void disposesWhatItHolds(int kind) {
        CompositeDisposable composite = new CompositeDisposable(kind);
        AtomicInteger runs = new AtomicInteger();
        List<RunnableDisposable> held = new ArrayList<>();
        // 40 members: the hash set grows twice on the way
        for (int i = 0; i < 40; i++) {
            RunnableDisposable d = new RunnableDisposable(runs::incrementAndGet);
            held.add(d);
            assertTrue(composite.add(d));
        }
        RunnableDisposable removed = held.get(7);
        assertTrue(composite.remove(removed));
        assertFalse(composite.remove(removed));
        assertTrue(composite.removeAndDispose(held.get(8)));
        assertEquals(1, runs.get());

        composite.dispose();
        assertTrue(composite.isDisposed());
        assertEquals(39, runs.get());
        // remove() takes a member out without disposing it.
        assertFalse(removed.isDisposed());
        for (RunnableDisposable d : held) {
            assertTrue(d == removed || d.isDisposed());
        }

        RunnableDisposable late = new RunnableDisposable(runs::incrementAndGet);
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());
        composite.dispose();
        assertEquals(40, runs.get());
    }

    @Test
    public void setKindDisposesWhatItHolds() {
        disposesWhatItHolds(0);
    }

    @Test
    public void listKindDisposesWhatItHolds() {
        disposesWhatItHolds(1);
    }

    @Test
    public void removeFindsEveryMemberOfAProbeRun() {
        CompositeDisposable composite = new CompositeDisposable(0);
        List<Disposable> held = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            Disposable d = new RunnableDisposable(() -> { });
            held.add(d);
            composite.add(d);
        }
        for (int i = 0; i < held.size(); i += 2) {
            assertTrue(composite.remove(held.get(i)));
        }
        for (int i = 1; i < held.size(); i += 2) {
            assertTrue(composite.remove(held.get(i)));
        }
    }

    @Test
    public void everyMemberIsDisposedAndTheErrorsThrownTogether() {
        CompositeDisposable composite = new CompositeDisposable(0);
        AtomicInteger runs = new AtomicInteger();
        // These lambdas are Disposables whose dispose throws; the member between them must still
        // run.
        composite.add(() -> { throw new IllegalStateException("a"); });
        composite.add(new RunnableDisposable(runs::incrementAndGet));
        composite.add(() -> { throw new IllegalStateException("b"); });
        try {
            composite.dispose();
            throw new AssertionError("no error");
        } catch (MultiException e) {
            // Both errors are collected, and the counting member ran exactly once.
            assertEquals(2, e.exceptions.size());
        }
        assertEquals(1, runs.get());
    }
}
