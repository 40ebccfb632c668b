// Stand-in for Fabric Loader (its Knot launcher): a java agent that bootstraps the real Mixin with the mixin configs
// of every fabric.mod.json on the class path (client ones only on the client) and applies them to the classes as
// they load; then it runs the entrypoints (CCA's `cardinal-components` for CCA, `main`, and `client` on the client)
// and starts the dedicated server with its console, or the client with its integrated server.
// Start: java -javaagent:stubs.jar[=client] -cp ... net.fabricmc.loader.Knot [world folder] [player name]
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public final class Knot {
    public static EnvType side = EnvType.SERVER;
    private static IMixinTransformerFactory transformerFactory;
    private static boolean initialized;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        if ("client".equals(args)) side = EnvType.CLIENT;
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                if (config.isJsonPrimitive()) {
                    Mixins.addConfiguration(config.getAsString());
                } else if (side.name().equalsIgnoreCase(config.getAsJsonObject().get("environment").getAsString())) {
                    Mixins.addConfiguration(config.getAsJsonObject().get("config").getAsString());
                }
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(side == EnvType.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // the JVM would drop the error and load the class unmixed: stop instead
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    private static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<Object> entrypoints(String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonElement classes = mod.getAsJsonObject("entrypoints").get(name);
            if (classes == null) continue;
            for (JsonElement className : classes.getAsJsonArray()) {
                entrypoints.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return entrypoints;
    }

    public static synchronized void initialize() throws Exception {
        if (initialized) return;
        initialized = true;
        for (Object entrypoint : entrypoints("cardinal-components")) {
            ((EntityComponentInitializer) entrypoint).registerEntityComponentFactories(new EntityComponentFactoryRegistry());
        }
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        if (side == EnvType.CLIENT) {
            for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    // the started server of a world folder, as the dedicated server and the client's integrated server have it
    public static MinecraftServer startServer(Path world) throws Exception {
        initialize();
        return new MinecraftServer(world).start();
    }

    // the client, logged in to the integrated server of a world folder as an operator (cheats allowed)
    public static class_310 startClient(Path world, String playerName) throws Exception {
        MinecraftServer server = startServer(world);
        server.method_3760().ops.add(playerName);
        server.method_3760().connect(playerName);
        return new class_310(server, playerName);
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of(args.length > 0 ? args[0] : "world");
        MinecraftServer server;
        if (side == EnvType.CLIENT) {
            class_310 client = startClient(world, args.length > 1 ? args[1] : "Player");
            server = client.server;
            tick(server);
            client.method_1514();
        } else {
            server = startServer(world);
            tick(server);
            console(server);
        }
        server.save();
        System.exit(0);
    }

    private static void tick(MinecraftServer server) {
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() { server.tick(); }
        }, 50, 50);
    }

    // the console: a command as the console; `join NAME` connects a player, `op NAME`, `as NAME COMMAND`; `stop`
    private static void console(MinecraftServer server) throws IOException {
        class_2168 console = new class_2168(server, null, 4, message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Done! Type a command, join NAME, op NAME, as NAME /command or stop");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +", 3);
            synchronized (server) {
                if (words[0].equals("join") && words.length == 2) {
                    server.method_3760().connect(words[1]);
                } else if (words[0].equals("op") && words.length == 2) {
                    server.method_3760().ops.add(words[1]);
                } else if (words[0].equals("as") && words.length == 3) {
                    class_3222 player = server.method_3760().method_14566(words[1]);
                    if (player == null) System.out.println("No player was found");
                    else server.execute(player.method_5671(), words[2]);
                } else if (!line.isBlank()) {
                    server.execute(console, line.trim());
                }
            }
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
            super.offer(internal);
        }

        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

        // Mixin's default logger drops warnings and errors: print them
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }

        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    public static class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = properties.get(key);
            return value == null ? defaultValue : value.toString();
        }
    }
}
