/*
 * Four outcome codes that ConfigPatchResult reports through getResultCode.
 */
package oracle.fmwplatform.configpatch;

public enum ResultCode
{
    COMPLETE,
    COMPLETE_WARN,
    INCOMPLETE,
    ABORTED;
}
