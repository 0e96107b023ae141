/*
 * Feeds single action results to ActionResultHandler.handle with a shared ConfigPatchResultImpl
 * and checks the action's execution state, whether the run may go on, and the overall code
 * handleOverall derives. Results build up in the field across calls within a test, so each later
 * assertion depends on the calls before it.
 */
package oracle.fmwplatform.configpatch.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.fmwplatform.configpatch.ResultCode;
import oracle.fmwplatform.configpatch.engine.PatchAction.ExecutionState;
import oracle.fmwplatform.configpatch.engine.PatchAction.FailureMode;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;

import org.junit.jupiter.api.Test;

class ActionResultHandlerTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty result.
     */
    private final ConfigPatchResultImpl result = new ConfigPatchResultImpl();

    /** Handles one action result of that outcome and failure mode; returns whether the run goes on. */
    private boolean handle(boolean successful, FailureMode mode, ExecutionState expectedState) throws Exception {
        PatchAction action = new PatchAction();
        action.setFailureMode(mode);
        ActionResultImpl actionResult = new ActionResultImpl();
        actionResult.setSuccessful(successful);
        // A failed result carries an exception so that errors and the overall result can expose
        // it.
        actionResult.setException(successful ? null : new Exception("failed"));
        boolean proceed = ActionResultHandler.handle(action, result, actionResult);
        assertEquals(expectedState, action.getExecutionState());
        return proceed;
    }

    @Test
    void failuresThatContinueOrWarnLetTheRunGoOn() throws Exception {
        assertTrue(handle(true, FailureMode.STOP, ExecutionState.COMPLETE));
        // A CONTINUE failure still leaves the action COMPLETE, and the overall code stays
        // COMPLETE.
        assertTrue(handle(false, FailureMode.CONTINUE, ExecutionState.COMPLETE));
        ActionResultHandler.handleOverall(result);
        assertEquals(ResultCode.COMPLETE, result.getResultCode());

        assertTrue(handle(false, FailureMode.WARN, ExecutionState.COMPLETE));
        ActionResultHandler.handleOverall(result);
        // One WARN failure turns the overall code into COMPLETE_WARN; all three results are kept,
        // only one as a warning.
        assertEquals(ResultCode.COMPLETE_WARN, result.getResultCode());
        assertEquals(3, result.getAllResults().size());
        assertEquals(1, result.getWarnings().size());
    }

    @Test
    void aFailureThatStopsHaltsTheRunAndSticks() throws Exception {
        // A STOP failure returns false, marks the action FAILED and makes the overall code
        // INCOMPLETE.
        assertFalse(handle(false, FailureMode.STOP, ExecutionState.FAILED));
        ActionResultHandler.handleOverall(result);
        assertEquals(ResultCode.INCOMPLETE, result.getResultCode());
        assertEquals(1, result.getErrors().size());
        // The overall exception is the very object held by the error entry.
        assertSame(result.getErrors().get(0).getException(), result.getException());
    }
}
