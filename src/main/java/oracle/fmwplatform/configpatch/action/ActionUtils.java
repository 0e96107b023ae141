/*
 * Helpers for actions: getLocale returns the JVM default locale, and clearPassword overwrites
 * every character with '0', ignoring null.
 */
package oracle.fmwplatform.configpatch.action;

import java.util.Arrays;
import java.util.Locale;

public class ActionUtils
{
    static Locale getLocale()
    {
        return Locale.getDefault();
    }

    public void clearPassword(char[] password)
    {
        if (password != null) 
        {
            Arrays.fill(password, '0');
        }
    }
}
