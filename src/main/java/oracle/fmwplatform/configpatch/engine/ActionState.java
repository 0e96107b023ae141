package oracle.fmwplatform.configpatch.engine;

import java.util.Arrays;

/**
 * Each state lists the states it may move to next. End states list none.
 */
public enum ActionState {
  // End states
  COMPLETE(new ActionState[] {}),
  ABORTED(new ActionState[] {}),
  COMPLETE_WARN(new ActionState[] {}),
  FAILED(new ActionState[] {}),

  // Ephemeral states
  ABORTING(new ActionState[] { ActionState.ABORTED }),
  /**
   * End states are declared first. These arrays can name them only because they already exist when
   * these constants are built.
   */
  RUNNING(new ActionState[] { ActionState.FAILED, ActionState.COMPLETE, ActionState.COMPLETE_WARN }),
  PENDING(new ActionState[] { ActionState.RUNNING });

  private final ActionState[] legalSequenceStates;

  ActionState(ActionState[] legalSequenceStates) {
    this.legalSequenceStates = legalSequenceStates;
  }

  /**
   * Indicate whether transitioning from this ActionState to the specified ActionState is an allowed sequence.
   * @param state
   * @return
   */
  public boolean isLegalSequence(ActionState state) {
    // Transitions are checked by equality, so a null state gives false.
    return Arrays.asList(legalSequenceStates).contains(state);
  }
  
}
