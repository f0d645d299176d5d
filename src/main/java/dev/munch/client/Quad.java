package dev.munch.client;

import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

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

    /** Reads a baked quad: positions are float bits at ints 0-2 of each vertex, u and v at ints 4-5. */
    public static Quad of(class_777 quad) {
        float[] data = new float[quad.comp_3721().length];
        for (int i = 0; i < data.length; i++) data[i] = Float.intBitsToFloat(quad.comp_3721()[i]);
        Vector3f[] positions = new Vector3f[4];
        float[] u = new float[4];
        float[] v = new float[4];
        for (int corner = 0, at = 0; corner < 4; corner++, at += data.length / 4) {
            positions[corner] = new Vector3f(data[at], data[at + 1], data[at + 2]);
            u[corner] = data[at + 4];
            v[corner] = data[at + 5];
        }
        return new Quad(positions, u, v, quad.comp_3724(), quad.comp_3723(), quad);
    }

    /** Bakes this quad onto a copy of its source's vertex data. */
    class_777 bake() {
        class_777 from = (class_777) source;
        int[] data = from.comp_3721().clone();
        for (int corner = 0, at = 0; corner < 4; corner++, at += data.length / 4) {
            float[] values = {positions[corner].x, positions[corner].y, positions[corner].z, u[corner], v[corner]};
            for (int i = 0; i < 5; i++) data[at + i + i / 3] = Float.floatToRawIntBits(values[i]);
        }
        fixNormal(data);
        return new class_777(data, from.comp_3722(), direction, sprite, from.comp_3725(), from.comp_3726());
    }

    /** 0 where a corner sits at the start of the sprite's U (or V) range, 1 at its end. */
    int end(int corner, boolean v) {
        return Math.round(v ? (this.v[corner] - sprite.method_4593()) / (sprite.method_4575() - sprite.method_4593())
            : (u[corner] - sprite.method_4594()) / (sprite.method_4577() - sprite.method_4594()));
    }

    /** The point at fractions a, b of the sprite's U and V range, bilinear between the corners. */
    Vector3f at(float a, float b) {
        Vector3f[] ends = new Vector3f[4];
        for (int corner = 0; corner < 4; corner++) ends[end(corner, false) + 2 * end(corner, true)] = positions[corner];
        return new Vector3f(ends[0]).lerp(ends[1], a).lerp(new Vector3f(ends[2]).lerp(ends[3], a), b);
    }
}
