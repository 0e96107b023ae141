package oracle.fmwplatform.configpatch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.fmwplatform.configpatch.action.builtin.BackupAction;
import oracle.fmwplatform.configpatch.command.Command;
import oracle.fmwplatform.configpatch.command.OcpCommandList;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;

import org.w3c.dom.NodeList;

/**
 * A domain, an Oracle home and a patch directory on disk, and the runs of ocp
 * commands on them as ConfigPatchCLI makes them.
 */
public class Fixture {

    /**
     * The fully qualified class name is what a CLASS action names, so plans and logs show this
     * string.
     */
    public static final String BACKUP = BackupAction.class.getName();
    /**
     * This must match the first template name written below: tests use it as a prerequisite key
     * and expect it in the template inventory.
     */
    public static final String TEMPLATE = "Basic WebLogic Server Domain";

    public final Path domain;
    public final Path oracleHome;
    public final Path patches;
    public final Path wallet;

    public Fixture(Path root) throws IOException {
        domain = Files.createDirectories(root.resolve("domain"));
        // One call creates the OPatch inventory directory; two getParent calls give the home
        // itself, so oracleHome is ROOT/oh and ROOT/oh/inventory/patches exists but is empty.
        oracleHome = Files.createDirectories(root.resolve("oh/inventory/patches")).getParent().getParent();
        patches = Files.createDirectories(root.resolve("patches"));
        wallet = Files.createDirectories(root.resolve("wallet"));
        // Both templates point their component at this fixture's Oracle home. These two entries
        // are the whole template inventory that inventoryquery lists.
        Files.writeString(domain.resolve("domain-templates.xml"), "<domainTemplates>"
            + "<template name='" + TEMPLATE + "' location='wls.jar' version='12.2.1.0'>"
            + "<component name='WebLogic Server' version='12.2.1.0' oraHome='" + oracleHome + "'/></template>"
            + "<template name='Oracle JRF' location='jrf.jar' version='12.2.1.0'>"
            + "<component name='JRF' version='12.2.1.0' oraHome='" + oracleHome + "'/></template>"
            + "</domainTemplates>");
    }

    /**
     * Writes the wallet as keytool -importpass does: a PKCS12 store of one secret.
     */
    public void writeWallet(String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with null input initializes an empty store. Without it, setEntry throws
        // KeyStoreException.
        store.load(null, null);
        // One secret under the alias "weblogic". The wallet password protects both this entry and
        // the store file.
        store.setEntry("weblogic", new KeyStore.SecretKeyEntry(SecretKeyFactory.getInstance("PBE")
            .generateSecret(new PBEKeySpec("weblogic-password".toCharArray()))),
            new KeyStore.PasswordProtection(password.toCharArray()));
        try (OutputStream out = Files.newOutputStream(wallet.resolve("credentials.p12"))) {
            store.store(out, password.toCharArray());
        }
    }

    /**
     * A configAction of patch-metadata.xml, in the OFFLINE category.
     */
    public static String action(String id, String type, String name, int order, String failureMode, String body) {
        // Values are pasted unescaped into single-quoted attributes, so callers must not pass
        // apostrophes, '<' or '&'.
        return "<configAction id='" + id + "' type='" + type + "' name='" + name + "' order='" + order
            + "' failureMode='" + failureMode + "'><category>OFFLINE</category>" + body + "</configAction>";
    }

    public static String param(String name, String value) {
        return "<parameter name='" + name + "' value='" + value + "'/>";
    }

    public static String recordedAs(String key) {
        return "<inventoryEntryReference type='RECORDED_ACTIONS' key='" + key + "'/>";
    }

    /**
     * A BackupAction copying DOMAIN/from to DOMAIN/from.bak, recorded as its id.
     */
    public String backup(String id, int order, String failureMode, String from, String extra) {
        // FROM is relative to the domain, and TO_FILE is FROM plus ".bak": "a.xml" copies
        // DOMAIN/a.xml to DOMAIN/a.xml.bak. EXTRA goes after the inventory reference.
        return action(id, "CLASS", BACKUP, order, failureMode, param("FROM_FILE", domain.resolve(from).toString())
            + param("TO_FILE", domain.resolve(from + ".bak").toString()) + recordedAs(id) + extra);
    }

    /**
     * The patch-metadata.xml of a patch with these actions.
     */
    public static String metadata(String id, String... actions) {
        // The upi is "9" followed by the id, so patch "111" gets upi 9111.
        return "<patch id='" + id + "' upi='9" + id + "' description='patch " + id + "'><deployArtifact patchId='"
            + id + "'>" + String.join("", actions) + "</deployArtifact></patch>";
    }

    /**
     * Writes a patch with these actions under the patch directory, and
     * installs a copy of it in the Oracle home when asked.
     */
    public void patch(String id, boolean installed, String... actions) throws IOException {
        String xml = metadata(id, actions);
        // This is the same relative layout, ID/etc/config/patch-metadata.xml, that install uses
        // under the inventory.
        Files.writeString(Files.createDirectories(patches.resolve(id + "/etc/config")).resolve("patch-metadata.xml"),
            xml);
        if (installed) {
            // The installed copy has the same XML. Pass installed=false to test refusal of a patch
            // the home lacks.
            install(id, xml);
        }
    }

    public void install(String id, String metadataXml) throws IOException {
        Path config = Files.createDirectories(oracleHome.resolve("inventory/patches/" + id + "/etc/config"));
        Files.writeString(config.resolve("patch-metadata.xml"), metadataXml);
    }

    /**
     * The options of an OFFLINE apply on this fixture, then the given ones.
     */
    public String[] apply(String... more) {
        List<String> args = options("apply");
        // The password itself is not an option; run supplies it on standard input.
        args.addAll(List.of("-credentials", wallet.toString(), "-password-noprompt"));
        // Extra options always come last, after the fixed ones.
        args.addAll(List.of(more));
        return args.toArray(new String[0]);
    }

    /**
     * The options of an OFFLINE analyze on this fixture, then the given ones.
     */
    public String[] analyze(String... more) {
        // analyze gets no wallet options.
        List<String> args = options("analyze");
        args.addAll(List.of(more));
        return args.toArray(new String[0]);
    }

    private List<String> options(String command) {
        // This is a mutable copy because apply and analyze append to it. "base_domain" is also the
        // domain name the topology test registers.
        return new ArrayList<>(List.of(command, "-configdir", domain.toString(), "-oraclehome",
            oracleHome.toString(), "-phase", "OFFLINE", "-target", "base_domain"));
    }

    /**
     * Runs a command of OcpCommandList as ConfigPatchCLI does, with the wallet
     * password on standard input.
     *
     * @return the messages logged by the run
     */
    public static List<String> run(String password, String... args) throws Exception {
        // args[0] picks the command, and parse still receives the whole array, command name
        // included.
        Command command = new OcpCommandList().getCommand(args[0]);
        // The trailing newline ends the line the command reads. An empty password still sends one
        // empty line.
        System.setIn(new ByteArrayInputStream((password + "\n").getBytes()));
        List<String> messages = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                // Only the formatted message is kept, with its parameters filled in and no level
                // or time, so tests compare exact text.
                messages.add(new SimpleFormatter().formatMessage(record));
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = LoggerFactory.getDefaultLogger().getUnderlyingLogger();
        // The handler catches only messages logged during this run.
        logger.addHandler(handler);
        try {
            command.execute(command.parse(args));
        } finally {
            // This is removed even when execute throws, so a failed run's handler does not collect
            // later runs' messages. In that case the messages are not returned.
            logger.removeHandler(handler);
        }
        return messages;
    }

    /**
     * The text of each element of that name in a domain file.
     */
    public List<String> read(String file, String element) throws Exception {
        // The default factory is not namespace aware. Elements are matched by name at any depth,
        // in document order.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(domain.resolve(file).toFile()).getElementsByTagName(element);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            texts.add(nodes.item(i).getTextContent());
        }
        return texts;
    }

    public List<String> recordedKeys() throws Exception {
        // Keys come back in file order.
        return read("configpatch/inventory/recorded-actions.xml", "Key");
    }
}
