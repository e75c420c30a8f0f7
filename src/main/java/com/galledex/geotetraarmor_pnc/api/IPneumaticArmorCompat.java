package com.galledex.geotetraarmor_pnc.api;

/**
 * Marker interface for PneumaticCraft armor compatibility.
 */
public interface IPneumaticArmorCompat {
}
