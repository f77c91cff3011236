/*
 * Runs a courtroom role-play command on a Bukkit server. On enable it copies the bundled language
 * files into the data folder and routes "court" to onCommand, which branches on the subcommand:
 * help, judge, setjail and sentence. The judge name and jail location that one branch writes to
 * the config are read by the others, so setjail must run before sentence can teleport anyone. All
 * player-facing text goes through getMessage, which picks a language file from the player's
 * locale.
 */
package com.melrinor.courtrp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class CourtRP extends JavaPlugin {

    @Override
    public void onEnable() {
        // Eklentinin içindeki dil dosyalarını veri klasörüne çıkarır
        if (getResource("messages_tr.yml") != null) saveResource("messages_tr.yml", false);
        // Passing false keeps any copy already in the data folder, and the null check skips files
        // missing from the jar, since saveResource throws for an absent resource.
        if (getResource("messages_en.yml") != null) saveResource("messages_en.yml", false);
        if (getResource("messages_ru.yml") != null) saveResource("messages_ru.yml", false);

        // getCommand returns null when the command is not declared in plugin.yml, so the guard
        // avoids a NullPointerException at startup.
        if (getCommand("court") != null) {
            getCommand("court").setExecutor(this);
        }
        getLogger().info("CourtRP - 100% Multi-Language Aktif!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players get here, because getMessage needs a Player's locale; the console gets a
        // fixed reply.
        if (!(sender instanceof Player p)) {
            sender.sendMessage("Bu komutu sadece oyuncular kullanabilir!");
            return true;
        }

        // The judge line is shown only to ops, because the judge branch below rejects everyone
        // else.
        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            p.sendMessage(getMessage(p, "prefix") + getMessage(p, "help-header"));
            p.sendMessage(getMessage(p, "help-help"));
            if (p.isOp()) {
                p.sendMessage(getMessage(p, "help-judge"));
            }
            p.sendMessage(getMessage(p, "help-setjail"));
            p.sendMessage(getMessage(p, "help-sentence"));
            return true;
        }

        // Exactly two arguments are required, so "/court judge" alone falls through to the usage
        // reply at the end.
        if (args.length == 2 && args[0].equalsIgnoreCase("judge")) {
            if (!p.isOp()) {
                p.sendMessage(getMessage(p, "prefix") + getMessage(p, "no-permission"));
                return true;
            }
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                p.sendMessage(getMessage(p, "prefix") + getMessage(p, "player-not-found"));
                return true;
            }
            // The online player's exact name is stored and saved, so the appointment survives a
            // restart.
            getConfig().set("judge", target.getName());
            saveConfig();
            
            // Her oyuncuya duyuruyu kendi dilinde gönderir
            for (Player online : Bukkit.getOnlinePlayers()) {
                // Each recipient gets the announcement from their own locale's file, not the
                // sender's.
                String msg = getMessage(online, "judge-appointed").replace("%judge%", target.getName());
                online.sendMessage(getMessage(online, "prefix") + msg);
            }
            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
            return true;
        }

        String currentJudge = getConfig().getString("judge");
        // When no judge has been appointed, currentJudge is null and isJudge is false, so only ops
        // pass the checks below.
        boolean isJudge = currentJudge != null && p.getName().equalsIgnoreCase(currentJudge);

        if (args.length == 1 && args[0].equalsIgnoreCase("setjail")) {
            if (!isJudge && !p.isOp()) {
                String msg = getMessage(p, "not-judge").replace("%judge%", currentJudge == null ? "Yok/None" : currentJudge);
                p.sendMessage(getMessage(p, "prefix") + msg);
                return true;
            }
            // The Location is saved into the config and read back with getLocation in the sentence
            // branch.
            getConfig().set("jail", p.getLocation());
            saveConfig();
            p.sendMessage(getMessage(p, "prefix") + getMessage(p, "jail-set"));
            return true;
        }

        if (args.length >= 2 && args[0].equalsIgnoreCase("sentence")) {
            if (!isJudge && !p.isOp()) {
                String msg = getMessage(p, "not-judge").replace("%judge%", currentJudge == null ? "Yok/None" : currentJudge);
                p.sendMessage(getMessage(p, "prefix") + msg);
                return true;
            }
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                p.sendMessage(getMessage(p, "prefix") + getMessage(p, "player-not-found"));
                return true;
            }

            StringBuilder reason = new StringBuilder();
            // Words from index 2 on are joined with trailing spaces and trimmed later. For
            // example, "/court sentence Steve griefing spawn" gives the reason "griefing spawn",
            // and no extra words give an empty reason.
            for (int i = 2; i < args.length; i++) reason.append(args[i]).append(" ");

            // This is null until setjail has been run, and in that case nobody is teleported or
            // announced.
            Location jail = getConfig().getLocation("jail");
            if (jail != null) {
                target.teleport(jail);
                for (Player online : Bukkit.getOnlinePlayers()) {
                    // %judge%, %player%, %reason% değişkenlerini çevrilen metne sokar
                    String msg = getMessage(online, "announcement")
                        .replace("%judge%", p.getName())
                        .replace("%player%", target.getName())
                        .replace("%reason%", reason.toString().trim());
                        
                    online.sendMessage(getMessage(online, "prefix") + msg);
                    online.playSound(online.getLocation(), Sound.BLOCK_BELL_USE, 1f, 1f);
                }
            } else {
                p.sendMessage(getMessage(p, "prefix") + getMessage(p, "jail-not-set"));
            }
            return true;
        }

        // This catches unknown subcommands and wrong argument counts, such as "setjail extra".
        p.sendMessage("§cYardım için: /court help");
        return true;
    }

    // Oyuncunun dil ayarını okuyup klasörden doğru metni çekiyor.
    public String getMessage(Player player, String key) {
        // A locale of "tr_tr" selects the Turkish file and "ru_ru" the Russian one, while anything
        // else, such as "en_us" or "de_de", uses English.
        String locale = player.getLocale().toLowerCase();
        String fileName = "messages_en.yml"; // Varsayılan olarak İngilizce
        
        if (locale.startsWith("tr")) fileName = "messages_tr.yml";
        else if (locale.startsWith("ru")) fileName = "messages_ru.yml";

        File file = new File(getDataFolder(), fileName);
        if (!file.exists()) return "§c[Dil Dosyası Eksik] ";

        // The file is read from disk on every call, so edits show up without a reload. The
        // announcement loop reads it twice per player.
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // A key that is absent returns a visible marker naming the key instead of null.
        return config.getString(key, "§c[Mesaj Bulunamadı: " + key + "]");
    }
}
