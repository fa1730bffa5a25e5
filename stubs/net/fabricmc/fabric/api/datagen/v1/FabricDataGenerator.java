// Stand-in for Fabric API, which no registry here serves: counts the packs created, as no
// provider is added to them.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public int packs;

    /**
     * Fabric API returns the new Pack here.
     */
    public void createPack() {
        packs++;
    }
}
