/*
 * ViewBinding for a profile layout with a FrameLayout root. It holds an icon button, a link
 * button, a circular avatar, an email verification view and five TitleDescView fields. getRoot
 * returns the frame.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.CircleImageView;
import com.galvara.core.view.EmailVerificationView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.LinkButtonView;
import com.galvara.core.view.TitleDescView;

public final class ProfileBinding implements ViewBinding {
    public final CircleImageView avatar;
    public final EmailVerificationView emailVerification;
    public final IconButtonView iconButton;
    public final LinkButtonView linkButton;
    public final TitleDescView primaryTitleDesc;
    public final TitleDescView quaternaryTitleDesc;
    public final FrameLayout root;
    public final TitleDescView secondaryTitleDesc;
    public final TitleDescView tertiaryTitleDesc;
    public final TitleDescView titleDesc;

    /**
     * The order is root, icon, link, avatar, titleDesc, email verification, then primary through
     * quaternary TitleDescView. The five TitleDescView arguments share one type, so mixing them up
     * compiles but binds the wrong views.
     */
    public ProfileBinding(FrameLayout frameLayout, IconButtonView iconButtonView, LinkButtonView linkButtonView, CircleImageView circleImageView, TitleDescView titleDescView, EmailVerificationView emailVerificationView, TitleDescView titleDescView2, TitleDescView titleDescView3, TitleDescView titleDescView4, TitleDescView titleDescView5) {
        this.root = frameLayout;
        this.iconButton = iconButtonView;
        this.linkButton = linkButtonView;
        this.avatar = circleImageView;
        this.titleDesc = titleDescView;
        this.emailVerification = emailVerificationView;
        this.primaryTitleDesc = titleDescView2;
        this.secondaryTitleDesc = titleDescView3;
        this.tertiaryTitleDesc = titleDescView4;
        this.quaternaryTitleDesc = titleDescView5;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
