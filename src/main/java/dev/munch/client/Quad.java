package dev.munch.client;

import net.minecraft.class_1058;
import net.minecraft.class_2350;

import org.joml.Vector3f;

/** A baked render quad. */
public final class Quad {
    final Vector3f[] positions;
    final float[] u;
    final float[] v;
    final class_1058 sprite;
    final class_2350 direction;
    final Object source;

    public Quad(Vector3f[] positions, float[] u, float[] v, class_1058 sprite, class_2350 direction, Object source) {
        this.positions = positions;
        this.u = u;
        this.v = v;
        this.sprite = sprite;
        this.direction = direction;
        this.source = source;
    }

    public Vector3f position(int index) {
        return positions[index];
    }

    public float u(int index) {
        return u[index];
    }

    public float v(int index) {
        return v[index];
    }

    public class_1058 sprite() {
        return sprite;
    }

    public class_2350 direction() {
        return direction;
    }

    public Object source() {
        return source;
    }

    /**
     * Replaces each vertex's non-zero normal with the axis-aligned normal of the quad's direction, keeping the
     * normal word's top byte.
     */
    void fixNormal(int[] data) {
        // The data holds four vertices, so stride is the number of ints per vertex.
        int stride = data.length / 4;
        if (stride < 8) return; // no normal slot at all
        // Packs each axis times 127 as a signed byte, x low; a direction of (0,-1,0) gives a y
        // byte of 0x81.
        int norm = ((direction.method_10148() * 127) & 0xFF)
            | (((direction.method_10164() * 127) & 0xFF) << 8)
            | (((direction.method_10165() * 127) & 0xFF) << 16);
        for (int corner = 0; corner < 4; corner++) {
            // Int 7 of each vertex holds the packed normal.
            int normalWord = corner * stride + 7;
            // A vertex whose normal is all zero keeps it.
            if ((data[normalWord] & 0xFFFFFF) != 0) {
                data[normalWord] = (data[normalWord] & 0xFF000000) | norm;
            }
        }
    }

    /**
     * The new quad shares these arrays by reference and keeps this quad's sprite and source.
     */
    Quad with(Vector3f[] positions, float[] u, float[] v, class_2350 direction) {
        return new Quad(positions, u, v, sprite, direction, source);
    }
}
