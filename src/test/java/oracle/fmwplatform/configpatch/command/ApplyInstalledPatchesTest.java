/*
 * Runs apply without -patchdir, so the patches come from the Oracle home inventory. Three patches
 * are installed, and patch 200 has only a patch element with no actions; the test expects it to be
 * dropped from the candidates while the other two patches' actions run. A second test deletes the
 * OPatch patches folder and expects apply to refuse.
 */
package oracle.fmwplatform.configpatch.command;

import static oracle.fmwplatform.configpatch.Fixture.metadata;
import static oracle.fmwplatform.configpatch.Fixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.fmwplatform.configpatch.Fixture;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * apply without -patchdir: the patches installed in the Oracle home.
 */
class ApplyInstalledPatchesTest {

    @TempDir
    Path root;

    @Test
    void runsTheActionsOfThePatchesInstalledInTheOracleHome() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        Files.writeString(f.domain.resolve("b.xml"), "<b/>");
        f.install("100", metadata("100", f.backup("cpA", 10, "STOP", "a.xml", "")));
        f.install("200", "<patch id='200' upi='2' description='binary only'/>");
        f.install("300", metadata("300", f.backup("cpB", 50, "STOP", "b.xml", "")));

        List<String> log = run("pw", f.apply());

        // The candidate count falls from 3 to 2 because patch 200 carries no deploy artifacts; the
        // log must show both counts and the skip.
        assertTrue(log.containsAll(List.of("Found 3 candidate patches", "Patch Id: 200",
            "Patch contains no patchDeployArtifacts, skipping.", "Found 2 candidate patches")), log.toString());
        assertEquals(List.of("cpA", "cpB"), f.recordedKeys());
        assertTrue(Files.exists(f.domain.resolve("b.xml.bak")));
    }

    @Test
    void anOracleHomeWithoutOPatchInventoryIsRefused() throws Exception {
        Fixture f = new Fixture(root);
        // Files.delete would throw if the folder were absent, so Fixture must have created
        // inventory/patches; without it apply fails with FMWPLATFRM-00055.
        Files.delete(f.oracleHome.resolve("inventory/patches"));
        Exception e = assertThrows(ConfigPatchException.class, () -> run("pw", f.apply()));
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00055"), e.getMessage());
    }
}
