/*
 * Writes patch metadata files into a temporary patches folder and runs PADMetadataPatchScanner or
 * OCPMetadataPatchScanner over it, checking the FMWPLATFRM codes they raise. Value problems in one
 * patch are gathered into one 00071 refusal whose message lists each problem's own code, while
 * unreadable XML and a missing folder have separate codes.
 */
package oracle.fmwplatform.configpatch.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * The validation of patch metadata by both scanners.
 */
class PatchScannerTest {

    @TempDir
    Path patches;

    private void write(String file, String xml) throws Exception {
        Path path = patches.resolve(file);
        // Creates parent folders so nested paths such as 1/etc/config/patch-metadata.xml can be
        // written.
        Files.createDirectories(path.getParent());
        Files.writeString(path, xml);
    }

    /**
     * Returns the message so callers can look for the codes gathered inside it.
     */
    private static String refused(String id, Executable scan) {
        String message = assertThrows(ConfigPatchException.class, scan).getMessage();
        assertTrue(message.startsWith("FMWPLATFRM-" + id), message);
        return message;
    }

    @Test
    void padMetadataWithBadValuesIsRefusedWithEveryProblem() throws Exception {
        // One configAction holds several bad values at once, including failureMode MAYBE and an
        // empty parameter value; the test checks only that each of the four codes appears, not
        // which value raises which.
        write("1/etc/config/patch-metadata.xml", "<patch id='1'><deployArtifact patchId='1'>"
            + "<configAction type='SCRIPT' name='n' order='50' failureMode='MAYBE'><category>OFFLINE</category>"
            + "<parameter name='P' value=''/></configAction></deployArtifact></patch>");
        String message = refused("00071", () -> new PADMetadataPatchScanner().scan(patches.toFile()));
        for (String id : new String[] { "00069", "00057", "00060", "00062" }) {
            assertTrue(message.contains("FMWPLATFRM-" + id), message);
        }
    }

    @Test
    void unreadablePadMetadataAndMissingPatchDirsAreRefused() throws Exception {
        // An unclosed patch element cannot be parsed and is refused with 00072 rather than 00071.
        write("1/etc/config/patch-metadata.xml", "<patch id='1'>");
        refused("00072", () -> new PADMetadataPatchScanner().scan(patches.toFile()));
        // A folder that does not exist gives 00009 from both scanners.
        File none = patches.resolve("none").toFile();
        refused("00009", () -> new PADMetadataPatchScanner().scan(none));
        refused("00009", () -> new OCPMetadataPatchScanner().scan(none));
    }

    @Test
    void configActionsWithoutFailureModeAreRefused() throws Exception {
        write("1/" + OCPMetadataPatchScanner.CONFIG_ACTIONS, "<configurationMetadata id='1' creationTime='now'>"
            + "<schemaVersion>1.0</schemaVersion><action id='a'><type>CLASS</type><name>n</name>"
            + "<category>OFFLINE</category><order>FIRST</order></action></configurationMetadata>");
        // Leaving out failureMode is gathered into a 00071 refusal that contains 00060.
        String message = refused("00071", () -> new OCPMetadataPatchScanner().scan(patches.toFile()));
        assertTrue(message.contains("FMWPLATFRM-00060"), message);
    }

    @Test
    void configActionsWithoutCategoryAreScannedAsUncategorised() throws Exception {
        write("1/" + OCPMetadataPatchScanner.CONFIG_ACTIONS, "<configurationMetadata id='1' creationTime='now'>"
            + "<schemaVersion>1.0</schemaVersion><action id='a'><type>CLASS</type><name>n</name>"
            + "<order>FIRST</order><failureMode>STOP</failureMode></action></configurationMetadata>");
        // A missing category is not an error here; the action is scanned with a null category.
        List<Patch> scanned = new OCPMetadataPatchScanner().scan(patches.toFile());
        assertEquals("a", scanned.get(0).getActions().get(0).getId());
        assertNull(scanned.get(0).getActions().get(0).getCategory());
    }
}
