/*
 * Captures standard output while printing the registered command descriptions and then executing
 * the help command, and compares the exact lines. Names are padded to one column before each
 * description; the blank line and OPTIONS block come from executing help, whose only option is
 * -help.
 */
package oracle.fmwplatform.configpatch.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * help, as ConfigPatchCLI.main runs it: the command descriptions, then the help command itself.
 */
class HelpCommandTest {

    @Test
    void printsEachRegisteredCommandWithItsDescriptionThenTheOptions() throws Exception {
        // The original stream is restored in finally, so a failure here does not leave System.out
        // redirected for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            OcpCommandList commands = new OcpCommandList();
            HelpCommand.printCommandDescriptions(commands);
            Command help = commands.getCommand("help");
            help.execute(help.parse(new String[] { "help" }));
        } finally {
            System.setOut(out);
        }
        // lines() splits on any line terminator, so the expected list holds whatever line
        // separator the platform prints.
        assertEquals(List.of(
            "analyze         Displays the execution plan",
            "apply           Execute the plan",
            "help            Display help information",
            "inventoryadd    Add an entry to the configuration change inventory",
            "inventoryquery  Query inventory",
            "inventoryremove Removes an entry from the configuration change inventory",
            "version         Display version information.",
            "",
            "OPTIONS:",
            "  -help",
            "       Prints this help message."),
            printed.toString().lines().collect(Collectors.toList()));
    }
}
