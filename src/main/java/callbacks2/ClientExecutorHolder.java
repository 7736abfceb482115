package callbacks2;

import clients.Client;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import qualifiers.ExecutorQualifier;

public class ClientExecutorHolder {
    public final Client client;
    public Executor executor;

    @Inject
    public ClientExecutorHolder(Client client, @ExecutorQualifier Executor executor) {
        this.client = client;
        this.executor = executor;
    }
}
