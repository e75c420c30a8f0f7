// Stand-in for PneumaticCraft's PNCUpgrade.
package me.desht.pneumaticcraft.api.upgrade;

public record PNCUpgrade(String name) {
}
