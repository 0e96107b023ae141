/*
 * Stand-in for the Oracle Fusion Middleware platform utilities' JarManifest
 * (not publicly available): reads the manifest of the jar a class was loaded
 * from.
 */
package oracle.fmwplatform.util.manifest;

import java.io.File;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarManifest {

    private final Manifest manifest;

    public JarManifest(Class<?> clazz) throws JarManifestException {
        try (JarFile jar = new JarFile(new File(clazz.getProtectionDomain().getCodeSource().getLocation().toURI()))) {
            manifest = jar.getManifest();
            if (manifest == null) {
                throw new IOException("no manifest in " + jar.getName());
            }
        } catch (Exception e) {
            throw new JarManifestException("Could not read the jar manifest of " + clazz.getName(), e);
        }
    }

    public String getImplementationDisplayVersion() {
        return manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
    }
}
