// Stand-in for Guava's InternalFutureFailureAccess future type: called members only.
package n3;

import java.util.concurrent.Future;

public interface a_2 extends Future {
}
