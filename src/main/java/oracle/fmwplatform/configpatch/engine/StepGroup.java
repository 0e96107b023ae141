package oracle.fmwplatform.configpatch.engine;

/**
 * This enum provides a universal ordering of all realized StepGroup reference
 * types that can occur.
 * 
 * This list is designated via an order value.
 * 
 */
public enum StepGroup {
    /**
     * Order values are spaced by 1000, and every offline group comes before every online one.
     * Within each phase, patch, inventory and action prerequisites run before the first, default
     * and last actions.
     */
    offline_patch_prereq("offline-patch-prereq", 1000), 
    offline_inventory_prereq("offline-inventory-prereq", 2000), 
    offline_action_prereq("offline-action-prereq", 3000), 
    offline_action_first("offline-action-first", 4000), 
    offline_action_default("offline-action-default", 5000), 
    offline_action_last("offline-action-last", 6000), 
    online_patch_prereq("online-patch-prereq", 7000), 
    online_inventory_prereq(
                            "online-inventory-prereq", 8000), 
    online_action_prereq("online-action-prereq", 9000), 
    online_action_first("online-action-first", 10000), 
    online_action_default("online-action-default", 11000), 
    online_action_last("online-action-last", 12000);

    private final int order;
    /** Name for this StepGroup. */
    private final String name;

    /**
     * Base constructor for the enum that sets the name and order of this step group.
     * 
     * @param name Name for this step group reference.
     * @param order Order value of this step group.
     */
    private StepGroup(String name, int order) {
        this.name = name;
        this.order = order;
    }

    /**
     * This method provides an comparison feature for ordering StepGroup
     * elements.
     * 
     * @param b The compare element on the right side of the comparator method.
     * 
     * @return A Java standard comparison result of the step groups.
     */
    int compare(StepGroup b) {
        // Negative means this group comes earlier. Subtraction cannot overflow with values from
        // 1000 to 12000; e.g. offline_action_last against online_patch_prereq gives 6000 - 7000 =
        // -1000.
        return this.order - b.order;
    }
}
