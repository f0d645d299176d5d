// Stand-in for Fabric Loader's launcher: an agent applying the mods' mixins with the real mixin library.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Fabric Loader's own Knot loads the game through its own class loader and a separate mixin
 * service; this one runs as a Java agent, is itself the mixin service and applies mixins as the
 * JVM loads each class.
 */
public class Knot extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformer transformer;

  record Key(String name) implements IPropertyKey {}

  public static void premain(String args, Instrumentation instrumentation) throws Exception {
    System.setProperty("mixin.service", Knot.class.getName());
    MixinBootstrap.init();
    for (JsonObject mod : mods()) { if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())); }
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    instrumentation.addTransformer(new Knot());
  }

  public static List<JsonObject> mods() {
    List<JsonObject> mods = new ArrayList<>();
    try {
      // Mods come only from fabric.mod.json files on the system class path, while Fabric Loader
      // also finds them in the mods folder.
      for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
        try (Reader in = new InputStreamReader(url.openStream())) { mods.add(JsonParser.parseReader(in).getAsJsonObject()); }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return mods;
  }

  @Override
  public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) { return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); }

  @Override
  public void offer(IMixinInternal internal) {
    super.offer(internal);
    if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
  }

  @Override
  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
    ClassNode node = new ClassNode();
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      new ClassReader(in).accept(node, flags);
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
    return node;
  }

  public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Knot.class.getClassLoader()); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public String getName() { return "Knot"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
}
