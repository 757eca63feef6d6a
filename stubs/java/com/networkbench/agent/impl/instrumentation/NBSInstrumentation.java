// Stand-in for Tingyun APM network instrumentation: passes connections and requests straight through.
package com.networkbench.agent.impl.instrumentation;

import java.io.IOException;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request, HttpContext context) throws IOException {
        return client.execute(request, context);
    }
}
