/*
 * Contract for a configuration action: apply takes an ActionContext and returns its result; it
 * also gives a description and version.
 */
package oracle.fmwplatform.configpatch.action;

import oracle.fmwplatform.configpatch.impl.ActionResultImpl;

public interface ConfigurationAction
{
    public static final String API_VERSION_1221 = "12.2.1";

    ActionResultImpl apply(ActionContext context);

    String getDescription();
    
    String getVersion();
}
