/*
 * Renders fog sprites with a texture shader that multiplies every channel by one factor held in a
 * static field. The GL program and its uniform locations are set up once in the constructor; each
 * draw call binds the model's position and texture coordinate buffers and the sprite texture,
 * sends the combined matrix and TRANSPARENCY, and issues the triangles. The fog transparency
 * setting writes the factor, so all fog objects fade together.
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

public class FogDrawer implements IDrawer {

    /**
     * Set by the fog transparency setting to 1 - value/20; a value of 5 gives 0.75, the same as
     * this starting value.
     */
    public static float TRANSPARENCY = 0.75f;

    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int mTransparencyHandle;

    /**
     * Locations 0 and 1 line up with the order of the attribute names given to makeProgram.
     */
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
     * The factor scales alpha as well as color, so a factor of 0 gives fully transparent black and
     * 1 leaves the texel as it is.
     */
    private final String fragmentShaderCode =
            "precision highp float;" +
                    "uniform sampler2D texture;" +
                    "uniform float u_transparency;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  vec4 color = texture2D(texture, v_textureCoord);" +
                    "  color *= u_transparency;" +
                    "  gl_FragColor =  color;" +
                    "}";

    /**
     * Compiles shaders, so it must be constructed while a GL context is current on the calling
     * thread.
     */
    public FogDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{
                "a_position", "a_textureCoord"
        });
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mTransparencyHandle = GLES20.glGetUniformLocation(mProgram, "u_transparency");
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
        // A stride of 3*4 bytes covers three floats per vertex position; the texture coordinates
        // below use 2*4.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3*4, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2*4, model.getTextureCoordsBuffer());

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVPMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Only Sprite objects have a texture to bind here; the sampler reads texture unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)obj).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // The static factor is read on every draw, so a new slider value shows on the next frame
        // without rebuilding the program.
        GLES20.glUniform1f(mTransparencyHandle, TRANSPARENCY);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount()*3);

        // Both arrays are disabled again so that whatever draws next starts with them off.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
