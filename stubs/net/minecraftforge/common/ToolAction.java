// Stand-in for Forge's ToolAction.
package net.minecraftforge.common;

/**
 * Unlike Forge's, it has no name or lookup.
 */
public final class ToolAction {
}
