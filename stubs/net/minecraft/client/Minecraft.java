// Stand-in for Minecraft's net.minecraft.client.Minecraft: the game client, here only whether Shift is held.
package net.minecraft.client;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private boolean shiftDown;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean hasShiftDown() {
        return shiftDown;
    }

    /**
     * Minecraft reads Shift from the keyboard; here tests set a flag.
     */
    public void setShiftDown(boolean shiftDown) {
        this.shiftDown = shiftDown;
    }
}
