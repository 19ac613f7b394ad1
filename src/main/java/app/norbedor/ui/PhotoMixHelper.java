package app.norbedor.ui;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.kids.girl.saree.photo.suit.PhotoMixActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoMixHelper {
    public final PhotoMixActivity activity;

    public PhotoMixHelper(PhotoMixActivity photoMixActivity) {
        this.activity = photoMixActivity;
    }

    /**
     * The matrix is applied before the layout checks, so it stays applied even if a later view is
     * null. Then bgLayout and brightLayout go GONE. A null view ends in throw null, never a
     * normal return.
     */
    public final void applyMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        PhotoMixActivity photoMixActivity = this.activity;
        ImageView imageView = photoMixActivity.photoView;
        if (imageView != null) {
            imageView.setImageMatrix(matrix);
            View view = photoMixActivity.bgLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
                View view2 = photoMixActivity.brightLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photo");
        throw null;
    }
}
