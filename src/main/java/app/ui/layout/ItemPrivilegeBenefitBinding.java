/*
 * Holds the six views of one view_program_detail_fp tree: the root, two buttons, a banner, a text
 * and a web view. It has no inflate or bind, so every view comes from the caller.
 */
package app.ui.layout;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galvara.core.view.BannerImageView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.TertiaryButtonView;

/**
 * View binding of layout view_program_detail_fp (written by hand, like the generated ones);
 * ProgramDetailView looks its views up and builds it.
 */
public final class ItemPrivilegeBenefitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final TertiaryButtonView tertiaryButton;

  @NonNull
  public final BannerImageView bannerImage;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final WebView detailWebView;

  public ItemPrivilegeBenefitBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull TertiaryButtonView tertiaryButton, @NonNull BannerImageView bannerImage, @NonNull TextView recommendText, @NonNull WebView detailWebView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.tertiaryButton = tertiaryButton;
    this.bannerImage = bannerImage;
    this.recommendText = recommendText;
    this.detailWebView = detailWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
