/*
 * Builds PatchAction objects by hand under one patch, plans them for the OFFLINE phase against a
 * TestActionInventory, and reads back the DEFAULT order as id:failureMode strings. The tests cover
 * ordering by prerequisite, leaving out other categories, the three prerequisite errors, and
 * merging actions that share a name.
 */
package oracle.fmwplatform.configpatch.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import oracle.fmwplatform.configpatch.engine.PatchAction.FailureMode;
import oracle.fmwplatform.configpatch.engine.PatchAction.Order;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.inventory.ActionInventory.InventoryType;
import oracle.fmwplatform.configpatch.inventory.Inventories;
import oracle.fmwplatform.configpatch.inventory.TestActionInventory;

import org.junit.jupiter.api.Test;

class ActionPlannerTest {

    /**
     * Shared by every action in a test; plan() replaces its new actions on each call.
     */
    private final Patch patch = new Patch("p1", "p1");

    /** An OFFLINE action recorded under key "k-ID", needing the keys given. */
    private PatchAction action(String id, String... needs) {
        PatchAction a = new PatchAction();
        a.setId(id);
        a.setName("name-" + id);
        a.setType(PatchAction.Type.CLASS);
        a.setCategory(PatchAction.Category.OFFLINE);
        a.setOrder(Order.DEFAULT);
        a.setFailureMode(FailureMode.CONTINUE);
        a.setParentPatch(patch);
        // Action "b" is recorded as "k-b", so another action lists "k-b" to require it.
        a.setEntryReference(new ActionInventoryEntryImpl("RECORDED_ACTIONS", "k-" + id, id, "p1", null));
        List<ActionInventoryEntry> prereqs = new ArrayList<>();
        for (String key : needs) {
            // Prerequisite entries carry only a key, with no action id, patch id or last value.
            prereqs.add(new ActionInventoryEntryImpl("RECORDED_ACTIONS", key, null, null, null));
        }
        a.setPrereqEntryReferences(prereqs);
        return a;
    }

    private List<String> plan(PatchAction... actions) throws ConfigPatchException {
        // A mutable copy, so the planner can change the list without touching the caller's array.
        patch.setNewActions(new ArrayList<>(List.of(actions)));
        Inventories inventories = new Inventories();
        inventories.addInventory(InventoryType.actions, new TestActionInventory());
        ActionPlan plan = new ActionPlanner().plan("OFFLINE", new ArrayList<>(List.of(patch)), inventories);
        // Each action becomes id:mode, e.g. "b:CONTINUE".
        return plan.getActions(Order.DEFAULT).stream().map(a -> a.getId() + ":" + a.getFailureMode())
            .collect(Collectors.toList());
    }

    @Test
    void prerequisitesComeFirstAndOtherPhasesAreLeftOut() throws Exception {
        PatchAction online = action("online");
        online.setCategory(PatchAction.Category.ONLINE);
        // a needs k-b, so b moves ahead of a; the ONLINE action is left out of an OFFLINE plan,
        // and c keeps its place after them.
        assertEquals(List.of("b:CONTINUE", "a:CONTINUE", "c:CONTINUE"),
            plan(action("a", "k-b"), action("b"), online, action("c")));
    }

    @Test
    void missingSelfReferencingAndLoopingPrerequisitesAreRefused() {
        // A key no action records gives 00031, an action needing its own key gives 00032, and x
        // and y needing each other give 00033.
        Exception missing = assertThrows(ActionPrerequisiteException.class, () -> plan(action("a", "k-none")));
        assertTrue(missing.getMessage().startsWith("FMWPLATFRM-00031"), missing.getMessage());
        Exception self = assertThrows(ActionPrerequisiteException.class, () -> plan(action("a", "k-a")));
        assertTrue(self.getMessage().startsWith("FMWPLATFRM-00032"), self.getMessage());
        Exception loop = assertThrows(ActionPrerequisiteException.class,
            () -> plan(action("x", "k-y"), action("y", "k-x")));
        assertTrue(loop.getMessage().startsWith("FMWPLATFRM-00033"), loop.getMessage());
    }

    @Test
    void duplicatesMergeKeepingTheStrictestFailureMode() throws Exception {
        PatchAction first = action("first");
        first.setFailureMode(FailureMode.STOP);
        PatchAction second = action("second");
        second.setName(first.getName());
        second.setFailureMode(FailureMode.WARN);
        second.setDeduplicationEligible(true);
        PatchAction notEligible = action("third");
        notEligible.setName(first.getName());
        // first (STOP) and second (WARN, eligible) share a name, so only second remains, taking
        // the stricter STOP; third shares the name too but is not eligible, so it stays apart with
        // its own CONTINUE.
        assertEquals(List.of("second:STOP", "third:CONTINUE"), plan(first, second, notEligible));
    }
}
