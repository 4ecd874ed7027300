// Stand-in for Minecraft's block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getY() { return y; }
    /**
     * Y sits at bit 26 and Z at bit 0 here, unlike Minecraft's Z at bit 12 and Y at bit 0.
     */
    public static long asLong(int x, int y, int z) { return (long) x << 38 | (y & 0xFFFL) << 26 | z & 0x3FFFFFFL; }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }
}
