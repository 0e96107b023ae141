package oracle.fmwplatform.configpatch.util.security;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Some security related utility methods.
 */
public class PasswordReader {

    /**
     * Logger.
     */
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

    /**
     * The maximum password length.
     */
    private static final int MAX_PASSWORD_LEN = 100;

    /**
      * The console.
      */
    private Console console;

    /**
       * Returns the console.
       * 
       * @return the console.
       */
    public Console getConsole() {
        // System.console() is null without an interactive terminal. A null result is not cached,
        // so it is asked again on each call.
        if (console == null) {
            console = System.console();
        }

        return console;
    }

    /**
     * Sets the console.
     * 
     * @param console
     *            the console.
     */
    public void setConsole(Console console) {
        this.console = console;
    }

    /**
     * Reads a password from the standard input, or prompts for it using a console.
     * 
     * @param useStdin
     *            if true the password is read from the standard input.
     * 
     * @return the password.
     * 
     * @throws ConfigPatchException
     *             on error.
     */
    public char[] readPassword(boolean useStdin) throws ConfigPatchException {
        if (useStdin) {
            return readPasswordFromStdin();
        } else {
            return readPasswordFromPrompt();
        }
    }

    /**
     * Prompts for a password using a console.
     * 
     * @return the password.
     * 
     * @throws ConfigPatchException
     *             on error.
     */
    private char[] readPasswordFromPrompt() throws ConfigPatchException {
        if (getConsole() == null) {
            throw new ConfigPatchException("FMWPLATFRM-00043"); //$NON-NLS-1$
        }

        // Console.readPassword does not echo the typed characters, and returns null at end of
        // stream.
        return getConsole().readPassword(LoggingResourceBundle.get("FMWPLATFRM-01001")); //$NON-NLS-1$
    }

    /**
     * Reads a password from the standard input using a buffered reader.
     * 
     * @return the password.
     * 
     * @throws ConfigPatchException
     *             on error.
     */
    private char[] readPasswordFromStdin() throws ConfigPatchException {

        // Read at most MAX_PASSWORD_LEN chars; longer passwords are not expected.
        char[] in = new char[MAX_PASSWORD_LEN];

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));
            // A single read takes at most MAX_PASSWORD_LEN chars and returns -1 only when the
            // stream is already at its end. Input beyond 100 chars is not consumed.
            int nbRead = bufferedReader.read(in, 0, MAX_PASSWORD_LEN);
            if (nbRead < 0) {
                ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00042"); //$NON-NLS-1$
                logger.throwing(cpe);
                throw cpe;
            }

            // Copy the password; the line terminator (\n or \r\n) that may end it is dropped
            while (nbRead > 0 && (in[nbRead - 1] == '\n' || in[nbRead - 1] == '\r')) {
                nbRead--;
            }
            // Input of only a line terminator gives an empty array, not an error. For example,
            // "secret\r\n" reads 8 chars and trims to 6.
            char[] password = new char[nbRead];
            System.arraycopy(in, 0, password, 0, nbRead);

            return password;
        } catch (IOException e) {
            ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00042", e); //$NON-NLS-1$
            logger.throwing(cpe);
            throw cpe;
        } finally {
            // Reset the array (possible password)
            for (int idx = 0; idx < in.length; idx++) {
                // This runs on success and on every failure, so the buffer never keeps the
                // password. Clearing the returned copy is up to the caller.
                in[idx] = 0;
            }
        }
    }
}
