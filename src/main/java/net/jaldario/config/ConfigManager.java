package net.jaldario.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;

import net.jaldario.J_AvatarSMP;

public class ConfigManager {
  /**
   * Each WorldConfig is built with its field defaults first, so keys missing from the JSON keep
   * their default values.
   */
  private static final Gson GSON = new GsonBuilder()
      .registerTypeAdapter(WorldConfig.class, new InstanceCreator<WorldConfig>() {
        @Override
        public WorldConfig createInstance(Type type) {
          return new WorldConfig();
        }
      }).setPrettyPrinting().create();

  public static final String CONFIG_FILENAME = "j_avatarsmp-world-config.json";

  /**
   * One config per world folder. A missing file is written with defaults; an unreadable or invalid
   * file is left as is while defaults run in memory.
   */
  public static void loadConfig(Path worldPath) {
    Path configPath = worldPath.resolve(CONFIG_FILENAME);
    J_AvatarSMP.LOGGER.info("Loading World Config from: " + configPath.toString());

    // If Config Missing -> Create Default
    if (!Files.exists(configPath)) {
      J_AvatarSMP.LOGGER.info("Config missing, creating default...");
      WorldConfig.setInstance(new WorldConfig());
      saveConfig(configPath, WorldConfig.get());
      return;
    }

    // If Config Exists -> Load It
    try {
      String json = Files.readString(configPath);
      WorldConfig loadedConfig = GSON.fromJson(json, WorldConfig.class);
      // fromJson gives null for an empty file.
      if (loadedConfig == null) {
        loadedConfig = new WorldConfig(); // empty file
      }

      // Save back to update file with new fields (preserves old values, adds new
      // defaults)
      saveConfig(configPath, loadedConfig);

      // Update Global State
      WorldConfig.setInstance(loadedConfig);

    } catch (IOException | JsonParseException e) {
      J_AvatarSMP.LOGGER.info("Failed to load config (using defaults): " + e.getMessage());
      // On error, use defaults for runtime
      WorldConfig.setInstance(new WorldConfig());
    }
  }

  /**
   * Write failures are only logged; the config in memory stays as passed.
   */
  public static void saveConfig(Path path, WorldConfig config) {
    try {
      String json = GSON.toJson(config);
      Files.writeString(path, json);
    } catch (IOException e) {
      J_AvatarSMP.LOGGER.info("Failed to save config: " + e.getMessage());
    }
  }
}
