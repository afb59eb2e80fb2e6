/*
 * RecyclerView holder for one page that keeps its adapter and layout binding; the binding's root
 * must be a FrameLayout or the cast throws, and pageViewType is always 0.
 */
package pdfviewer;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.generic.LayoutBinding;

public final class PageViewHolder extends RecyclerView.ViewHolder {
   public static final int pageViewType;
   public final PdfPageAdapter adapter;
   public final LayoutBinding binding;

   static {
      pageViewType = 0;
   }

   public PageViewHolder(PdfPageAdapter adapter, LayoutBinding binding) {
      super((FrameLayout)binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
