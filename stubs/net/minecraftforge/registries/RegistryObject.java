// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    private final T value;

    public RegistryObject(T value) {
        this.value = value;
    }

    /**
     * Forge's throws when absent.
     */
    public T get() {
        return value;
    }
}
