/*
 * Stand-in for the Oracle Fusion Middleware platform utilities' VersionLabel
 * (not publicly available).
 */
package oracle.fmwplatform.util.labels;

import oracle.fmwplatform.util.manifest.JarManifest;
import oracle.fmwplatform.util.manifest.JarManifestException;

public class VersionLabel {

    private VersionLabel() {
    }

    public static String getLabel(String product, Class<?> clazz) throws JarManifestException {
        return product + " Version " + new JarManifest(clazz).getImplementationDisplayVersion();
    }
}
