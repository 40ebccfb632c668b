// Stand-in for Minecraft 1.21.1's NbtCompound (intermediary class_2487), kept as JSON; files hold its JSON text.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_2487 {
    public final JsonObject json;

    public class_2487() { this(new JsonObject()); }
    public class_2487(JsonObject json) { this.json = json; }
    /**
     * A value of another type makes Gson throw here, where the game returns 0.
     */
    public int method_10550(String key) { return json.has(key) ? json.get(key).getAsInt() : 0; }
    public void method_10569(String key, int value) { json.addProperty(key, value); }
    public String method_10558(String key) { return json.has(key) ? json.get(key).getAsString() : ""; }
    public void method_10582(String key, String value) { json.addProperty(key, value); }
    public boolean method_10545(String key) { return json.has(key); }
    public boolean method_10577(String key) { return json.has(key) && json.get(key).getAsBoolean(); }
    public void method_10556(String key, boolean value) { json.addProperty(key, value); }

    public static class_2487 read(Path file) {
        try {
            return Files.exists(file) ? new class_2487(JsonParser.parseString(Files.readString(file)).getAsJsonObject()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
