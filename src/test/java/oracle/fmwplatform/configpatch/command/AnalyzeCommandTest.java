/*
 * Runs analyze end to end from command-line arguments, then checks the logged plan and the plan
 * file and proves no action ran.
 */
package oracle.fmwplatform.configpatch.command;

import static oracle.fmwplatform.configpatch.Fixture.action;
import static oracle.fmwplatform.configpatch.Fixture.param;
import static oracle.fmwplatform.configpatch.Fixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.fmwplatform.configpatch.Fixture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * analyze, through OcpCommandList's analyze command.
 */
class AnalyzeCommandTest {

    @TempDir
    Path root;

    @Test
    void showsAndWritesThePlanOfThePhaseWithoutRunningIt() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        // The same kind of action but in the ONLINE category, so an OFFLINE analyze must leave it
        // out.
        String online = action("online", "CLASS", Fixture.BACKUP, 10, "STOP", param("FROM_FILE", "x"))
            .replace("OFFLINE", "ONLINE");
        // Patch 111 comes first but has order 90, while patch 222 has order 10, so the plan must
        // sort by order, not by patch.
        f.patch("111", true, f.backup("last", 90, "STOP", "a.xml", ""), online);
        f.patch("222", true, f.backup("first", 10, "WARN", "a.xml", ""));

        List<String> log = run("", f.analyze("-patchdir", f.patches.toString()));

        // Only lines after the plan header are compared.
        List<String> plan = log.subList(log.indexOf("Execution plan:") + 1, log.size());
        assertEquals(List.of("FIRST first: CLASS " + Fixture.BACKUP + " (patch 222)",
            "LAST last: CLASS " + Fixture.BACKUP + " (patch 111)"), plan);
        // Skips the first status element; the next two, one per planned action, stay PENDING.
        assertEquals(List.of("PENDING", "PENDING"), f.read("configpatch/execution-plan.xml", "status").subList(1, 3));
        assertFalse(Files.exists(f.domain.resolve("a.xml.bak")));
        assertFalse(Files.exists(f.domain.resolve("configpatch/inventory/recorded-actions.xml")));
    }
}
