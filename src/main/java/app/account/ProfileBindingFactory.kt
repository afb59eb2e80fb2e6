/*
 * Builds a FragmentProfileBinding from an inflated profile layout by looking up each required
 * child view by resource ID and passing the kept ones to the binding's constructor. Lookups run
 * one after another and stop at the first missing view with a NullPointerException that names its
 * resource, so a layout lacking any listed view fails at bind time rather than later. Five lookups
 * only check presence and discard the view. A single shared instance, BINDING_FACTORY, is handed
 * to ProfileFragment's binding delegate.
 */
package app.account

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentProfileBinding
import com.galvara.core.view.SecondaryButtonView
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.weldalia.elrotra.view.profile.ProfileHeaderView

/**
 * Holds no fields, so a single instance can be reused for every view it binds.
 */
internal class ProfileBindingFactory : (View) -> FragmentProfileBinding {
  /**
   * view must be the layout's root: the searches run below it, and the root itself is cast rather
   * than looked up.
   */
  override fun invoke(
    view: View,
  ): FragmentProfileBinding {
    // missingId is overwritten with the failing ID just before each throw, so the message always
    // names the view that was not found; its starting value is never reported.
    var missingId = 2131362017
    // Lookups go in ascending ID order, and that order decides which missing view is reported when
    // several are absent.
    val cardView =2131362017.let{
      // The elvis branch only throws, so its type is Nothing and cardView is typed as a non-null
      // CardView; the return@invoke never completes.
      ViewBindings.findChildViewById<CardView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // Views the binding does not keep must still be present
    2131362100.let{
      ViewBindings.findChildViewById<SecondaryButtonView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    2131362735.let{
      ViewBindings.findChildViewById<AppCompatImageView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val debugMenuItem  =2131362848.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val secondMenuItem  =2131362862.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // healthDashboardMenuItem is required even though the fragment may hide it, because hiding
    // happens after binding, so the view must exist in every layout.
    val healthDashboardMenuItem  =2131362863.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val fourthMenuItem  =2131362867.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val fifthMenuItem  =2131362868.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val sixthMenuItem  =2131362873.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val seventhMenuItem  =2131362877.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val eighthMenuItem  =2131362882.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // The header is the one lookup typed as ProfileHeaderView, and the fragment uses it for the
    // settings button listener.
    val profileHeader  =2131362883.let{
      ViewBindings.findChildViewById<ProfileHeaderView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val ninthMenuItem  =2131362884.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // Checked for presence only, like the other lookups whose result is not assigned.
    2131362895.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val subscriptionMenuItem  =2131362897.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val eleventhMenuItem  =2131362900.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    val twelfthMenuItem  =2131362910.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    2131362911.let{
      ViewBindings.findChildViewById<ProfileMenuItemView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // privilegeList is the RecyclerView that ProfileFragment fills with its privilege adapter.
    val privilegeList  =2131363369.let{
      ViewBindings.findChildViewById<RecyclerView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    2131364044.let{
      ViewBindings.findChildViewById<TextView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    // textVersion receives the version string set in ProfileFragment.setUpView.
    val textVersion  =2131364081.let{
      ViewBindings.findChildViewById<TextView>(view, it) ?:
      return@invoke run{
        missingId=it
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
      }
    }
    return@invoke run{
      // Arguments are positional and most share the type ProfileMenuItemView, so swapping two of
      // them would still compile but wire the wrong views. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      FragmentProfileBinding(view as FrameLayout, cardView, debugMenuItem, secondMenuItem, healthDashboardMenuItem, fourthMenuItem, fifthMenuItem, sixthMenuItem, seventhMenuItem, eighthMenuItem, profileHeader, ninthMenuItem, subscriptionMenuItem, eleventhMenuItem, twelfthMenuItem, privilegeList, textVersion)
    }
  }

  public companion object {
    /**
     * Shared because the factory holds no state; ProfileFragment passes it to its binding
     * delegate.
     */
    public val BINDING_FACTORY: ProfileBindingFactory = ProfileBindingFactory()
  }
}
