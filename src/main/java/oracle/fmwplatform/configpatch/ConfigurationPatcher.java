/*
 * Two patcher operations, analyze and apply, each taking a parameter map and returning a
 * ConfigPatchResult.
 */
package oracle.fmwplatform.configpatch;

import java.util.Map;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public interface ConfigurationPatcher 
{
    public ConfigPatchResult analyze(Map<String, Object> analyzeParams)
    throws ConfigPatchException;

    public ConfigPatchResult apply(Map<String, Object> applyParams)
    throws ConfigPatchException;
}
