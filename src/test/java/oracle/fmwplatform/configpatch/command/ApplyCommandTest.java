/*
 * Drives the apply command end to end against a temporary domain, Oracle home and patch folder
 * built by Fixture, then checks the log lines, the files the actions wrote, the recorded inventory
 * keys and the execution plan. One test compiles a custom action class at run time into a plugins
 * folder off the test classpath, so the run only succeeds if the tool loads it through the
 * action's own CLASSPATH parameter. The other tests cover native config-actions metadata, each
 * failure mode and a patch that the Oracle home does not list.
 */
package oracle.fmwplatform.configpatch.command;

import static oracle.fmwplatform.configpatch.Fixture.action;
import static oracle.fmwplatform.configpatch.Fixture.param;
import static oracle.fmwplatform.configpatch.Fixture.recordedAs;
import static oracle.fmwplatform.configpatch.Fixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;

import oracle.fmwplatform.configpatch.Fixture;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * apply -patchdir, through OcpCommandList's apply command.
 */
class ApplyCommandTest {

    /**
     * JUnit gives each test a fresh folder, and every Fixture and compiled plugin lives under it,
     * so no test sees another's inventory or plan.
     */
    @TempDir
    Path root;

    /**
     * Keeps only the messages that announce an action and strips the prefix, leaving action names
     * in run order; e.g. "Executing configuration action: copyA" becomes "copyA".
     */
    private static List<String> executed(List<String> log) {
        String prefix = "Executing configuration action: ";
        return log.stream().filter(m -> m.startsWith(prefix)).map(m -> m.substring(prefix.length()))
            .collect(Collectors.toList());
    }

    /** Compiles a custom action that writes "ran" to its OUT_FILE, outside the tool's classpath. */
    private Path compileCustomAction() throws Exception {
        Path source = Files.createDirectories(root.resolve("src/custom")).resolve("MarkerAction.java");
        Files.writeString(source, "package custom;\n"
            + "public class MarkerAction implements oracle.fmwplatform.configpatch.action.ConfigurationAction {\n"
            + "  public oracle.fmwplatform.configpatch.impl.ActionResultImpl apply(\n"
            + "      oracle.fmwplatform.configpatch.action.ActionContext context) {\n"
            + "    oracle.fmwplatform.configpatch.impl.ActionResultImpl r = context.getResult();\n"
            + "    try { java.nio.file.Files.writeString(java.nio.file.Paths.get(context.getParameter(\"OUT_FILE\")),"
            + " \"ran\"); r.setSuccessful(true); } catch (Exception e) { r.setException(e); }\n"
            + "    return r;\n  }\n"
            + "  public String getDescription() { return \"marker\"; }\n"
            + "  public String getVersion() { return \"1\"; }\n}\n");
        Path classes = Files.createDirectories(root.resolve("plugins/marker"));
        // Compiles against the test JVM's own class path so the ConfigurationAction interface and
        // ActionResultImpl resolve; any compiler status other than 0 fails the test before apply
        // is reached.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp",
            System.getProperty("java.class.path"), "-d", classes.toString(), source.toString()));
        // Returns plugins/marker; the caller passes its parent as PLUGINS and names the subfolder
        // through %PLUGINS%/marker.
        return classes;
    }

    @Test
    void runsThePatchActionsInPlanOrderRecordsThemAndSkipsThemOnTheNextRun() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        Files.writeString(f.domain.resolve("b.xml"), "<b/>");
        Path plugins = compileCustomAction().getParent();
        // marker has order 90 and copyA order 10 in patch 111, while copyB has order 50 in patch
        // 222, so the expected run order copyA, copyB, marker shows that actions are sorted by
        // order across patches rather than grouped by patch.
        f.patch("111", true,
            action("marker", "CLASS", "custom.MarkerAction", 90, "STOP", param("PLUGINS", plugins.toString())
                + param("CLASSPATH", "%PLUGINS%/marker") + param("OUT_FILE", f.domain.resolve("marker").toString())
                + recordedAs("marker")),
            f.backup("copyA", 10, "STOP", "a.xml",
                "<prereqInventoryEntryReference type='DOMAIN_EXTENSION_TEMPLATE' key='" + Fixture.TEMPLATE + "'/>"));
        f.patch("222", true, f.backup("copyB", 50, "STOP", "b.xml", ""));

        List<String> log = run("pw", f.apply("-patchdir", f.patches.toString()));

        assertEquals(List.of("copyA", "copyB", "marker"), executed(log));
        assertEquals("All actions ran successfully.", log.get(log.size() - 1));
        assertEquals("<a/>", Files.readString(f.domain.resolve("a.xml.bak")));
        assertEquals("<b/>", Files.readString(f.domain.resolve("b.xml.bak")));
        assertEquals("ran", Files.readString(f.domain.resolve("marker")));
        assertEquals(List.of("copyA", "copyB", "marker"), f.recordedKeys());
        String plan = "configpatch/execution-plan.xml";
        // Checks the three plan entries after the first; the first status entry is not asserted
        // here.
        assertEquals(List.of("COMPLETE", "COMPLETE", "COMPLETE"), f.read(plan, "status").subList(1, 4));
        assertTrue(Files.readString(f.domain.resolve(plan)).contains("endTime="));

        // With the backup deleted, a second run that repeated copyA would recreate it; because all
        // three keys are now recorded, each action must log the skip message and the file must
        // stay absent.
        Files.delete(f.domain.resolve("a.xml.bak"));
        log = run("pw", f.apply("-patchdir", f.patches.toString()));
        assertEquals(3, log.stream().filter("Action already exists in inventory, skipping"::equals).count());
        assertFalse(Files.exists(f.domain.resolve("a.xml.bak")));
    }

    @Test
    void nativeMetadataIsReadFromConfigActions() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        f.install("333", "<patch id='333'/>");
        // Native metadata sits under the patch's custom/configpatch folder and is read only with
        // -use-native-metadata; the recorded key must be "copy-a" from inventoryEntryReference,
        // not the action id copyA.
        Path config = Files.createDirectories(f.patches.resolve("333/custom/configpatch"));
        Files.writeString(config.resolve("config-actions.xml"), "<configurationMetadata id='333' creationTime='now'>"
            + "<schemaVersion>1.0</schemaVersion><action id='copyA'><type>CLASS</type><name>" + Fixture.BACKUP
            + "</name><category>OFFLINE</category><order>FIRST</order><failureMode>STOP</failureMode>"
            + "<parameter><name>FROM_FILE</name><value>" + f.domain.resolve("a.xml") + "</value></parameter>"
            + "<parameter><name>TO_FILE</name><value>" + f.domain.resolve("a.xml.bak") + "</value></parameter>"
            + "<inventoryEntryReference><inventoryType>RECORDED_ACTIONS</inventoryType><key>copy-a</key>"
            + "</inventoryEntryReference></action></configurationMetadata>");

        run("pw", f.apply("-patchdir", f.patches.toString(), "-use-native-metadata"));

        assertTrue(Files.exists(f.domain.resolve("a.xml.bak")));
        assertEquals(List.of("copy-a"), f.recordedKeys());
    }

    @Test
    void aFailingActionEndsTheRunByItsFailureMode() throws Exception {
        Fixture f = new Fixture(root);
        // A backup action given only FROM_FILE has no target file, so it fails the same way in
        // every case; only the failure mode changes what the run does.
        String noTarget = param("FROM_FILE", f.domain.resolve("domain-templates.xml").toString());
        f.patch("444", true, action("warn", "CLASS", Fixture.BACKUP, 50, "WARN", noTarget));
        List<String> log = run("pw", f.apply("-patchdir", f.patches.toString()));
        // A WARN failure does not throw; the run ends with the warnings summary as its last log
        // line.
        assertEquals("Some actions completed with warnings. See the log for more details.", log.get(log.size() - 1));

        // A separate Fixture under its own subfolder keeps this run from seeing the inventory left
        // by the WARN run.
        Fixture g = new Fixture(root.resolve("stop"));
        g.patch("555", true, action("stop", "CLASS", Fixture.BACKUP, 50, "STOP", noTarget));
        // A STOP failure makes run throw, and the message ends with the action's own reason.
        Exception e = assertThrows(ConfigPatchException.class, () -> run("pw", g.apply("-patchdir",
            g.patches.toString())));
        assertTrue(e.getMessage().endsWith("To file is null."), e.getMessage());

        Fixture h = new Fixture(root.resolve("missing"));
        // missing.xml is never written, so this copy fails with a source, not a target, and still
        // stops the run.
        h.patch("556", true, h.backup("copyMissing", 50, "STOP", "missing.xml", ""));
        e = assertThrows(ConfigPatchException.class, () -> run("pw", h.apply("-patchdir", h.patches.toString())));
        assertTrue(e.getMessage().contains("Failed to copy files"), e.getMessage());
    }

    @Test
    void aPatchMissingFromTheOracleHomeIsRefused() throws Exception {
        Fixture f = new Fixture(root);
        // The false flag, where the other tests pass true, must make apply refuse the patch with
        // FMWPLATFRM-00073 before any action runs.
        f.patch("666", false, f.backup("copyA", 50, "STOP", "a.xml", ""));
        Exception e = assertThrows(ConfigPatchException.class, () -> run("pw", f.apply("-patchdir",
            f.patches.toString())));
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00073"), e.getMessage());
    }
}
