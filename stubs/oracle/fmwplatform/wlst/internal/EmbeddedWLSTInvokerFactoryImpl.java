/*
 * Stand-in for the factory of embedded WLST interpreters: keeps one invoker
 * per Oracle home.
 */
package oracle.fmwplatform.wlst.internal;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.fmwplatform.wlst.EmbeddedWLSTInvoker;
import oracle.fmwplatform.wlst.InterpreterCreationFailedException;

public class EmbeddedWLSTInvokerFactoryImpl {

    private static final Map<String, EmbeddedWLSTInvoker> invokers = new HashMap<>();

    private EmbeddedWLSTInvokerFactoryImpl() {
    }

    public static synchronized EmbeddedWLSTInvoker getEmbeddedWLSTInvoker(String oracleHome)
        throws InterpreterCreationFailedException {
        if (!new File(oracleHome).isDirectory()) {
            throw new InterpreterCreationFailedException("Oracle home " + oracleHome + " is not a directory");
        }
        return invokers.computeIfAbsent(oracleHome, EmbeddedWLSTInvoker::new);
    }

    public static synchronized void removeEmbeddedWLSTInvoker(EmbeddedWLSTInvoker invoker) {
        invokers.remove(invoker.getOracleHome());
    }
}
