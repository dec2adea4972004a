/*
 * Loads the compiled plugin through the stub Host into a temporary plugins folder for each test.
 * It then checks the trades.yml that onEnable writes, how the Randomize flags rewrite a fired
 * villager trade, and the log lines gathered by a filter on the shared Bukkit logger.
 */
package fenvodex.fenvodex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class FenvoDexTest {
    @TempDir
    Path plugins;
    JavaPlugin plugin;
    List<String> log = new ArrayList<>();

    @BeforeEach
    void load() throws Exception {
        // ArrayList.add returns true, so each record is both kept and still logged; the logger is
        // static, so each test's filter replaces the last one.
        Bukkit.getLogger().setFilter(record -> log.add(record.getMessage()));
        plugin = Host.load(new File("target/classes"), plugins.toFile());
    }

    void enableWith(boolean emeralds, boolean everything) throws Exception {
        Files.writeString(Files.createDirectories(plugins.resolve("FenvoDex")).resolve("trades.yml"),
                "Randomize Emeralds: " + emeralds + "\nRandomize Everything: " + everything);
        plugin.onEnable();
    }

    // Fires the trade as the host does; the given words must be legal items within a stack.
    static void assertTrade(String line, String pattern, int... legal) throws Exception {
        // The line's last number is max uses, and the appended true, 2 and 0.05 must come back
        // unchanged.
        String out = Host.trade(line + " true 2 0.05");
        String[] in = line.split(" "), words = out.split(" ");
        assertTrue(out.matches(pattern + " true 2 0.05"), out);
        for (int word : legal) {
            Material type = Material.valueOf(words[word]);
            assertTrue(type != Material.AIR && type.isItem() && !type.isLegacy(), out);
            // A count may only shrink to the stack limit: WHEAT 20 turned into DIAMOND_SWORD must
            // read 1, and turned into DIRT it must read 20.
            assertEquals(Math.min(Integer.parseInt(in[word + 1]), type.getMaxStackSize()), Integer.parseInt(words[word + 1]), out);
        }
    }

    @Test
    void enableWritesTheSettings() throws Exception {
        plugin.onEnable();
        assertEquals("Randomize Emeralds: false\nRandomize Everything: true\n",
                Files.readString(plugins.resolve("FenvoDex/trades.yml")));
        assertTrue(log.contains("FenvoDex set to \"Randomize Everything\""));
    }

    @Test
    void randomizeEverything() throws Exception {
        plugin.onEnable();
        for (int i = 0; i < 50; i++) {
            // Fifty rounds, since each run may draw different replacements.
            assertTrade("EMERALD 5 BOOK 1 WHEAT 20 12", "(\\w+ \\d+ ){3}12", 0, 2, 4);
        }
        assertTrade("COAL 15 AIR 0 EMERALD 1 16", "\\w+ \\d+ AIR 0 \\w+ \\d+ 16", 0, 4);
    }

    @Test
    void randomizeEmeralds() throws Exception {
        enableWith(true, false);
        // PAPER 24 must stay, and the enchanted-book result must come back as DIRT 1.
        assertTrade("EMERALD 9 PAPER 24 ENCHANTED_BOOK 1 12", "\\w+ \\d+ PAPER 24 DIRT 1 12", 0);
        assertTrade("COAL 15 AIR 0 EMERALD 1 16", "COAL 15 AIR 0 \\w+ \\d+ 16", 4);
    }

    @Test
    void equalFlagsKeepTheTrade() throws Exception {
        enableWith(false, false);
        assertTrade("EMERALD 9 AIR 0 ENCHANTED_BOOK 1 12", "EMERALD 9 AIR 0 ENCHANTED_BOOK 1 12");
        // More than one incorrect-config message is expected.
        assertTrue(log.stream().filter(line -> line.startsWith("Config for FenvoDex is incorrect")).count() > 1);
    }

    @Test
    void disable() {
        plugin.onDisable();
        assertTrue(log.contains("Shutting Down Random Trades"));
    }
}
