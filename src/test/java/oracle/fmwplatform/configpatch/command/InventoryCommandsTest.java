/*
 * Exercises inventoryadd, inventoryremove and inventoryquery against a Fixture domain. Each test
 * starts from two entries, k1 alone and k2 with action id a2 and patch id p2, then adds, queries
 * or removes. Queries capture System.out because inventoryquery prints its results, while add and
 * remove are checked through the log run returns and the inventory file. A helper reads
 * /proc/self/fd to check that adding an entry leaves the inventory file closed.
 */
package oracle.fmwplatform.configpatch.command;

import static oracle.fmwplatform.configpatch.Fixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import oracle.fmwplatform.configpatch.Fixture;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * inventoryadd, inventoryremove and inventoryquery, through OcpCommandList.
 */
class InventoryCommandsTest {

    @TempDir
    Path root;

    private Fixture f;

    /**
     * Runs before each test, so every test sees exactly k1 and k2 recorded and nothing else.
     */
    @BeforeEach
    void addTwoEntries() throws Exception {
        f = new Fixture(root);
        add("k1");
        add("k2", "-actionid", "a2", "-patchid", "p2");
    }

    private void add(String key, String... more) throws Exception {
        // The empty string is passed as the password argument of run; these commands take no
        // -credentials.
        run("", concat(new String[] { "inventoryadd", "-configdir", f.domain.toString(), "-key", key }, more));
    }

    /**
     * Appends the second array to the first; e.g. {"inventoryadd", "-key", "k1"} and {"-patchid",
     * "p2"} give one array of five.
     */
    private static String[] concat(String[] first, String[] second) {
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    private String query(String... filters) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream is swapped only around run and restored in finally, so the returned text
        // holds just this query's output.
        System.setOut(new PrintStream(printed, true));
        try {
            run("", concat(new String[] { "inventoryquery", "-configdir", f.domain.toString(), "-oraclehome",
                f.oracleHome.toString() }, filters));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Whether this process still holds the file open (Linux: /proc/self/fd). */
    private static boolean heldOpen(Path file) throws IOException {
        // Each entry in /proc/self/fd is a symbolic link to what the descriptor has open, so a
        // link equal to the file means it is still open; the caller passes a real path because the
        // links resolve to real absolute paths.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file);
                } catch (IOException e) {
                    // A descriptor that closes between listing and reading, or cannot be read as a
                    // link, counts as not matching.
                    return false;
                }
            });
        }
    }

    private static void assertRefused(String id, Executable command) {
        String message = assertThrows(ConfigPatchException.class, command).getMessage();
        assertTrue(message.startsWith("FMWPLATFRM-" + id), message);
    }

    @Test
    void addRecordsEachKeyOnce() throws Exception {
        assertEquals(List.of("k1", "k2"), f.recordedKeys());
        // Only k2 was added with -actionid, so the file holds one ActionID.
        assertEquals(List.of("a2"), f.read("configpatch/inventory/recorded-actions.xml", "ActionID"));
        // The second entry's Date must be fourteen digits followed by Z.
        assertTrue(f.read("configpatch/inventory/recorded-actions.xml", "Date").get(1).matches("\\d{14}Z"));
        // Adding an existing key again is refused with FMWPLATFRM-00027.
        assertRefused("00027", () -> add("k1"));
        assertFalse(heldOpen(f.domain.resolve("configpatch/inventory/recorded-actions.xml").toRealPath()));
    }

    @Test
    void queryPrintsBothInventoriesOrTheMatchingEntryOfEach() throws Exception {
        String all = query();
        // With no filter both inventories print, recorded actions first and then the template
        // inventory Fixture set up.
        assertTrue(all.matches("(?s)Recorded Actions Inventory:.*key: k1.*key: k2.*Template Inventory:"
            + ".*key: " + Fixture.TEMPLATE + ".*key: Oracle JRF.*"), all);

        String byPatch = query("-patchid", "p2");
        // Filtering by p2 prints the matching recorded entry k2 and a not-found line from the
        // other inventory.
        assertTrue(byPatch.matches("(?s)\\s*Inventory entry:.*key: k2.*\\nCould not find patch with id p2\\s*"),
            byPatch);
        // Oracle JRF exists only in the template inventory, so the recorded actions side reports
        // it missing first.
        assertTrue(query("-key", "Oracle JRF").startsWith("Could not find action with key Oracle JRF"));
        // Combining -key with -actionid is refused with FMWPLATFRM-00040.
        assertRefused("00040", () -> query("-key", "k1", "-actionid", "a2"));
    }

    @Test
    void removeTakesTheEntryOutOnce() throws Exception {
        String[] remove = { "inventoryremove", "-configdir", f.domain.toString(), "-key", "k1" };
        assertTrue(run("", remove).contains("Successfully removed inventory entry k1"));
        assertEquals(List.of("k2"), f.recordedKeys());
        // Removing a key that is already gone is refused with FMWPLATFRM-00026.
        assertRefused("00026", () -> run("", remove));
    }
}
