/*
 * Injected pair of the A/B testing client and the @Blocking executor; the executor field is not
 * final, so it can be reassigned after construction.
 */
package callbacks2;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.annotations.concurrent.Blocking;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ClientExecutorHolder {
    public final FirebaseABTesting client;
    public Executor executor;

    @Inject
    public ClientExecutorHolder(FirebaseABTesting client, @Blocking Executor executor) {
        this.client = client;
        this.executor = executor;
    }
}
