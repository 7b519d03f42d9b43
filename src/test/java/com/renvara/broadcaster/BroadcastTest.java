/*
 * Boots the plug-in in the stub server on a temporary folder, runs 1201 scheduler ticks, sends
 * five console commands, then checks that the config file exists and compares everything printed.
 */
package com.renvara.broadcaster;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BroadcastTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void enableTimerAndCommands() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stubs print broadcasts and sender messages to System.out, so capturing it in UTF-8
        // keeps the § colour codes comparable.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server server = new Server(folder.getRoot());
        for (int tick = 0; tick < 1201; tick++) server.getScheduler().tick();
        for (String line : new String[] {"broadcaster LIST", "/broadcaster Rules", "broadcaster a b", "broadcaster", "broadcaster rules"}) server.dispatchCommand(server, line);
        assertTrue(new File(folder.getRoot(), "Broadcaster/config.yml").isFile());
        String usage = "/broadcaster <list|message name>\n";
        // The regex removes everything from " (Make" to the end of that line only, because . does
        // not match a newline.
        assertEquals("§aWelcome!\n§bBe kind.\n§cNo griefing.\n§aWelcome!\n"
                + "§bHere is the list of all your broadcaster messages.\n§aWelcome\n§aRules\n§bBe kind.\n§cNo griefing.\n"
                + "§cToo many arguments!\n" + usage + "§cToo less arguments!\n" + usage
                + "§cMessage does not exist!\n" + usage, out.toString("UTF-8").replaceAll(" \\(Make.*", ""));
    }
}
