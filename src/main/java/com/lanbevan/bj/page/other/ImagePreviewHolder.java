/*
 * Holds the image view and the title text view of one preview page, looked up once from the
 * inflated layout so the binding code can set them directly.
 */
package com.lanbevan.bj.page.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.R;

public class ImagePreviewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;
    public ImagePreviewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.pre_image);
        textView=itemView.findViewById(R.id.tv_image_title);
    }
}
