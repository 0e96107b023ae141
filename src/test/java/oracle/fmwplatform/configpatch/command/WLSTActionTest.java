/*
 * Runs a WLST_ACTION together with a backup action in one patch, using a wallet that Fixture
 * writes, first with the right password and then with a wrong one. It checks the action's log
 * line, the reason and detail saved in the plan, and the plan statuses after the failed run. A
 * second test feeds the password through System.in to PasswordReader and expects only the line end
 * to be removed.
 */
package oracle.fmwplatform.configpatch.command;

import static oracle.fmwplatform.configpatch.Fixture.action;
import static oracle.fmwplatform.configpatch.Fixture.param;
import static oracle.fmwplatform.configpatch.Fixture.recordedAs;
import static oracle.fmwplatform.configpatch.Fixture.run;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.fmwplatform.configpatch.Fixture;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.security.PasswordReader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * WLST_ACTION actions of apply, with a credential wallet.
 */
class WLSTActionTest {

    @TempDir
    Path root;

    @Test
    void runsOnTheDomainWithTheWalletPasswordAndFailsWithAWrongOne() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        f.writeWallet("WALLETPW");
        f.patch("700", true, action("wlst", "WLST_ACTION", "updateTimeouts", 50, "STOP", param("TIMEOUT", "30")
            + recordedAs("wlst")), f.backup("copyA", 90, "STOP", "a.xml", ""));
        // The detail names the action, target ocp and the parameter names only, not their values.
        String detail = "Action updateTimeouts ran on target ocp with parameters [TIMEOUT]";

        List<String> log = run("WALLETPW", f.apply("-patchdir", f.patches.toString()));

        assertTrue(log.stream().anyMatch(m -> m.startsWith("updateTimeouts returned: ") && m.contains(detail)),
            log.toString());
        assertEquals("All actions ran successfully.", log.get(log.size() - 1));
        String plan = "configpatch/execution-plan.xml";
        // Exactly one plan entry carries a reasonCode and statusDetail in this run.
        assertEquals(List.of("SUCCESS"), f.read(plan, "reasonCode"));
        assertEquals(List.of(detail), f.read(plan, "statusDetail"));
        assertTrue(Files.exists(f.domain.resolve("a.xml.bak")));

        // Deleting the recorded actions keeps the second run from skipping every action, so it
        // must reach the wallet again.
        Files.delete(f.domain.resolve("configpatch/inventory/recorded-actions.xml"));
        Exception e = assertThrows(ConfigPatchException.class, () -> run("WRONG", f.apply("-patchdir",
            f.patches.toString())));
        // The wrong password fails while opening the PKCS12 wallet, and the run throws.
        assertTrue(e.getMessage().contains("PKCS12"), e.getMessage());
        // wlst has order 50 and copyA order 90; the failed action is marked FAILED and, with STOP,
        // the other entries stay PENDING.
        assertEquals(List.of("PENDING", "FAILED", "PENDING"), f.read(plan, "status"));
    }

    @Test
    void theWalletPasswordOnStandardInputLosesOnlyItsLineEnd() throws Exception {
        // Both a bare password and one ending in CRLF must read back as the same eight characters.
        for (String piped : new String[] { "WALLETPW", "WALLETPW\r\n" }) {
            System.setIn(new ByteArrayInputStream(piped.getBytes()));
            assertArrayEquals("WALLETPW".toCharArray(), new PasswordReader().readPassword(true), piped);
        }
    }
}
