package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/*
 * Stand-in for StfalconImageViewer's ImageViewerDialog: a full-screen black dialog holding a
 * pager with one image per URL. A tap on an image closes it, a double tap zooms it in (twice its
 * size) or back; the first commit's part of the viewer (ItemTouchGestureListener, mode 1) tells
 * the taps apart.
 */
public final class DialogHandle {
    public final ImageViewer viewer;
    public final Dialog dialog;

    public DialogHandle(Context context, ImageViewer viewer) {
        this.viewer = viewer;
        final List<String> images = viewer.data.images;
        final ImageLoader loader = (ImageLoader) viewer.data.imageLoader;
        ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GestureDetector taps = new GestureDetector(parent.getContext(), new ItemTouchGestureListener(
                        event -> {
                            dismiss();
                            return null;
                        },
                        event -> {
                            float scale = imageView.getScaleX() > 1f ? 1f : 2f;
                            imageView.setScaleX(scale);
                            imageView.setScaleY(scale);
                            return null;
                        }));
                imageView.setOnTouchListener((v, event) -> {
                    taps.onTouchEvent(event);
                    return true;
                });
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (loader != null) {
                    loader.loadImage((ImageView) holder.itemView, images.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        this.dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.dialog.setContentView(pager);
        this.dialog.setCancelable(true);
    }

    /** Shows the viewer; without visible set the window opens without its animation. */
    public void show() {
        if (!viewer.visible && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
