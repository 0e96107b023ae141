/*
 * A thread that registers itself as a JVM shutdown hook; its run body does nothing.
 */
package oracle.fmwplatform.configpatch.engine;

public class ShutdownHook extends Thread {

    public ShutdownHook() {
        super();
    }

    public void run() {
    }

    public void attachShutDownHook() {
        Runtime.getRuntime().addShutdownHook(this);
    }
}
