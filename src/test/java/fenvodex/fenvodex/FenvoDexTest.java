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
    final List<String> log = new ArrayList<>();

    @BeforeEach
    void load() throws Exception {
        Bukkit.getLogger().setFilter(record -> log.add(record.getMessage()));
        plugin = Host.load(new File("target/classes"), plugins.toFile());
    }

    void enableWith(boolean emeralds, boolean everything) throws Exception {
        Files.writeString(Files.createDirectories(plugins.resolve("FenvoDex")).resolve("trades.yml"),
                "Randomize Emeralds: " + emeralds + "\nRandomize Everything: " + everything);
        plugin.onEnable();
    }

    // Fires the trade as the host does; what it ends with must match the pattern, the given words being legal.
    static void assertTrade(String line, String pattern, int... legal) {
        String out = Host.trade(line);
        String[] words = out.split(" ");
        assertTrue(out.matches(pattern), out);
        for (int word : legal) {
            Material type = Material.valueOf(words[word]);
            assertTrue(type != Material.AIR && type.isItem() && !type.isLegacy(), words[word]);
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
    void randomizeEverything() {
        plugin.onEnable();
        assertTrade("EMERALD 5 BOOK 1 WHEAT 20 12", "\\w+ 5 \\w+ 1 \\w+ 20 12", 0, 2, 4);
        assertTrade("COAL 15 AIR 0 EMERALD 1 16", "\\w+ 15 AIR 0 \\w+ 1 16", 0, 4);
    }

    @Test
    void randomizeEmeralds() throws Exception {
        enableWith(true, false);
        assertTrade("EMERALD 9 PAPER 24 ENCHANTED_BOOK 1 12", "\\w+ 9 PAPER 24 DIRT 1 12", 0);
        assertTrade("COAL 15 AIR 0 EMERALD 1 16", "COAL 15 AIR 0 \\w+ 1 16", 4);
    }

    @Test
    void equalFlagsKeepTheTrade() throws Exception {
        enableWith(false, false);
        assertTrue(log.removeIf(line -> line.startsWith("Config for FenvoDex is incorrect")));
        assertTrade("EMERALD 9 AIR 0 ENCHANTED_BOOK 1 12", "EMERALD 9 AIR 0 ENCHANTED_BOOK 1 12");
        assertTrue(log.removeIf(line -> line.startsWith("Config for FenvoDex is incorrect")));
    }

    @Test
    void disable() {
        plugin.onDisable();
        assertTrue(log.contains("Shutting Down Random Trades"));
    }
}
