// Stand-in for the Tingyun APM marker annotation of instrumented classes.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
