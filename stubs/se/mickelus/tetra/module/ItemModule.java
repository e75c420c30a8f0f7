// Stand-in for Tetra's ItemModule.
package se.mickelus.tetra.module;

public class ItemModule {
    private final String key;

    public ItemModule(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
