/*
 * Copies both arrays into native-order direct buffers; triangle count is vertex floats divided by
 * nine.
 */
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Stand-in for the engine's model: triangles as xyz vertices and uv texture coordinates. */
public class Model {

    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureCoordsBuffer;

    public Model(float[] vertices, float[] textureCoords) {
        vertexBuffer = toBuffer(vertices);
        textureCoordsBuffer = toBuffer(textureCoords);
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTextureCoordsBuffer() {
        return textureCoordsBuffer;
    }

    public int getTrianglesCount() {
        return vertexBuffer.capacity() / 9;
    }
}
