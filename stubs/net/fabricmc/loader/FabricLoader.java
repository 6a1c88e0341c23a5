// Stand-in for Fabric Loader: loads classes through the real Mixin, runs entry points
package net.fabricmc.loader;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class FabricLoader extends ClassLoader {
    static FabricLoader instance;
    static IMixinTransformerFactory factory;
    private final List<JsonObject> mods = new ArrayList<>();
    private IMixinTransformer transformer;
    private boolean started;

    public FabricLoader(ClassLoader parent) throws IOException {
        super(parent);
        instance = this;
        for (java.net.URL url : Collections.list(getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream())) {
                mods.add(new JsonParser().parse(in).getAsJsonObject());
            }
        }
    }

    // Runs the entry points once
    public static synchronized void start() throws Exception {
        if (instance.started) return;
        instance.started = true;
        // Every main entry point of every mod runs before any client one, and client ones run
        // whatever world follows, unlike Fabric Loader, which starts client entry points only in a
        // client environment.
        for (String key : new String[] {"main", "client"}) {
            for (JsonObject mod : instance.mods) {
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                    Object entrypoint = instance.loadClass(name.getAsString()).getConstructor().newInstance();
                    entrypoint.getClass().getMethod(key.equals("main") ? "onInitialize" : "onInitializeClient").invoke(entrypoint);
                }
            }
        }
    }

    // Defines game, Fabric and mod classes
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.(api|fabric)|telvatro)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try {
                if (transformer == null) boot();
                byte[] bytes = transformer.transformClassBytes(name, name, Service.bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    // Mixin can't boot while the JVM installs this loader
    private void boot() throws ReflectiveOperationException {
        MixinBootstrap.init();
        // Each mixins entry is read as a plain string, whereas Fabric Loader also accepts objects
        // that name a config and an environment.
        mods.forEach(mod -> mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString())));
        java.lang.reflect.Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = factory.createTransformer();
    }

    // Mixin's service (META-INF/services)
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        record Key(String name) implements IPropertyKey {}

        static byte[] bytes(String name) throws IOException, ClassNotFoundException {
            try (InputStream in = instance.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                return in.readAllBytes();
            }
        }

        public String getName() { return "FabricLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return instance.getResourceAsStream(name); }
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory f) factory = f;
            super.offer(internal);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
    }
}
