/*
 * Applies a matrix to the frame screen's photo and closes the screen's option panels. applyMatrix
 * sets the matrix on photoImage and then hides the background, brightness and shape panels in that
 * order. Each view must already be set on the activity, or Kotlin's
 * UninitializedPropertyAccessException is thrown and the earlier steps stay done.
 * EffectOptionClickListener reaches the frame activity through this helper in its background and
 * shape branches.
 */
package app.norbedor.ui;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameHelper {
    public final PhotoFrameActivity activity;

    public PhotoFrameHelper(PhotoFrameActivity photoFrameActivity) {
        this.activity = photoFrameActivity;
    }

    public final void applyMatrix(Matrix matrix) {
        // A null matrix fails here, before any view is touched.
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        PhotoFrameActivity photoFrameActivity = this.activity;
        ImageView imageView = photoFrameActivity.photoImage;
        if (imageView != null) {
            imageView.setImageMatrix(matrix);
            View bgLayout = photoFrameActivity.bgLayout;
            if (bgLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            }
            bgLayout.setVisibility(View.GONE);
            View brightLayout = photoFrameActivity.brightLayout;
            if (brightLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                throw null;
            }
            brightLayout.setVisibility(View.GONE);
            View shapeLayout = photoFrameActivity.shapeLayout;
            if (shapeLayout != null) {
                shapeLayout.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("photo");
        throw null;
    }
}
