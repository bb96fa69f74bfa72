// Stand-in for Minecraft 1.20.1 (PoseStack): a plain replacement so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

/**
 * This class is empty, while the real PoseStack keeps a stack of pose matrices.
 */
public class PoseStack {
}
