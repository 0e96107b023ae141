/*
 * Stand-in for the embedded WLST interpreter of an Oracle home. WLST, the
 * WebLogic scripting host, is not rebuilt: this invoker only marks that an
 * interpreter was made for the home.
 */
package oracle.fmwplatform.wlst;

public class EmbeddedWLSTInvoker {

    private final String oracleHome;

    public EmbeddedWLSTInvoker(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
        return oracleHome;
    }
}
