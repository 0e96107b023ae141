/*
 * Checks single string fields of a patch description one at a time and throws
 * PatchValidationException with a fixed message ID per field when a value is missing or not
 * allowed. Each method logs the value at finer level and then checks it. The object holds no
 * state, so calls can come in any order, and the first failing check stops the caller. Free-text
 * fields only need to be non-empty. Type, category, order, failure mode, execution directive and
 * lifecycle hint must also name a constant of the matching PatchAction enum.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.configpatch.exception.PatchValidationException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class PatchScannerValidation {
    private static final String CLASS = PatchScannerValidation.class.getName();
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

    /**
     * Created on the first call to getInstance and returned to every later caller.
     */
    private static PatchScannerValidation patchScannerValidation;

    private PatchScannerValidation(){
    }

    /**
     * Returns the shared instance and creates it while still null; the class has no instance
     * fields, so every instance checks values the same way.
     */
    public static PatchScannerValidation getInstance(){
        if (patchScannerValidation == null){
            patchScannerValidation = new PatchScannerValidation();
        }
        return patchScannerValidation;
    }

    /**
     * Rejects null and the empty string; any other text, even a single space, passes because only
     * the length is tested.
     */
    public void validateId(String id) throws PatchValidationException {
        logger.finer("Validating ID...{0}", new Object[]{id});
        if (id == null || id.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00069");
        }
    }

    public void validateName(String name) throws PatchValidationException {
        logger.finer("Validating name...{0}", new Object[]{name});
        if (name == null || name.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00070");
        }
    }

    /**
     * The null-or-empty test runs first because Enum.valueOf throws NullPointerException, not
     * IllegalArgumentException, on null. Both stages report the same message ID, so callers cannot
     * tell an empty type from an unknown one.
     */
    public void validateType(String type) throws PatchValidationException {
        logger.finer("Validating type...{0}", new Object[]{type});
        if (type == null || type.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00057");
        }

        try {
            // The returned constant is discarded and the call matters only for its exception; the
            // name must match a constant exactly, so one differing only in letter case fails.
            PatchAction.Type.valueOf(type);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00057");
        }
    }


    /**
     * Same two-stage check as validateType, against PatchAction.Category with its own message ID.
     */
    public void validateCategory(String category) throws PatchValidationException {
        logger.finer("Validating category...{0}", new Object[]{category});
        if (category == null || category.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00058");
        }

        try {
            PatchAction.Category.valueOf(category);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00058");
        }
    }

    /**
     * Same check against PatchAction.Order.
     */
    public void validateOrder(String order) throws PatchValidationException {
        logger.finer("Validating order...{0}", new Object[]{order});
        if (order == null || order.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00059");
        }

        try {
            PatchAction.Order.valueOf(order);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00059");
        }
    }

    /**
     * Same check against PatchAction.FailureMode.
     */
    public void validateFailureMode(String failureMode) throws PatchValidationException {
        logger.finer("Validating failure mode...{0}", new Object[]{failureMode});

        if (failureMode == null || failureMode.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00060");
        }

        try {
            PatchAction.FailureMode.valueOf(failureMode);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00060");
        }
    }

    /**
     * Non-empty check only; the name is not compared with any list of allowed names.
     */
    public void validateParameterName(String parameterName) throws PatchValidationException {
        logger.finer("Validating parameter name...{0}", new Object[]{parameterName});
        if (parameterName == null || parameterName.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00061");
        }
    }

    /**
     * Non-empty check only, so a value made only of whitespace is accepted.
     */
    public void validateParameterValue(String parameterValue) throws PatchValidationException {
        logger.finer("Validating parameter value...{0}", new Object[]{parameterValue});
        if (parameterValue == null || parameterValue.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00062");
        }
    }
    /**
     * This and the next three methods are non-empty checks for the inventory entry reference
     * fields, each with its own message ID so the failing field can be told apart.
     */
    public void validateInventoryEntryReferenceKey(String inventoryEntryReferenceKey) throws PatchValidationException {
        logger.finer("Validating inventory entry reference key...{0}", new Object[]{inventoryEntryReferenceKey});
        if (inventoryEntryReferenceKey == null || inventoryEntryReferenceKey.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00063");
        }
    }

    public void validateInventoryEntryReferenceType(String inventoryEntryReferenceType) throws PatchValidationException {
        logger.finer("Validating inventory entry reference type...{0}", new Object[]{inventoryEntryReferenceType});
        if (inventoryEntryReferenceType == null || inventoryEntryReferenceType.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00064");
        }
    }

    public void validatePrereqInventoryEntryReferenceKey(String prereqInventoryEntryReferenceKey) throws PatchValidationException {
        logger.finer("Validating prereq inventory entry reference key...{0}", new Object[]{prereqInventoryEntryReferenceKey});
        if (prereqInventoryEntryReferenceKey == null || prereqInventoryEntryReferenceKey.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00065");
        }
    }

    public void validatePrereqInventoryEntryReferenceType(String prereqInventoryEntryReferenceType) throws PatchValidationException {
        logger.finer("Validating prereq inventory entry reference type...{0}", new Object[]{prereqInventoryEntryReferenceType});
        if (prereqInventoryEntryReferenceType == null || prereqInventoryEntryReferenceType.length() == 0) {
            throw new PatchValidationException("FMWPLATFRM-00066");
        }
    }

    /**
     * No null-or-empty test comes before valueOf here, so an empty string fails the enum lookup
     * and gets the same message ID as an unknown directive.
     */
    public void validateExecutionDirective(String executionDirective) throws PatchValidationException {
        logger.finer("Validating executive directive...{0}", new Object[]{executionDirective});
        try {
            PatchAction.ExecutionDirective.valueOf(executionDirective);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00067");
        }
    }

    /**
     * Same enum-only check as validateExecutionDirective, against PatchAction.LifecycleHint.
     */
    public void validateLifecycleHint(String lifecycleHint) throws PatchValidationException {
        logger.finer("Validating lifecycle hint...{0}", new Object[]{lifecycleHint});
        try {
            PatchAction.LifecycleHint.valueOf(lifecycleHint);
        } catch (IllegalArgumentException iae) {
            throw new PatchValidationException("FMWPLATFRM-00068");
        }
    }
}
