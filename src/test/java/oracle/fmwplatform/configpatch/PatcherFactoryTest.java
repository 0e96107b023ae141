/*
 * Tests of the Java API. Each test builds a Fixture in a temporary directory, writes patches into
 * it, and opens a ConfigurationPatcher from PatcherFactory with a map of factory parameters. It
 * then runs analyze or apply with a second map of run parameters and checks the result and the
 * files left in the domain. Patchers are closed through PatcherFactory.closeAPIInstance, and error
 * cases are matched by the message id at the start of the exception message.
 */
package oracle.fmwplatform.configpatch;

import static oracle.fmwplatform.configpatch.Fixture.action;
import static oracle.fmwplatform.configpatch.Fixture.param;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.envspec.model.topology.Domain;
import oracle.fmwplatform.envspec.model.topology.OracleHome;
import oracle.fmwplatform.envspec.model.topology.Topology;
import oracle.glcm.opatch.common.api.BasePatchFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Java API: PatcherFactory and ConfigurationPatcher.
 */
class PatcherFactoryTest {

    @TempDir
    Path root;

    /**
     * Writes a PKCS12 wallet locked with the same password that goes into the parameters, passed
     * as a char array, so the patcher can open it.
     */
    private Map<String, Object> wallet(Fixture f, Map<String, Object> params) throws Exception {
        f.writeWallet("WALLETPW");
        params.put(PatcherFactoryParams.WALLET_DIRECTORY, f.wallet.toString());
        params.put(PatcherFactoryParams.WALLET_PASSWORD, "WALLETPW".toCharArray());
        return params;
    }

    /**
     * Names the domain and Oracle home directly by path, unlike the topology form used in the
     * third test.
     */
    private Map<String, Object> byDomainHome(Fixture f) throws Exception {
        return wallet(f, new HashMap<>(Map.of(PatcherFactoryParams.DOMAIN_HOME, f.domain.toString(),
            PatcherFactoryParams.ORACLE_HOME, f.oracleHome.toString())));
    }

    /**
     * Run parameters for an OFFLINE run, where key is either PATCH_DIR with a directory string or
     * PATCH_LIST with a list of patches.
     */
    private static Map<String, Object> offline(String key, Object patches) {
        return new HashMap<>(Map.of(PatcherParams.EXECUTION_MODE, PatcherParams.MODE_OFFLINE, key, patches));
    }

    @Test
    void analyzesAndAppliesByDomainHome() throws Exception {
        Fixture f = new Fixture(root);
        Files.writeString(f.domain.resolve("a.xml"), "<a/>");
        // Patch 111 is installed in the Oracle home with two actions: a recorded backup at order
        // 10 and an unrecorded WLST action at order 50. Apply therefore yields two results but
        // only one recorded key.
        f.patch("111", true, f.backup("copyA", 10, "STOP", "a.xml", ""),
            action("wlst", "WLST_ACTION", "tune", 50, "STOP", ""));
        Map<String, Object> params = byDomainHome(f);
        Map<String, Object> run = offline(PatcherParams.PATCH_DIR, f.patches.toString());

        ConfigurationPatcher patcher = PatcherFactory.getAPIInstance(params);
        // While the first instance is open, a second one for the same parameters is refused.
        assertThrows(ConfigPatchException.class, () -> PatcherFactory.getAPIInstance(params));
        assertEquals(ResultCode.COMPLETE, patcher.analyze(run).getResultCode());
        assertTrue(Files.exists(f.domain.resolve("configpatch/execution-plan.xml")));
        // Analyze writes the plan file but runs no action, so no backup copy exists yet.
        assertFalse(Files.exists(f.domain.resolve("a.xml.bak")));

        ConfigPatchResult result = patcher.apply(run);
        PatcherFactory.closeAPIInstance(patcher);

        assertEquals(ResultCode.COMPLETE, result.getResultCode(), String.valueOf(result.getException()));
        assertEquals(2, result.getAllResults().size());
        assertTrue(Files.exists(f.domain.resolve("a.xml.bak")));
        assertEquals(List.of("copyA"), f.recordedKeys());

        // Without the wallet directory the instance is still created; the failure only appears at
        // apply, with message id FMWPLATFRM-00082.
        params.remove(PatcherFactoryParams.WALLET_DIRECTORY);
        ConfigurationPatcher noWallet = PatcherFactory.getAPIInstance(params);
        Exception e = assertThrows(ConfigPatchException.class, () -> noWallet.apply(run));
        PatcherFactory.closeAPIInstance(noWallet);
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00082"), e.getMessage());
    }

    @Test
    void patchersOfTwoDomainsEachKeepTheirOwnDomain() throws Exception {
        // Two fixtures in separate subdirectories give two domains, and the checks prove that
        // analyze on the first writes nothing into the second.
        Fixture f = new Fixture(root.resolve("one"));
        Fixture g = new Fixture(root.resolve("two"));
        f.patch("333", true, f.backup("copyA", 10, "STOP", "a.xml", ""));
        Map<String, Object> one = byDomainHome(f);
        ConfigurationPatcher first = PatcherFactory.getAPIInstance(one);
        ConfigurationPatcher second = PatcherFactory.getAPIInstance(byDomainHome(g));

        assertEquals(ResultCode.COMPLETE, first.analyze(offline(PatcherParams.PATCH_DIR, f.patches.toString()))
            .getResultCode());
        assertTrue(Files.exists(f.domain.resolve("configpatch/execution-plan.xml")));
        assertFalse(Files.exists(g.domain.resolve("configpatch")));

        PatcherFactory.closeAPIInstance(first);
        // After closing, an instance for the same parameters can be opened again, unlike the
        // refused second call in the first test.
        PatcherFactory.closeAPIInstance(PatcherFactory.getAPIInstance(one));
        PatcherFactory.closeAPIInstance(second);
    }

    @Test
    void appliesAPatchListOnTheTargetOfATopology() throws Exception {
        Fixture f = new Fixture(root);
        f.patch("222", true, action("wlst", "WLST_ACTION", "tune", 50, "STOP", param("TIMEOUT", "30")));
        Topology topology = new Topology();
        topology.getDomains().add(new Domain("base_domain", f.domain.toString()));
        topology.getOracleHomes().add(new OracleHome("oh1", f.oracleHome.toString()));
        // The domain and Oracle home are chosen from the topology by their names, base_domain and
        // oh1, not by path.
        Map<String, Object> params = wallet(f, new HashMap<>(Map.of(PatcherFactoryParams.TOPOLOGY, topology,
            PatcherFactoryParams.TARGET_DOMAIN, "base_domain", PatcherFactoryParams.TARGET_ORACLE_HOME, "oh1")));
        // Patches come as a ready-made list built from the patch's directory, not as a directory
        // to scan.
        List<Object> patches = List.of(BasePatchFactory.instance().createPatch(f.patches.resolve("222").toString()));

        ConfigurationPatcher patcher = PatcherFactory.getAPIInstance(params);
        ConfigPatchResult result = patcher.apply(offline(PatcherParams.PATCH_LIST, patches));
        PatcherFactory.closeAPIInstance(patcher);

        assertEquals(ResultCode.COMPLETE, result.getResultCode(), String.valueOf(result.getException()));
        // The status detail names the action, the target domain and the parameter names, here only
        // TIMEOUT.
        assertEquals("Action tune ran on target base_domain with parameters [TIMEOUT]",
            result.getAllResults().get(0).getStatusDetail());

        // A target domain missing from the topology makes getAPIInstance itself fail, with message
        // id FMWPLATFRM-00083.
        params.put(PatcherFactoryParams.TARGET_DOMAIN, "other_domain");
        Exception e = assertThrows(ConfigPatchException.class, () -> PatcherFactory.getAPIInstance(params));
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00083"), e.getMessage());
    }
}
