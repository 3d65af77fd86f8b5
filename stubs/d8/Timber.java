// Stand-in for Timber's internals (timber.log.Timber: the forest and its dispatching tree), inlined by App.java: called members only.
package d8;

import java.util.ArrayList;

/**
 * The planted trees. App adds to FOREST and rebuilds forestAsArray under FOREST's lock; loggers
 * log through TREE_OF_SOULS, which hands each line to every tree of the current snapshot.
 */
public final class Timber {
    public static final ArrayList<Tree> FOREST = new ArrayList<>();
    public static volatile Tree[] forestAsArray = new Tree[0];

    public static final Tree TREE_OF_SOULS = new Tree() {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            for (Tree tree : forestAsArray) {
                tree.log(priority, tag, message, t);
            }
        }
    };

    private Timber() {
    }
}
