/*
 * Loads the plugin through the stub server before each test with three online players (Alex as an
 * English-speaking op, Mehmet in Turkish, Ivan in Russian), then dispatches typed command lines
 * and matches all printed output against one regex. Some tests edit the plugin's files first.
 */
package com.melrinor.courtrp;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class CourtRPTest {
    /**
     * A new folder per test instance keeps files written by one test out of the next.
     */
    private final File plugins = new File("target/plugins-" + System.nanoTime());
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Each spec is name:locale, and a third field makes the stub player an op.
        Bukkit.load(plugins, "Alex:en_us:op", "Mehmet:tr_tr", "Ivan:ru_ru");
    }

    /**
     * Output is cleared first so only these lines count, and the whole text must match, so (?s)
     * lets dots cross newlines.
     */
    private boolean says(String pattern, String... lines) throws Exception {
        out.reset();
        for (String line : lines) Bukkit.dispatch(line);
        return out.toString("UTF-8").matches("(?s)" + pattern);
    }

    private Path file(String name) {
        return plugins.toPath().resolve("CourtRP/" + name);
    }

    @Test
    public void helpShowsJudgeToOpsOnlyAndRefusesConsole() throws Exception {
        // The lookahead checks that nothing after Mehmet's help header mentions judge.
        assertTrue(says(".*judge.*", "Alex court") && says("Mehmet: §6\\[Mahkeme](?!.*judge).*", "Mehmet court help"));
        assertTrue(says("console: Bu komutu.*\nAlex: §cYardım için: /court help\n", "console court", "Alex court judge"));
    }

    @Test
    public void opAppointsJudge() throws Exception {
        assertTrue(says(".*Mehmet artık hakim.*Mehmet теперь судья.*Нет прав.*Player not found.*",
            "Alex court judge mehmet", "Ivan court judge Ivan", "Alex court judge Nobody"));
        assertTrue(Files.readString(file("config.yml")).contains("judge: Mehmet"));
    }

    @Test
    public void judgeOrOpSetsJail() throws Exception {
        // The upper-case name checks that the judge is matched regardless of case and is shown as
        // stored.
        Files.writeString(file("config.yml"), "judge: MEHMET");
        assertTrue(says(".*\\(MEHMET\\).*kuruldu.*Jail set.*", "Ivan court setjail", "Mehmet court setjail", "Alex court setjail"));
    }

    @Test
    public void sentenceMovesTargetToJail() throws Exception {
        assertTrue(says("(?!.*moved)(.*Yok/None){2}.*No jail.*not found.*",
            "Ivan court setjail", "Ivan court sentence Ivan x", "Alex court sentence Ivan x", "Alex court sentence Nobody x"));
        assertTrue(says(".*Ivan moved.*Alex jailed.*(griefing the spawn.*){3}",
            "Alex court judge Mehmet", "Alex court setjail", "Alex court sentence ivan griefing the spawn"));
    }

    @Test
    public void languageFilesAreKeptPickedAndMarked() throws Exception {
        Files.writeString(file("messages_en.yml"), "prefix: edited");
        // Reloading leaves the edited English file in place, and Alex is no longer op.
        Bukkit.load(plugins, "Alex:en_us", "Mehmet:tr_tr", "Ivan:ru_ru");
        Files.writeString(file("messages_ru.yml"), "prefix: P");
        Files.delete(file("messages_tr.yml"));
        assertTrue(says("Alex: edited.*Ivan: P§c\\[Mesaj Bulunamadı: help-header].*Mehmet: (§c\\[Dil Dosyası Eksik] ){2}\n.*",
            "Alex court", "Ivan court", "Mehmet court"));
    }
}
