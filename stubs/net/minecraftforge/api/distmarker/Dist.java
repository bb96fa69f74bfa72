// Stand-in for Forge 47 (Dist): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
