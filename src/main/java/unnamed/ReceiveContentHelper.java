/*
 * Inserts pasted or dropped clip content into a ContentEditText. Content whose source is 2 is
 * returned unchanged. Otherwise the first non-null item replaces the current selection, each later
 * item goes in after a newline at the cursor, and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ReceiveContentHelper {
    public static ContentInfoWrapper handleReceiveContent(ContentEditText view, ContentInfoWrapper content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }

        ContentInfoImpl info = content.impl;

        if (info.getSource() == 2) {
            return content;
        }

        ClipData clipData = info.getClip();
        int flags = info.getFlags();
        Editable text = (Editable) view.getText();
        Context context = view.getContext();
        boolean mustReplace = false;
        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item item = clipData.getItemAt(index);
            CharSequence textToReplace;
            // Flag bit 1 asks for plain text, so any spans are dropped by converting to a String;
            // without it, styling is kept.
            if ((flags & 1) != 0) {
                textToReplace = item.coerceToText(context);
                textToReplace = textToReplace instanceof Spanned ? textToReplace.toString() : textToReplace;
            } else {
                textToReplace = item.coerceToStyledText(context);
            }
            if (textToReplace != null) {
                if (!mustReplace) {
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    // The selection ends may be reversed, or -1 when there is no selection, so min
                    // and max order them and clamp at 0. Example: start 7 and end 3 replace 3..7,
                    // and (-1, -1) inserts at 0.
                    int replaceStart = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int replaceEnd = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is placed at the end of the range first, so later items are
                    // inserted after the replaced text.
                    Selection.setSelection(text, replaceEnd);
                    text.replace(replaceStart, replaceEnd, textToReplace);
                    mustReplace = true;
                } else {
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), textToReplace);
                }
            }
        }

        return null;
    }
}
