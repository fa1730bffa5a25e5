/*
 * Builds config keys by turning colons and dots into hyphens, so x.y:1 becomes x-y-1.
 */
package io.selreto.hifuuauth.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DomainUtils {
    public static String escapeIp(String ip) {
        return ip.replace(':', '-').replace('.', '-');
    }
}
