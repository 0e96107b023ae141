/*
 * Holds the Oracle home, patch and config directories as File objects and derives configpatch
 * locations under the config directory. Any argument passed as null stays null, and every path
 * derived from a null config directory is null instead of throwing.
 */
package oracle.fmwplatform.configpatch.engine;

import java.io.File;

public class PathResolver {

    private static final String CONFIGPATCH_DIR = "configpatch";
    private static final String CONFIGPATCH_LOG_DIR = CONFIGPATCH_DIR + File.separator + "log";
    private static final String EXECUTION_PLAN_FILENAME = "execution-plan.xml";

    private File oracleHome = null;
    private File patchDir = null;
    private File configDir = null;

    public PathResolver(String oracleHome, String patchDir, String configDir) {

        if (oracleHome != null) {
            this.oracleHome = new File(oracleHome);
        }
        if (patchDir != null) {
            this.patchDir = new File(patchDir);
        }
        if (configDir != null) {
            this.configDir = new File(configDir);
        }

    }

    public File getLogDir() {
        if (configDir != null) {
            return getLogDir(configDir);
        }
        return null;
    }

    /**
     * Static form that works without an instance; for config dir "dom" it yields
     * dom/configpatch/log, joined with the platform separator.
     */
    public static File getLogDir(File configDir) {
        if (configDir != null) {
            return new File(configDir, CONFIGPATCH_LOG_DIR);
        }
        return null;
    }

    public File getOracleHome() {
        return oracleHome;
    }

    public File getPatchDir() {
        return patchDir;
    }

    public File getConfigDir() {
        return configDir;
    }

    /**
     * For config dir "dom" returns dom/configpatch/execution-plan.xml; the file is not checked for
     * existence.
     */
    public File getExecutionPlanFile() {
        if (configDir != null) {
            return new File(new File(configDir, CONFIGPATCH_DIR), EXECUTION_PLAN_FILENAME);
        }
        return null;
    }
}
