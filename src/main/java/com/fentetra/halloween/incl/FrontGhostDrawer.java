/*
 * Draws front-layer ghost sprites whose color and alpha pulse with the object's lifetime. Setup
 * follows the other sprite drawers: the constructor compiles the program and finds the uniforms,
 * and draw binds the buffers, texture and matrix before drawing. Instead of a fixed factor it
 * uploads the lifetime, and the shader scales the texel by sin(lifeTime/900), with alpha further
 * held to 0.75 of that.
 */
package com.fentetra.halloween.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class FrontGhostDrawer implements IDrawer {

    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    /**
     * Location of the lifeTime uniform, the only per-object value sent besides the matrix.
     */
    private int mLifeTimeHandle;

    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    private final String vertexShaderCode =
            "precision highp float;" +
            "attribute vec4 a_position;" +
            "attribute vec2 a_textureCoord;" +
            "uniform mat4 u_MVP_Matrix;" +
            "varying vec2 v_textureCoord;" +
            "void main() {" +
            "  v_textureCoord=a_textureCoord;" +
            "  gl_Position = u_MVP_Matrix * a_position;" +
            "}";
    /**
     * sin(lifeTime/900) peaks near 1414 ms (900 times pi/2) with full color and alpha 0.75,
     * reaches zero near 2827 ms and repeats about every 5655 ms; in the negative half the product
     * is below zero, which a normalized color buffer clamps to zero.
     */
    private final String fragmentShaderCode =
            "precision highp float;" +
            "uniform sampler2D texture;" +
            "uniform float lifeTime;" +
            "varying vec2 v_textureCoord;" +
            "void main() {" +
            "  vec4 baseColor = texture2D(texture, v_textureCoord);" +
            "  gl_FragColor = baseColor * (vec4(1.0, 1.0, 1.0, 0.75)*sin(lifeTime/900.0));" +
            "}";

    /**
     * Compiles the program, so it needs a current GL context on the calling thread.
     */
    public FrontGhostDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{
                "a_position", "a_textureCoord"
        });
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "lifeTime");
    }

    @Override
    public void init(Context context, OGEContext ctx, Parameters params) {
    }

    @Override
    public void draw(SceneObject obj) {

        Model model = obj.getModel();
        float[] modelMtx = obj.getModelMatrix();
        float[] projMtx = obj.getScene().getProjectionMatrix();
        float[] MVPMatrix = Matrices.getModelViewProjectionMatrix(modelMtx, obj.getScene().getViewMatrix(), projMtx);

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3*4, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2*4, model.getTextureCoordsBuffer());

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVPMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The cast limits this drawer to Sprite objects, whose texture is bound to unit 0 for the
        // sampler.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)obj).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // life time wrapped to one day in milliseconds
        GLES20.glUniform1f(mLifeTimeHandle, obj.getLifeTime()%8.64E07f);

        // Draws three vertices per triangle from the buffers bound above.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount()*3);

        // Turns both arrays off so the next drawer starts with them disabled.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
