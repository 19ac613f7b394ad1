/*
 * Handles the confirm button of a text-entry dialog: the typed text is trimmed and, if anything is
 * left, turned into a TextSticker that is added to the activity's sticker view. Before it is
 * added, the text size is fitted to the sticker's bounds, stepping down from maxTextSize toward
 * minTextSize. If even the minimum size is too tall, the text is truncated with an ellipsis. The
 * dialog is dismissed in every case, including empty input.
 */
package app.norbedor.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import stickers.TextSticker;

public final class TextConfirmListener implements View.OnClickListener {
    public final EditText textField;
    public final EffectActivity activity;
    /**
     * The dialog sits in a mutable holder and is read only on click, so it may be stored after
     * this listener is built.
     */
    public final Ref.ObjectRef dialog;

    public TextConfirmListener(EditText editText, EffectActivity effectActivity, Ref.ObjectRef dialogHolder) {
        this.textField = editText;
        this.activity = effectActivity;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        Editable editable = textField.getText();
        String text = StringsKt.trim(editable).toString();
        if (text.length() > 0) {
            TextSticker sticker = new TextSticker(activity);
            sticker.text = text;
            sticker.strokePaint.setColor(Color.BLACK);
            sticker.fillPaint.setColor(Color.WHITE);
            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
            Rect rect = sticker.bounds;
            int height = rect.height();
            int width = rect.width();
            String str = sticker.text;
            // Fitting is skipped when the text is empty or the bounds have no area; the sticker is
            // then added without the layouts set below.
            boolean valid = !(str == null || str.length() <= 0 || height <= 0 || width <= 0);
            if (valid) {
                float maxSize = sticker.maxTextSize;
                if (!(maxSize <= 0.0f)) {
                    // shrink the text size until it fits the bounds or reaches the minimum
                    sticker.strokePaint.setTextSize(maxSize);
                    int h = new StaticLayout(str, sticker.strokePaint, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMult, 0.0f, true).getHeight();
                    while (h > height && maxSize > sticker.minTextSize) {
                        // Each pass drops 2 units, clamped at the minimum: with max 41 and min 12
                        // the sizes run 41, 39, ..., 13, then 12.
                        maxSize = Math.max(maxSize - 2.0f, sticker.minTextSize);
                        sticker.strokePaint.setTextSize(maxSize);
                        h = new StaticLayout(str, sticker.strokePaint, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMult, 0.0f, true).getHeight();
                    }
                    // still too tall at the minimum size: cut the text and append an ellipsis
                    if (maxSize == sticker.minTextSize && h > height) {
                        TextPaint paint = new TextPaint(sticker.strokePaint);
                        paint.setTextSize(maxSize);
                        StaticLayout layout = new StaticLayout(str, paint, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMult, 0.0f, false);
                        if (layout.getLineCount() > 0) {
                            // getLineForVertical(height) is the line crossing the bottom edge, so
                            // one less is the last line that fits whole. If not even one line
                            // fits, last is negative and the text stays as it is.
                            int last = layout.getLineForVertical(height) - 1;
                            if (last >= 0) {
                                int start = layout.getLineStart(last);
                                int end = layout.getLineEnd(last);
                                float lastWidth = layout.getLineWidth(last);
                                float ellipsisWidth = paint.measureText("\u2026");
                                // Characters are dropped from the end of that line one at a time,
                                // re-measuring each time, until the line plus the ellipsis fits
                                // within width.
                                while (true) {
                                    boolean exceed = (float) width < lastWidth + ellipsisWidth;
                                    if (!exceed) {
                                        break;
                                    }
                                    end--;
                                    lastWidth = paint.measureText(str.subSequence(start, end + 1).toString());
                                }
                                // Everything after the kept part of the last fitting line is
                                // replaced by a single ellipsis.
                                sticker.text = str.subSequence(0, end) + "\u2026";
                            }
                        }
                    }
                    // The stroke and fill layouts share size, width and alignment, so the black
                    // outline lines up exactly with the white fill.
                    sticker.strokePaint.setTextSize(maxSize);
                    sticker.strokePaint.setStyle(Paint.Style.STROKE);
                    sticker.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    sticker.strokePaint.setStrokeWidth(3.0f);
                    sticker.strokeLayout = new StaticLayout(sticker.text, sticker.strokePaint, rect.width(), sticker.alignment, sticker.lineSpacingMult, 0.0f, true);
                    sticker.fillPaint.setTextSize(maxSize);
                    sticker.fillPaint.setStyle(Paint.Style.FILL);
                    sticker.fillLayout = new StaticLayout(sticker.text, sticker.fillPaint, rect.width(), sticker.alignment, sticker.lineSpacingMult, 0.0f, true);
                }
            }
            activity.stickerview.addSticker(sticker);
        }
        // dialog.element must hold an AlertDialog, or this cast throws.
        AlertDialog alertDialog = (AlertDialog) dialog.element;

        alertDialog.dismiss();
    }
}
