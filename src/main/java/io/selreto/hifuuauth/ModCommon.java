/*
 * Empty client-only class with no fields or methods; it does nothing.
 */
package io.selreto.hifuuauth;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModCommon {
}
