// Stand-in for the measurement SDK's clock: called members only.
package l1;

public final class c {
}
