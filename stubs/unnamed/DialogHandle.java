package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/*
 * Stand-in for StfalconImageViewer's ImageViewerDialog: a full-screen black dialog holding a
 * pager with one image per URL. A tap on an image closes it.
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
                imageView.setOnClickListener(v -> dismiss());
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
