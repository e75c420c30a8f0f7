// Stand-in for the transforming class loader of Forge's launcher: applies the project's mixins with the real Mixin library as the game, mod and project classes load.
package host;

import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class HostClassLoader extends ClassLoader {
    private static final List<String> TRANSFORMED = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.",
            "me.desht.", "se.mickelus.", "ovo.yiran.", "com.galledex.");
    private static IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (TRANSFORMED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes = HostMixinService.classBytes(name);
            IMixinTransformer mixins = transformer();
            bytes = bytes == null ? mixins.generateClass(MixinEnvironment.getCurrentEnvironment(), name)
                    : mixins.transformClassBytes(name, name, bytes);
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("geotetraarmor_pnc.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = HostMixinService.createTransformer();
        }
        return transformer;
    }
}
