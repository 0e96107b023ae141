/*
 * Parses argument lists with the apply command taken from OcpCommandList, without running it, to
 * check required options, allowed phase values, unknown options and -help. Each failure surfaces
 * as CmdLineParseException or OptionValidationException whose message starts with an FMWPLATFRM
 * code.
 */
package oracle.fmwplatform.configpatch.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.fmwplatform.configpatch.cli.CmdLineParseException;
import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.cli.OptionValidationException;

import org.junit.jupiter.api.Test;

/**
 * The command-line rules of the apply command, as OcpCommandList registers it.
 */
class CommandLineTest {

    /**
     * Taken from the real registry, so these tests follow whatever options OcpCommandList defines
     * for apply.
     */
    private final Command apply = new OcpCommandList().getCommand("apply");

    private CommandLine parse(String... args) throws Exception {
        return apply.parse(args);
    }

    @Test
    void requiredOptionsAndLegalPhaseAreAccepted() throws Exception {
        CommandLine cl = parse("apply", "-configdir", "d", "-credentials", "w", "-oraclehome", "o",
            "-phase", "ONLINE", "-target", "t", "-password-noprompt");
        assertEquals("ONLINE", cl.getOption("phase").getValue());
        assertTrue(cl.getOption("password-noprompt").isSpecified());
    }

    @Test
    void missingRequiredOptionIsRejected() {
        // Only -target is left out, so the message names just target.
        Exception e = assertThrows(CmdLineParseException.class, () -> parse("apply", "-configdir", "d",
            "-credentials", "w", "-oraclehome", "o", "-phase", "OFFLINE"));
        assertEquals("FMWPLATFRM-00053: Missing command line parameter(s): target.", e.getMessage());
    }

    @Test
    void illegalPhaseIsRejected() {
        // Here -configdir and the other required options are absent too, yet the error is the
        // phase code 00054, so a bad phase value is reported ahead of missing options.
        Exception e = assertThrows(OptionValidationException.class, () -> parse("apply", "-phase", "LATER"));
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00054"), e.getMessage());
    }

    @Test
    void unknownOptionIsRejected() {
        Exception e = assertThrows(CmdLineParseException.class, () -> parse("apply", "-bogus", "x"));
        assertTrue(e.getMessage().startsWith("FMWPLATFRM-00044"), e.getMessage());
    }

    @Test
    void helpNeedsNoRequiredOption() throws Exception {
        // -help alone parses without error even though every required option is missing.
        assertTrue(parse("apply", "-help").isHelpSet());
    }
}
