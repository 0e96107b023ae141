/*
 * Copies a single file as a configuration action. apply reads the FROM_FILE and TO_FILE parameters
 * from the context, checks that the context and both parameters are present, and hands the paths
 * to copyFile. Every FrameworkException, whether from a missing value or a failed copy, is caught
 * in apply and recorded in the returned result as unsuccessful with reason code FAILURE, so these
 * errors are never thrown to the caller.
 */
package oracle.fmwplatform.configpatch.action.builtin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ActionMetadata;
import oracle.fmwplatform.configpatch.action.ConfigurationAction;
import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

@ActionMetadata(apiVersion="12.2.1")
public class BackupAction implements ConfigurationAction {
    private static PlatformLogger logger = LoggerFactory.getDefaultLogger();

    @Override
    public ActionResultImpl apply(ActionContext context) {
        ActionResultImpl result = new ActionResultImpl();
        
        try {
            logger.log(Level.FINE, "apply In Class: " + getClass().getName());
            if (context == null) {
                throw new FrameworkException("Action context is null.");
            }
            String from = context.getParameter("FROM_FILE");
            String to = context.getParameter("TO_FILE");
            // Both parameters are required, and a missing one stops the action before any file is
            // touched.
            if (from == null) {
                throw new FrameworkException("From file is null.");
            }
            if (to == null) {
                throw new FrameworkException("To file is null.");
            }
            copyFile(from, to);
            
            // Success is set only after copyFile returns without throwing.
            result.setSuccessful(true);
        } catch (FrameworkException e) {
            result.setException(e);
            result.setReasonCode(ActionStatusCode.FAILURE);
            result.setSuccessful(false);
        }
        return result;
    }

    
    private void copyFile(String from, String to) throws FrameworkException {
        logger.log(Level.FINE, "Copying file " + from + " to " + to);
        Path fromPath = new File(from).toPath();
        Path toPath = new File(to).toPath();

        try {
            // REPLACE_EXISTING overwrites an existing target file. A missing source or a missing
            // target directory still raises an IOException.
            Files.copy(fromPath, toPath, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ioe) {
            logger.fine("Failed to copy files: " + ioe);
            // The IOException is wrapped so that apply's single catch handles copy failures and
            // missing parameters the same way.
            throw new FrameworkException("Failed to copy files: " + ioe);
        }
    }

    @Override
    public String getDescription() {
        return "Sample action which copies files";
    }

    @Override
    public String getVersion() {
        return "12.2.1";
    }
}
