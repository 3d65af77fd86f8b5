// Stand-in for Timber's Tree (timber.log.Timber.Tree), whose internals App.java inlines: called members only.
package d8;

/**
 * One destination for log lines. App plants trees into Timber's forest.
 */
public abstract class Tree {
    public abstract void log(int priority, String tag, String message, Throwable t);
}
